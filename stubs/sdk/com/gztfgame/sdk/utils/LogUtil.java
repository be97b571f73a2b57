/*
 * Stand-in for the aggregator SDK's logger (the real SDK can't be had here): android.util.Log.
 */
package com.gztfgame.sdk.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "TFSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
