/*
 * Stand-in for the SuperSDK aggregator (sign-in, billing, ads and push services are not rebuilt
 * here). It keeps every call in order for a test or run to read, reports a successful platform init,
 * answers a pay request as unpaid, and answers other typed invokes with false, null and 0 (no service).
 * It loads the app's own SDK modules listed in the asset supersdk_modules.json (class name and
 * options of each), routes invokes on a module's name to it and hands its results to the listener.
 */
package com.supersdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.elvano.bcore.base.BCoreModule;
import com.elvano.bcore.utils.ClassUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
        try (Scanner in = new Scanner(activity.getAssets().open("supersdk_modules.json"), "UTF-8")) {
            JSONArray list = new JSONArray(in.useDelimiter("\\A").next());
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

    /** Records the call and hands it to the module of that name, if loaded; its answer or null. */
    @SuppressWarnings("unchecked")
    private static Object route(String moduleName, String funcName, Map<String, ?> params) {
        record(moduleName, funcName, params);
        BCoreModule module = modules.get(moduleName);
        return module == null ? null : module.callFunction(funcName, (Map<String, Object>) params);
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
