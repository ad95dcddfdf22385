// Stand-in for the game-center SDK's patch info provider.
package com.xiaomi.gamecenter.sdk.robust;

public class MiPatchInfoProvider {
}
