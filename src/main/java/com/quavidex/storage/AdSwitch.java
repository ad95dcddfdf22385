/*
 * Eager singleton carrying one flag, enabled, which defaults to false.
 */
package com.quavidex.storage;

public class AdSwitch {
    private static final AdSwitch instance = new AdSwitch();

    public boolean enabled;

    public static AdSwitch getInstance() {
        return instance;
    }
}
