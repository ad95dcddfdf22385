// Stand-in for the game-center SDK's tracking; it only keeps what it was started with.
package com.xiaomi.gamecenter.sdk.robust;

import android.content.Context;

public class OneTrackImpl {
    public static MiPatchInfoProvider provider;

    /** Starts tracking for the context with the patch info provider. */
    public static void o0Oo0Oo(Context context, MiPatchInfoProvider patchInfoProvider) {
        provider = patchInfoProvider;
    }
}
