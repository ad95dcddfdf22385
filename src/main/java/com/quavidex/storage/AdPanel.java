package com.quavidex.storage;

import com.wc.ads.AdManager;

/** The panel that shows the current ad. */
public class AdPanel {
    public static void hide() {
        AdManager.getInstance().updateAdState(1);
    }
}
