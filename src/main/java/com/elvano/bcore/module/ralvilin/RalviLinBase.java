package com.elvano.bcore.module.ralvilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A share platform loaded by RalviLinModule from its config. Every share outcome goes back through
 * ralviLinCallBack as the module's "ralviLin" result.
 */
public abstract class RalviLinBase {

    protected Activity mActivity;
    protected String mAppKey;
    protected String mAppSecret;

    public void init(Activity activity) {
        mActivity = activity;
    }

    public void attachBaseContext(Context context, String appkey, String appsecret) {
        mAppKey = appkey;
        mAppSecret = appsecret;
    }

    public abstract boolean isAppInstalled();

    public abstract void doShare(int contentType, RalviLinBean shareBean);

    public abstract String getPlatformName();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * code: 1 success, 2 cancel, 3 failure, 4 client not installed.
     */
    public static void ralviLinCallBack(int code, String platform, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("platform", platform);
            result.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RalviLinModule.getInstance().getListener().onResult("ralviLin", result.toString());
    }
}
