/*
 * Stand-in for the efun core library's resource helper: the app's resources looked up by name.
 */
package com.core.base.utils;

import android.content.Context;

public class ResUtil {
    private static int findIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String findStringByName(Context context, String name) {
        int id = findStringIdByName(context, name);
        return id == 0 ? "" : context.getString(id);
    }

    public static int findStringIdByName(Context context, String name) {
        return findIdByName(context, "string", name);
    }

    public static int findLayoutIdByName(Context context, String name) {
        return findIdByName(context, "layout", name);
    }

    public static int findViewIdByName(Context context, String name) {
        return findIdByName(context, "id", name);
    }

    public static int findAnimIdByName(Context context, String name) {
        return findIdByName(context, "anim", name);
    }
}
