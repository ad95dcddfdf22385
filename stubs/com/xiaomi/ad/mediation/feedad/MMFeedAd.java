// Stand-in for the ad mediation SDK's feed ad: a plain ad made from the request.
package com.xiaomi.ad.mediation.feedad;

import android.os.SystemClock;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMFeedAd {
    private static final long LIFETIME = 30 * 60 * 1000L;

    private final MMAdConfig config;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private FeedAdInteractionListener listener;

    public MMFeedAd(MMAdConfig config) {
        this.config = config;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getTitle() {
        return "Ad " + config.adPositionId;
    }

    public String getAdId() {
        return config.adPositionId + "-" + loadedAt;
    }

    public String getDspName() {
        return "mediation";
    }

    public int getWeight() {
        return 1;
    }

    public int getEcpm() {
        return 0;
    }

    public int getInteractionType() {
        return 1;
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > LIFETIME;
    }

    /** Shows the ad in the view: reports it shown, then its clicks and its close. */
    public void registerView(View view, FeedAdInteractionListener listener) {
        this.listener = listener;
        listener.onAdShown(this);
    }

    public void handleClick(View view) {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    public void destroy() {
        if (listener != null) {
            FeedAdInteractionListener shown = listener;
            listener = null;
            shown.onAdClosed(this);
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdClosed(MMFeedAd ad);
    }
}
