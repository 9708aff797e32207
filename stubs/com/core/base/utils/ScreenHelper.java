/*
 * Stand-in for the efun core library's screen helper: the pages only create it for their activity.
 */
package com.core.base.utils;

import android.app.Activity;

public class ScreenHelper {
    private final Activity activity;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }
}
