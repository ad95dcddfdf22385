// Stand-in for the ad mediation SDK's request; an ad can be had only for a live activity.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class MMAdConfig {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public String adPositionId;
    public Activity activity;
    public ViewGroup splashContainer;

    public MMAdError validate() {
        if (activity == null || activity.isFinishing()) {
            return new MMAdError("-100", "no activity to show the ad in");
        }
        return null;
    }
}
