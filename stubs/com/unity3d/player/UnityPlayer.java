// Stand-in for the Unity engine: logs each message it is sent.
package com.unity3d.player;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		android.util.Log.i("Unity", object + " " + method + " " + message);
	}
}
