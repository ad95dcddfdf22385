/*
 * Works in one of two modes. Each constructor fills one field and leaves the other null. Built
 * with a task, run defers it through GameSdk.runAfterAgreement. Built with an activity, a finished
 * countdown shows its interstitial.
 */
package com.quavidex.storage;

import com.game.BallBlast.CountdownTimer;
import com.game.BallBlast.GameActivity;
import com.game.BallBlast.GameSdk;

public final class StorageCallback implements Runnable, CountdownTimer.TimerCallback {
    public final Runnable task;
    public final GameActivity activity;

    public StorageCallback(Runnable task) {
        this.task = task;
        this.activity = null;
    }

    public StorageCallback(GameActivity activity) {
        this.task = null;
        this.activity = activity;
    }

    @Override
    public void run() {
        GameSdk.runAfterAgreement(task);
    }

    @Override
    public void onTimerFinish() {
        activity.showInterstitial();
    }
}
