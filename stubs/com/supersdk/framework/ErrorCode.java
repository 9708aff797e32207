/*
 * Stand-in for the SDK framework's result codes.
 */
package com.supersdk.framework;

public class ErrorCode {
    public static final int SUCCESS = 1;
    public static final int LOGIN_VERIFY_JSON_ERROR = -10201;
    public static final int GET_ORDER_ID_JSON_ERROR = -10301;
}
