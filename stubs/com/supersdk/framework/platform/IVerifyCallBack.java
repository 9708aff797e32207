/*
 * Stand-in for the SDK framework's login-verify callback.
 */
package com.supersdk.framework.platform;

public interface IVerifyCallBack {
    void callBack(int status, String msg);
}
