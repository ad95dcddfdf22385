package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gamers.tpzdq2.mi.StringFog;

public class CountdownTimer {

    private final Activity activity;
    private final TimerCallback callback;
    private final ViewGroup unityLayout;
    private final TextView overlayTextView;
    private final FrameLayout.LayoutParams params;
    private CountDownTimer timer;
    private boolean isAdded = false;

    public CountdownTimer(Activity activity, TimerCallback callback) {
        this.activity = activity;
        this.callback = callback;

        this.unityLayout = (ViewGroup) activity.getWindow().getDecorView();

        this.overlayTextView = new TextView(activity);
        overlayTextView.setTextSize(14);
        overlayTextView.setTypeface(null, Typeface.BOLD);
        overlayTextView.setTextColor(Color.RED);
        overlayTextView.setGravity(Gravity.START | Gravity.TOP);

        this.params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        this.params.gravity = Gravity.START | Gravity.TOP;
        this.params.leftMargin = 20;
        this.params.topMargin = 20;
    }

    // 获取设备语言并返回指定的翻译文本，如果未找到则返回原始字符串
    private String i18n(String input) {
        Resources resources = activity.getResources();
        // 生成资源ID
        int resourceId = resources.getIdentifier(
                StringFog.decrypt(new byte[]{}, new byte[]{})
                        + input.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})),
                StringFog.decrypt(new byte[]{}, new byte[]{}),
                activity.getPackageName()
        );
        // 如果资源ID有效，则返回对应的文本
        if (resourceId > 0) {
            return resources.getString(resourceId);
        }
        // 如果无效，则返回原始字符串
        return input;
    }


    public void countdown(int seconds, int interval) {

        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.isAdded) {
            unityLayout.removeView(this.overlayTextView);
            this.isAdded = false;
        }

        // 创建并启动新的倒计时器
        this.timer = new CountDownTimer(1000L * seconds, 1000) {
            @Override
            public void onTick(long remainingTime) {

                int remainingSeconds = (int) (remainingTime / 1000);

                // 仅在剩余时间小于等于 10 秒时显示覆盖视图
                if (remainingSeconds <= 10 && isActivityVisible()) {
                    if (!isAdded) {
                        unityLayout.addView(overlayTextView, params);
                        isAdded = true;
                    }
                    overlayTextView.setText(i18n(StringFog.decrypt(new byte[]{}, new byte[]{}))+ remainingSeconds +StringFog.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {

                if (isAdded && isActivityVisible()) {
                    unityLayout.removeView(overlayTextView);
                    isAdded = false;
                }

                if (isActivityVisible()) {
                    callback.onTimerFinish();
                }

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    countdown(interval, interval);
                }
            }
        };
        this.timer.start();
    }

    public boolean isActivityVisible() {
        return !this.activity.isFinishing()
                && !this.activity.isDestroyed()
                && this.activity.hasWindowFocus();
    }

    public interface TimerCallback {
        void onTimerFinish();
    }
}
