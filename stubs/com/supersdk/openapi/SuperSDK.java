/*
 * Stand-in for the SuperSDK aggregator (sign-in, billing, ads and push services are not rebuilt
 * here). It keeps every call in order for a test or run to read, reports a successful platform init,
 * answers a pay request as unpaid, and answers other typed invokes with false, null and 0 (no service).
 * It loads the app's own SDK modules listed in the asset supersdk_modules.json (class name and
 * options of each), routes invokes on a module's name to it and hands its results to the listener.
 * The SDK's local tools and settings work for real on the device: manifest and package values,
 * settings from the asset supersdk_settings.json (each module's values under its name), device id
 * and data, clipboard, a key-value store on external storage, brightness, the app's system
 * settings screen and an alert whose tapped button index is the "tools.alert" result.
 */
package com.supersdk.openapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.elvano.bcore.base.BCoreModule;
import com.elvano.bcore.utils.AppUtils;
import com.elvano.bcore.utils.ClassUtils;
import com.elvano.bcore.utils.DeviceUtil;
import com.supersdk.framework.SuperSdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

public class SuperSDK {
    private static final String TAG = "SuperSDK";

    /** One call that reached the SDK. */
    public static class Call {
        public final String module;
        public final String function;
        public final Object params;

        Call(String module, String function, Object params) {
            this.module = module;
            this.function = function;
            this.params = params;
        }
    }

    /** Every call received, oldest first; lifecycle forwards are kept under module "lifecycle". */
    public static final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());

    private static OnSuperSDKListener sListener;

    /** The app's modules by name, loaded and attached once per process. */
    private static final Map<String, BCoreModule> modules = new LinkedHashMap<>();

    public static final Lifecycle lifecycle = new Lifecycle();

    public static void init(Activity activity, OnSuperSDKListener listener) {
        sListener = listener;
        SuperSdkManager.getInstance().setActivity(activity);
        calls.add(new Call("platform", "init", null));
        deliver("platform", "init", result(1, "init success"));
        if (modules.isEmpty()) {
            loadModules(activity);
        }
        for (final BCoreModule module : modules.values()) {
            module.init(activity, new HashMap<String, String>(), (func, result) -> deliver(module.getModuleName(), func, result));
        }
    }

    private static void loadModules(Activity activity) {
        try {
            JSONArray list = new JSONArray(asset(activity, "supersdk_modules.json"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject entry = list.getJSONObject(i);
                BCoreModule module = ClassUtils.getInstance(entry.getString("class"), BCoreModule.class);
                module.attachBaseContext(activity.getApplication(), activity.getApplicationContext(), entry.optString("options"));
                module.appOnCreate(activity.getApplication());
                modules.put(module.getModuleName(), module);
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "no SDK modules loaded", e);
        }
    }

    private static String asset(Activity activity, String name) throws IOException {
        try (Scanner in = new Scanner(activity.getAssets().open(name), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Hands a service's answer to the listener, as the SDK does when a service answers: the stand-in's
     * own answers go through here, and a test may deliver others.
     */
    public static void deliver(String moduleName, String funcName, String result) {
        Log.d(TAG, "result " + moduleName + "." + funcName + ": " + result);
        if (sListener != null) {
            sListener.onSuperSDK(moduleName, funcName, result);
        }
    }

    public static void invoke(String moduleName, String funcName, Map<String, ?> params) {
        route(moduleName, funcName, params);
        if ("platform".equals(moduleName) && "pay".equals(funcName)) {
            deliver(moduleName, funcName, result(0, "not paid: no billing service here"));
        }
    }

    public static boolean invokeBool(String moduleName, String funcName, Map<String, ?> params) {
        return Boolean.TRUE.equals(route(moduleName, funcName, params));
    }

    public static String invokeString(String moduleName, String funcName, Map<String, ?> params) {
        Object result = route(moduleName, funcName, params);
        return result == null ? null : result.toString();
    }

    public static int invokeInt(String moduleName, String funcName, Map<String, ?> params) {
        Object result = route(moduleName, funcName, params);
        return result instanceof Number ? ((Number) result).intValue() : 0;
    }

    /**
     * Records the call and hands it to the module of that name, if loaded, else to the SDK's local
     * tools; their answer, or null.
     */
    @SuppressWarnings("unchecked")
    private static Object route(String moduleName, String funcName, Map<String, ?> params) {
        record(moduleName, funcName, params);
        BCoreModule module = modules.get(moduleName);
        if (module != null) {
            return module.callFunction(funcName, (Map<String, Object>) params);
        }
        try {
            return local(moduleName + "." + funcName, params == null ? new HashMap<String, Object>() : params);
        } catch (Exception e) {
            Log.w(TAG, moduleName + "." + funcName + " failed", e);
            return null;
        }
    }

    /** The SDK's tools and settings that the device itself can answer; null for the services. */
    private static Object local(String call, final Map<String, ?> params) throws Exception {
        final Activity activity = SuperSdkManager.getInstance().getActivity();
        String key = (String) params.get("key");
        switch (call) {
            case "tools.getMetaData":
                Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                Object value = metaData == null ? null : metaData.get(key);
                return value == null ? null : value.toString();
            case "tools.getVersionCode":
                return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            case "tools.getVersionName":
                return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            case "tools.getAppName":
                return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
            case "tools.getNewDeviceId":
                return DeviceUtil.getDeviceId(activity);
            case "stats.getDeviceInfo":
                return AppUtils.getDeviceData();
            case "config.getValue":
            case "elvano.getValue":
                JSONObject settings = new JSONObject(asset(activity, "supersdk_settings.json"))
                        .optJSONObject(call.substring(0, call.indexOf('.')));
                return settings == null || !settings.has(key) ? null : settings.getString(key);
            case "tools.copyToClipboard":
                activity.runOnUiThread(() -> activity.getSystemService(ClipboardManager.class)
                        .setPrimaryClip(ClipData.newPlainText("text", (String) params.get("value"))));
                return null;
            case "tools.saveData":
            case "tools.getData":
                File store = new File(activity.getExternalFilesDir(null), "supersdk_data.properties");
                Properties data = new Properties();
                if (store.exists()) {
                    try (InputStream in = new FileInputStream(store)) {
                        data.load(in);
                    }
                }
                if (call.equals("tools.getData")) {
                    return data.getProperty(key);
                }
                data.setProperty(key, (String) params.get("value"));
                try (OutputStream out = new FileOutputStream(store)) {
                    data.store(out, null);
                }
                return null;
            case "tools.setScreenLight":
                final float light = Float.parseFloat((String) params.get("value"));
                activity.runOnUiThread(() -> {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    attributes.screenBrightness = light;
                    activity.getWindow().setAttributes(attributes);
                });
                return null;
            case "tools.alert":
                activity.runOnUiThread(() -> alert(activity, params));
                return null;
            case "tools.openSystemSetting":
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                return null;
            default:
                return null;
        }
    }

    /** One button per comma-separated name (up to three, OK when none); a tap delivers its index. */
    private static void alert(Activity activity, Map<String, ?> params) {
        String buttons = (String) params.get("tools_button");
        String[] names = buttons == null || buttons.isEmpty() ? new String[]{"OK"} : buttons.split(",");
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle((String) params.get("tools_title"))
                .setMessage((String) params.get("tools_content")).create();
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int i = 0; i < names.length && i < which.length; i++) {
            final int index = i;
            dialog.setButton(which[i], names[i], (d, w) -> deliver("tools", "alert", "{\"index\":" + index + "}"));
        }
        dialog.show();
    }

    private static void record(String moduleName, String funcName, Object params) {
        Log.d(TAG, "invoke " + moduleName + "." + funcName + " " + params);
        calls.add(new Call(moduleName, funcName, params));
    }

    private static String result(int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** The activity lifecycle forwards, each kept as a call. */
    public static class Lifecycle {
        public void onStart() {
            record("lifecycle", "onStart", null);
        }

        public void onResume() {
            record("lifecycle", "onResume", null);
        }

        public void onPause() {
            record("lifecycle", "onPause", null);
        }

        public void onStop() {
            record("lifecycle", "onStop", null);
        }

        public void onRestart() {
            record("lifecycle", "onRestart", null);
        }

        public void onNewIntent(Intent intent) {
            record("lifecycle", "onNewIntent", intent);
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            record("lifecycle", "onActivityResult", data);
            for (BCoreModule module : modules.values()) {
                module.onActivityResult(requestCode, resultCode, data);
            }
        }

        public void onSaveInstanceState(Bundle outState) {
            record("lifecycle", "onSaveInstanceState", outState);
        }

        public void onConfigurationChanged(Configuration newConfig) {
            record("lifecycle", "onConfigurationChanged", newConfig);
        }

        public void onDestroy() {
            record("lifecycle", "onDestroy", null);
        }
    }
}
