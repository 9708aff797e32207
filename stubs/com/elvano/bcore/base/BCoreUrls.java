/*
 * Stand-in for the bcore SDK's URL list: the sign-in servers, tried in order. Requests reach them
 * through BCoreHttp, whose "sdk.host" setting can point them at another server.
 */
package com.elvano.bcore.base;

public class BCoreUrls {
    private static final BCoreUrls INSTANCE = new BCoreUrls();

    public static BCoreUrls getInstance() {
        return INSTANCE;
    }

    public String[] getLoginVerifyUrls() {
        return new String[]{"https://bcore.sdkvendor.example/bcore/user/verify"};
    }
}
