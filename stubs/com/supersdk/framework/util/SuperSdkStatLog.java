/*
 * Stand-in for the SDK framework's event statistics: no statistics service here, each event is
 * written to Android's log.
 */
package com.supersdk.framework.util;

import android.util.Log;

public class SuperSdkStatLog {
    public enum StatType {
        CUSTOM
    }

    public static void log(StatType type, String event, String param, String extra) {
        Log.i("SuperSdkStatLog", type + " " + event + " " + param + " " + extra);
    }
}
