package com.prilevio.plat.analytics;

import android.content.Context;

/**
 * The platform's analytics service, not rebuilt here: the pages only create it for their context.
 */
public class PlatGoogleAnalytics {
    private final Context context;

    public PlatGoogleAnalytics(Context context) {
        this.context = context;
    }
}
