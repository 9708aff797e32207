/*
 * A full-area overlay view, not a dialog window: a vertical, centred LinearLayout with an animated
 * image above a text. init builds it in code for both constructors.
 */
package com.prilevio.plat.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.base.utils.ResUtil;

/**
 * The loading overlay of a page: an animated image above a message.
 */
public class CustomProgressDialog extends LinearLayout {
    private TextView mContent;

    public CustomProgressDialog(Context context, String message, int animId) {
        super(context);
        init(message, animId);
    }

    public CustomProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML constructor takes its text and frame animation from resources looked up by name.
        init(ResUtil.findStringByName(context, "efun_pd_loading"), ResUtil.findAnimIdByName(context, "frame"));
    }

    private void init(String message, int animId) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Being clickable, the overlay takes touches, so views beneath it get none while it is
        // shown.
        setClickable(true);
        // ARGB colour: alpha 0xCC over black, giving a mostly opaque dark backdrop.
        setBackgroundColor(0xCC000000);
        ImageView image = new ImageView(getContext());
        image.setImageResource(animId);
        addView(image);
        mContent = new TextView(getContext());
        mContent.setTextColor(0xFFFFFFFF);
        addView(mContent);
        setContent(message);
        // Starts the frame animation only when the resource is an AnimationDrawable; any other
        // drawable just shows as a still image.
        if (image.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) image.getDrawable()).start();
        }
    }

    public void setContent(String message) {
        mContent.setText(message);
    }
}
