package com.quavidex.storage;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AdPanel.hide();
    }
}
