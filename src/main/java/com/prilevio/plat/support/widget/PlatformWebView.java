/*
 * A WebView with JavaScript turned on that can tie a loading overlay to page loads.
 */
package com.prilevio.plat.support.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilevio.plat.utils.CustomProgressDialog;

/**
 * The platform's web view: its loading overlay shows while a page loads.
 */
public class PlatformWebView extends WebView {

    public PlatformWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Replaces any WebViewClient set before. A later setWebViewClient call drops this one, and
     * then the overlay no longer follows page loads.
     */
    public void setCustomProgressDialog(final CustomProgressDialog dialog) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The overlay is an ordinary view in the layout, so its visibility, not show or
                // dismiss, controls it.
                dialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.setVisibility(View.GONE);
            }
        });
    }
}
