/*
 * Lays out a feed ad vertically. bind adds a close button, the title, a fixed 240x120 dp coloured
 * placeholder and an open button, then registers the whole view with the ad for its interaction
 * events. The open button's clicks go to a ButtonClickListener that is given this view. onAdClick
 * passes a clicked view to the bound ad's handleClick.
 */
package com.wc.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavidex.storage.ButtonClickListener;
import com.quavidex.storage.DisplayUtils;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/** Shows a feed ad: a close button, its title, its image and a button that opens it. */
public class FeedAdView extends LinearLayout {
    public MMFeedAd ad;

    /**
     * The padding is in dp and is applied equally on all four sides.
     */
    public FeedAdView(Activity activity, int padding) {
        super(activity);
        setOrientation(VERTICAL);
        int px = DisplayUtils.dp2px(activity, padding);
        setPadding(px, px, px, px);
    }

    /**
     * Call it once per view: each call appends four more children and replaces the bound ad.
     */
    public void bind(MMFeedAd ad, MMFeedAd.FeedAdInteractionListener listener, View.OnClickListener closeListener) {
        this.ad = ad;
        Button close = new Button(getContext());
        close.setText("Close");
        close.setOnClickListener(closeListener);
        addView(close);
        TextView title = new TextView(getContext());
        title.setText(ad.getTitle());
        title.setTextColor(Color.BLACK);
        addView(title);
        ImageView image = new ImageView(getContext());
        image.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        addView(image, new LayoutParams(DisplayUtils.dp2px(getContext(), 240), DisplayUtils.dp2px(getContext(), 120)));
        Button action = new Button(getContext());
        action.setText("Open");
        action.setOnClickListener(new ButtonClickListener(this));
        addView(action);
        ad.registerView(this, listener);
    }

    public static void onAdClick(FeedAdView view, View clicked) {
        // Needs bind first, because ad is null until then.
        view.ad.handleClick(clicked);
    }
}
