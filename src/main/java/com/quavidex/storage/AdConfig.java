package com.quavidex.storage;

import android.app.Activity;

public class AdConfig {
    /** An ad can use a template only when it has an id. */
    public static boolean checkTemplate(Activity activity, String adId) {
        return adId != null && !adId.isEmpty();
    }
}
