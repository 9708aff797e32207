/*
 * Loads the share platform classes named in the configuration JSON, keeps them in list order, and
 * forwards lifecycle events to each of them. attachBaseContext parses "sdk_list", creates each
 * entry by class name through ClassUtils and hands over its credentials; init and onActivityResult
 * then fan out to every loaded platform. callFunction routes script calls to the RalviLinHandler
 * singleton, which reads the same list through getPlatformArr. attachBaseContext has to run before
 * init, since init reaches only platforms already in the list.
 */
package com.elvano.bcore.module.ralvilin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvano.bcore.base.BCoreLog;
import com.elvano.bcore.base.BCoreModule;
import com.elvano.bcore.base.OnModuleListener;
import com.elvano.bcore.utils.ClassUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RalviLinModule extends BCoreModule {

    /**
     * Returned by reference to the handler; its order sets the order of the picker grid.
     */
    private ArrayList<RalviLinBase> mSharePT = new ArrayList<>();

    public final static RalviLinModule getInstance() {
        return InstanceImpl.mInstance;
    }

    private static class InstanceImpl {
        private static final RalviLinModule mInstance = new RalviLinModule();
    }

    @Override
    public void attachBaseContext(Application application, Context context, String options) {
        BCoreLog.d("ralviLin attachBaseContext==" + options);
        JSONObject object = null;
        // A JSON error ends parsing at that point; platforms added before it stay in the list.
        try {
            object = new JSONObject(options);
            JSONArray array = object.getJSONArray("sdk_list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject sdkEntry = array.getJSONObject(i);
                String jarName = sdkEntry.optString("jar_name");
                BCoreLog.d("jarName==" + jarName);
                // Entries whose jar_name is "1" are skipped and never instantiated.
                if ("1".equals(jarName)) {
                    continue;
                }
                RalviLinBase shareSdk = ClassUtils.getInstance(jarName, RalviLinBase.class);
                BCoreLog.d("sharePlatform.getPlatformName()==" + shareSdk.getPlatformName());
                // The platform is added before "extr" is read. An entry without "extr" stays
                // listed without credentials, and the entries after it are still read.
                mSharePT.add(shareSdk);
                JSONObject extr = sdkEntry.optJSONObject("extr");
                if (extr == null) {
                    continue;
                }
                String appkey = extr.optString("appkey");
                String appsecret = extr.optString("appsecret");
                // Only appkey is required for the platform to receive its context; appsecret may
                // be empty.
                if (!TextUtils.isEmpty(appkey)) {
                    BCoreLog.d("ralviLin appkey==" + appkey);
                    shareSdk.attachBaseContext(context, appkey, appsecret);
                }
            }
        } catch (JSONException e) {
            BCoreLog.d("ralviLin 获取参数失败");
            e.printStackTrace();
        }
    }


    @Override
    public void init(Activity activity, Map<String, String> options, OnModuleListener callback) {
        super.init(activity, options, callback);
        for (int i = 0; i < mSharePT.size(); i++) {
            mSharePT.get(i).init(activity);
        }
    }

    @Override
    public void appOnCreate(Context cxt) {
        BCoreLog.d("appOnCreate");
    }

    @Override
    public Object callFunction(String jsMethod, Map<String, Object> map) {
        BCoreLog.d("MobShareModule:callFunction|方法名为：" + jsMethod);
        // The module name and script method name are passed along with the map, so each script
        // call is resolved against the handler instance.
        return ClassUtils.invoke(RalviLinHandler.getInstance(), getModuleName(), jsMethod, map);
    }

    public ArrayList<RalviLinBase> getPlatformArr() {
        return mSharePT;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to every loaded platform, whichever one started the request.
        for (int i = 0; i < mSharePT.size(); i++) {
            mSharePT.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getModuleName() {
        return "yzsharesdk";
    }

    @Override
    public String getModuleVersion() {
        return "1.0.0";
    }
}
