package com.game.BallBlast;

import android.app.Application;

import com.quavidex.storage.SdkActionRunnable;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Constans.AppId);
        appInfo.setAppKey(Constans.AppKey);
        // Runs once the user has agreed to the privacy terms: initialise the game center.
        GameSdk.initialization(this, new SdkActionRunnable(MiCommplatform.getInstance(), appInfo));
    }
}
