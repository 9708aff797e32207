/*
 * Stand-in for the bcore SDK's app helper: the device data sent with sign-in requests, as JSON.
 */
package com.elvano.bcore.utils;

import android.os.Build;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    public static String getDeviceData() {
        Map<String, String> data = new HashMap<>();
        data.put("brand", Build.BRAND);
        data.put("model", Build.MODEL);
        data.put("os_version", Build.VERSION.RELEASE);
        return new JSONObject(data).toString();
    }
}
