/*
 * Stand-in for the SDK framework's log helper: writes to Android's log.
 */
package com.supersdk.framework.util;

import android.util.Log;

public class SuperSdkLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
