package com.prilevio.plat.utils;

import android.content.Context;

import com.prilevio.plat.entrance.PlatformManager;

public class UrlUtils {
    /**
     * A base URL ending in "/", so that endpoint paths append to it.
     */
    public static String checkUrl(String url) {
        return url == null || url.endsWith("/") ? url : url + "/";
    }

    public static String getCdnUrl(Context context) {
        return checkUrl(PlatformManager.getInstance().getUrlData().getCdnUrl());
    }
}
