/*
 * Stand-in for the channel framework's logger (the real framework can't be had here):
 * android.util.Log.
 */
package com.ijunhai.sdk.common.util;

public class Log {

    private static final String TAG = "JunhaiSDK";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
