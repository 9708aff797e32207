/*
 * Stand-in for the SDK platform module's result channel: a result of function func reaches the
 * SuperSDK listener as ("platform", func, {"code", "msg", "data"}).
 */
package com.supersdk.bcore.platform;

import com.supersdk.openapi.SuperSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformCallback {
    private static final PlatformCallback INSTANCE = new PlatformCallback();

    public static PlatformCallback getInstance() {
        return INSTANCE;
    }

    public void extraResult(String func, int code, String msg) {
        extraResult(func, code, msg, new JSONObject());
    }

    public void extraResult(String func, int code, String msg, JSONObject data) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("msg", msg);
            result.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SuperSDK.deliver("platform", func, result.toString());
    }
}
