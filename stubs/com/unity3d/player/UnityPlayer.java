// Stand-in for the Unity engine's player (UnityPlayer.UnitySendMessage): no game runs here,
// so each message that the game would get is logged under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
