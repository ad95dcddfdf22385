/*
 * Writes ad statistics to the debug log under the mutable tag "AdStat"; Reporter is an eager
 * singleton that logs the activity, type and status.
 */
package com.quavidex.storage;

import android.app.Activity;
import android.util.Log;

public class StatConfig {
    public static String tag = "AdStat";

    public static class Reporter {
        public static final Reporter instance = new Reporter();

        public void report(Activity activity, int type, int status) {
            Log.d(tag, activity.getLocalClassName() + " type " + type + " status " + status);
        }
    }
}
