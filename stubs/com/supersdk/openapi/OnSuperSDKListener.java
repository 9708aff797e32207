/*
 * Stand-in for the SuperSDK aggregator's listener: every service's result arrives here as
 * (module, function, result).
 */
package com.supersdk.openapi;

public interface OnSuperSDKListener {
    void onSuperSDK(String moduleName, String funcName, String result);
}
