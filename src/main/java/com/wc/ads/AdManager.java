/*
 * Process-wide ad facade over the ad SDK. Splash ads load into a full-screen layer on the decor
 * view, interstitials load as feed ads through FeedAdLoadListener, and reward videos report to a
 * MiAdCallback by whether a reward fired. Splash statuses, and any status the feed listener
 * reports, arrive at result, which only records the last code. init must set the activity before
 * showInsert. adView and currentAd are the ad on screen, which updateAdState and releaseOldAd
 * remove or destroy. The remaining report methods log under StatConfig.tag.
 */
package com.wc.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.android.mi.Constans;
import com.game.BallBlast.MiAdCallback;
import com.quavidex.storage.StatConfig;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.feedad.MMFeedAdLoader;
import com.xiaomi.ad.mediation.rewardvideo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.splash.MMAdSplash;

/** The one ad manager: splash ad, feed-ad interstitial and reward video through the ad SDK. */
public class AdManager implements AdCallback {
    private static AdManager instance;

    public Application app;
    public String appId;
    public String appKey;
    public Activity activity;
    /**
     * Overwritten by every result call; the splash listener sets it to 1, 2 or 3.
     */
    public int lastStatus;
    /**
     * Added to by recordClick and zeroed by resetState.
     */
    public int clicks;
    /**
     * Backs isInFeedMode, isTypeEnabled and isFrameEnabled alike, whatever type or slot they are
     * asked about.
     */
    public boolean inFeedMode = false;
    public boolean checkExpired = true;
    public boolean useConfigPosition = false;
    public boolean keepOpen = false;
    public long stayDuration;
    public long lastCloseTime;
    public int feedGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public MMFeedAd currentAd;
    /**
     * The ad view on screen; updateAdState(1) detaches and clears it, and a null value makes that
     * call a no-op.
     */
    public View adView;

    /**
     * Lazy and synchronized; the one instance lives for the whole process, so its fields carry
     * over between activities and tests.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void initApp(Application app, String appId, String appKey, String mediaKey, String channel) {
        this.app = app;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Call this before showInsert, which builds its request with this activity.
     */
    public void init(Activity activity, int interval, int rate) {
        this.activity = activity;
    }

    public void showAdSplash(Activity activity) {
        // The decor view is the window's root, so the layer covers the whole screen above the
        // game's content.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout container = new FrameLayout(activity);
        root.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        MMAdConfig config = config(activity, Constans.SPLASH_POSITION_ID);
        config.splashContainer = container;
        new MMAdSplash().load(config, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                result(1);
            }

            @Override
            public void onAdDismissed() {
                // Removing the layer on dismiss or on error gives the screen back to the game.
                root.removeView(container);
                result(2);
            }

            @Override
            public void onError(MMAdError error) {
                root.removeView(container);
                result(3);
            }
        });
    }

    public void showInsert() {
        String positionId = Constans.DEFAULT_INTERSTIAL_POSITION_ID;
        // Passing this as the AdCallback routes any status the listener reports to result.
        FeedAdLoadListener listener = new FeedAdLoadListener(this, positionId, this, activity, "insert", 0);
        listener.placementId = positionId;
        new MMFeedAdLoader().load(config(activity, positionId), listener);
    }

    public void displayRewardVideoAd(Activity activity, MiAdCallback callback) {
        new MMAdRewardVideo().load(config(activity, Constans.DEFAULT_RewardVideo_POSITION_ID),
                new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMAdRewardVideo.MMRewardVideoAd ad) {
                        ad.showAd(new MMAdRewardVideo.RewardVideoAdInteractionListener() {
                            // Kept per show: onAdReward sets it and the close handler reads it, so
                            // closing before the reward fires reports onFailed.
                            private boolean rewarded;

                            @Override
                            public void onAdShown() {
                            }

                            @Override
                            public void onAdReward() {
                                rewarded = true;
                            }

                            @Override
                            public void onAdClosed() {
                                if (rewarded) {
                                    callback.onSuccess();
                                } else {
                                    callback.onFailed();
                                }
                            }
                        });
                    }

                    @Override
                    public void onRewardVideoAdLoadError(MMAdError error) {
                        // A load error reports failure without anything being shown.
                        callback.onFailed();
                    }
                });
    }

    public void exit(Activity activity) {
        activity.finish();
    }

    /**
     * Only the position id and activity are set; a position id that is still null reaches the SDK
     * as null.
     */
    private static MMAdConfig config(Activity activity, String positionId) {
        MMAdConfig config = new MMAdConfig();
        config.adPositionId = positionId;
        config.activity = activity;
        return config;
    }

    @Override
    public void result(int status) {
        lastStatus = status;
    }

    /** State 1 closes the ad on screen. */
    public void updateAdState(int state) {
        if (state == 1) {
            // Any other state leaves the ad where it is.
            detachView(adView);
            adView = null;
        }
    }

    public void recordClick(int count) {
        // A running total past Integer.MAX_VALUE wraps around to a negative value.
        clicks += count;
    }

    public void reportEvent(Activity activity, String positionId, String title, String adId, String event,
                            String scene, int status, String extra) {
        Log.d(StatConfig.tag, event + " " + scene + " " + positionId + " " + adId + " " + title + " " + status + " " + extra);
    }

    /**
     * A null callback is skipped silently.
     */
    public static void notifyAdStatus(AdManager manager, AdCallback callback, int status) {
        if (callback != null) {
            callback.result(status);
        }
    }

    public static void notifyAdError(AdManager manager, AdCallback callback, int status, String code) {
        Log.d(StatConfig.tag, "ad error " + code);
        notifyAdStatus(manager, callback, status);
    }

    public boolean isInFeedMode() {
        return inFeedMode;
    }

    public void reportLongStay(Activity activity, long duration) {
        Log.d(StatConfig.tag, "stay " + duration);
    }

    public void reportDelayed(Activity activity, String positionId, String event, String adId, String title,
                              int slot, long delay) {
        // Runs on the main thread after delay ms, whatever thread calls it; the slot becomes the
        // scene text, so slot 2 logs scene "2".
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                reportEvent(activity, positionId, title, adId, event, String.valueOf(slot), 5, ""), delay);
    }

    public void onAdFailed(Activity activity, String positionId, String event, String scene, int status, String message) {
        // Title and ad id are null, so the log shows both as null.
        reportEvent(activity, positionId, null, null, event, scene, status, message);
    }

    public void releaseOldAd() {
        // destroy comes before the reference is dropped, and the null check makes a repeated call
        // do nothing.
        if (currentAd != null) {
            currentAd.destroy();
            currentAd = null;
        }
    }

    public void resetState() {
        // lastStatus, currentAd and adView are kept.
        clicks = 0;
        stayDuration = 0;
    }

    public static void trackAdObject(AdManager manager, Object adData) {
        Log.d(StatConfig.tag, "track " + adData);
    }

    public boolean isTypeEnabled(int type) {
        return inFeedMode;
    }

    /** No ad type is kept in a cache here. */
    public boolean isTypeAllowed(int type) {
        return false;
    }

    public boolean canShowCached(Activity activity, int type, String positionId, String title, String adId,
                                 String weight, int ecpm, boolean templateValid) {
        // Always false, whatever the arguments, so nothing is ever shown from a cache.
        return false;
    }

    public void showCachedAd(Activity activity, String positionId, AdCallback callback, String scene, MMFeedAd ad) {
        // Only keeps the ad for releaseOldAd; it adds no view.
        currentAd = ad;
    }

    public void detachView(View view) {
        // A null view, or one without a ViewGroup parent, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isFrameEnabled(int slot) {
        return inFeedMode;
    }

    /** Grows the view from the given scale to its full size. */
    public void applyAnimation(View view, float fromScale) {
        // With fromScale 0.5 the view starts at half size on both axes and animates up to 1.
        view.setScaleX(fromScale);
        view.setScaleY(fromScale);
        view.animate().scaleX(1f).scaleY(1f).start();
    }
}
