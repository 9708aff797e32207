/*
 * Stand-in for the SDK framework's URL list: the servers of each request, tried in order. Requests
 * reach them through SuperSdkHttpApi, whose "sdk.host" setting can point them at another server.
 */
package com.supersdk.framework;

public class SuperSdkUrlManager {
    private static final SuperSdkUrlManager INSTANCE = new SuperSdkUrlManager();

    public static SuperSdkUrlManager getInstance() {
        return INSTANCE;
    }

    public String[] getLoginVerifyUrls() {
        return new String[]{"https://sdk.sdkvendor.example/user/verify",
            "https://sdk-backup.sdkvendor.example/backup/user/verify"};
    }

    public String[] getOrderIDUrls() {
        return new String[]{"https://sdk.sdkvendor.example/pay/order",
            "https://sdk-backup.sdkvendor.example/backup/pay/order"};
    }
}
