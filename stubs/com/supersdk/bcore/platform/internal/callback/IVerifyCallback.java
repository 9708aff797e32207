/*
 * Stand-in for the SDK platform module's verify callback.
 */
package com.supersdk.bcore.platform.internal.callback;

public interface IVerifyCallback {
    void onFinish(int status, String msg);
}
