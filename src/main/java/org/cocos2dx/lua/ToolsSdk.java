/*
 * Static helpers for app identity, device info, the clipboard and keeping the screen on, all
 * working through the AppActivity stored by setActivity. The screen-on feature keeps one
 * bright-screen wake lock in mWakeLock. setNotLockScreen records the request in notLockScreen,
 * then acquires or releases the lock. The notLock_* lifecycle hooks release the lock on pause and
 * destroy, and reacquire it on create and resume only while notLockScreen is true.
 */
package org.cocos2dx.lua;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ToolsSdk {
	static AppActivity m_act = null;
	/**
	 * Non-null while a lock created by startNotLockScreen has not been released, which keeps start
	 * from acquiring a second lock.
	 */
	static PowerManager.WakeLock mWakeLock;  
	/**
	 * Holds the request made through setNotLockScreen. The lifecycle hooks consult it so that
	 * resume does not acquire a lock the app turned off.
	 */
	static boolean notLockScreen = false;

	public static void setActivity(AppActivity act){
		m_act = act;
	}

	/**
	 * 获取包名.
	 * */
	public static String getBundleId(){
		// An empty string is returned if the package lookup fails.
		String packageName = "";
		Log.i("ToolsSdk", "getBundleId:");
		try {
			PackageInfo packageInfo = m_act.getPackageManager().getPackageInfo(m_act.getPackageName(), 0);
			Log.i("ToolsSdk", "getBundleId 111111");
			packageName = packageInfo.packageName;
			Log.i("ToolsSdk", "packageName:" + packageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}

	public static  String getMacAddress(){
		Log.i("ToolsSdk", "getMacAddress:");
		// Uses the application context for WIFI_SERVICE. The string "0" is returned when the
		// manager or the connection info is null.
		WifiManager wm = (WifiManager) m_act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if(wm != null){
			Log.i("ToolsSdk", "getMacAddress 111111");
			WifiInfo info = wm.getConnectionInfo();
			Log.i("ToolsSdk", "getMacAddress 22222222");
			if(info != null) {
				Log.i("ToolsSdk", "getMacAddress 333333333");
				String macAddress = info.getMacAddress();
				Log.i("ToolsSdk", "macAddress:" + macAddress);
				return macAddress;
			}
		}

		return "0";
	}

	public static void setNotLockScreen(boolean enable){
		Log.i("ToolsSdk", "setNotLockScreen:"+enable);
		notLockScreen = enable;
		if(notLockScreen)
		{
			startNotLockScreen();
		}else
		{
			stopNotLockScreen();
		}

	}

    private static void startNotLockScreen(){
        Log.i("ToolsSdk", "startNotLockScreen");
		// Acquires only when the screen-on flag is set and no lock is stored, so repeated create
		// or resume calls do not stack locks.
		if(notLockScreen &&  mWakeLock == null)
		{
			Log.i("ToolsSdk", "mWakeLock set acquire");
			PowerManager pm = (PowerManager)m_act.getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "G36seaLock");
			mWakeLock.acquire();
		}
	}

    private static void stopNotLockScreen(){
		Log.i("ToolsSdk", "stopNotLockScreen");
        // Only a held lock is released. The field is then cleared so that the next start can
        // create a fresh lock.
        if(mWakeLock != null && mWakeLock.isHeld())
		{
			Log.i("ToolsSdk", "mWakeLock set release");
			mWakeLock.release();
			mWakeLock = null;
		}
	}

	/**
	 * Pause and destroy release the lock but leave notLockScreen set, so the next resume
	 * reacquires it.
	 */
	public static void notLock_onCreate(){
		Log.i("ToolsSdk", "notLock_onCreate");
		startNotLockScreen();
	}
	public static void notLock_onPause(){
		Log.i("ToolsSdk", "notLock_onPause");
		stopNotLockScreen();
	}
	public static void notLock_onResume(){
		Log.i("ToolsSdk", "notLock_onResume");
		startNotLockScreen();
	}
	public static void notLock_onDestroy(){
		Log.i("ToolsSdk", "notLock_onDestroy");
		stopNotLockScreen();
	}


	//从meta-data获取yzsdk_channelid
	public static String getChannelId(){
		Log.i("ToolsSdk", "getChannelId");
		String channelId = "0";
		try {
			// GET_META_DATA is needed for metaData to be filled in. Without the key, or on a
			// failed lookup, the default "0" is returned.
			ApplicationInfo appInfo = m_act.getPackageManager().getApplicationInfo(m_act.getPackageName(), PackageManager.GET_META_DATA);
			if(appInfo != null && appInfo.metaData != null)
			{
				if(appInfo.metaData.containsKey("yzsdk_channelid")) {
					// The integer is turned into a string by concatenation: meta-data 1001 gives
					// "1001".
					channelId = "" + appInfo.metaData.getInt("yzsdk_channelid");
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.i("ToolsSdk", " channelId = " + channelId);
		return channelId;
	}

	/**
	 * Returns 0 once the copy is posted to the UI thread, not once the clipboard is set. It
	 * returns -1 only if posting itself throws, for example when m_act is null.
	 */
	public static int copyToClipboard(final String text)
	{
		try {
			Runnable clipboardRunnable = new Runnable() {
				@Override
				public void run() {
					ClipboardManager clipboard = (ClipboardManager)Cocos2dxActivity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
					// The text is stored as a plain-text clip labelled "Copied Text".
					clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
				}
			};
			m_act.runOnUiThread(clipboardRunnable);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
}
