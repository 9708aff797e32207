/*
 * Stand-in for the SDK framework's HTTP callback: the answer as JSON.
 */
package com.supersdk.framework;

import org.json.JSONObject;

public interface IHttpRequestJsonCallBack {
    void callBack(JSONObject result);
}
