/*
 * Static, mutable ad position ids, null until assigned; AdManager reads the splash, default
 * interstitial and reward video ids for each request.
 */
package com.android.mi;

/** Ad position ids, set by GameSdk.initialization. */
public class Constans {
    public static String SPLASH_POSITION_ID;
    public static String DEFAULT_BANNER_POSITION_ID;
    public static String SUPPLY_BANNER_POSITION_ID;
    public static String DEFAULT_INTERSTIAL_POSITION_ID;
    public static String SUPPLY_INTERSTIAL_POSITION_ID;
    public static String DEFAULT_RewardVideo_POSITION_ID;
}
