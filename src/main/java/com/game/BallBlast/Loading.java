package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gamers.tpzdq2.mi.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public class Loading {
    private static final Object LOCKER = new Object();

    private boolean isLoading = false;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    private static Loading instance;

    public static Loading getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new Loading();
                }
            }
        }
        return instance;
    }

    private final Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            hide(true);
        }
    };

    public Loading timeout(int millis) {
        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, millis);
        return this;
    }

    private UnityPlayer mUnityPlayer;

    private ViewGroup decorView() {
        return (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
    }

    private FrameLayout loadingView;

    private void createLoadingView() {
        mUnityPlayer.pause();
        // 创建加载入口
        loadingView = new FrameLayout(UnityPlayer.currentActivity);
        // 设置加载界面的布局参数
        loadingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
        // 加载界面背景
        loadingView.setBackgroundColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.transparent)); // Transparent background
        // 加载进度
        ProgressBar progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        // 使用资源标识符获取进度条样式
        int progressBarStyleId = UnityPlayer.currentActivity.getResources().getIdentifier(
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                UnityPlayer.currentActivity.getPackageName());

        // 检查是否成功找到进度条样式资源
        if (progressBarStyleId > 0) {
            Drawable progressBarStyle = UnityPlayer.currentActivity.getResources().getDrawable(progressBarStyleId);
            progressBar.setIndeterminateDrawable(progressBarStyle);
        }
        // 设置进度条布局参数
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        // 向加载入口添加进度条
        loadingView.addView(progressBar);
        // 加载描述
        TextView loadingTextView = new TextView(UnityPlayer.currentActivity);
        Locale currentLocale = UnityPlayer.currentActivity.getResources()
                .getConfiguration().getLocales().get(0);
        if (Locale.ENGLISH.getLanguage().equals(currentLocale.getLanguage())) {
            loadingTextView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else {
            loadingTextView.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        loadingTextView.setTextColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.white));
        loadingTextView.setTextSize(18); // Modify the text size
        // 设置文本布局参数
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.setMargins(0, 80, 0, 0); // 调整文本上方的边距
        loadingTextView.setLayoutParams(textParams);
        // 向加载入口添加文本
        loadingView.addView(loadingTextView);
        // 拦截点击事件
        loadingView.setClickable(true);
        // 向根布局添加加载入口
        decorView().addView(loadingView);
        // Set loading view visible
        loadingView.setVisibility(View.VISIBLE);
    }

    public Loading() {
        Class<?> activityClass = UnityPlayer.currentActivity.getClass();
        try {
            while (activityClass != null && !activityClass.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{})))
                activityClass = activityClass.getSuperclass();
            final Field playerField = activityClass.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            playerField.setAccessible(true);
            mUnityPlayer = (UnityPlayer) playerField.get(UnityPlayer.currentActivity);
        } catch (NoSuchFieldException | IllegalAccessException | NullPointerException ignored) {
        }
    }

    private synchronized void hideLoadingView(boolean resume) {
        if (loadingView == null) return;
        loadingView.setVisibility(View.GONE);
        if (mUnityPlayer != null) {
            if (resume) {
                mUnityPlayer.resume();
            }
            decorView().removeView(loadingView);
        }
        loadingView = null;
    }


    public void hide() {
        hide(true);
    }

    public String i18n(String key){
        final Resources resources = UnityPlayer.currentActivity.getResources();
        @SuppressLint("DiscouragedApi") int id = resources.getIdentifier(
                StringFog.decrypt(new byte[]{}, new byte[]{}) + key.toLowerCase().replace(
                        " ",
                        StringFog.decrypt(new byte[]{}, new byte[]{})
                ),
                StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName()
        );
        return id > 0 ? resources.getString(id) : key;
    }

    public boolean observe() {
        ViewGroup rootView = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
        if (rootView == null) {
            return false;
        }

        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(child.getClass());

                rootView.setOnHierarchyChangeListener(null);
                hide(true);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder().append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(child.getClass());
            }
        });

        return true;
    }

    public Loading show() {
        if (mUnityPlayer == null)
            return this;
        if (loadingView != null) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView(false);
                    createLoadingView();
                }
            });
            return this;
        }
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createLoadingView();
            }
        });
        timeout(5000);
        return this;
    }

    public void hide(boolean resume) {
        isLoading = false;
        if (loadingView == null)
            return;
        handler.removeCallbacks(delayTask);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView(resume);
            }
        });
    }

    public interface LoadingCallback {
        void onLoading(Loading loading);
    }

    public void show(LoadingCallback callback) {
        if (isLoading) {
            return;
        }
        synchronized (LOCKER) {
            if (isLoading) {
                return;
            }
            isLoading = true;
            show();
            callback.onLoading(this);
        }
    }
}
