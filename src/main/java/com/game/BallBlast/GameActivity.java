package com.game.BallBlast;

import android.os.Bundle;
import android.view.Window;

import com.quavidex.storage.StorageCallback;
import com.gamers.tpzdq2.mi.StringFog;

public class GameActivity extends UnityPlayerActivity {
    public CountdownTimer timer;
    @Override
    public void AD_QuitGame() {
        GameSdk.exit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        GameSdk.activityOnCreate(this);
        UnitySplashSDK.getInstance().onCreate(this, null);
        timer = new CountdownTimer(this, new StorageCallback(this));
        timer.countdown(8 * 10, ((int)(Math.random() * 6) + 6) * 10);
    }

    public void showInterstitial() {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            GameSdk.showInterstitial();
    }
}
