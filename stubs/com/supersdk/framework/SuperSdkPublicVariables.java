/*
 * Stand-in for the SDK framework's shared names: statistics events and config keys.
 */
package com.supersdk.framework;

public class SuperSdkPublicVariables {
    public static final String STAT_EVENT_LOGIN_VERIFY_BEGIN = "login_verify_begin";
    public static final String OSDK_CONFIG_ID = "osdk_config_id";
}
