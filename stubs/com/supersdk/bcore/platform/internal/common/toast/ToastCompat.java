/*
 * Stand-in for the SDK platform module's toast helper: an Android toast.
 */
package com.supersdk.bcore.platform.internal.common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastCompat {
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
