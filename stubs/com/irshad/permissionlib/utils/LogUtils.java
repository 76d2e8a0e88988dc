/*
 * Stand-in for the logger of the permission library com.irshad.permissionlib, which no registry
 * serves: writes its arguments to the Android log.
 */
package com.irshad.permissionlib.utils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    public static void d(Object... contents) {
        Log.d("LogUtils", Arrays.deepToString(contents));
    }
}
