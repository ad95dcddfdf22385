package com.game.BallBlast;

import android.app.Application;

import com.wc.ads.AdManager;
import com.android.mi.StartActivity;
import com.quavidex.storage.StorageCallback;
import com.game.privacy.PrivacyManager;
import com.gamers.tpzdq2.mi.StringFog;

public class GameSdk {
    public static void initialization(Application app, Runnable bus){
        // 广告
        StartActivity.sUserAgreedPrivacyCallback = new StorageCallback(bus);
        StartActivity.onlineStartTimeCallback = () -> System.currentTimeMillis() > 1756051200 * 1000L;
        com.android.mi.Constans.SPLASH_POSITION_ID = Constans.SPLASH_POSITION_ID;
        com.android.mi.Constans.DEFAULT_BANNER_POSITION_ID =
                StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.SUPPLY_BANNER_POSITION_ID =
                StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.DEFAULT_INTERSTIAL_POSITION_ID =
                StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.SUPPLY_INTERSTIAL_POSITION_ID =
                StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.DEFAULT_RewardVideo_POSITION_ID =
                StringFog.decrypt(new byte[]{}, new byte[]{});
        AdManager.getInstance().initApp(app, Constans.AppId, Constans.AppKey,
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
    public static void runAfterAgreement(Runnable detect){
        detect.run();
    }
    public static void activityOnCreate(GameActivity act){
        PrivacyManager.getInstance().showFloatPrivacy(act);
        AdManager.getInstance().init(act, 8*10, 75);
        AdManager.getInstance().showAdSplash(act);
    }
    public static void showInterstitial(){
        AdManager.getInstance().showInsert();
    }
    public static void showRewardAd(GameActivity act, MyAdCallback cb){
        AdManager.getInstance().displayRewardVideoAd(act, new MiAdCallback() {
            @Override
            public void onSuccess() {
                cb.onSuccess();
            }

            @Override
            public void onFailed() {
                cb.onFailed();
            }
        });
    }
    public static void exit(GameActivity act){
        AdManager.getInstance().exit(act);
    }
}
