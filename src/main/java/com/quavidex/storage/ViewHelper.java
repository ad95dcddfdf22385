/*
 * Eager singleton that builds overlay layers: each getContainer call adds one more MATCH_PARENT
 * FrameLayout to root and returns it for the caller to fill.
 */
package com.quavidex.storage;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewHelper {
    private static final ViewHelper instance = new ViewHelper();

    public static ViewHelper getInstance() {
        return instance;
    }

    /** A full-size layer in root that places its children at the gravity. */
    public ViewGroup getContainer(Activity activity, int gravity, ViewGroup root) {
        FrameLayout container = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The gravity is stored in the params the layer is added to root with.
        params.gravity = gravity;
        root.addView(container, params);
        return container;
    }
}
