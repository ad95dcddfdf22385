package com.quavidex.storage;

import android.view.View;

import com.wc.ads.FeedAdView;

public class ButtonClickListener implements View.OnClickListener {
    public final FeedAdView target;

    public ButtonClickListener(FeedAdView feedAdView) {
        this.target = feedAdView;
    }

    @Override
    public void onClick(View view) {
        FeedAdView.onAdClick(this.target, this.target);
    }
}
