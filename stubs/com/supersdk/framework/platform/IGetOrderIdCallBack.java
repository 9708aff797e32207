/*
 * Stand-in for the SDK framework's order-id callback.
 */
package com.supersdk.framework.platform;

public interface IGetOrderIdCallBack {
    void callBack(int status, String msg, String orderId);
}
