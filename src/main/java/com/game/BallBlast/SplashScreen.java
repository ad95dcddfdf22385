package com.game.BallBlast;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.gamers.tpzdq2.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Objects;

public class SplashScreen {

    private static SplashScreen instance;
    private static final Object LOCKER = new Object();
    private SplashListener splashListener;

    /**
     * Attach the Unity SplashScreen listening to the given activity and return an instance
     * of SplashScreen.
     *
     * @param activity Unity Activity, usually the UnityPlayerActivity class.
     * @return SplashScreen instance.
     */
    public static SplashScreen attach(Activity activity) {
        try {
            // 1. Read the UnityPlayer field declared in the activity's superclass.
            Field unityPlayerField = activity.getClass().getSuperclass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            unityPlayerField.setAccessible(true);
            UnityPlayer player = (UnityPlayer) unityPlayerField.get(activity);

            // 2. Read a view field of the UnityPlayer.
            Field viewField = player.getClass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            viewField.setAccessible(true);
            View playerView = (View) viewField.get(player);

            if (playerView == null) {
                throw new IllegalAccessException();
            }

            playerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    onHide();
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException error) {
            // The view can't be monitored, so assume the splash hides after a fixed delay.
            onShow();

            final int MAXIMUM_TIME = 3000;
            Handler handler = new Handler(UnityPlayer.currentActivity.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onHide();
                }
            }, MAXIMUM_TIME);
        }

        return getInstance();
    }

    public static SplashScreen getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new SplashScreen();
                }
            }
        }
        return instance;
    }

    private static void onHide() {
        SplashScreen splashScreen = getInstance();
        if (splashScreen.splashListener != null) {
            splashScreen.splashListener.onSplashHide();
        }
    }

    private static void onShow() {
        SplashScreen splashScreen = getInstance();
        if (splashScreen.splashListener != null) {
            splashScreen.splashListener.onSplashShow();
        }
    }

    /**
     * Set listeners to monitor opening and closing
     *
     * @param splashListener Listener.
     */
    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    public static interface SplashListener {
        public default void onSplashShow() {
        }

        public void onSplashHide();
    }

}
