/*
 * Detects whether the screen has a notch and reports screen and status bar heights, using the
 * static context taken from Cocos2dxActivity when the class is first loaded. isLiuhaiScreen ORs
 * together six vendor-specific probes. Each probe looks up a system class, a package feature or a
 * framework resource, and returns false when the lookup is missing or throws. The
 * vivoHasNotchInScreen result counts only while ignoreNotch is false, which ignoreScreenNotch
 * sets. getLiuhaiHeight reuses the status bar height as the notch height.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DeviceUtils {
    /**
     * Read once when DeviceUtils is initialized. If the activity context is not available by then,
     * this stays null and the probes that check for null return false.
     */
    static Context context = Cocos2dxActivity.getContext();

    /**
     * Set through ignoreScreenNotch. When true, isLiuhaiScreen disregards only the
     * vivoHasNotchInScreen probe.
     */
    static boolean ignoreNotch = false;


    public static boolean isLiuhaiScreen() {
      // The OR short-circuits, so probes run in order until one returns true and the later ones,
      // with their logging, are skipped. Example: with ignoreNotch true and only the vivo probe
      // reporting true, the result is false.
      return huaweiHasNotchInScreen() || oppoHasNotchInScreen() || (vivoHasNotchInScreen() && !ignoreNotch) || xiaomiHasNotchInScreen() || samsungHasNotchInScreen() || lenovoHasNotchInScreen();

    }


    public static int getScreenHeight(){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Display.getMetrics fills the DisplayMetrics, and its heightPixels for the default
        // display is returned.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }



    public static int getStatusBarHeight(){
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and then 0
        // is returned as the height.
        if(resourceId > 0){
            result = context.getResources().getDimensionPixelSize(resourceId);
            Log.e("getStatusBarHeight",""+result);
            return result;
        }
        return result;
    }

    /**
     * Returns the status bar height without checking whether a notch exists.
     */
    public static int getLiuhaiHeight(){
            return getStatusBarHeight();
    }

    /**
     * 判断华为手机是否有刘海屏
     */
    public static boolean huaweiHasNotchInScreen() {
    boolean ret = false;
    try {
        if (context == null) {
            return false;
        }
        // The class is loaded reflectively through the app's class loader, so a device without it
        // only raises ClassNotFoundException and ret stays false.
        ClassLoader cl = context.getClassLoader();
        Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
        Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
        // hasNotchInScreen is invoked as a static method, so the receiver passed to invoke is
        // ignored; the Boolean result is unboxed.
        ret = (boolean) get.invoke(HwNotchSizeUtil);
        Log.e("test", "huawei hasNotchInScreen:" + ret);
        return ret;
    } catch (ClassNotFoundException e) {
        Log.e("test", "huawei hasNotchInScreen ClassNotFoundException");
    } catch (NoSuchMethodException e) {
        Log.e("test", "huawei hasNotchInScreen NoSuchMethodException");
    } catch (Exception e) {
        Log.e("test", "huawei hasNotchInScreen Exception");
    } finally {
        // Returning from finally makes ret the result on every path and discards any throwable
        // from the try or catch blocks; after a failure ret is still false.
        return ret;
    }
}

    /**
     * 判断OPPO手机是否有刘海屏
     */
public static boolean oppoHasNotchInScreen(){
    boolean ret = false;
    try {
        if (context == null) {
            return false;
        }
        // Asks the PackageManager whether the system declares this feature string. No reflection
        // is involved here, so only a generic catch is needed.
        ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        Log.e("test", "oppo hasNotchInScreen:" + ret);
        return ret;
    } catch (Exception e) {
        Log.e("test", "oppo hasNotchInScreen Exception");
    } finally {
        return ret;
    }
}


    /**
     * 判断VIVO手机是否有刘海屏
     */
    public static boolean vivoHasNotchInScreen(){
        boolean ret = false;
        try {
            if (context == null) {
                return false;
            }
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // isFeatureSupport is called statically with an int argument. A missing class or
            // method is caught above and leaves ret false.
            ret = (boolean) get.invoke(FtFeature, 0x00000020);
            Log.e("test", "vivo hasNotchInScreen:" + ret);
            return ret;
        } catch (ClassNotFoundException e) {
            Log.e("test", "vivo hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "vivo hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "vivo hasNotchInScreen Exception");
        } finally {
            return ret;
        }
    }

/**
 * Affects only how isLiuhaiScreen uses the vivo probe; vivoHasNotchInScreen itself still returns
 * the raw result.
 */
public static void ignoreScreenNotch(boolean ignore){
        ignoreNotch = ignore;
}

    /**
     * 判断小米手机是否有刘海屏
     */
    public static boolean xiaomiHasNotchInScreen(){

    try {
        if (context == null) {
            return false;
        }
        ClassLoader cl = context.getClassLoader();
        Class SystemProperties = cl.loadClass("android.os.SystemProperties");
        // The loop picks the first public method named getInt, whichever overload that is, and
        // calls it statically with the property key and 0 as the second argument.
        Method[] methods = SystemProperties.getMethods();
        for ( Method method : methods) {
            if(method.getName().equals("getInt")){
                //参数
                Object[] params= new Object[2];
                params[0]= "ro.miui.notch";
                params[1]= 0;
                int ret = (int) method.invoke(SystemProperties,params);
                Log.e("test", "xiaomi hasNotchInScreen:" + ret);
                // Only a returned value of exactly 1 counts as a notch; 0, 2 or any other value
                // gives false.
                if(ret == 1)
                    return true;
                return false;
            }
        }
    } catch (Exception e) {
        Log.e("test", "xiaomi hasNotchInScreen Exception");
    }
    // Reached when no getInt method exists or when the invocation throws.
    return false;
}

    /**
     * 判断三星手机是否有刘海屏
     */
    public static boolean samsungHasNotchInScreen(){
        boolean ret = false;
        try {
            Resources res = context.getResources();
            // getIdentifier returns 0 when the framework has no such string resource, and spec
            // then stays null.
            int resourceId = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {
                spec = res.getString(resourceId);
            }

            // Any non-empty cutout string counts as a notch; null or "" gives false.
            ret = !TextUtils.isEmpty(spec);
        } catch (Exception e) {
            Log.w("test", "Can not update hasDisplayCutout. " + e.toString());
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断联想手机是否有刘海屏
     */
    public static boolean lenovoHasNotchInScreen(){
        boolean ret = false;
        try {
            Resources res = context.getResources();
            // The framework boolean is read only when it exists. A missing resource (id 0) keeps
            // ret false.
            int resourceId = res.getIdentifier("config_screen_has_notch", "bool", "android");
            if (resourceId > 0) {
                ret = res.getBoolean(resourceId);
            }
        } catch (Exception e) {
            Log.w("test", "Can not update hasDisplayCutout. " + e.toString());
            e.printStackTrace();
        }
        return ret;
    }

    //判断手机版本是否大于等于9(Android P对应的API是28)
    public static boolean isAndroidP()  {
       // Compares the running SDK level against P: for example, level 27 gives false and level 29
       // gives true.
       return Build.VERSION.SDK_INT>= Build.VERSION_CODES.P;
    }
}
