/*
 * Stand-in for the SDK framework's config: the values the SDK was configured with, each read with
 * a default for when it is not set.
 */
package com.supersdk.framework.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformConfig {
    private static final PlatformConfig INSTANCE = new PlatformConfig();
    private final Map<String, String> mData = new ConcurrentHashMap<>();

    public static PlatformConfig getInstance() {
        return INSTANCE;
    }

    public void setData(String key, String value) {
        mData.put(key, value);
    }

    public String getData(String key, String defaultValue) {
        String value = mData.get(key);
        return value == null ? defaultValue : value;
    }
}
