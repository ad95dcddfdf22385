/*
 * Untyped accessors for feed-ad data: getAdObject returns the ad itself, and each getter casts
 * back to MMFeedAd, so any other object throws ClassCastException.
 */
package com.quavidex.storage;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class AdInfoUtils {
    public static Object getAdObject(MMFeedAd ad) {
        return ad;
    }

    public static String getTitle(Object adData) {
        return ((MMFeedAd) adData).getTitle();
    }

    public static String getAdId(Object adData) {
        return ((MMFeedAd) adData).getAdId();
    }

    public static int getEcpm(Object adData) {
        return ((MMFeedAd) adData).getEcpm();
    }
}
