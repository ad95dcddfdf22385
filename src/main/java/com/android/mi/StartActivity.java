/*
 * Asks for privacy consent before the game starts. The answer is kept in the "privacy"
 * preferences. Agreeing runs the static callback, opens GameActivity and finishes this screen.
 * Refusing only finishes, leaving the flag unset so the dialog returns on the next launch.
 */
package com.android.mi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.game.BallBlast.GameActivity;
import com.gamers.tpzdq2.mi.R;

import java.util.function.BooleanSupplier;

public class StartActivity extends Activity {
    /**
     * May be null; it runs on every agreed start, also when the agreement was stored earlier.
     */
    public static Runnable sUserAgreedPrivacyCallback;
    public static BooleanSupplier onlineStartTimeCallback;

    private static final String PREFS = "privacy";
    private static final String AGREED = "agreed";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences(PREFS, MODE_PRIVATE).getBoolean(AGREED, false)) {
            onAgreed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_text)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // Stored before onAgreed so that later starts skip the dialog.
                    getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(AGREED, true).apply();
                    onAgreed();
                })
                .setNegativeButton(R.string.privacy_refuse, (dialog, which) -> finish())
                .show();
    }

    private void onAgreed() {
        if (sUserAgreedPrivacyCallback != null) {
            sUserAgreedPrivacyCallback.run();
        }
        startActivity(new Intent(this, GameActivity.class));
        // Finishing takes the consent screen off the back stack, so back does not return to it.
        finish();
    }
}
