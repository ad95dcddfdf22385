package com.quavidex.storage;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.robust.MiPatchInfoProvider;
import com.xiaomi.gamecenter.sdk.robust.OneTrackImpl;
import com.xiaomi.gamecenter.sdk.ui.notice.dialog.DialogUtils;

public final class SdkActionRunnable implements Runnable {
    public final Object first;
    public final int kind;

    public final Object second;

    public SdkActionRunnable(Context context, MiPatchInfoProvider miPatchInfoProvider) {
        this.kind = 1;
        this.first = context;
        this.second = miPatchInfoProvider;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MiCommplatform miCommplatform = (MiCommplatform) this.first;
                MiAppInfo miAppInfo = (MiAppInfo) this.second;
                MiCommplatform.գ(miCommplatform, miAppInfo);
                return;
            case 1:
                OneTrackImpl.o0Oo0Oo((Context) this.first, (MiPatchInfoProvider) this.second);
                return;
            default:
                DialogUtils.o0Oo0Oo((Activity) this.first, (OnLoginProcessListener) this.second);
                return;
        }
    }

    public SdkActionRunnable(MiCommplatform miCommplatform, MiAppInfo miAppInfo) {
        this.kind = 0;
        this.first = miCommplatform;
        this.second = miAppInfo;
    }

    public SdkActionRunnable(Activity activity, OnLoginProcessListener onLoginProcessListener) {
        this.kind = 2;
        this.first = activity;
        this.second = onLoginProcessListener;
    }
}
