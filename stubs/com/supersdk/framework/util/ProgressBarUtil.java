/*
 * Stand-in for the SDK framework's progress bar: a progress dialog over the activity.
 */
package com.supersdk.framework.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressBarUtil {
    private static ProgressDialog sDialog;

    public static void showProgressBar(Activity activity) {
        hideProgressBar(activity);
        sDialog = ProgressDialog.show(activity, null, null, true);
    }

    public static void hideProgressBar(Activity activity) {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
