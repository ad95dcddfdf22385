package com.wc.ads;

import android.os.SystemClock;

import com.quavidex.storage.ErrorUtils;
import com.quavidex.storage.StatConfig;
import com.quavidex.storage.StringUtils;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedAdInteractionHandler implements MMFeedAd.FeedAdInteractionListener {
    public final FeedAdLoadListener owner;
    public final String sourceId;
    public final int sourceType;
    public boolean clicked;
    public boolean shown;
    public boolean reported;
    public boolean timeoutExtended;

    public FeedAdInteractionHandler(FeedAdLoadListener owner, String sourceId, int sourceType) {
        this.owner = owner;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.clicked = false;
        this.shown = false;
        this.reported = false;
        this.timeoutExtended = false;
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        if (shown) {
            return;
        }
        shown = true;
        AdManager.notifyAdStatus(owner.adManager, owner.callback, 1);
        if (owner.callback != null) {
            owner.callback.result(12);
        }
        owner.adManager.reportEvent(owner.activity, owner.positionId, owner.adTitle, owner.adId, StringUtils.decode(new byte[]{},
                new byte[]{}), owner.scene, 1,
                sourceId + StringUtils.decode(new byte[]{}, new byte[]{}) + sourceType
                + StringUtils.decode(new byte[]{}, new byte[]{}) + owner.cached);
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        AdManager.notifyAdStatus(owner.adManager, owner.callback, 4);
        if (!clicked) {
            clicked = true;
            owner.adManager.reportEvent(owner.activity, owner.positionId, owner.adTitle, owner.adId, StringUtils.decode(new byte[]{},
                    new byte[]{}), owner.scene, 4, owner.adId);
            if (!timeoutExtended && owner.adManager.isInFeedMode() && owner.adManager.stayDuration > 2000) {
                timeoutExtended = true;
                owner.adManager.reportLongStay(owner.activity, owner.adManager.stayDuration);
            }
            if (!reported && !owner.cached && owner.adManager.isInFeedMode()) {
                reported = true;
                owner.adManager.reportDelayed(owner.activity, owner.positionId, StringUtils.decode(new byte[]{},
                        new byte[]{}), owner.adId, owner.adTitle, owner.slot, 10000);
            }
            StatConfig.Reporter.instance.report(owner.activity, 1, 4);
        }
        if (!owner.adManager.keepOpen) {
            owner.adManager.updateAdState(1);
        }
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        String code = error != null ? error.externalErrorCode : "";
        AdManager.notifyAdError(owner.adManager, owner.callback, 3, code);
        owner.adManager.reportEvent(owner.activity, owner.positionId, owner.adTitle, owner.adId, StringUtils.decode(new byte[]{},
                new byte[]{}), owner.scene, 3, ErrorUtils.getMessage(error, ""));
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        AdManager.notifyAdStatus(owner.adManager, owner.callback, 2);
        owner.adManager.lastCloseTime = SystemClock.elapsedRealtime();
    }
}
