/*
 * Writes to Android's Log at debug or error level, under the tag SystemDebug unless the caller
 * passes its own tag.
 */
package com.dravitro.mark.gglibrary.utils;

import android.util.Log;

public class SystemDebug {
    private static final String TAG = "SystemDebug";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
