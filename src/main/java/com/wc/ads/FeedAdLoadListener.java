package com.wc.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.quavidex.storage.AbstractAdListener;
import com.quavidex.storage.AdConfig;
import com.quavidex.storage.AdInfoUtils;
import com.quavidex.storage.AdListenerWrapper;
import com.quavidex.storage.AdSwitch;
import com.quavidex.storage.DisplayUtils;
import com.quavidex.storage.ErrorUtils;
import com.quavidex.storage.StringUtils;
import com.quavidex.storage.ViewHelper;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

public class FeedAdLoadListener extends AbstractAdListener {
    public final AdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final String scene;
    public final int slot;
    public String positionId;
    public String adTitle;
    public String adId;
    public int ecpm = -1;
    public boolean isTemplateValid = false;
    public boolean cached = false;

    public FeedAdLoadListener(AdManager adManager, String positionId, AdCallback callback, Activity activity, String scene, int slot) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.scene = scene;
        this.slot = slot;
        this.positionId = positionId;
    }

    @Override
    public void onFeedAdLoadError(MMAdError error) {
        String code = error != null ? error.externalErrorCode : "";
        AdManager.notifyAdError(adManager, callback, 3, code);
        adManager.onAdFailed(activity, placementId, StringUtils.decode(new byte[]{},
                new byte[]{}), scene, 3, ErrorUtils.getMessage(error, ""));
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> ads) {
        MMFeedAd ad = (ads != null && ads.size() > 0) ? ads.get(0) : null;
        if (ad == null || (adManager.checkExpired && ad.isExpired())) {
            AdManager.notifyAdStatus(adManager, callback, 3);
            adManager.reportEvent(activity, placementId, adTitle, adId, StringUtils.decode(new byte[]{},
                    new byte[]{}), scene, 3, "");
            return;
        }

        adManager.releaseOldAd();
        adManager.resetState();
        positionId = placementId;
        if (adManager.useConfigPosition && ad.getConfig() != null) {
            positionId = ad.getConfig().adPositionId;
        }
        adManager.currentAd = ad;

        String key = ad.getDspName() + StringUtils.decode(new byte[]{},
                new byte[]{}) + ad.getWeight();

        Object adData = AdInfoUtils.getAdObject(ad);
        if (adData != null) {
            adTitle = AdInfoUtils.getTitle(adData);
            adId = AdInfoUtils.getAdId(adData);
            ecpm = AdInfoUtils.getEcpm(adData);
            isTemplateValid = AdConfig.checkTemplate(activity, adId);

            if (adManager.isInFeedMode() && adManager.isTypeEnabled(6)) {
                AdManager.trackAdObject(adManager, adData);
            }
        }

        int interactionType = ad.getInteractionType();
        if (TextUtils.isEmpty(adTitle)) {
            adTitle = ad.getTitle();
        }

        if (adManager.isTypeAllowed(6)) {
            boolean enabled = AdSwitch.getInstance().enabled;
            if (enabled && adManager.canShowCached(activity, 6, positionId, adTitle, adId,
                    StringUtils.formatWeight(ad.getWeight()), ecpm, isTemplateValid)) {
                AdManager.notifyAdStatus(adManager, callback, 3);
                adManager.showCachedAd(activity, placementId, callback, scene, ad);
                adManager.reportEvent(activity, positionId, adTitle, adId, StringUtils.decode(new byte[]{},
                        new byte[]{}), scene, 3, StringUtils.decode(new byte[]{}, new byte[]{}) + isTemplateValid);
                return;
            }
        }

        FeedAdView feedView = new FeedAdView(activity, 5);
        feedView.bind(ad, new AdListenerWrapper(new FeedAdInteractionHandler(this, key, interactionType)), new FeedAdClickListener(this));

        FrameLayout container = new AdContainerLayout(activity);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        FrameLayout frame = new AdContainerLayout(activity);
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(frame);

        adManager.detachView(adManager.adView);
        adManager.adView = container;

        if (adManager.isInFeedMode() && slot > 0 && adManager.isFrameEnabled(slot)) {
            adManager.applyAnimation(container, 0.1f);
            adManager.applyAnimation(frame, 0.1f);
        } else {
            frame.setBackgroundColor(Color.WHITE);
        }

        frame.addView(feedView);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

        if (adManager.isInFeedMode()) {
            layoutParams.gravity = adManager.feedGravity;
        } else {
            layoutParams.gravity = Gravity.CENTER;
        }

        layoutParams.leftMargin = DisplayUtils.dp2px(activity, 10.0F);
        layoutParams.rightMargin = DisplayUtils.dp2px(activity, 10.0F);

        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        boolean enabled = AdSwitch.getInstance().enabled;
        if (adManager.isInFeedMode() && !enabled) {
            root = ViewHelper.getInstance().getContainer(activity, Gravity.BOTTOM, root);
        }
        root.addView(adManager.adView, layoutParams);
    }
}
