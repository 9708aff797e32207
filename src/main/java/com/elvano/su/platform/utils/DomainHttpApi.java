/*
 * Tries the given URLs in order, one request at a time: a null result starts the next attempt from
 * inside the previous callback, and the first non-null result ends the chain.
 */
package com.elvano.su.platform.utils;

import com.supersdk.framework.IHttpRequestJsonCallBack;
import com.supersdk.framework.SuperSdkHttpApi;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a request through SuperSdkHttpApi to the first of several URLs that answers. The callback
 * always gets a JSON object on the main thread: the answer, or {"error": ...} when no URL answered.
 */
public class DomainHttpApi {

    /**
     * With a single address, a null answer leads straight to the error object.
     */
    public void send(SuperSdkHttpApi.SuperSdkHttpMethod method, String url, Map<String, String> params,
        IHttpRequestJsonCallBack callBack) {
        send(method, new String[]{url}, params, callBack);
    }

    public void send(SuperSdkHttpApi.SuperSdkHttpMethod method, String[] urls, Map<String, String> params,
        IHttpRequestJsonCallBack callBack) {
        send(method, urls, 0, params, callBack);
    }

    /**
     * index is the position of the address being tried, and every attempt of one request shares
     * urls, params and callBack. Example: with two URLs that both give null, index goes 0, 1, then
     * 2, which takes the error branch.
     */
    private void send(final SuperSdkHttpApi.SuperSdkHttpMethod method, final String[] urls, final int index,
        final Map<String, String> params, final IHttpRequestJsonCallBack callBack) {
        // An empty array also lands here at once, so the callback still gets one error object.
        if (index >= urls.length) {
            JSONObject error = new JSONObject();
            try {
                error.put("error", "no answer from " + Arrays.toString(urls));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callBack.callBack(error);
            return;
        }
        new SuperSdkHttpApi().send(method, urls[index], params, new IHttpRequestJsonCallBack() {
            @Override
            public void callBack(JSONObject result) {
                if (null == result) {//没有应答，换下一个地址
                    send(method, urls, index + 1, params, callBack);
                } else {
                    callBack.callBack(result);
                }
            }
        });
    }
}
