/*
 * Two-outcome callback; the reward video calls onSuccess only when rewarded.
 */
package com.game.BallBlast;

public interface MiAdCallback {
    void onSuccess();

    void onFailed();
}
