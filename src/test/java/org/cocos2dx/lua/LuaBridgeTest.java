/*
 * Checks the static Java side of the Lua bridge in this package, including SuperSdkForJava,
 * SpeechSdkForJava, UUIDSdkForJava, ToolsSdk and ExpansionFileManager, from both directions. Calls
 * toward the SDK are read from the static SuperSDK.calls log, and results are pushed back with
 * SuperSDK.deliver. What Lua received is read from Cocos2dxLuaJavaBridge.calls, after lua idles
 * the main looper so that queued callbacks have run. The bridge keeps its init flags and PA status
 * in static fields, so setUp resets them by reflection and clears both logs before every test.
 * Most tests begin by starting AppActivity, which itself already sends an advert track call.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.elvano.bcore.module.mobpush.BcorePushConst;
import com.sun.net.httpserver.HttpServer;
import com.supersdk.openapi.SuperSDK;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.DeviceUtils;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The Lua bridge's jobs, each from AppActivity's start, read where Lua gets them. */
@RunWith(RobolectricTestRunner.class)
public class LuaBridgeTest {
    /**
     * The activity from the latest start; tools tests read its window, clipboard and files through
     * it.
     */
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // These static flags persist across tests in one JVM; without the reset, a test's init
        // handshake would see the previous test's state.
        for (String flag : new String[]{"initSDKComplete", "initLuaComplete", "initCalled"}) {
            setStatic(SuperSdkForJava.class, flag, false);
        }
        setStatic(SuperSdkForJava.class, "checkPAStatusResult", null);
        // Both call logs are static too and would otherwise carry earlier tests' calls into the
        // assertions.
        Cocos2dxLuaJavaBridge.calls.clear();
        SuperSDK.calls.clear();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField reaches private fields, and set with a null target works only because
        // the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private ActivityController<AppActivity> start() {
        // Runs create, start and resume; the controller is returned so a test can drive pause,
        // stop and destroy later.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create().start().resume();
        activity = controller.get();
        return controller;
    }

    /** The arguments of each call Lua's function got, after the GL thread ran. */
    private static List<String> lua(String function) {
        // Idling first runs every callback queued on the main looper, so results posted there are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> args = new ArrayList<>();
        // Iterates a copy of the log, so calls added while it is read don't disturb the loop; each
        // entry holds the Lua function name, then its argument string.
        for (String[] call : new ArrayList<>(Cocos2dxLuaJavaBridge.calls)) {
            if (call[0].equals(function)) {
                args.add(call[1]);
            }
        }
        return args;
    }

    /** The params of the last call of module.function that reached the SDK. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> sent(String module, String function) {
        // Searching from the end returns the latest matching call, e.g. the adPay track rather
        // than the two earlier event tracks.
        for (int i = SuperSDK.calls.size() - 1; i >= 0; i--) {
            SuperSDK.Call call = SuperSDK.calls.get(i);
            if (call.module.equals(module) && call.function.equals(function)) {
                return (Map<String, Object>) call.params;
            }
        }
        // A missing call fails the test here, instead of a null map failing later.
        throw new AssertionError("not sent: " + module + "." + function);
    }

    private static List<String> sentNames() {
        List<String> names = new ArrayList<>();
        for (SuperSDK.Call call : SuperSDK.calls) {
            names.add(call.module + "." + call.function);
        }
        return names;
    }

    @Test
    public void initHandshakeWhenTheSdkIsFirst() throws Exception {
        start();
        // Starting the activity alone sends an ad_open track event.
        assertEquals("ad_open", sent("advert", "track").get("event_id"));
        SuperSDK.deliver("platform", "checkPAStatus", "pa1");
        // A PA status delivered before Lua has initialized is held back, not sent.
        assertTrue(lua("checkPAStatusCallback").isEmpty());
        SuperSdkForJava.initLua();
        // The second initLua must not produce a second initCallback, as checked at the end.
        SuperSdkForJava.initLua();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("initCallback", Cocos2dxLuaJavaBridge.calls.get(0)[0]);
        assertEquals(1, new JSONObject(Cocos2dxLuaJavaBridge.calls.get(0)[1]).getInt("code"));
        // After init, the held PA status follows immediately as the second Lua call, behind
        // initCallback with code 1.
        assertEquals("checkPAStatusCallback", Cocos2dxLuaJavaBridge.calls.get(1)[0]);
        SuperSDK.deliver("platform", "checkPAStatus", "pa2");
        // Once Lua is initialized, a new status goes straight through, after the held one.
        assertEquals(Arrays.asList("pa1", "pa2"), lua("checkPAStatusCallback"));
        assertEquals(1, lua("initCallback").size());
    }

    @Test
    public void initHandshakeWhenLuaIsFirst() {
        SuperSdkForJava.initLua();
        // Lua asking first gets no answer while the SDK side has not started.
        assertTrue(lua("initCallback").isEmpty());
        start();
        // Starting the activity completes the handshake; no PA status was delivered, so none is
        // sent on.
        assertEquals(1, lua("initCallback").size());
        assertTrue(lua("checkPAStatusCallback").isEmpty());
    }

    @Test
    public void accountCallsReachTheSdkAndResultsReachLuaOnTheGlThread() {
        start();
        // Clearing drops the startup track call, so only the calls below are listed.
        SuperSDK.calls.clear();
        SuperSdkForJava.login();
        SuperSdkForJava.guestLogin();
        SuperSdkForJava.guestUpgrade();
        SuperSdkForJava.logout();
        SuperSdkForJava.onExitGame();
        SuperSdkForJava.onEnterLoginView();
        // Each bridge method maps to its own SDK function name, e.g. onExitGame to platform.exit
        // and onEnterLoginView to platform.openLoginPage.
        assertEquals(Arrays.asList("platform.login", "platform.GuestLogin", "platform.guestUpgrade", "platform.logout",
                "platform.exit", "platform.openLoginPage"), sentNames());
        SuperSDK.deliver("platform", "login", "{}");
        // Delivery alone adds nothing to the Lua log; the callback is queued on the main looper
        // and only shows up once lua idles it.
        assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
        assertEquals(Arrays.asList("{}"), lua("loginCallback"));
    }

    @Test
    public void everyRegisteredResultReachesItsLuaCallback() {
        start();
        String push = BcorePushConst.MODULE_NAME;
        String[] routes = {"platform.otherFunction>guestLoginCallback", "platform.guestUpgrade>guestUpgradeCallback",
                "platform.logout>logoutCallback", "platform.exit>exitGameCallback", "platform.payOrderId>payOrderCallback",
                "tools.alert>exitDialogBtnClickCallback", "tools.getClientIPInfo>requestIpInfoCallback",
                push + "." + BcorePushConst.BINDUSER + ">addBindUserCallBack", push + ".receiveRemoteNotification>receiveNotificationCallback",
                push + "." + BcorePushConst.GETBINDUSER + ">getBindUserCallBack", "push.receiveRemoteNotification>receiveWPNotificationCallback",
                "push.addLocalNotifcation>addWPLocalNotificationCallback", "push.fetchLocalNotification>fetchWPLocalNotificationCallback",
                "push.receiveLocalNotification>receiveWPLocalNotificationCallback", "platform.fcmStatistics>fcmStatisticsCallback",
                "xsdk.queryServers>queryServersCallback", "xsdk.queryRoles>queryRolesCallback", "xsdk.deleteRole>reportDeleteRoleCallback",
                "social.YZPLogin>yzpLoginCallback", "social.YZPSetViewAppearListener>yzpViewAppearListenerCallback",
                "h5sdk.callNativeAPIForPay>h5PayCallback", "h5sdk.callNativeAPIForCommon>h5CommonCallback",
                "h5sdk.H5ViewDidClose>h5ViewDidCloseCallback", "platform.isBindPhone>checkBindPhoneCallback",
                "platform.bindPhone>bindPhoneCallback", "platform.gameSoundListener>gameSoundCallback", "platform.checkReal>checkRealCallback",
                "platform.authentication>authenticationCallback", "flrsdk.checkFlrState>checkFlrStateCallback",
                "platform.showRealView>showRealViewCallback", "platform.gainGameCoin>shouMengGainGameCoinCallback",
                "platform.consumeGameCoin>shouMengConsumeGameCoinCallback", "platform.getProductsInfoJson>getProductsInfoJsonCallback",
                "yzsharesdk.ralviLin>ralviLinCallback"};
        for (String route : routes) {
            // Splitting "platform.logout>logoutCallback" on '.' or '>' gives module "platform",
            // function "logout" and callback "logoutCallback".
            String[] parts = route.split("[.>]");
            SuperSDK.deliver(parts[0], parts[1], route);
            // The payload is the route string itself, so each callback must have got exactly one
            // call carrying its own route; this also requires each callback name in the table to
            // be distinct.
            assertEquals(route, Arrays.asList(route), lua(parts[2]));
        }
        // platform.GuestLogin has no result route (guestLoginCallback is fed by
        // platform.otherFunction), so nothing reaches Lua and the log stays at one call per route.
        SuperSDK.deliver("platform", "GuestLogin", "unregistered");
        assertTrue(lua("guestLoginCallback").size() == 1 && Cocos2dxLuaJavaBridge.calls.size() == routes.length);
    }

    @Test
    public void roleDataGoesWithEachReport() {
        start();
        SuperSdkForJava.setGameData("r1", "name", "5", "2", "s1", "server", "op", "123");
        // The extra guild field set after the role data goes out with each of the three reports
        // below.
        SuperSdkForJava.setGameDataExtra("guild", "g");
        SuperSdkForJava.onEnterGame();
        SuperSdkForJava.onCreateRole();
        SuperSdkForJava.onLevelUp();
        for (String function : new String[]{"enterGame", "createRole", "levelUp"}) {
            assertEquals("r1", sent("platform", function).get("role_id"));
            assertEquals("g", sent("platform", function).get("guild"));
        }
        // The report data feeds the xsdk reports; its ninth argument becomes osdk_user_id.
        SuperSdkForJava.setReportData("r2", "n", "6", "1", "s2", "t", "op", "g36", "u1", "x");
        SuperSdkForJava.reportEnterGame();
        SuperSdkForJava.reportCreateRole();
        SuperSdkForJava.reportUpdateRole();
        SuperSdkForJava.reportDeleteRole();
        for (String function : new String[]{"enterGame", "createRole", "updateRole", "deleteRole"}) {
            assertEquals("u1", sent("xsdk", function).get("osdk_user_id"));
        }
        SuperSdkForJava.setReportInterval("30");
        // The interval string is parsed into a Long, here 30, and sent as seconds.
        assertEquals(30L, sent("xsdk", "setUpdateInterval").get("seconds"));
        // A non-numeric interval throws to the caller instead of sending anything.
        assertThrows(NumberFormatException.class, () -> SuperSdkForJava.setReportInterval("3x"));
        SuperSdkForJava.setShouMengData("10", "100", "r1", "n", "5", "2", "s1", "server", "party");
        SuperSdkForJava.shouMengGainGameCoin();
        SuperSdkForJava.shouMengConsumeGameCoin();
        // The second ShouMeng argument goes out as balance, still a string.
        assertEquals("100", sent("platform", "gainGameCoin").get("balance"));
        // The consume report carries a time of type Long.
        assertTrue(sent("platform", "consumeGameCoin").get("time") instanceof Long);
    }

    @Test
    public void payIsAnsweredUnpaid() throws Exception {
        start();
        SuperSdkForJava.setPayData("600", "p1", "gems", "60 gems", "10", "gem", "order", "extra");
        SuperSdkForJava.pay();
        // productId comes from the second pay argument.
        assertEquals("p1", sent("platform", "pay").get("productId"));
        // The pay call sends no result back, yet Lua still gets a payCallback, whose code is not
        // 1.
        assertNotEquals(1, new JSONObject(lua("payCallback").get(0)).getInt("code"));
    }

    @Test
    public void pushAdsQueriesAndPagesSendTheirCalls() {
        start();
        // Clearing drops the startup track call so the list below starts with registerPush.
        SuperSDK.calls.clear();
        SuperSdkForJava.registerPush();
        SuperSdkForJava.bindUser("u1");
        SuperSdkForJava.addLocalNotification("t", "b", "1", "id", null);
        SuperSdkForJava.registerWPPush("en", "1");
        SuperSdkForJava.addWPLocalNotification("id", "t", "b", "1", "s", "{}", "100", "0", "1", "1", "icon");
        SuperSdkForJava.adEventAbroad("e1", "");
        SuperSdkForJava.adEventAbroad("e2", "9");
        SuperSdkForJava.adPay("r", "n", "1", "s", "u", "t", "c", "o1", "6", "p", "pn", "w", "USD", "1", "0", "x");
        SuperSdkForJava.queryServers("op", "og", "g", "1", "20", "all");
        SuperSdkForJava.openForum();
        SuperSdkForJava.hasYzCustomerService();
        SuperSdkForJava.showGuestRealNameView();
        SuperSdkForJava.openH5("url", "t", "s", "sn", "r", "rn", "1", "0", "op", "x", "k", "sec");
        SuperSdkForJava.onWindowFocusChanged(true);
        assertEquals(Arrays.asList(BcorePushConst.MODULE_NAME + "." + BcorePushConst.REGISTERPUSH,
                BcorePushConst.MODULE_NAME + "." + BcorePushConst.BINDUSER,
                BcorePushConst.MODULE_NAME + "." + BcorePushConst.ADDLOCALNOTIFICATION, "push.registerPush",
                "push.addLocalNotifcation", "advert.track", "advert.track", "advert.track", "xsdk.queryServers",
                "platform.openForum", "platform.hasYzCustomerService", "platform.showGuestRealNameView", "h5sdk.openH5View",
                "platform.onWindowFocusChanged"), sentNames());
        // A null fireDate is sent as the string "null".
        assertEquals("null", sent(BcorePushConst.MODULE_NAME, BcorePushConst.ADDLOCALNOTIFICATION).get("fireDate"));
        // Index 5 is the first advert.track, for e1; its empty value means no event_value key at
        // all.
        assertFalse(((Map<?, ?>) SuperSDK.calls.get(5).params).containsKey("event_value"));
        // Index 6 is the e2 track, which carries its value "9".
        assertEquals("9", ((Map<?, ?>) SuperSDK.calls.get(6).params).get("event_value"));
        // The last advert.track is the one from adPay, which maps the order, product id and
        // product name into its params.
        Map<String, Object> pay = sent("advert", "track");
        assertEquals("ad_pay o1 p pn", pay.get("event_id") + " " + pay.get("orderId") + " " + pay.get("productId") + " " + pay.get("productName"));
        // showGuestRealNameView sends isClosed "2".
        assertEquals("2", sent("platform", "showGuestRealNameView").get("isClosed"));
        // The boolean focus flag is sent as the string "true".
        assertEquals("true", sent("platform", "onWindowFocusChanged").get("hasChanged"));
    }

    @Test
    public void sdkValuesComeFromTheApp() throws Exception {
        start();
        // The channel id is read from the app's manifest metadata; an absent key gives null.
        assertEquals("1001", SuperSdkForJava.getMetaData("yzsdk_channelid"));
        assertNull(SuperSdkForJava.getMetaData("absent"));
        assertEquals(1, SuperSdkForJava.getVersionCode());
        assertEquals("1.0", SuperSdkForJava.getVersionName());
        assertEquals("Game", SuperSdkForJava.getAppName());
        assertEquals("com.efuntw.platform", SuperSdkForJava.getPackageName());
        assertNull(SuperSdkForJava.getPlatformConfig("absent"));
        assertNull(SuperSdkForJava.getElvanoValue("packagename"));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // The device id returned is the ANDROID_ID setting just stored.
        assertEquals("a1b2", SuperSdkForJava.getDeviceUUId());
        ShadowBuild.setModel("P7");
        assertEquals("P7", new JSONObject(SuperSdkForJava.getDeviceInfo()).getString("model"));
        LocaleList.setDefault(new LocaleList(Locale.CANADA_FRENCH));
        // The language is the default locale list's first entry as a language tag, e.g. Canada
        // French gives "fr-CA".
        assertEquals("fr-CA", SuperSdkForJava.getLanguage());
    }

    @Test
    public void sdkToolsActOnTheDevice() {
        start();
        SuperSdkForJava.copyToClipboard("abc");
        assertEquals("abc", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        SuperSdkForJava.saveDataToSD("best", "77");
        // The saved value is read back by key; an unknown key gives null.
        assertEquals("77", SuperSdkForJava.getDataFromSD("best"));
        assertNull(SuperSdkForJava.getDataFromSD("absent"));
        SuperSdkForJava.setScreenLight(0.5);
        // The 0.5 brightness lands on the window's layout parameters as a float.
        assertEquals(0.5f, activity.getWindow().getAttributes().screenBrightness, 0);
        SuperSdkForJava.showSystemSettingView();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package through a package: URI.
        assertEquals("package:com.efuntw.platform", settings.getDataString());

        // The button labels come from the comma-separated third argument, "Yes" first.
        SuperSdkForJava.showExitDialog("Quit?", "Leave the game", "Yes,No");
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave the game", shadowOf(exit).getMessage().toString());
        assertEquals("Yes", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SuperSdkForJava.showAlert("Saved");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OK", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The exit dialog's negative button reports index 1 and the alert's OK reports index 0,
        // both through the same Lua callback and in click order.
        assertEquals(Arrays.asList("{\"index\":1}", "{\"index\":0}"), lua("exitDialogBtnClickCallback"));
    }

    @Test
    public void voiceResultsReachLua() throws Exception {
        start();
        // A local server serves five bytes at /voice.amr for the download step.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice.amr", exchange -> {
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("voice".getBytes());
            exchange.close();
        });
        server.start();
        try {
            SpeechSdkForJava.initSpeech("127.0.0.1", server.getAddress().getPort(), "/speech");
            SpeechSdkForJava.initSingleton();
            SpeechSdkForJava.startRecord();
            // Advancing the main looper by one second gives the recorder time to report a volume,
            // which is 0.0 here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals(0.0, new JSONObject(lua("recordVolumeChange").get(0)).getDouble("volume"), 0);
            SpeechSdkForJava.stopRecord();
            JSONObject record = new JSONObject(lua("recordCompleted").get(0));
            assertEquals(1, record.getInt("code"));
            // The recording is reported with code 1, a time of 1 and a file that exists on disk.
            assertEquals(1, record.getInt("time"));
            assertTrue(new File(record.getString("filePath")).exists());
            SpeechSdkForJava.startPlay(record.getString("filePath"));
            // Playback completion reaches Lua with an empty string.
            assertEquals(Arrays.asList(""), lua("playOnCompleted"));
            // This URL has no port and doesn't reach the local server; the result's code is not 1.
            SpeechSdkForJava.transRecord("http://127.0.0.1/voice.amr");
            assertNotEquals(1, new JSONObject(lua("transRecordCompleted").get(0)).getInt("code"));
            SpeechSdkForJava.downloadRecord("http://127.0.0.1:" + server.getAddress().getPort() + "/voice.amr");
            // The download finishes off the main thread, so this polls for up to about 5 s; lua
            // idles the main looper on each check.
            for (int i = 0; i < 500 && lua("downloadRecordCompleted").isEmpty(); i++) {
                Thread.sleep(10);
            }
            JSONObject download = new JSONObject(lua("downloadRecordCompleted").get(0));
            assertEquals(1, download.getInt("code"));
            // The downloaded file holds exactly the five bytes the server sent.
            assertEquals("voice", new String(Files.readAllBytes(new File(download.getString("filePath")).toPath())));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void deviceIdIsAUsableImeiElseAStoredUuid() throws Exception {
        start();
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        // An all-zero device id is not used, so a UUID is generated instead.
        shadowOf(telephony).setDeviceId("000000");
        // Clearing the cached uuid forces getUUID to derive it again rather than return the cached
        // value.
        setStatic(UUIDSdkForJava.class, "uuid", "");
        String id = UUIDSdkForJava.getUUID();
        // fromString throws if the id is not a UUID, failing the test.
        UUID.fromString(id);
        setStatic(UUIDSdkForJava.class, "uuid", "");
        // Deriving again after another reset returns the same UUID, so the generated one is stored
        // and reused.
        assertEquals(id, UUIDSdkForJava.getUUID());
        shadowOf(telephony).setDeviceId("356938035643809");
        setStatic(UUIDSdkForJava.class, "uuid", "");
        // A 15-digit device id is returned as is.
        assertEquals("356938035643809", UUIDSdkForJava.getUUID());
    }

    @Test
    public void toolsAndTheKeepScreenOnLock() {
        ActivityController<AppActivity> controller = start();
        assertEquals("com.efuntw.platform", ToolsSdk.getBundleId());
        // The channel id matches the manifest value read by getMetaData.
        assertEquals("1001", ToolsSdk.getChannelId());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        shadowOf(activity.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(info);
        assertEquals("02:11:22:33:44:55", ToolsSdk.getMacAddress());
        ShadowContextImpl context = Shadow.extract(activity.getApplication().getBaseContext());
        context.removeSystemService(Context.WIFI_SERVICE);
        // With the Wi-Fi service removed the MAC address falls back to "0".
        assertEquals("0", ToolsSdk.getMacAddress());
        // copyToClipboard returns 0 after putting the text on the clipboard.
        assertEquals(0, ToolsSdk.copyToClipboard("copied"));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ToolsSdk.setNotLockScreen(true);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        assertTrue(first.isHeld());
        controller.pause();
        // Pausing releases the lock taken by setNotLockScreen.
        assertFalse(first.isHeld());
        controller.resume();
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        // Resuming acquires a new wake lock rather than reusing the released one.
        assertTrue(second != first && second.isHeld());
        controller.pause().stop().destroy();
        // Destroying releases the second lock too.
        assertFalse(second.isHeld());
        // The setting is turned back off for later tests.
        ToolsSdk.setNotLockScreen(false);
    }

    @Test
    public void mainExpansionFileIsCopiedAtStart() throws Exception {
        // The expansion file is looked up under external storage in Android/obb/<package>.
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.efuntw.platform");
        // one that can't be read is not copied, and the start goes on
        new File(obbDir, "main.1.com.efuntw.platform.obb").mkdirs();
        start();
        assertFalse(new File(activity.getFilesDir(), "main.1.com.efuntw.platform.obb").exists());
        // The directory is removed so a real file of the same name can take its place.
        new File(obbDir, "main.1.com.efuntw.platform.obb").delete();
        try (FileWriter writer = new FileWriter(new File(obbDir, "main.1.com.efuntw.platform.obb"))) {
            writer.write("obb");
        }
        // A second start copies the readable file into the app's files directory.
        start();
        File copy = new File(activity.getFilesDir(), "main.1.com.efuntw.platform.obb");
        assertEquals("obb", new String(Files.readAllBytes(copy.toPath())));
        new File(obbDir, "main.1.com.efuntw.platform.obb").delete();
        // With the source deleted, mainOOBExist reports false even though the copy in the files
        // directory remains.
        assertFalse(new ExpansionFileManager(activity).mainOOBExist());
    }

    @Test
    public void screenProbesOnAPlainDevice() {
        start();
        // The default test device reports no such screen, before and after
        // ignoreScreenNotch(true).
        assertFalse(DeviceUtils.isLiuhaiScreen());
        DeviceUtils.ignoreScreenNotch(true);
        assertFalse(DeviceUtils.isLiuhaiScreen());
        assertTrue(DeviceUtils.getScreenHeight() > 0);
        // With no cutout, getLiuhaiHeight equals the status bar height.
        assertEquals(DeviceUtils.getStatusBarHeight(), DeviceUtils.getLiuhaiHeight());
        // isAndroidP holds for the API level the test device runs.
        assertTrue(DeviceUtils.isAndroidP());
    }
}
