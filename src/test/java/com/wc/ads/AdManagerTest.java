/*
 * Robolectric tests that drive GameActivity and GameSdk and then check the fields of the AdManager
 * singleton: lastStatus, adView, clicks, lastCloseTime and app. The stub ad SDK posts all of its
 * work to a main-looper handler, so nothing it does runs until idle advances the paused looper. A
 * zero-millisecond idle runs loads that are already posted, and longer idles let delayed
 * dismissals and rewards fall due. setUp clears the shared singleton state before each test.
 */
package com.wc.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.game.BallBlast.GameActivity;
import com.game.BallBlast.GameSdk;
import com.game.BallBlast.MyAdCallback;
import com.game.BallBlast.UnitySplashSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private GameActivity activity;
    private ViewGroup decor;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void setUp() {
        // AdManager.getInstance and UnitySplashSDK.mInstance are shared across tests, so they are
        // reset here to keep an earlier test's ad or status out of this one.
        UnitySplashSDK.mInstance = null;
        manager.adView = null;
        manager.currentAd = null;
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every posted task that falls
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private FeedAdView showInterstitial() {
        GameSdk.showInterstitial();
        idle(0);
        // Checks that the ad panel is attached straight to the window's decor view.
        assertSame(decor, manager.adView.getParent());
        assertEquals("shown, then the exposure", 12, manager.lastStatus);
        // Relies on this layout: the panel is a ViewGroup whose first child is a frame, and that
        // frame's first child is the FeedAdView.
        ViewGroup frame = (ViewGroup) ((ViewGroup) manager.adView).getChildAt(0);
        return (FeedAdView) frame.getChildAt(0);
    }

    private static Button button(FeedAdView view, String text) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                return (Button) child;
            }
        }
        // A missing button fails the test here instead of returning null.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void splashAdCoversTheGameForThreeSeconds() {
        // Runs the splash load that the activity posted at startup; the stub adds its view and
        // reports it shown.
        idle(0);
        assertEquals("the game's start shows the splash ad", 1, manager.lastStatus);
        int children = decor.getChildCount();
        // 3000 ms equals MMAdSplash.DURATION, so the delayed removal falls due and the decor drops
        // back by one child.
        idle(3000);
        assertEquals(2, manager.lastStatus);
        assertEquals(children - 1, decor.getChildCount());
    }

    @Test
    public void closeButtonRemovesTheInterstitial() {
        View panel;
        FeedAdView view = showInterstitial();
        panel = manager.adView;
        button(view, "Close").performClick();
        assertNull(panel.getParent());
        assertNull(manager.adView);
        assertEquals(2, manager.lastStatus);
        // Pressing Close counts as one click.
        assertEquals(1, manager.clicks);
    }

    @Test
    public void openingTheAdReportsTheClickAndClosesIt() {
        FeedAdView view = showInterstitial();
        View panel = manager.adView;
        button(view, "Open").performClick();
        // Open reports status 4 and also detaches the panel.
        assertEquals(4, manager.lastStatus);
        assertNull(panel.getParent());
    }

    @Test
    public void tappingThePanelHidesIt() {
        showInterstitial();
        View panel = manager.adView;
        panel.performClick();
        assertNull(panel.getParent());
    }

    @Test
    public void aNewInterstitialClosesTheOldAd() {
        showInterstitial();
        // Stays 0 until an ad has been closed.
        assertEquals(0, manager.lastCloseTime);
        // Advances the clock a second before the second interstitial replaces the first.
        idle(1000);
        View first = manager.adView;
        showInterstitial();
        assertNull(first.getParent());
        assertTrue(manager.lastCloseTime > 0);
    }

    @Test
    public void loadErrorReportsTheFailure() {
        // Once the activity is finishing, the stub's validate rejects the request, so the loader
        // reports a load error instead of an ad.
        activity.finish();
        GameSdk.showInterstitial();
        idle(0);
        assertEquals(3, manager.lastStatus);
        assertNull(manager.adView);
    }

    @Test
    public void rewardVideoSucceedsWhenWatchedAndFailsWithoutAnAd() {
        int[] result = {0};
        MyAdCallback callback = new MyAdCallback() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onFailed() {
                result[0] = -1;
            }
        };
        GameSdk.showRewardAd(activity, callback);
        // 500 ms is less than MMAdRewardVideo.DURATION (1000), so the delayed reward has not yet
        // fired.
        idle(500);
        assertEquals("still playing", 0, result[0]);
        // The total is now 1100 ms, which is at least 1000, so onAdReward and onAdClosed run and
        // the callback gets onSuccess.
        idle(600);
        assertEquals(1, result[0]);

        activity.finish();
        GameSdk.showRewardAd(activity, callback);
        // A finishing activity fails validation, so the load error reaches onFailed.
        idle(0);
        assertEquals(-1, result[0]);
    }

    @Test
    public void exitFinishesTheGame() {
        assertFalse(activity.isFinishing());
        GameSdk.exit(activity);
        assertTrue(activity.isFinishing());
        // exit leaves manager.app set.
        assertNotNull(manager.app);
    }
}
