// Stand-in for the game-center SDK's platform; the game-center service is not rebuilt.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();

    public MiAppInfo appInfo;

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** Initialises the platform with the app's info. */
    public static void գ(MiCommplatform platform, MiAppInfo appInfo) {
        platform.appInfo = appInfo;
    }
}
