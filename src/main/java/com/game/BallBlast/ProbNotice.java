package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gamers.tpzdq2.mi.StringFog;

public class ProbNotice {

    private final Activity context;

    private FrameLayout container;

    private ImageView iconView;

    private ScrollView scrollView;

    private TextView infoView;

    private String infoText;

    private ViewGroup decorView;

    /**
     * Constructor.
     * @param context The current activity.
     */
    public ProbNotice(Activity context) {
        this(context, "");
    }

    /**
     * Constructor.
     * @param context The current activity.
     * @param infoText The text on the floating notice.
     */
    public ProbNotice(Activity context, String infoText) {
        this.context = context;
        this.infoText = infoText;
    }

    /**
     * Show the Notice.
     */
    public void show() {
        show(null);
    }

    /**
     * Show the Notice with a custom text.
     * @param infoText The text to show; ignored when null or empty.
     */
    public void show(String infoText) {
        if (decorView == null) {
            decorView = (ViewGroup) context.getWindow().getDecorView();
            setupViews();
        }

        if (infoText != null && !infoText.isEmpty()) {
            this.infoText = infoText;
            this.infoView.setText(infoText);
        }

        // Ensure that we don't add the view twice.
        if (container.getParent() == null) {
            decorView.post(this::showContainer);
        }
    }

    /**
     * Hide the Notice.
     */
    public void hide() {
        if (container.getParent() != null) {
            // If the mini window is open, close it first.
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView.animate()
                        .alpha(0.0f)
                        .setDuration(200)
                        .withEndAction(this::hideInfoBox)
                        .start();
            }

            // Remove the view on the next UI cycle.
            decorView.post(this::removeContainer);
        }
    }

    /**
     * Add the container to the window and bring it to the front.
     */
    private void showContainer() {
        if (container.getParent() != null) {
            return;
        }
        // Add the container to the DecorView.
        decorView.addView(container);

        // Force icon to be on the top (Z-order).
        container.bringToFront();
        iconView.bringToFront();
    }

    /**
     * Remove the draggable container.
     */
    private void removeContainer() {
        decorView.removeView(container);
    }

    /**
     * Initialize and configure the views in the container.
     */
    private void setupViews() {
        // Main container based on FrameLayout.
        container = new FrameLayout(context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        container.setLayoutParams(containerParams);

        // --- Floating icon ---
        iconView = new ImageView(context);

        // Look up the icon resource by name; fall back to a system icon if it is missing.
        int iconResId = context.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
        } else {
            // Fallback: use the system's alert icon.
            iconView.setImageResource(android.R.drawable.ic_menu_report_image);
        }

        int iconSize = dp2px(58);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);

        iconParams.leftMargin = 0;
        iconParams.topMargin = (int) (getScreenHeight() * 0.7);
        iconView.setLayoutParams(iconParams);
        container.addView(iconView);

        // --- Scrollable info box ---
        scrollView = new ScrollView(context);
        FrameLayout.LayoutParams scrollViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        scrollView.setLayoutParams(scrollViewParams);

        // --- Info Text ---
        infoView = new TextView(context);
        infoView.setBackgroundColor(0xCCFFFFFF);
        infoView.setTextColor(Color.BLACK);
        infoView.setPadding(20, 20, 20, 20);
        infoView.setText(infoText);
        scrollView.addView(infoView);

        // Hide the info box by default.
        scrollView.setVisibility(View.GONE);
        container.addView(scrollView);

        // ... set onClick and onTouch listeners ...
        iconView.setOnClickListener(this::onIconClick);

        setupDragLogic();
        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    // Handle the click event of the icon to toggle the visibility of the info box.
    private void onIconClick(View v) {
        toggleInfoBox();
    }

    /**
     * Toggle the visibility of the floating info box.
     * The box is placed beside the icon and faded in or out.
     */
    private void toggleInfoBox() {
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        infoView.measure(0, 0);
        scrollParams.width = Math.min(infoView.getMeasuredWidth(), (int)(getScreenWidth() * 0.7));

        scrollParams.topMargin = iconParams.topMargin;
        if (iconParams.leftMargin + iconView.getWidth() / 2 < getScreenWidth() / 2) {
            scrollParams.leftMargin = iconParams.leftMargin + iconView.getWidth();
        } else {
            scrollParams.leftMargin = iconParams.leftMargin - scrollParams.width;
        }

        scrollView.setLayoutParams(scrollParams);

        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(this::hideInfoBox)
                    .start();
        } else {
            scrollView.setAlpha(0f);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();
        }
    }

    private void hideInfoBox() {
        scrollView.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragLogic() {
        iconView.setOnTouchListener(new View.OnTouchListener() {
            public float downX, downY;
            public int origX, origY;
            public boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        origX = params.leftMargin;
                        origY = params.topMargin;
                        isDragging = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (scrollView.getVisibility() == View.VISIBLE) {
                            return true;
                        }

                        int dx = (int)(event.getRawX() - downX);
                        int dy = (int)(event.getRawY() - downY);
                        if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                            isDragging = true;
                        }
                        if (isDragging) {
                            params.leftMargin = Math.max(0, Math.min(origX + dx, getScreenWidth() - v.getWidth()));
                            params.topMargin = Math.max(0, Math.min(origY + dy, getScreenHeight() - v.getHeight()));
                            v.setLayoutParams(params);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        if (!isDragging) {
                            iconView.performClick();
                        } else {
                            int currentX = params.leftMargin;
                            if (currentX + v.getWidth() / 2 < getScreenWidth() / 2) {
                                params.leftMargin = 0;
                            } else {
                                params.leftMargin = getScreenWidth() - v.getWidth();
                            }
                            v.setLayoutParams(params);
                            iconView.bringToFront();
                        }
                        return true;

                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Convert dp to px.
     * @param dp The value in dp to be converted.
     * @return The value in px.
     */
    private int dp2px(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Get the screen width.
     * @return The screen width.
     */
    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Get the screen height.
     * @return The screen height.
     */
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
