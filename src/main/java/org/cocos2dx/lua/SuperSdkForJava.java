/*
 * Bridges Lua game script and the SuperSDK library through static methods: Lua calls the public
 * methods, which pack their arguments into string maps and pass them to SuperSDK.invoke,
 * invokeBool, invokeString or invokeInt under a module name and a function name. Asynchronous
 * results come back through the single listener given to SuperSDK.init. That listener looks up a
 * handler by the key module_func in mInvokeListenerMap, and most handlers forward the result
 * string to a named global Lua function on the GL thread. Static maps hold game, pay, report and
 * coin data that Lua sets first and later calls send. setActivity must run before initSDK or any
 * call that posts to a thread, and the one-time Lua initCallback waits until both the SDK init
 * result and initLua have arrived.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;

import com.supersdk.openapi.OnSuperSDKListener;
import com.supersdk.openapi.SuperSDK;
import com.elvano.bcore.module.mobpush.BcorePushConst;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * All members are static, so every caller shares one set of maps, flags and one activity
 * reference.
 */
public class SuperSdkForJava {
	private static final String TAG = SuperSdkForJava.class.getSimpleName();
	/**
	 * The activity is passed to SuperSDK.init and used for finish, runOnUiThread and
	 * runOnGLThread. It stays null until setActivity runs, so any of those calls made earlier
	 * throws NullPointerException where it is dereferenced.
	 */
	private static AppActivity m_act;
	private static String mAccessToken;
	/**
	 * Role data sent with the platform enterGame, createRole and levelUp reports. setGameData and
	 * setGameDataExtra write into this same map, so keys survive between calls until they are
	 * overwritten.
	 */
	private static Map<String, String> m_data = new HashMap<String, String>();
	/**
	 * Values are Object because setShouMengData stores the time as a Long beside the strings. The
	 * whole map is sent with the gainGameCoin and consumeGameCoin reports.
	 */
	private static Map<String, Object> m_shoumeng = new HashMap<String, Object>();
	/**
	 * Purchase fields sent by pay. Fill them with setPayData before calling pay, or the SDK
	 * receives whatever the previous purchase left here.
	 */
	private static Map<String, String> m_pay = new HashMap<String, String>();
	/**
	 * Role data for the xsdk reports. Unlike the other maps, setReportData replaces it with a
	 * fresh map on every call.
	 */
	private static Map<String, String> m_xdata = new HashMap<String, String>();

	private static String mOrderId = null;

	/**
	 * Routing table from the key moduleName_funcName to the handler that receives a SuperSDK
	 * result. put replaces any existing entry, so when two registrations share a key the later one
	 * wins.
	 */
	private static Map<String, OnInvokeListener> mInvokeListenerMap = new HashMap<>();

	//initCallback runs only after both initSDK and initLua have completed
	private static String initResult=null;
	/**
	 * Last checkPAStatus result, kept so that initCallback can replay it to Lua once both init
	 * steps have finished.
	 */
	private static String checkPAStatusResult=null;
	/**
	 * Set by the platform init handler once the SDK reports that init is done.
	 */
	private static boolean initSDKComplete = false;
	/**
	 * Set by initLua once the Lua side reports that it is ready.
	 */
	private static boolean initLuaComplete = false;
	/**
	 * Never reset in this class, so the Lua initCallback runs at most once while the class stays
	 * loaded.
	 */
	private static boolean initCalled = false;

	public static void setActivity(AppActivity activity){
		m_act = activity;
	}


	public static void setAccessToken(String accessToken){
		mAccessToken = accessToken;
	}

	public static String getAccessToken(){
		return mAccessToken;
	}

	/**
	 * Writes into the existing map returned by getGameData instead of a new one, so keys added by
	 * setGameDataExtra stay in place. The closing assignment stores the same map object back.
	 */
	public static void setGameData(String roleId,
								   String roleName,
								   String level,
								   String vipGrade,
								   String serverId,
								   String serverName,
								   String opSid,
								   String roleCreateTime) {
		Map<String, String> data = SuperSdkForJava.getGameData();
		data.put("role_id", roleId);
		data.put("role_name", roleName);
		data.put("level",level);
		data.put("vip_grade",vipGrade);
		data.put("server_id",serverId);
		data.put("server_name",serverName);
		data.put("opSid",opSid);
		data.put("roleCreateTime",roleCreateTime);

		m_data = data;
	}


	/**
	 * Adds or overwrites one key in the shared game data. For example, a key put here is carried
	 * by the next enterGame, createRole or levelUp report until it is overwritten.
	 */
	public static void setGameDataExtra(String paramName, String paramValue) {
		Map<String, String> data = SuperSdkForJava.getGameData();
		data.put(paramName, paramValue);
	}

	/**
	 * Creates the map lazily when it is null, so callers always receive a usable map.
	 * getShouMengData, getPayData and getReportData follow the same pattern.
	 */
	public static Map<String, String> getGameData(){
		if(m_data == null){
			m_data =  new HashMap<String, String>();
		}
		return m_data;
	}

	/**
	 * Like setGameData, this mutates the existing map, so keys from earlier calls that are not
	 * named here remain.
	 */
	public static void setShouMengData(String balanceChange,
									   String balance,
									   String role_id,
									   String role_name,
									   String roleLevel,
									   String vipGrade,
									   String serverId,
									   String serverName,
									   String partyname) {
		Map<String, Object> data = SuperSdkForJava.getShouMengData();
		data.put("balancechange", balanceChange);
		data.put("balance", balance);
		data.put("role_id", role_id);
		data.put("role_name", role_name);
		data.put("role_level",roleLevel);
		data.put("vip_grade", vipGrade);
		data.put("server_id",serverId);
		data.put("server_name", serverName);
		data.put("partyname", partyname);
		// Stores whole seconds as a Long, because integer division drops the milliseconds. For
		// example, 1234567 ms becomes 1234 s. The time is taken when this setter runs, not when a
		// report is sent.
		data.put("time",System.currentTimeMillis()/1000);
		m_shoumeng = data;
	}

	public static Map<String, Object> getShouMengData(){
		if(m_shoumeng == null){
			m_shoumeng =  new HashMap<String, Object>();
		}
		return m_shoumeng;
	}

	/**
	 * Mutates the shared pay map in place; pay later sends exactly this map.
	 */
	public static void setPayData(String price,
								  String productId,
								  String productName,
								  String productDesc,
								  String pointRate,
								  String pointName,
								  String orderTitle,
								  String payExtra) {
		Map<String, String> data = SuperSdkForJava.getPayData();
		data.put("price", price);               //integer String
		data.put("productId", productId);
		data.put("productName", productName);
		data.put("productDesc", productDesc);
		data.put("pointRate",pointRate);	    //integer String
		data.put("pointName", pointName);
		data.put("orderTitle", orderTitle);
		data.put("payExtra", payExtra);
		m_pay = data;
	}



	public static Map<String, String> getPayData(){
		if(m_pay == null){
			m_pay =  new HashMap<String, String>();
		}
		return m_pay;
	}



	/**
	 * Builds a new map on each call, so fields from an earlier call that are not passed again are
	 * dropped instead of kept.
	 */
	public static void setReportData(String role_id,
									 String role_name,
									 String level,
									 String vipGrade,
									 String serverId,
									 String roleCreateTime,
									 String opid,
									 String yz_game_id,
									 String osdk_user_id,
									 String extend) {
		Map<String, String> data = new HashMap<>();
		data.put("role_id", role_id);
		data.put("role_name", role_name);
		data.put("level", level);
		data.put("vip_grade", vipGrade);
		data.put("server_id", serverId);
		data.put("roleCreateTime", roleCreateTime);
		data.put("opid", opid);
		data.put("yz_game_id", yz_game_id);
		data.put("osdk_user_id", osdk_user_id);
		data.put("extend", extend);
		m_xdata = data;
	}

	public static Map<String, String> getReportData() {
		if (m_xdata == null){
			m_xdata = new HashMap<String, String>();
		}

		return m_xdata;
	}

	public static void setOrderId(String orderId){
		mOrderId = orderId;
	}


	public static String getOrderId(){
		return mOrderId;
	}

	/**
	 * Reads m_data directly. It returns null until setGameData has stored a role name.
	 */
	public static String getRoleName(){ return m_data.get("role_name");}

	/**
	 * Same lookup as getRoleName, for role_id.
	 */
	public static String getRoleId(){ return m_data.get("role_id");}
	
	/**
	 * Registers the common handler shape: the SDK result string is passed unchanged to the global
	 * Lua function luaFuncName.
	 */
	private static void addInvokeListener(final String moduleName, final String funcName, final String luaFuncName) {
		mInvokeListenerMap.put(getInvokeKey(moduleName, funcName), new OnInvokeListener() {
			@Override
			public void onCallback(String result) {
				callLuaFunc(luaFuncName, result);
			}
		});
	}

	/**
	 * Overload for handlers that act on the result in Java before anything reaches Lua, as the
	 * init and checkPAStatus handlers do.
	 */
	private static void addInvokeListener(final String moduleName, final String funcName, final OnInvokeListener listener) {
		mInvokeListenerMap.put(getInvokeKey(moduleName, funcName), listener);
	}

	/**
	 * After removal, results for that module and function are only logged by the dispatcher in
	 * initSDK.
	 */
	private static void removeInvokeListener(String moduleName, String funcName) {
		mInvokeListenerMap.remove(getInvokeKey(moduleName, funcName));
	}

	/**
	 * Joins the two names with an underscore, so ("platform", "login") gives "platform_login". The
	 * dispatcher in initSDK builds the same key, so both sides must use identical spellings.
	 */
	private static String getInvokeKey(String moduleName, String funcName) {
		return moduleName + "_" + funcName;
	}


	/**
	 * A null or empty name does nothing. Otherwise the call is posted to the GL thread through the
	 * activity, so the Lua function runs later and this method returns at once.
	 */
	private static void callLuaFunc(final String luaFuncName, final String result)
	{
		if (luaFuncName != null && !luaFuncName.isEmpty())
		{
			Log.d(TAG, "callLuaFunc_" + luaFuncName);
			m_act.runOnGLThread(new Runnable() {
				@Override
				public void run()
				{
					Log.d(TAG, "runOnGLThread_" + luaFuncName);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFuncName, result);
				}
			});
		}
	}

	/**
	 * Same as callLuaFunc, except that the Lua function runs on the Android UI thread instead of
	 * the GL thread.
	 */
	private static void callUILuaFunc(final String luaFuncName, final String result)
	{
		if (luaFuncName != null && !luaFuncName.isEmpty())
		{
			Log.d(TAG, "callUILuaFunc_" + luaFuncName);
			m_act.runOnUiThread(new Runnable() {
				@Override
				public void run()
				{
					Log.d(TAG, "runOnUiThread_" + luaFuncName);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFuncName, result);
				}
			});
		}
	}




	/**
	 * finish only requests that the activity close. System.exit(0) then ends the whole process
	 * right away.
	 */
	public static void finishGame(){
		m_act.finish();
		System.exit(0);
	}

	/**
	 * Listeners are registered before SuperSDK.init, so a result that arrives during or right
	 * after init, such as platform init, already finds its handler.
	 */
	public static void initSDK() {
		Log.d(TAG, "initSDK");
		initInvokeListener();

		SuperSDK.init(m_act, new OnSuperSDKListener() {
			@Override
			public void onSuperSDK(String moduleName, String funcName, String result) {
				Log.d(TAG, "moduleName：" + moduleName
						+ "\nfuncName：" + funcName
						+ "\nresult：" + result);
				// A result whose key has no registered handler is only logged, then dropped.
				OnInvokeListener listener = mInvokeListenerMap.get(getInvokeKey(moduleName, funcName));
				if (listener != null) {
					listener.onCallback(result);
				}
			}
		});
	}
	/**
	 * Handles the platform init result. It marks the SDK side complete, keeps the result for Lua,
	 * sends the ad_open tracking event through adInit, then tries initCallback, which fires only
	 * if initLua has also run.
	 */
	private static void addInitListener() {
		addInvokeListener("platform", "init", new OnInvokeListener() {
			@Override
			public void onCallback(String result) {
				initSDKComplete = true;
				initResult = result;
				adInit();
				initCallback();
			}
		});
	}

	/**
	 * Lua side of the two-part handshake. Calling it before or after the SDK init result both
	 * work, because initCallback checks both flags.
	 */
	public static void initLua(){
		initLuaComplete=true;
		initCallback();
	}

	/**
	 * All three guards must pass: Lua ready, SDK ready, not yet called. For example, if the SDK
	 * result arrives first, that call stops at the Lua check, and the later initLua call passes
	 * all three and sends initResult. synchronized keeps the two callers from both getting past
	 * the initCalled check.
	 */
	private static synchronized void initCallback(){
		if(!initLuaComplete){Log.i("callInited","initLuaComplete is false ");return;}
		if(!initSDKComplete){Log.i("callInited","initSDKComplete is false ");return;}
		if(initCalled){Log.i("callInited","initCalled is true");return;}
		Log.i("callInited","run initCalled");
		initCalled=true;
		callLuaFunc("initCallback",initResult);
		// A checkPAStatus result that came in before both init steps were done was stored but not
		// sent. It is replayed here, after initCallback, so Lua sees init first.
		if(checkPAStatusResult!=null){
			Log.i("callInited","checkPAStatusResult != null");
			callLuaFunc("checkPAStatusCallback",checkPAStatusResult);
		}
	}

	//注册所有SDK回调监听
	public static void initInvokeListener() {

		// Each call registers one key in mInvokeListenerMap. initSDK runs this whole list before
		// SuperSDK.init.
		addInitListener();
		addLoginListener();
		addGuestLoginListener();
		addGuestUpgradeListener();
		addLogoutListener();
		addExitGameListener();
		addPayListener();
		addPayOrderIdListener();
		addExitDialogBtnClickListener();
		addGetIPInfoListener();
		addBindUserListener();
		addReceiveNotificationListener();
		addGetBindUserListener();
		addWPReceiveNotificationListener();
		addWPLocalNotificationListener();
		addWPFetchLocalNotificationListener();
		addWPReceiveLocalNotificationListener();
		addFCMListener();
		addQueryServersListener();
		addQueryRolesListener();
		addReportDeleteRoleListener();
		addYZPLoginListener();
		addYZPViewAppearListener();
		addH5PayListener();
		addH5CommonListener();
		addH5ViewDidCloseListener();
		addCheckBindPhoneListener();
		addBindPhoneListener();
		addGameSoundListener();
		addCheckRealListener();
		addAuthenticationListener();
		addCheckFlrStateListener();
		addShowRealViewListener();
		addShouMengGainGameCoinListener();
		addShouMengConsumeGameCoinListener();
		addCheckPAStatusInvokeListener();
		addGetProductsInfoJsonListener();
		addRalviLinListener();
	}


	/**
	 * Returns at once. The outcome arrives later through the platform_login handler as
	 * loginCallback in Lua.
	 */
	public static void login() {
		SuperSDK.invoke("platform", "login", null);
	}
	//调用登录，及登录回调注册
	private static void addLoginListener() {
		addInvokeListener("platform", "login", "loginCallback");
	}

	//游客登录
	public static void guestLogin() {
		// The result is not keyed on GuestLogin; see addGuestLoginListener.
		SuperSDK.invoke("platform","GuestLogin",null);
	}
	//游客登录回调注册
	private static void addGuestLoginListener() {
		// Keyed on platform otherFunction rather than the GuestLogin name used by guestLogin, so
		// any platform otherFunction result reaches guestLoginCallback.
		addInvokeListener("platform", "otherFunction", "guestLoginCallback");
	}

	/**
	 * Synchronous query: the boolean comes straight back from the SDK with no listener involved.
	 * getCpsId works the same way and returns a string.
	 */
	public static boolean hasGuest() {
		return SuperSDK.invokeBool("platform","hasGuest",null);
	}
	public static String getCpsId() {
		String result = SuperSDK.invokeString("tools","getCpsId",null);
		Log.d(TAG, "cpsId=" + result);
		return result;
	}

	/**
	 * The outcome arrives as guestUpgradeCallback.
	 */
	public static void guestUpgrade() {
		SuperSDK.invoke("platform","guestUpgrade",null);
	}
	//游客转正,调用转正接口，及转正回调注册
	private static void addGuestUpgradeListener() {
		addInvokeListener("platform", "guestUpgrade", "guestUpgradeCallback");
	}




	/**
	 * Only non-null, non-empty arguments become keys. For example, passing an empty images string
	 * leaves images out of the map entirely, rather than sending it blank.
	 */
	public static void ralviLin(String title, String content, String url, String images, String platform) {
		Map<String, String> shareParams = new HashMap<>();
		if (title != null && !title.isEmpty()){
			Log.d(TAG, "runOnUiThread_ralviLin title：" + title);
			shareParams.put("title", title);
		}

		if (content != null && !content.isEmpty()){
			Log.d(TAG, "runOnUiThread_ralviLin content：" + content);
			shareParams.put("content", content);
		}

		if (url != null && !url.isEmpty()){
			Log.d(TAG, "runOnUiThread_ralviLin url：" + url);
			shareParams.put("url", url);
		}

		if (images != null && !images.isEmpty()){
			Log.d(TAG, "runOnUiThread_ralviLin images：" + images);
			shareParams.put("images", images);
		}

		if (platform != null && !platform.isEmpty()){
			Log.d(TAG, "runOnUiThread_ralviLin platform：" + platform);
			shareParams.put("platform", platform);
		}

		// The share call runs on the UI thread. Its result comes back through the
		// "yzsharesdk_ralviLin" listener.
		m_act.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				Log.d(TAG, "runOnUiThread_ralviLin");
				SuperSDK.invoke("yzsharesdk","ralviLin", shareParams);
			}
		});
	}

	private static void addRalviLinListener() {
		addInvokeListener("yzsharesdk", "ralviLin", "ralviLinCallback");
	}

	//Lua与SDK初始化均完成后才回调checkPAStatusCallback，否则只保存结果
	private static void addCheckPAStatusInvokeListener() {
		// Always stores the result first, then forwards it only when both init flags are set;
		// until then, initCallback replays the stored value. It does not check initCalled, so a
		// result that arrives after init goes straight to Lua.
		addInvokeListener("platform", "checkPAStatus", new OnInvokeListener() {
			@Override
			public void onCallback(String result) {
				checkPAStatusResult = result;
				if(!initLuaComplete){Log.i("callInited","addCheckPAStatusInvokeListener initLuaComplete is false ");return;}
				if(!initSDKComplete){Log.i("callInited","addCheckPAStatusInvokeListener initSDKComplete is false ");return;}
				Log.i("callInited","addCheckPAStatusInvokeListener callLuaFunc checkPAStatusCallback");
				callLuaFunc("checkPAStatusCallback", checkPAStatusResult);
			}
		});
	}

	/**
	 * 登出
	 */
	public static void logout() {
		// The outcome arrives as logoutCallback through the platform_logout handler.
		SuperSDK.invoke("platform","logout",null);
	}

	//游戏注销、回到登录界面接口，及注销回调注册
	private static void addLogoutListener() {
		addInvokeListener("platform", "logout", "logoutCallback");
	}

	public static void onEnterLoginView() {
		//打开手动登录 View
		SuperSDK.invoke("platform","openLoginPage",null);
	}

	/**
	 * The SDK's answer arrives as exitGameCallback through the platform_exit handler; this method
	 * itself does not end the game.
	 */
	public static void onExitGame(){
		SuperSDK.invoke("platform", "exit", null);
	}

	//游戏退出，游戏退出时，调用平台退出提示接口、及退出回调注册
	private static void addExitGameListener(){
		addInvokeListener("platform", "exit", "exitGameCallback");
	}

	/**
	 * Sends the shared m_data map itself, so setGameData must have run first for the report to
	 * carry role fields.
	 */
	public static void onEnterGame() {
		//上报 - 进入游戏
		SuperSDK.invoke("platform", "enterGame", SuperSdkForJava.getGameData());
	}

	/**
	 * Sends the same shared game-data map as onEnterGame, under createRole.
	 */
	public static void onCreateRole() {
		//上报 - 创建角色
		SuperSDK.invoke("platform", "createRole", SuperSdkForJava.getGameData());
	}

	public static void onOpenMainPage(){
		SuperSDK.invoke("platform", "openHomePage", null);
	}
	/**
	 * Sends the same shared game-data map, so update the level with setGameData before calling
	 * this.
	 */
	public static void onLevelUp() {
		//上报 - SDK - 角色升级
		SuperSDK.invoke("platform", "levelUp", SuperSdkForJava.getGameData());
	}
	public static boolean hasForum() {
		return SuperSDK.invokeBool("platform","hasForum",null);
	}

	public static void openForum() {
		SuperSDK.invoke("platform","openForum",null);
	}

	/**
	 * The Java name differs from the SDK function, which is hasUserCenter; enterPlatformCenter
	 * likewise opens openUserCenter.
	 */
	public static boolean hasPlatformCenter() {
		return SuperSDK.invokeBool("platform","hasUserCenter",null);
	}

	public static void enterPlatformCenter() {
		SuperSDK.invoke("platform", "openUserCenter", null);
	}
	public static boolean hasCustomerService() {
		return SuperSDK.invokeBool("platform","hasCustomerService",null);
	}

	public static void enterCustomerService() {
		SuperSDK.invoke("platform", "openCustomerService", null);
	}
	//判断是否存在内嵌式的客服
	public static boolean hasYzCustomerService() {
		Map<String, String> ccParams = new HashMap<>();
		return SuperSDK.invokeBool("platform","hasYzCustomerService",ccParams);
	}
	//进入内嵌式的客服
	public static void enterYzCustomerService() {
		// The client and server versions sent are fixed strings; they are not read from
		// getVersionName or from the server.
		Map<String, String> ccParams = new HashMap<>();
		ccParams.put("clientVersion", "1.0.0"); //游戏客户端版本
		ccParams.put("serverVersion", "1.0.0"); //游戏服务器版本
		ccParams.put("expand", "json"); //扩展字段
		SuperSDK.invoke("platform", "enterYzCustomerService", ccParams);
	}
	/**
	 * Goes to the platform module's report function; reportInfo below sends to the stats module
	 * instead.
	 */
	public static void reportEvent(String event_id, String desc) {
		Map<String, String> reportParams = new HashMap<>();
		reportParams.put("event_id", event_id);
		reportParams.put("desc", desc);
		SuperSDK.invoke("platform", "report", reportParams);
	}

	//在UI线程关闭游戏浮标
	public static void closeGameFloatWindow() {
		m_act.runOnUiThread(new Runnable() {
			@Override
			public void run()
			{
				Log.d(TAG, "runOnUiThread_closeGameFloatWindow");
				SuperSDK.invoke("platform","closeGameFloatWindow",null);
			}
		});
	}



	//在UI线程于指定位置打开游戏浮标
	public static void openGameFloatWindow(final String fx, final String fy) {
		// fx and fy are captured by the Runnable and passed to the SDK as strings, without any
		// parsing or range check here.
		m_act.runOnUiThread(new Runnable() {

			@Override
			public void run()
			{
				Log.d(TAG, "runOnUiThread_openGameFloatWindow");
				Map<String, String> invokeParams = new HashMap<>();
				invokeParams.put("x", fx);
				invokeParams.put("y", fy);
				SuperSDK.invoke("platform","openGameFloatWindow",invokeParams);
			}
		});
	}

	//充值
	public static void pay() {
		// Sends m_pay as filled by setPayData. The purchase result comes back as payCallback, and
		// an order id result comes back separately as payOrderCallback.
		SuperSDK.invoke("platform","pay",SuperSdkForJava.getPayData());
	}

	private static void addPayListener(){
		addInvokeListener("platform","pay","payCallback");
	}



	//下单回调注册
	private static void addPayOrderIdListener(){
		addInvokeListener("platform","payOrderId","payOrderCallback");
	}

	//获取某配置值
	public static String getPlatformConfig(String key) {
		Map<String, String> params = new HashMap<>();
		params.put("key", key);
		String result = SuperSDK.invokeString("config", "getValue", params);
		Log.d(TAG, "result：" + result);
		return result;
	}

	//获取某配置值
	public static String getElvanoValue(String key) {
		// Same lookup as getPlatformConfig, but against the elvano module.
		Map<String, String> params = new HashMap<>();
		params.put("key", key);
		String result = SuperSDK.invokeString("elvano", "getValue", params);
		Log.d(TAG, "result：" + result);
		return result;
	}


	/**
	 * For SDK functions that take no parameters. If a handler is registered for that key, its
	 * result still reaches Lua through the dispatcher.
	 */
	public static void invokeByNoCallback(String moduleName, String funcName) {
		Log.d(TAG, "invokeByNoCallback moduleName：" + moduleName + " funcName:" + funcName);
		SuperSDK.invoke(moduleName,funcName, null);
	}

	private static void addOtherFunctionListener() {
		addInvokeListener("platform", "otherFunction", "otherFunctionCallback");
	}

	//获取设备信息
	public static String getDeviceInfo() {
		String result = SuperSDK.invokeString("stats","getDeviceInfo",null);
		Log.d(TAG, "deviceInfo=" + result);
		return result;
	}

	//上报游戏异常信息
	public static void reportInfo(String event_id, String event_label, String desc, String stack, String extra) {
		Map<String, String> reportParams = new HashMap<>();
		reportParams.put("event_id", event_id);
		reportParams.put("event_label", event_label);
		reportParams.put("desc", desc);
		reportParams.put("stack", stack);
		reportParams.put("extra", extra);
		SuperSDK.invoke("stats", "report", reportParams);
	}

	/**
	 * Both product lists are passed as given strings; the answer arrives as
	 * getProductsInfoJsonCallback.
	 */
	public static void getProductsInfoJson(String products, String productsSubs){
		Map<String, String> params = new HashMap<>();
		params.put("products", products);
		params.put("productsSubs", productsSubs);
		SuperSDK.invoke("platform", "getProductsInfoJson", params);
	}

	private static void addGetProductsInfoJsonListener() {
		addInvokeListener("platform", "getProductsInfoJson", "getProductsInfoJsonCallback");
	}

	public static String getDeviceUUId() {
		return SuperSDK.invokeString("tools","getNewDeviceId",null);
	}
	public static String getCollectionData() {
		return SuperSDK.invokeString("tools","getCollectionData",null);
	}
	/**
	 * Equivalent to getPlatformConfig("packagename"), without the log line.
	 */
	public static String getPackageName() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("key", "packagename");
		return SuperSDK.invokeString("config", "getValue", data);
	}
	public static String getAppName() {
		return SuperSDK.invokeString("tools","getAppName",null);
	}
	/**
	 * From Android N (API 24) the first entry of the user's locale list is used, otherwise the
	 * default locale. The result is language-country: en and US give "en-US", and an empty country
	 * yields "en-".
	 */
	public static String getLanguage() {
		Log.d(TAG,"getLanguage in");
		Locale locale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = LocaleList.getDefault().get(0);
		} else {
			locale = Locale.getDefault();
		}
		String language = locale.getLanguage() + "-" + locale.getCountry();
		Log.d(TAG, "getLanguage=" + language);
		return language;
	}

	/**
	 * The only int-returning call in this class; it goes through invokeInt.
	 */
	public static int getVersionCode() {
		return SuperSDK.invokeInt("tools","getVersionCode",null);
	}
	public static String getVersionName() {
		return SuperSDK.invokeString("tools","getVersionName",null);
	}

	public static String getMetaData(String name){
		Map<String, String> data = new HashMap<String, String>();
		data.put("key", name);
		return SuperSDK.invokeString("tools","getMetaData",data);
	}

	//复制文本到剪切板
	public static void copyToClipboard(String value) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("value", value);
		SuperSDK.invoke("tools","copyToClipboard",data);
	}

	/**
	 * The Double becomes text by concatenation, so 0.5 becomes "0.5" and a null argument becomes
	 * "null".
	 */
	public static void setScreenLight(Double value) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("value", value+"");
		SuperSDK.invoke("tools","setScreenLight",data);
	}
	/**
	 * Stores value under key through tools saveData; getDataFromSD reads it back by the same key
	 * through tools getData.
	 */
	public static void saveDataToSD(String key, String value) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("key",key);
		data.put("value",value);
		SuperSDK.invoke("tools","saveData",data);
	}

	/**
	 * 从sd卡中获取数据
	 */
	public static String getDataFromSD(String key){
		Map<String, String> data = new HashMap<String, String>();
		data.put("key",key);
		return SuperSDK.invokeString("tools","getData",data);
	}

	/**
	 * Sends only tools_content; showExitDialog uses the same tools alert function.
	 */
	public static void showAlert(String content){
		Map<String, String> params = new HashMap<String, String>();
		params.put("tools_content", content);
		SuperSDK.invoke("tools", "alert", params);
	}

	/**
	 * Shares the tools alert function with showAlert and adds title and button fields. Any
	 * tools_alert result, from either method, is forwarded as exitDialogBtnClickCallback.
	 */
	public static void showExitDialog(String title, String content, String buttons){
		Map<String, String> params = new HashMap<String, String>();
		params.put("tools_title", title);
		params.put("tools_content", content);
		params.put("tools_button", buttons);
		SuperSDK.invoke("tools", "alert", params);
	}
	private static void addExitDialogBtnClickListener() {
		addInvokeListener("tools", "alert", "exitDialogBtnClickCallback");
	}

	//获取用户的IP地址回调
	public static void requestIpInfo() {
		// The answer arrives as requestIpInfoCallback.
		SuperSDK.invoke("tools","getClientIPInfo",null);
	}
	private static void addGetIPInfoListener() {
		addInvokeListener("tools", "getClientIPInfo", "requestIpInfoCallback");
	}

	/**
	 * This push family uses module and function names from BcorePushConst, and these calls pass an
	 * empty map rather than null.
	 */
	public static void registerPush() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.REGISTERPUSH, data);
	}

	/**
	 * The binding result arrives as addBindUserCallBack.
	 */
	public static void bindUser(String osdk_user_id) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("osdk_user_id", osdk_user_id);
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.BINDUSER, data);
	}
	private static void addBindUserListener() {
		addInvokeListener(BcorePushConst.MODULE_NAME, BcorePushConst.BINDUSER, "addBindUserCallBack");
	}

	public static void setHideNotification() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.SETHIDDENNOTIFICATION, data);
	}

	public static void setNotifyIcon(String icon) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("icon", icon);
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.SETNOTIFYICON, data);
	}

	public static void addNotifyTags(String tags) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("tags", tags);
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.ADDTAGS, data);
	}

	public static void deleteNotifyTags(String tags) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("tags", tags);
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.DELETETAGS, data);
	}

	public static void cleanNotifyTags() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.CLEANTAGS, data);
	}

	/**
	 * All four values are passed on as strings exactly as given; no range check is done here.
	 */
	public static void setNotifySilenceTime(String startHour, String startMinute, String endHour, String endMinute) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("startHour", startHour);
		data.put("startMinute", startMinute);
		data.put("endHour", endHour);
		data.put("endMinute", endMinute);
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.SETSILENCETIME, data);
	}
	/**
	 * Synchronous; the answer is returned directly rather than through a listener.
	 */
	public static boolean isPushStopped() {
		Map<String, String> data = new HashMap<String, String>();
		return SuperSDK.invokeBool(BcorePushConst.MODULE_NAME, BcorePushConst.ISPUSHSTOPPED, data);
	}

	public static void restartPush() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.RESTARTPUSH, data);
	}

	public static void stopPush() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.STOPPUSH, data);
	}

	/**
	 * fireDate+"" leaves a string unchanged but turns null into "null", while the other null
	 * fields are stored as null.
	 */
	public static void addLocalNotification(String alertTitle, String alertBody, String isAlarm,  String identifier, String fireDate) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("alertTitle", alertTitle);
		data.put("alertBody", alertBody);
		data.put("isAlarm", isAlarm);
		data.put("identifier", identifier);
		data.put("fireDate", fireDate+"");
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.ADDLOCALNOTIFICATION, data);
	}

	public static void removeLocalNotification(String notificationID) {
		Map<String, String> data = new HashMap< String, String>();
		data.put("notificationId", notificationID);
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.REMOVELOCALNOTIFICATION, data);
	}

	public static void clearLocalNotifications() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.CLEARLOCALNOTIFICATIONS, data);
	}

	//监听远程推送消息
	private static void addReceiveNotificationListener() {
		// Incoming remote pushes of this family reach Lua as receiveNotificationCallback.
		addInvokeListener(BcorePushConst.MODULE_NAME, "receiveRemoteNotification","receiveNotificationCallback");
	}

	public static void unbindUser() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.UNBINDUSER, data);
	}

	/**
	 * The bound user arrives later as getBindUserCallBack.
	 */
	public static void getBindUser() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.GETBINDUSER, data);
	}

	private static void addGetBindUserListener() {
		addInvokeListener(BcorePushConst.MODULE_NAME, BcorePushConst.GETBINDUSER, "getBindUserCallBack");
	}

	public static void getRegistrationID() {
		Map<String, String> data = new HashMap<String, String>();
		SuperSDK.invoke(BcorePushConst.MODULE_NAME, BcorePushConst.GETREGISTRATIONID, data);
	}

	/**
	 * Second push family, addressed by the literal module name push instead of BcorePushConst; its
	 * results use the WP callback names.
	 */
	public static void registerWPPush(String language, String registerType){
		Map<String, String> data = new HashMap<String, String>();
		data.put("lang", language);    // 当前语言
		data.put("showType", registerType);   // 要展示的弹窗类型

		SuperSDK.invoke("push", "registerPush", data);
	}
	public static void bindWPUser(String osdk_user_id){
		Map<String, String> data = new HashMap<String, String>();
		data.put("osdk_user_id", osdk_user_id);
		SuperSDK.invoke("push", "bindUser", data);
	}

	private static void addWPReceiveNotificationListener(){
		addInvokeListener("push", "receiveRemoteNotification", "receiveWPNotificationCallback");
	}

	/**
	 * The function name addLocalNotifcation must match the key in addWPLocalNotificationListener
	 * exactly, or the result never reaches Lua.
	 */
	public static void addWPLocalNotification(String identifier,
											String alertTitle,
											String alertBody,
											String isSound,
											String soundName,
											String userInfo,
											String fireDate,
											String repeat,
											String showType,
											String vibrate,
											String iconName){
		Map<String, String> data = new HashMap<String, String>();
		data.put("identifier", identifier);
		data.put("alertTitle", alertTitle);
		data.put("alertBody", alertBody);
		data.put("isSound", isSound);
		data.put("soundName", soundName);
		data.put("userInfo", userInfo);
		data.put("fireDate", fireDate);
		data.put("repeat", repeat);
		data.put("showType", showType);
		data.put("vibrate", vibrate);
		data.put("iconName", iconName);
		SuperSDK.invoke("push","addLocalNotifcation",data);
	}
	// addLocalNotification添加本地通知回调
	private static void addWPLocalNotificationListener(){
		addInvokeListener("push", "addLocalNotifcation", "addWPLocalNotificationCallback");
	}

	/**
	 * The found notification arrives as fetchWPLocalNotificationCallback.
	 */
	public static void fetchWPLocalNotification(String identifier){
		Map<String, String> data = new HashMap<String, String>();
		data.put("identifier", identifier);

		SuperSDK.invoke("push","fetchLocalNotification",data);
	}

	// fetchLocalNotification查询某一个通知
	private static void addWPFetchLocalNotificationListener(){
		addInvokeListener("push", "fetchLocalNotification", "fetchWPLocalNotificationCallback");
	}

	public static void deleteWPLocalNotification(String identifier){
		Map<String, String> data = new HashMap<String, String>();
		data.put("identifier", identifier);

		SuperSDK.invoke("push","deleteLocalNotification",data);
	}

	//deleteAllLocalNotifications删除所有本地通知
	public static void deleteWPAllLocalNotifications(){
		SuperSDK.invoke("push", "deleteAllLocalNotifications", null);
	}

	//receiveLocalNotification接收通知／点击通知回调
	private static void addWPReceiveLocalNotificationListener(){
		addInvokeListener("push", "receiveLocalNotification", "receiveWPLocalNotificationCallback");
	}


	private static void addFCMListener() {
		addInvokeListener("platform", "fcmStatistics", "fcmStatisticsCallback");
	}

	//显示用户隐私政策
	public static void showPrivacyPolicyView() {
		SuperSDK.invoke("platform", "openPrivacy", null);
	}
	//显示用户协议
	public static void showUserAgreementView() {
		SuperSDK.invoke("platform", "openUserService", null);
	}
	//显示儿童隐私政策
	public static void showChildPrivacyPolicyView() {
		SuperSDK.invoke("platform", "openChildAgreement", null);
	}
	//显示第三方信息共享
	public static void showThirdPartyInfoSharingView() {
		SuperSDK.invoke("platform", "openThirdAgreement", null);
	}
	//显示系统设置
	public static void showSystemSettingView() {
		SuperSDK.invoke("tools", "openSystemSetting", null);
	}

	/**
	 * Always sends isClosed as the fixed string 2.
	 */
	public static void showGuestRealNameView() {
		Map<String, String> data = new HashMap<String, String>();
		data.put("isClosed", "2");
		SuperSDK.invoke("platform", "showGuestRealNameView", data);
	}



	//advertisement	 初始化sdk
	public static void adInit() {
		// Called from the platform init handler, so ad_open is tracked each time the SDK reports
		// init.
		Map<String, String> data = new HashMap<String, String>();
		data.put("event_id", "ad_open");			   //事件ID
		SuperSDK.invoke("advert", "track", data);
	}

	//advertisement	 上报事件
	public static void adEvent(String event_id, String roleId, String level, String serverId, String osdk_user_id, String roleType, String roleCareer,String event_name,String extend) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("event_id", event_id);			   //事件ID
		data.put("roleId", roleId);				   //roleId
		data.put("level", level);				   //level
		data.put("serverId", serverId);			   //serverId
		data.put("osdk_user_id", osdk_user_id);						   //osdk_user_id
		data.put("roleType", roleType);			   //roleType
		data.put("roleCareer", roleCareer);		   //roleCareer
		data.put("eventName", event_name);		   //eventName
		data.put("extend", extend);		           //extend
		SuperSDK.invoke("advert", "track", data);
	}

	//advertisement	 上报事件
	public static void adEventEX(String event_id, String roleId, String roleName, String level, String serverId, String osdk_user_id, String roleType, String roleCareer,String event_name,String extend) {
		Log.d("adEventEX", "eventId："+ event_id +"\nosdk_user_id："+osdk_user_id);
		Map<String, String> data = new HashMap<String, String>();
		data.put("event_id", event_id);			   //事件ID
		data.put("roleId", roleId);				   //roleId
		data.put("roleName", roleName);			   //roleName
		data.put("level", level);				   	//level
		data.put("serverId", serverId);			   //serverId
		data.put("osdk_user_id", osdk_user_id);						   //osdk_user_id
		data.put("roleType", roleType);			   //roleType
		data.put("roleCareer", roleCareer);		   //roleCareer
		data.put("event_name", event_name);		   //eventName
		data.put("extend", extend);		           //extend
		SuperSDK.invoke("advert", "track", data);
	}

	//海外渠道
	//advertisement	 上报事件
	public static void adEventAbroad(String event_id, String event_value) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("event_id", event_id);							//事件ID
		if(event_value!=null&&!event_value.isEmpty()){
			data.put("event_value", event_value);
		}
		SuperSDK.invoke("advert", "track", data);
	}

	//advertisement	 上报支付
	public static void adPay(String roleId, String roleName, String level, String serverId, String osdk_user_id, String roleType, String roleCareer,
							 String orderId,String amount,String productId,String productName,String way,String currency,String type,String discount,String extend) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("event_id", "ad_pay");           //事件ID默认值      :"ad_pay"
		data.put("event_name", "ad_pay");         //事件名字  默认值  :"ad_pay"
		data.put("roleId", roleId);				  //roleId
		data.put("roleName", roleName);			  //roleName
		data.put("level", level);				  //level
		data.put("serverId", serverId);			  //serverId
		data.put("osdk_user_id", osdk_user_id);				  //osdk_user_id
		data.put("roleType", roleType);			  //roleType
		data.put("roleCareer", roleCareer);		  //roleCareer
		data.put("orderId", orderId);		      //订单ID
		data.put("amount", amount);		          //订单金额
		data.put("productId", productId);		  //productId
		data.put("productName", productName);	  //productName
		data.put("way", way);		              //way
		data.put("currency", currency);		      //currency
		data.put("type", type);		              //type
		data.put("discount", discount);		      //discount
		data.put("extend", extend);		          //extend
		SuperSDK.invoke("advert", "track", data);
	}

	//联网查询服务器详情
	public static void queryServers(String opid, String opgameid, String yz_game_id, String pageNo, String pageSize, String backColums) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("opid", opid);			          //opid
		data.put("opgameid", opgameid);			  //opgameid
		data.put("yz_game_id", yz_game_id);	      //yz_game_id
		data.put("pageNo", pageNo);			      //pageNo
		data.put("pageSize", pageSize);		      //pageSize
		data.put("backColums", backColums);		  //backColums
		SuperSDK.invoke("xsdk", "queryServers", data);
	}

	//联网查询服务器详情回调
	private static void addQueryServersListener() {
		addInvokeListener("xsdk", "queryServers", "queryServersCallback");
	}

	//联网查询角色详情
	public static void queryRoles(String opid, String opgameid, String yz_game_id, String osdk_user_id) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("opid", opid);	                  //opid
		data.put("opgameid", opgameid);			  //opgameid
		data.put("yz_game_id", yz_game_id);		  //yz_game_id
		data.put("osdk_user_id", osdk_user_id);			  //osdk_user_id
		SuperSDK.invoke("xsdk", "queryRoles", data);
	}

	//联网查询角色详情回调
	private static void addQueryRolesListener() {
		addInvokeListener("xsdk", "queryRoles", "queryRolesCallback");
	}

	//进入游戏，上报 - 渠道 - 进入游戏
	public static void reportEnterGame() {
		// Uses m_xdata from setReportData, not the m_data map that onEnterGame sends.
		SuperSDK.invoke("xsdk", "enterGame", SuperSdkForJava.getReportData());
	}
	public static void reportCreateRole() {
		SuperSDK.invoke("xsdk", "createRole", SuperSdkForJava.getReportData());
	}
	public static void reportUpdateRole() {
		SuperSDK.invoke("xsdk", "updateRole", SuperSdkForJava.getReportData());
	}
	/**
	 * Among the xsdk report calls, only deleteRole has a registered handler; it forwards to
	 * reportDeleteRoleCallback.
	 */
	public static void reportDeleteRole() {
		SuperSDK.invoke("xsdk", "deleteRole", SuperSdkForJava.getReportData());
	}
	private static void addReportDeleteRoleListener() {
		addInvokeListener("xsdk", "deleteRole", "reportDeleteRoleCallback");
	}
	/**
	 * seconds must be a base-10 integer string: "30" becomes 30L, and anything else throws
	 * NumberFormatException before the SDK is called. The map holds Object so the value travels as
	 * a Long.
	 */
	public static void setReportInterval(String seconds) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("seconds", Long.parseLong(seconds,10));
		SuperSDK.invoke("xsdk", "setUpdateInterval", data);
	}

	//初始化指尖社交
	public static void initYZP(String language) {
		// The parameter key is the exact string languge, and that is what the SDK receives.
		Map<String, String> data = new HashMap<String, String>();
		data.put("languge", language);
		SuperSDK.invoke("social", "YZPInit", data);
	}

	//指尖通行证登录
	public static void yzpLogin(String role_id, String role_name, String server_id, String osdk_ticket, String avatar_identity) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("role_id", role_id);
		data.put("role_name", role_name);
		data.put("server_id", server_id);
		data.put("osdk_ticket", osdk_ticket);
		data.put("avatar_identity", avatar_identity);
		SuperSDK.invoke("social", "YZPLogin", data);
	}
	private static void addYZPLoginListener() {
		addInvokeListener("social", "YZPLogin", "yzpLoginCallback");
	}
	//判断指尖通行证是否存在
	public static boolean yzpAvaliable() {
		return SuperSDK.invokeBool("social", "YZPAvaliable", null);
	}
	//显示指尖通行证
	public static void yzpShow() {
		SuperSDK.invoke("social", "YZPShow", null);
	}
	//关闭指尖通行证
	public static void yzpClose() {
		SuperSDK.invoke("social", "YZPClose", null);
	}

	//指尖通行证登出
	public static void yzpLogout() {
		SuperSDK.invoke("social", "YZPLogout", null);
	}
	/**
	 * Each view-appear report that follows arrives as yzpViewAppearListenerCallback.
	 */
	public static void yzpSetViewAppearListener() {
		SuperSDK.invoke("social", "YZPSetViewAppearListener", null);
	}
	private static void addYZPViewAppearListener() {
		addInvokeListener("social", "YZPSetViewAppearListener", "yzpViewAppearListenerCallback");
	}

	//打开H5页面
	public static void openH5(String h5url, String ticket,String server_id, String server_name, String role_id, String role_name, String level, String vip_grade, String opid, String extend, String mobAppKey, String mobAppSecret) {
		// All twelve arguments go in as given, including mobAppKey and mobAppSecret. The H5 view
		// then talks back through the three h5sdk handlers below.
		Map<String, String> data = new HashMap<String, String>();
		data.put("h5url", h5url);		          //h5url
		data.put("ticket", ticket);
		data.put("server_id", server_id);
		data.put("server_name", server_name);
		data.put("role_id", role_id);
		data.put("role_name", role_name);
		data.put("level", level);
		data.put("vip_grade", vip_grade);
		data.put("opid", opid);
		data.put("extend", extend);
		data.put("mobAppKey", mobAppKey);
		data.put("mobAppSecret", mobAppSecret);
		SuperSDK.invoke("h5sdk", "openH5View", data);
	}
	//监听H5充值回调
	private static void addH5PayListener() {
		addInvokeListener("h5sdk", "callNativeAPIForPay", "h5PayCallback");
	}
	public static void callH5APIForOderID(String orderId) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("orderId", orderId);
		SuperSDK.invoke("h5sdk", "callH5APIForOderID", data);
	}
	//监听H5通用参数回调
	private static void addH5CommonListener() {
		// Common-parameter requests from the page reach Lua as h5CommonCallback;
		// callH5APIForCommon sends up to three values back.
		addInvokeListener("h5sdk", "callNativeAPIForCommon", "h5CommonCallback");
	}
	public static void callH5APIForCommon(String key1, String key2, String key3) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("key1", key1);
		data.put("key2", key2);
		data.put("key3", key3);
		SuperSDK.invoke("h5sdk", "callH5APIForCommon", data);
	}
	//监听H5关闭回调
	private static void addH5ViewDidCloseListener() {
		addInvokeListener("h5sdk", "H5ViewDidClose", "h5ViewDidCloseCallback");
	}

	//判断用户是否绑定手机号
	public static void checkBindPhone() {
		SuperSDK.invoke("platform", "isBindPhone", null);
	}

	private static void addCheckBindPhoneListener() {
		addInvokeListener("platform", "isBindPhone", "checkBindPhoneCallback");
	}

	//绑定手机号
	public static void bindPhone() {
		SuperSDK.invoke("platform", "bindPhone", null);
	}
	private static void addBindPhoneListener() {
		addInvokeListener("platform", "bindPhone", "bindPhoneCallback");
	}

	//设置游戏声音的开闭
	public static void gameSoundListener() {
		SuperSDK.invoke("platform", "gameSoundListener", null);
	}
	private static void addGameSoundListener() {
		addInvokeListener("platform", "gameSoundListener", "gameSoundCallback");
	}

    //判断用户是否完成实名认证
	public static void checkReal() {
		SuperSDK.invoke("platform", "checkReal", null);
	}

	private static void addCheckRealListener() {
		addInvokeListener("platform", "checkReal", "checkRealCallback");
	}

    //实名认证
	public static void authentication(String card, String idType, String realName) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("card", card);
		data.put("idType", idType);
		data.put("realName", realName);
		SuperSDK.invoke("platform", "authentication", data);
	}

	/**
	 * Goes to the flrsdk module; the answer arrives as checkFlrStateCallback.
	 */
	public static void checkFlrState(String userId, String gameId, String opId, String extend) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("userId", userId);
		data.put("gameId", gameId);
		data.put("opId", opId);
		data.put("extend", extend);
		SuperSDK.invoke("flrsdk", "checkFlrState", data);
	}

	private static void addAuthenticationListener() {
		addInvokeListener("platform", "authentication", "authenticationCallback");
	}

	private static void addCheckFlrStateListener() {
		addInvokeListener("flrsdk", "checkFlrState", "checkFlrStateCallback");
	}

	//显示实名认证窗口
	public static void showRealView() {
		SuperSDK.invoke("platform", "showRealView", null);
	}
	private static void addShowRealViewListener() {
		addInvokeListener("platform", "showRealView", "showRealViewCallback");
	}

	//收孟上报获得虚拟币事件
	public static void shouMengGainGameCoin() {
		// Sends m_shoumeng as last set, so its time field is the one stored by setShouMengData and
		// is not refreshed here.
		SuperSDK.invoke("platform", "gainGameCoin", SuperSdkForJava.getShouMengData());
	}
	private static void addShouMengGainGameCoinListener() {
		addInvokeListener("platform", "gainGameCoin", "shouMengGainGameCoinCallback");
	}

	//收孟上报虚拟币消费事件
	public static void shouMengConsumeGameCoin() {
		SuperSDK.invoke("platform", "consumeGameCoin", SuperSdkForJava.getShouMengData());
	}
	private static void addShouMengConsumeGameCoinListener() {
		addInvokeListener("platform", "consumeGameCoin", "shouMengConsumeGameCoinCallback");
	}

	public static void doGetUserInfo(){
		// The string returned by invokeString is discarded.
		SuperSDK.invokeString("platform", "doGetUserInfo", null);
	}

	/**
	 * Each of these hooks forwards the matching activity lifecycle event to SuperSDK.lifecycle
	 * unchanged.
	 */
	public static void onStart() {
		SuperSDK.lifecycle.onStart();
	}
	public static void onResume() {
		SuperSDK.lifecycle.onResume();
	}
	public static void onPause() {
		SuperSDK.lifecycle.onPause();
	}
	public static void onStop() {
		SuperSDK.lifecycle.onStop();
	}
	public static void onRestart() {
		SuperSDK.lifecycle.onRestart();
	}
	public static void onNewIntent(Intent intent) {
		SuperSDK.lifecycle.onNewIntent(intent);
	}
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		SuperSDK.lifecycle.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Unlike the other lifecycle hooks, this one goes through invoke, sending the flag as "true"
	 * or "false" under hasChanged.
	 */
	public static void onWindowFocusChanged(boolean hasFocus) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("hasChanged", hasFocus+"");
		SuperSDK.invoke("platform", "onWindowFocusChanged", data);
		Log.d(TAG, "onWindowFocusChanged");
	}
	public static void onSaveInstanceState(Bundle outState) {
		SuperSDK.lifecycle.onSaveInstanceState(outState);
	}
	public static void onConfigurationChanged(Configuration newConfig) {
		SuperSDK.lifecycle.onConfigurationChanged(newConfig);
	}
	public static void onDestroy() {
		SuperSDK.lifecycle.onDestroy();
	}
}
