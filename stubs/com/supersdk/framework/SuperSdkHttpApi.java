/*
 * Stand-in for the SDK framework's HTTP class: a real HTTP request (parameters form-encoded) on a
 * background thread; the answer, parsed as JSON, is handed back on the main thread, or null when
 * no 2xx JSON answer came. The system property "sdk.host" (e.g. http://127.0.0.1:8080), when set,
 * replaces the scheme, host and port of every URL, so that a local server answers the SDK's hosts.
 */
package com.supersdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

public class SuperSdkHttpApi {
    public enum SuperSdkHttpMethod {
        POST
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public void send(final SuperSdkHttpMethod method, final String url, final Map<String, String> params,
        final IHttpRequestJsonCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = null;
                try {
                    json = new JSONObject(request(method.name(), url, params));
                } catch (Exception e) {
                    Log.w("SuperSdkHttpApi", url + ": " + e);
                }
                final JSONObject result = json;
                sMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callBack(result);
                    }
                });
            }
        }).start();
    }

    /** Blocking: the answer's body, or IOException when there is no 2xx answer. */
    public static String request(String method, String url, Map<String, String> params) throws IOException {
        URL target = new URL(url);
        String host = System.getProperty("sdk.host");
        if (host != null) {
            target = new URL(host + target.getFile());
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                .append('=').append(URLEncoder.encode(Objects.toString(param.getValue(), ""), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
