/*
 * Stand-in for the bcore SDK's device helper: the device id is Android's ANDROID_ID ("" when
 * there is none).
 */
package com.elvano.bcore.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.Objects;

public class DeviceUtil {
    public static String getDeviceId(Context context) {
        return Objects.toString(Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID), "");
    }
}
