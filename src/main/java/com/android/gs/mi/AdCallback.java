package com.android.gs.mi;

/** Receives an ad's status: 1 shown, 2 closed, 3 failed or not shown, 4 clicked, 12 exposure. */
public interface AdCallback {
    void result(int status);
}
