/*
 * Stand-in for the Cocos2d-x engine's helper: only the expansion file names, which follow
 * Android's naming of APK expansion files for the running app.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.pm.PackageManager;

public class Cocos2dxHelper {
    public static String getMainOOBFileName() {
        return getOOBFileName("main");
    }

    public static String getPatchOOBFileName() {
        return getOOBFileName("patch");
    }

    private static String getOOBFileName(String kind) {
        Context context = Cocos2dxActivity.getContext();
        long versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return kind + "." + versionCode + "." + context.getPackageName() + ".obb";
    }
}
