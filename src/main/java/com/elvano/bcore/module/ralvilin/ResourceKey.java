/*
 * Maps a resource name to its id in the calling context's own package, with one public method per
 * resource type, each passing its type string to one private lookup.
 */
package com.elvano.bcore.module.ralvilin;

import android.content.Context;

/**
 * The app's resource ids by name (0 when there is none).
 */
public class ResourceKey {

    /**
     * Searches only under context.getPackageName(), so a name declared under another package gives
     * 0; Android resolves the name at run time, which is slower than a compiled R constant.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getStyleIdentifier(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIdIdentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }
}
