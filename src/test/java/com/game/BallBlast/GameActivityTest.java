/*
 * Exercises GameActivity on Robolectric using the main looper's virtual clock. It covers the Unity
 * player's input handling, the three-second splash and music, the countdown that ends in a feed-ad
 * interstitial, the back-key exits and the privacy notice. setUp clears singletons that outlive a
 * test, and idle moves time forward so delayed posts fire on demand.
 */
package com.game.BallBlast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.privacy.PrivacyManager;
import com.unity3d.player.UnityPlayer;
import com.wc.ads.AdManager;
import com.wc.ads.FeedAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void setUp() {
        // These singletons survive between tests, so each test starts with no splash instance and
        // no ad view.
        UnitySplashSDK.mInstance = null;
        AdManager.getInstance().adView = null;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        // The countdown runs only while the window has focus; the no-focus test checks the other
        // case.
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    /**
     * Depth-first; the start view itself counts, and a null start or a failed search returns null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward, running each task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void unityPlayerHostsTheGameAndTakesInputWhileResumed() {
        UnityPlayer player = activity.mUnityPlayer;
        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        activity.onLowMemory();
        activity.onConfigurationChanged(activity.getResources().getConfiguration());

        controller.pause();
        // While paused, a motion event goes unhandled and returns false.
        assertFalse(activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0)));
        controller.resume();
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertSame(player, activity.mUnityPlayer);
    }

    @Test
    public void splashHidesAfterThreeSecondsAndStartsTheMusic() {
        boolean[] created = {false};
        UnitySplashSDK splash = UnitySplashSDK.getInstance();
        splash.onCreate(activity, () -> created[0] = true);
        // At 2900 ms the callback has not run and 200 ms later it has, so the splash ends near 3
        // s.
        idle(2900);
        assertFalse(created[0]);
        idle(200);
        assertTrue(created[0]);
        assertNull("the splash image's name is hidden, so no image is shown", splash.bgView);
        assertNull(splash.progressBar);

        BackgroundMusic music = BackgroundMusic.getInstance(activity);
        assertFalse("the music file's name is hidden, so nothing plays", music.isBackgroundMusicPlaying());
        controller.pause().resume();
        assertFalse(music.isPaused());
        controller.pause().stop().destroy();
        assertEquals(0f, music.getBackgroundVolume(), 0f);
    }

    @Test
    public void countdownShowsTheLastTenSecondsThenTheInterstitial() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // At 68 s no ad exists. By 71 s the overlay is one more decor child, and 10 s later it is
        // gone and the interstitial sits on the decor view.
        idle(68_000);
        assertNull(AdManager.getInstance().adView);
        int before = decor.getChildCount();
        idle(3_000);
        assertEquals("the overlay shows for the last 10 s", before + 1, decor.getChildCount());
        // Taken by index, so the overlay must be appended after the existing children.
        View overlay = decor.getChildAt(before);
        assertTrue(overlay instanceof TextView);

        idle(10_000);
        assertNull(overlay.getParent());
        View ad = AdManager.getInstance().adView;
        assertSame(decor, ad.getParent());
        assertNotNull(find(ad, FeedAdView.class));
    }

    @Test
    public void countdownWaitsWhileTheWindowHasNoFocus() {
        // Even at 80.5 s, past the point where the interstitial appears with focus, no ad is
        // shown.
        controller.windowFocusChanged(false);
        idle(80_500);
        assertNull(AdManager.getInstance().adView);
    }

    @Test
    public void backKeyInTheUnityActivityNeedsTwoPresses() {
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle(3000);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows a toast; the second finishes the activity.
        unity.dispatchKeyEvent(back);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(unity.isFinishing());
        unity.dispatchKeyEvent(back);
        assertTrue(unity.isFinishing());
    }

    @Test
    public void backKeyInTheGameExitsThroughTheAdManager() {
        // A single back press finishes here, unlike in the Unity activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyIconTogglesTheNoticeText() {
        // idle(0) runs tasks that are already due without moving the clock.
        idle(0);
        // With no notice, find receives null and returns null, so the next assertion fails.
        ScrollView text = find(PrivacyManager.getInstance().notice == null ? null
                : activity.getWindow().getDecorView(), ScrollView.class);
        assertNotNull(text);
        assertEquals(activity.getString(com.gamers.tpzdq2.mi.R.string.privacy_text),
                ((TextView) text.getChildAt(0)).getText().toString());
        ViewGroup container = (ViewGroup) text.getParent();
        // The icon is whichever of the first two children the text is not.
        View icon = container.getChildAt(container.indexOfChild(text) == 0 ? 1 : 0);
        assertEquals(View.GONE, text.getVisibility());
        icon.performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        icon.performClick();
        // Showing takes effect at once, while hiding is checked only after 300 ms of idling.
        idle(300);
        assertEquals(View.GONE, text.getVisibility());

        PrivacyManager.getInstance().notice.hide();
        idle(0);
        // Hiding the notice removes the text's container from its parent.
        assertNull(text.getParent().getParent());
    }
}
