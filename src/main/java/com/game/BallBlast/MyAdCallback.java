package com.game.BallBlast;

/** Handed in by the game (Unity side) to learn how a reward video ended. */
public interface MyAdCallback {
    void onSuccess();

    void onFailed();
}
