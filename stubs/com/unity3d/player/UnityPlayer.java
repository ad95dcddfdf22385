// Stand-in for the Unity player view; the Unity engine is not rebuilt. It takes input only while resumed.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private final IUnityPlayerLifecycleEvents events;
    private boolean running;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        currentActivity = (Activity) context;
        this.events = events;
        setFocusable(true);
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void destroy() {
        running = false;
        events.onUnityPlayerQuitted();
    }

    /**
     * This stub ignores the event and returns only whether the player is resumed; the Unity player
     * hands input to its engine.
     */
    public boolean injectEvent(InputEvent event) {
        return running;
    }

    public void lowMemory() {
    }

    public void configurationChanged(Configuration config) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }
}
