/*
 * Stand-in for the SDK framework's manager: the activity the SDK runs in (set by the SDK's
 * platform module), the device data sent with requests and the channel id from the manifest's
 * "yzsdk_channelid" meta-data.
 */
package com.supersdk.framework;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elvano.bcore.utils.AppUtils;

public class SuperSdkManager {
    private static final SuperSdkManager INSTANCE = new SuperSdkManager();
    private Activity mActivity;

    public static SuperSdkManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getDeviceData() {
        return AppUtils.getDeviceData();
    }

    public String getChannelId() {
        try {
            Bundle metaData = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(),
                PackageManager.GET_META_DATA).metaData;
            return metaData == null ? "0" : String.valueOf(metaData.getInt("yzsdk_channelid"));
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
