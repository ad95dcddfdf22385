// Stand-in for the game-center SDK's login dialog; sign-in is not rebuilt, so every login fails.
package com.xiaomi.gamecenter.sdk.ui.notice.dialog;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;

public class DialogUtils {
    public static final int LOGIN_FAILED = -102;

    /** Runs the login for the activity and reports its end to the listener. */
    public static void o0Oo0Oo(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(LOGIN_FAILED, null);
    }
}
