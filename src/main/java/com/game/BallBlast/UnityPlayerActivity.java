package com.game.BallBlast;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.mi.MiActivity;
import com.gamers.tpzdq2.mi.StringFog;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

public class UnityPlayerActivity extends MiActivity implements SplashScreen.SplashListener, IUnityPlayerLifecycleEvents {

    public UnityPlayer mUnityPlayer;
     private long exitTime = 0; 

    @Override
    public void onUnityPlayerUnloaded() {
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {
    }

    @Override
    public void onBackPressed() {
        AD_QuitGame();
    }//检测返回键

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.RGBX_8888);

        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra(StringFog.decrypt(new byte[]{}, new byte[]{})));
        getIntent().putExtra(StringFog.decrypt(new byte[]{}, new byte[]{}), cmdLine);

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Bind the listener to ensure it is triggered when the Unity splash screen is hidden
        SplashScreen.attach(this).setSplashListener(this);

        // Look up the player's start and stop methods by name for onStart / onStop.
        Method start = null, stop = null;
        Method[] ms = UnityPlayer.class.getDeclaredMethods();
        for (Method m : ms) {
            if (m.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                start = m;
            } else if (m.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                stop = m;
            }
            if (start != null && stop != null) {
                break;
            }
        }
        startMethod = start;
        stopMethod = stop;
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent.getAction() != null) {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
        }

        super.startActivity(intent);
    }

    public String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Keep the latest intent so later reads see it.
        setIntent(intent);
    }

    /**
     * 判断返回键，点第一次显示提示语并执行计时器取消，点第二次为退出应用
     *
     * @param context 是退出应用程序的上下文，在该Activity写传this
     */
    private boolean doubleClickExit(final Activity context) {
        if (SystemClock.elapsedRealtime() - exitTime > 2000) {
            exitTime = SystemClock.elapsedRealtime();
            return false;
        }
        return true;
    }
    /**
     * 用户弹出是否退出游戏的检测
     */
    public void AD_QuitGame() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (doubleClickExit(UnityPlayerActivity.this)) {
                        finish();
                    } else {
                        Toast.makeText(UnityPlayerActivity.this, StringFog.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Throwable e) {
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int iLevel) {
        super.onTrimMemory(iLevel);
        if (iLevel == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        mUnityPlayer.configurationChanged(config);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            //建立用户是否退出游戏的检测
            if (event.getRepeatCount() == 0)
                AD_QuitGame();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }//检测返回键

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return super.onKeyDown(keyCode, event);
        else
            return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return super.onKeyUp(keyCode, event);
        else
            return mUnityPlayer.injectEvent(event);
    }

    @Override
   public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    // 启动播放背景音效
    @Override
    public void onSplashHide() {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).play();
    }

    @Override
    public void onResume() {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).resumeBackgroundMusic();
        mUnityPlayer.resume();
        super.onResume();
    }

    private Method startMethod = null;
    private Method stopMethod = null;

    @Override
    public void onStart() {
        if (startMethod != null) {
            try {
                startMethod.invoke(mUnityPlayer);
            } catch (Throwable e) {
            }
        } else {
            mUnityPlayer.resume();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (stopMethod != null) {
            try {
                stopMethod.invoke(mUnityPlayer);
            } catch (Throwable e) {
            }
        } else {
            mUnityPlayer.pause();
        }
        super.onStop();
    }

    @Override
    public void onPause() {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).pauseBackgroundMusic();
        mUnityPlayer.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        BackgroundMusic.getInstance(UnityPlayerActivity.this).end();
        SplashScreen.getInstance().setSplashListener(null);
        mUnityPlayer.destroy();
        super.onDestroy();
    }
}
