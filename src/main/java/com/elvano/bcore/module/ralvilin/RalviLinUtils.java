/*
 * Helpers used by the platform classes: turning a file path into a Uri other apps can open,
 * checking whether a package is installed, and building a Uri string with read access granted to
 * two fixed packages.
 */
package com.elvano.bcore.module.ralvilin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elvano.bcore.base.BCoreLog;

import java.io.File;

public class RalviLinUtils {


    /**
     * 字符转URi
     */
    public static Uri getUriFromPath(Activity activity, String filePath) {
        File file = new File(filePath);
        // A missing file gives null and a log line instead of a Uri.
        if (!file.exists()) {
            BCoreLog.d("ralviLin 分享文件不存在");
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName() + ".yz_file_provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 检查APP是否安装
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo;
        // Any exception, such as the package not being found, counts as not installed.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        return (packageInfo != null);
    }

    public static String getTikTokUri(Activity activity, String filePath) {
        Uri shareUri = getUriFromPath(activity, filePath);
        // Read access is granted to both fixed package names, so either one can open the shared
        // file.
        activity.grantUriPermission("com.zhiliaoapp.musically", shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.grantUriPermission("com.ss.android.ugc.trill", shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareUri.toString();
    }
}
