/*
 * Eager singleton that builds and shows a ProbNotice with the privacy text; the latest notice
 * stays in the public field so it can be hidden later.
 */
package com.game.privacy;

import android.app.Activity;

import com.game.BallBlast.ProbNotice;
import com.gamers.tpzdq2.mi.R;

public class PrivacyManager {
    private static final PrivacyManager instance = new PrivacyManager();

    public ProbNotice notice;

    public static PrivacyManager getInstance() {
        return instance;
    }

    public void showFloatPrivacy(Activity activity) {
        notice = new ProbNotice(activity, activity.getString(R.string.privacy_text));
        notice.show();
    }
}
