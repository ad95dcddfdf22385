// Stand-in for the ad mediation SDK's splash ad: a plain view in the container for three seconds.
package com.xiaomi.ad.mediation.splash;

import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public static final long DURATION = 3000;

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdConfig.MAIN.post(() -> {
            MMAdError error = config.validate();
            if (error != null) {
                listener.onError(error);
                return;
            }
            View ad = new View(config.activity);
            ad.setBackgroundColor(Color.DKGRAY);
            config.splashContainer.addView(ad);
            listener.onAdShow();
            MMAdConfig.MAIN.postDelayed(() -> {
                config.splashContainer.removeView(ad);
                listener.onAdDismissed();
            }, DURATION);
        });
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdDismissed();

        void onError(MMAdError error);
    }
}
