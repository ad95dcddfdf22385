// Stand-in for the Unity player's lifecycle interface; the Unity engine is not rebuilt.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
