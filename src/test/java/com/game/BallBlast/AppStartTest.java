/*
 * Checks the privacy gate end to end on Robolectric. Agreeing runs the agreed work, which fills
 * the game center's app info, then starts GameActivity and remembers the answer. Refusing finishes
 * the screen without any of that and stores nothing.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.mi.StartActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        // The platform singleton outlives each test, so its app info is cleared to make the null
        // checks meaningful.
        MiCommplatform.getInstance().appInfo = null;
    }

    @Test
    public void agreeingRunsTheAgreedWorkAndOpensTheGame() {
        // GameApplication must be the manifest's application class, since it wires up the work
        // that runs on agreement.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The application has been created, but the SDK work is still waiting for agreement.
        assertNull(MiCommplatform.getInstance().appInfo);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the agree handler posted before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(MiCommplatform.getInstance().appInfo);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // A second start reads the stored flag, shows no new dialog and goes straight to the game.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertSame("the answer is kept: no new question", dialog, ShadowAlertDialog.getLatestDialog());
        assertNotNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void refusingClosesWithoutStartingTheGame() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(start.isFinishing());
        // No game start and no stored flag, so the next launch asks again.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertNull(MiCommplatform.getInstance().appInfo);
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false));
    }
}
