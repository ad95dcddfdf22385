package com.wc.ads;

import android.view.View;

import com.quavidex.storage.StringUtils;

public class FeedAdClickListener implements View.OnClickListener {
    public final FeedAdLoadListener owner;

    public FeedAdClickListener(FeedAdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.adManager.updateAdState(1);
        owner.adManager.recordClick(1);
        owner.adManager.reportEvent(owner.activity, owner.positionId, owner.adTitle, owner.adId, StringUtils.decode(new byte[]{},
                new byte[]{}), owner.scene, 2, "");
        AdManager.notifyAdStatus(owner.adManager, owner.callback, 2);
    }
}
