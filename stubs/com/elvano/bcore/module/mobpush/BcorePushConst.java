/*
 * Stand-in for the bcore push module's constants: the module's name and the function names that
 * SuperSdkForJava invokes on it.
 */
package com.elvano.bcore.module.mobpush;

public class BcorePushConst {
    public static final String MODULE_NAME = "mobpush";
    public static final String REGISTERPUSH = "registerPush";
    public static final String BINDUSER = "bindUser";
    public static final String UNBINDUSER = "unbindUser";
    public static final String GETBINDUSER = "getBindUser";
    public static final String GETREGISTRATIONID = "getRegistrationID";
    public static final String SETHIDDENNOTIFICATION = "setHiddenNotification";
    public static final String SETNOTIFYICON = "setNotifyIcon";
    public static final String ADDTAGS = "addTags";
    public static final String DELETETAGS = "deleteTags";
    public static final String CLEANTAGS = "cleanTags";
    public static final String SETSILENCETIME = "setSilenceTime";
    public static final String ISPUSHSTOPPED = "isPushStopped";
    public static final String RESTARTPUSH = "restartPush";
    public static final String STOPPUSH = "stopPush";
    public static final String ADDLOCALNOTIFICATION = "addLocalNotification";
    public static final String REMOVELOCALNOTIFICATION = "removeLocalNotification";
    public static final String CLEARLOCALNOTIFICATIONS = "clearLocalNotifications";
}
