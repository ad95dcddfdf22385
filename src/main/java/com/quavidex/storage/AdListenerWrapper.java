/*
 * Forwards each of the four feed-ad interaction events unchanged to the target fixed at
 * construction; a null target fails with NullPointerException only when an event arrives.
 */
package com.quavidex.storage;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class AdListenerWrapper implements MMFeedAd.FeedAdInteractionListener {
    public final MMFeedAd.FeedAdInteractionListener target;

    public AdListenerWrapper(MMFeedAd.FeedAdInteractionListener target) {
        this.target = target;
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        target.onAdShown(ad);
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        target.onAdClicked(ad);
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        target.onAdError(ad, error);
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        target.onAdClosed(ad);
    }
}
