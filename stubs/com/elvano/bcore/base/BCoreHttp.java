/*
 * Stand-in for the bcore SDK's HTTP class: the same real request as SuperSdkHttpApi (and its
 * "sdk.host" setting) on a background thread, the URLs tried in order; the first answer's body, or
 * the last error as text, is handed back on the main thread.
 */
package com.elvano.bcore.base;

import android.os.Handler;
import android.os.Looper;

import com.supersdk.framework.SuperSdkHttpApi;

import java.io.IOException;
import java.util.Map;

public class BCoreHttp {
    public enum BCoreHttpMethod {
        POST
    }

    public interface BCoreHttpListener {
        void onResult(String result);
    }

    public void send(final BCoreHttpMethod method, final String[] urls, final Map<String, String> params,
        final BCoreHttpListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = "no url";
                for (String url : urls) {
                    try {
                        text = SuperSdkHttpApi.request(method.name(), url, params);
                        break;
                    } catch (IOException e) {
                        text = e.toString();
                    }
                }
                final String result = text;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(result);
                    }
                });
            }
        }).start();
    }
}
