package com.wc.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.quavidex.storage.ActionClickListener;

/** The panel around a feed ad: a tap on it outside the ad's buttons hides it. */
public class AdContainerLayout extends FrameLayout {
    public AdContainerLayout(Context context) {
        super(context);
        setOnClickListener(new ActionClickListener());
    }
}
