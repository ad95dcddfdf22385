/*
 * Checks LimitCount's per-key counter, time window and day gate, and Loading's
 * one-callback-per-show rule, on Robolectric where an activity is needed.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void countReachesTheLimitEveryLimitCountCalls() {
        // With 3 as the middle argument, count is true on calls 3 and 6 for one key and false
        // otherwise.
        LimitCount limits = new LimitCount(0, 3, 0);
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean reached : expected) {
            assertEquals(reached, limits.count("ad"));
        }
        assertFalse("keys count apart", limits.count("other"));
    }

    @Test
    public void limitPassesOnlyAfterTheTimeWindow() throws InterruptedException {
        // With 50 ms as the first argument, limit stays false within the window, is true once
        // after 60 ms, then is false again.
        LimitCount limits = new LimitCount(50, 1, 0);
        assertFalse(limits.limit("ad"));
        assertFalse(limits.limit("ad"));
        Thread.sleep(60);
        assertTrue(limits.limit("ad"));
        assertFalse(limits.limit("ad"));
    }

    @Test
    public void dayGateStaysClosed() {
        // A GameActivity is set up first so the gate is checked with the game running.
        Robolectric.buildActivity(GameActivity.class).setup();
        assertFalse(new LimitCount(0, 1, 0).pass());
    }

    @Test
    public void loadingRunsItsCallbackOncePerShow() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        Loading loading = Loading.getInstance();
        int[] calls = {0};
        // Every callback bumps the same counter, so its value shows how many shows ran their
        // callback.
        loading.show(l -> calls[0]++);
        loading.show(l -> calls[0]++);
        assertEquals("a second show waits for hide", 1, calls[0]);
        // timeout returns the loader, and hide ends the show so the next show runs its callback.
        loading.timeout(10).hide();
        loading.show(l -> calls[0]++);
        assertEquals(2, calls[0]);
        loading.timeout(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        loading.show(l -> calls[0]++);
        assertEquals("the timeout ends a show as hide does", 3, calls[0]);
        // i18n hands back the text unchanged here.
        assertEquals("level up", loading.i18n("level up"));
        assertTrue(loading.observe());
        // The Unity player's field name is hidden, so no overlay is added.
        assertEquals(children, decor.getChildCount());
    }
}
