/*
 * Stand-in for the bcore SDK's module base: the SDK aggregator creates a module, attaches it, then
 * inits it with the running activity and the listener its results go to, and calls its functions.
 */
package com.elvano.bcore.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

public abstract class BCoreModule {
    private Activity mActivity;
    private OnModuleListener mListener;

    public abstract void attachBaseContext(Application application, Context context, String options);

    public void init(Activity activity, Map<String, String> options, OnModuleListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void appOnCreate(Context cxt) {
    }

    public abstract Object callFunction(String funcName, Map<String, Object> map);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract String getModuleName();

    public abstract String getModuleVersion();

    public Activity getActivity() {
        return mActivity;
    }

    public OnModuleListener getListener() {
        return mListener;
    }
}
