package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gamers.tpzdq2.mi.StringFog;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK {
    public static UnitySplashSDK mInstance;

    public ProgressBar progressBar;
    public ImageView bgView = null;
    public UnityPlayer mUnityPlayer = null;

    public ICreateCallback callback;

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = UnityPlayer.currentActivity.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density +0.5f);
    }

    public static UnitySplashSDK getInstance() {
        /**
         * 双重单例模式
         */
        if (mInstance == null) {
            synchronized (UnitySplashSDK.class) {
                if (mInstance == null) {
                    mInstance = new UnitySplashSDK();
                }
            }
        }
        return mInstance;
    }

    public void SetProgressBar(Activity activity){
        if(this.bgView == null){return;}
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        activity.getLocalClassName();
        progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dpToPx(40), dpToPx(40));
        layoutParams.gravity = Gravity.CENTER;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int orientation = activity.getResources().getConfiguration().orientation;
        int marginBottom = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? dpToPx(120) : dpToPx(200);
        layoutParams.bottomMargin = -marginBottom;

        progressBar.setLayoutParams(layoutParams);
        mUnityPlayer.addView(progressBar);
        mUnityPlayer.bringChildToFront(progressBar);

    }

    public void onCreate(Activity activity , ICreateCallback callback) {

        this.mUnityPlayer = ((UnityPlayerActivity) activity).mUnityPlayer;

        onShowSplash();

        SetProgressBar(activity);
        this.callback = callback;

        // Notify the callback and hide the splash after a fixed delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if(callback != null){
                        callback.created();
                    }
                }catch (Exception ex){
                }
                UnitySplashSDK.this.onHideSplash();
            }
        }, 3000);
    }

    public void onHideSplash(){
        try {
            if(this.bgView == null){return;}
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UnitySplashSDK.this.bgView.setVisibility(View.GONE);
                    UnitySplashSDK.this.mUnityPlayer.removeView(UnitySplashSDK.this.bgView);
                    UnitySplashSDK.this.bgView = null;
                    if(progressBar != null){
                        progressBar.setVisibility(View.GONE);
                        UnitySplashSDK.this.mUnityPlayer.removeView(progressBar);
                        progressBar = null;
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public void onShowSplash(){
        if(this.bgView != null){return;}
        try {
            int resId = UnityPlayer.currentActivity.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
            if(resId == 0){return;}
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            bgView = new ImageView(UnityPlayer.currentActivity);
            bgView.setBackgroundColor(Color.parseColor(StringFog.decrypt(new byte[]{}, new byte[]{})));
            bgView.setBackgroundResource(resId);
            bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mUnityPlayer.addView(bgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mUnityPlayer.bringChildToFront(bgView);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public interface  ICreateCallback{
        void created();
    }

}
