/*
 * Writes debug messages under one fixed tag. String.valueOf turns a null message into the text
 * "null".
 */
package com.prilevio.plat.utils;

import android.util.Log;

/**
 * The platform's debug log.
 */
public class Lg {
    private static final String TAG = "efunPlatform";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
