package com.prilevio.plat.http.dao;

import android.content.Context;

/**
 * The public way to the platform client, RequestImpl, which is package-private.
 */
public class RequestFactory {
    public static Request create(Context context) {
        return new RequestImpl(context);
    }
}
