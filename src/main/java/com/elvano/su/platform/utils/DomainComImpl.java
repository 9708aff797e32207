/*
 * Sends a set of SDK requests over HTTP and turns each JSON reply into a status code plus message
 * for a callback: login verification, order-id creation, a payment anti-addiction check,
 * online-time reporting, anti-addiction status lookup and a user-info lookup. Each method builds a
 * parameter map, sends it as a POST, and does all reply handling inside an anonymous callback, so
 * results arrive later and never as return values. The anti-addiction requests sign their
 * parameters with an MD5 digest, and the payment check reads the shared payTips table to pick the
 * message it shows. No state is kept between calls apart from the log tag and that table.
 */
package com.elvano.su.platform.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.supersdk.bcore.platform.internal.callback.IVerifyCallback;
import com.supersdk.bcore.platform.internal.common.toast.ToastCompat;
import com.supersdk.framework.ErrorCode;
import com.supersdk.framework.IHttpRequestJsonCallBack;
import com.supersdk.framework.SuperSdkHttpApi;
import com.supersdk.framework.SuperSdkManager;
import com.supersdk.framework.SuperSdkPublicVariables;
import com.supersdk.framework.SuperSdkUrlManager;
import com.supersdk.framework.data.PlatformConfig;
import com.supersdk.framework.platform.IGetOrderIdCallBack;
import com.supersdk.framework.platform.IVerifyCallBack;
import com.supersdk.framework.util.ProgressBarUtil;
import com.supersdk.framework.util.SuperSdkLog;
import com.supersdk.framework.util.SuperSdkStatLog;
import com.elvano.android.framework.CryptUtils;
import com.elvano.bcore.base.BCoreHttp;
import com.elvano.bcore.base.BCoreLog;
import com.elvano.bcore.base.BCoreUrls;
import com.elvano.bcore.utils.AppUtils;
import com.elvano.su.platform.utils.callback.OnGetFcmInfoCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomainComImpl {
    /**
     * Uses the fully qualified class name as the tag for every SuperSdkLog call in this class.
     */
    private static final String sLogTag = DomainComImpl.class.getName();

    /**
     * Messages for a payment the server refuses, indexed by the forbid_status it returns; index 0
     * is empty, so a real refusal uses indices 1 to 5 of the six entries.
     */
    private static String payTips[] = {
        "",
        "由于您未满8周岁，已被纳入防沉迷系统，限制充值。",
        "由于您未满16周岁，已被纳入防沉迷系统，单笔充值金额不可高于50元。",
        "由于您未满16周岁，已被纳入防沉迷系统，月累充最多200元。",
        "由于您未满18周岁，已被纳入防沉迷系统，单笔充值金额不可高于100元。",
        "由于您未满18周岁，已被纳入防沉迷系统，月累充最多400元。",
    };

    /**
     * 登录验证
     */
    public static void loginVerify(String userId, String loginSign, IVerifyCallBack
        verifyCallBack) {
        SuperSdkLog.d(sLogTag, "loginVerify");
        //打运营点
        SuperSdkStatLog.log(SuperSdkStatLog.StatType.CUSTOM, SuperSdkPublicVariables.STAT_EVENT_LOGIN_VERIFY_BEGIN, "", "");
        SuperSdkLog.d(sLogTag, "loginVerify: 打开progressBar");
        // The progress bar opened here is hidden only inside the HTTP callback, after the caller's
        // callback has run.
        ProgressBarUtil.showProgressBar(SuperSdkManager.getInstance().getActivity());
        SuperSdkLog.d(sLogTag, "loginVerify: 开始拼接http参数");
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("user_id", userId);
        httpParams.put("token", loginSign);
        // Device data is sent as Base64 of the string's bytes in the platform default charset.
        httpParams.put("data", CryptUtils.base64Encode(SuperSdkManager.getInstance()
            .getDeviceData().getBytes()));
        SuperSdkLog.d(sLogTag, "loginParam=" + httpParams.toString());
        final String[] loginVerifyUrls = SuperSdkUrlManager.getInstance().getLoginVerifyUrls();
        SuperSdkLog.d(sLogTag, "loginVerify: 拼接完毕，开始http请求");
        DomainHttpApi httpApi = new DomainHttpApi();
        httpApi.send(SuperSdkHttpApi.SuperSdkHttpMethod.POST, loginVerifyUrls, httpParams, new
            IHttpRequestJsonCallBack() {
                @Override
                public void callBack(JSONObject result) {
                    SuperSdkLog.d(sLogTag, "loginVerify: http回调");
                    int status;
                    String msgStr;
                    try {
                        SuperSdkLog.d(sLogTag, "loginVerify: 开始解析static msg");
                        // Any parse failure, including a null result, falls into the catch and
                        // reports LOGIN_VERIFY_JSON_ERROR with the exception message.
                        status = result.getInt("status");
                        msgStr = result.getString("msg");
                    } catch (Exception e) {
                        e.printStackTrace();
                        status = ErrorCode.LOGIN_VERIFY_JSON_ERROR;
                        msgStr = e.getMessage();
                        SuperSdkLog.d(sLogTag, "loginVerify: 登录验证失败");
                    }

                    // On success the caller receives the whole reply JSON as the message, not just
                    // "msg", so it can read the other fields itself.
                    if (status == ErrorCode.SUCCESS) {
                        msgStr = result.toString();
                        SuperSdkLog.d(sLogTag, "loginVerify: 登录验证成功");
                    }

                    if (verifyCallBack != null) {
                        SuperSdkLog.d(sLogTag, "loginVerify: 开始调用httpcallback");
                        verifyCallBack.callBack(status, msgStr);
                    }

                    SuperSdkLog.d(sLogTag, "loginVerify: 关闭progressBar");
                    ProgressBarUtil.hideProgressBar(SuperSdkManager.getInstance()
                        .getActivity());
                }
            });
    }

    public static void getOrderId(int amount, String userId, String paymentSdkId,
        String serverId, int channelId, String deviceId, String productId, String productName,
        String gameRoleId, String time, String customData, final IGetOrderIdCallBack
        orderIdCallBack) {
        SuperSdkLog.d(sLogTag, "getOrderId");
        SuperSdkLog.d(sLogTag, "getOrderId: 开始拼接http参数");
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("user_id", userId);
        httpParams.put(SuperSdkPublicVariables.OSDK_CONFIG_ID, PlatformConfig.getInstance()
            .getData(SuperSdkPublicVariables.OSDK_CONFIG_ID, "0"));
        httpParams.put("payment_sdk_id", paymentSdkId);
        httpParams.put("server_id", serverId);
        // A channelId of 0 means "not given" and falls back to the manager's configured channel
        // id; for example 0 sends getChannelId(), while 7 sends "7".
        httpParams.put("channel_id", (channelId == 0) ? SuperSdkManager.getInstance()
            .getChannelId() : String.valueOf(channelId));
        httpParams.put("amount", String.valueOf(amount));
        httpParams.put("device_id", deviceId);
        httpParams.put("version", "1.0");
        httpParams.put("product_id", productId);
        httpParams.put("product_name", productName);
        httpParams.put("game_role_id", gameRoleId);
        httpParams.put("time", time);
        httpParams.put("custom_data", customData);
        httpParams.put("data", CryptUtils.base64Encode(SuperSdkManager.getInstance()
            .getDeviceData().getBytes()));
        // scheme_id is added only when the platform config holds a non-empty value, so the server
        // never sees an empty scheme_id.
        if (!PlatformConfig.getInstance().getData("scheme_id", "").equals("")) {
            httpParams.put("scheme_id", PlatformConfig.getInstance().getData("scheme_id", ""));
        }

        SuperSdkLog.d(sLogTag, "payParam=" + httpParams.toString());
        final String[] orderIDUrls = SuperSdkUrlManager.getInstance().getOrderIDUrls();
        SuperSdkLog.d(sLogTag, "getOrderId: 拼接http参数结束，开始http请求");
        DomainHttpApi httpApi = new DomainHttpApi();
        httpApi.send(SuperSdkHttpApi.SuperSdkHttpMethod.POST, orderIDUrls, httpParams, new
            IHttpRequestJsonCallBack() {
                @Override
                public void callBack(JSONObject result) {
                    SuperSdkLog.d(sLogTag, "getOrderId: http回调");
                    int status;
                    String msgStr = "";
                    String orderID = "";
                    try {
                        SuperSdkLog.d(sLogTag, "getOrderId: 开始解析static msg orderid");
                        status = result.getInt("status");
                        // "orderId" is read only on success and "msg" only on failure; the other
                        // stays an empty string.
                        if (status != ErrorCode.SUCCESS) {
                            SuperSdkLog.d(sLogTag, "getOrderId: 获取订单号失败");
                            msgStr = result.getString("msg");
                        } else {
                            orderID = result.getString("orderId");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        status = ErrorCode.GET_ORDER_ID_JSON_ERROR;
                        msgStr = e.getMessage();
                        SuperSdkLog.d(sLogTag, "getOrderId: 解析崩溃获取订单号失败");
                    }
                    SuperSdkLog.d(sLogTag, "json result :" + result.toString() + ",status" +
                        "=" + status + ", msg=" + msgStr);

                    if (orderIdCallBack != null) {
                        SuperSdkLog.d(sLogTag, "getOrderId: http回调");
                        // When a reply exists, its full JSON text is passed as the message even on
                        // failure; msgStr is used only if result is null. orderID is empty unless
                        // the status was SUCCESS.
                        orderIdCallBack.callBack(status, result != null ? result.toString() : msgStr, orderID);
                    }
                }
            });
    }

    public static void checkPayFcm(String appId, String account, String amount, String age,
        Context context, final IVerifyCallBack verifyCallBack) {
        SuperSdkLog.d(sLogTag, "checkPayFcm: 开始拼接http参数");
        Map<String, String> httpParams = new HashMap<>();
        // Timestamp in whole seconds; the same string goes into both the parameters and the
        // signature, so both must come from this one value.
        String timeline = String.valueOf(System.currentTimeMillis() / 1000);
        httpParams.put("account", account);
        httpParams.put("age", age);
        httpParams.put("amount", amount);
        httpParams.put("app_id", "sdkClientAndroid");
        httpParams.put("game_id", appId);
        httpParams.put("timeline", timeline);
        // The signature input lists the same keys in alphabetical order as key=value pairs joined
        // by "&", with a key appended at the end, and the MD5 of it is sent as "sign". Changing
        // any parameter value or the app_id without changing this string gives a mismatched sign.
        String signStr = "account=" + account + "&age=" + age + "&amount=" + amount +
            "&app_id=sdkClientAndroid&game_id=" + appId + "&timeline=" +
            timeline + "PAY_SIGN_KEY_PLACEHOLDER";
        httpParams.put("sign", CryptUtils.getMD5(signStr));
        SuperSdkLog.d(sLogTag, "payParam=" + httpParams.toString());
        SuperSdkLog.d(sLogTag, "getOrderId: 拼接http参数结束，开始http请求");
        DomainHttpApi httpApi = new DomainHttpApi();
        httpApi.send(SuperSdkHttpApi.SuperSdkHttpMethod.POST, "https://fcm.sdkvendor.example/payment/get/info", httpParams, new
            IHttpRequestJsonCallBack() {
                @Override
                public void callBack(JSONObject result) {
                    SuperSdkLog.d(sLogTag, "checkPayFcm: http回调");
                    // 默认允许支付，解析失败时保持默认
                    int status = 1;
                    String msgStr = "允许支付";
                    try {
                        SuperSdkLog.d(sLogTag, "checkPayFcm: 开始解析code msg");
                        String code = result.optString("code");
                        // Code "30100" means the lookup worked; payment is blocked only when
                        // is_forbid is 1, which shows the payTips entry for forbid_status as a
                        // toast and reports status -1. For example is_forbid 1 with forbid_status
                        // 2 shows payTips[2] and reports it as the message.
                        if (code.equals("30100")) {
                            // If "data" is missing, the null dereference on the next line is
                            // caught below and the payment stays allowed.
                            JSONObject data = result.optJSONObject("data");
                            int is_forbid = data.optInt("is_forbid");
                            int forbid_status = data.optInt("forbid_status");
                            if (is_forbid == 1) {
                                ToastCompat.makeText(context, payTips[forbid_status], Toast.LENGTH_LONG).show();
                                msgStr = payTips[forbid_status];
                                status = -1;
                            }
                        } else {
                            SuperSdkLog.d(sLogTag, "checkPayFcm: 获取用户防沉迷失败");
                            String msg = result.optString("msg");
                            // Any other code is parsed as an integer and becomes the status unless
                            // the reply's "status" is -2 or 429. For example code "40001" with
                            // status 0 reports 40001 and the server msg, while status 429 keeps
                            // status 1 but still replaces the message. A non-numeric or empty code
                            // throws here before msgStr is set, so both defaults survive.
                            int codeValue = Integer.parseInt(code);
                            int rStatus = result.optInt("status");
                            if (rStatus != -2 && rStatus != 429) {
                                status = codeValue;
                            }
                            msgStr = msg;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SuperSdkLog.d(sLogTag, "checkPayFcm: 解析数据失败" + e.getMessage());
                    }
                    SuperSdkLog.d(sLogTag, "json result :" + result.toString() + ",status" +
                        "=" + status + ", msg=" + msgStr);

                    // The callback runs on every path, with either the allowed defaults or the
                    // values chosen above.
                    if (verifyCallBack != null) {
                        verifyCallBack.callBack(status, msgStr);
                    }
                }
            });
    }

    /**
     * Reports an online-time record for the account and device; the reply is only logged and
     * nothing is returned to the caller.
     */
    public static void statisticsTime(String appId, String account, String deviceId) {
        SuperSdkLog.d(sLogTag, "checkPayFcm: 开始拼接http参数");
        Map<String, String> httpParams = new HashMap<>();
        String timeline = String.valueOf(System.currentTimeMillis() / 1000);
        httpParams.put("account", account);
        httpParams.put("app_id", "devfcm.sdkvendor.example");
        httpParams.put("device_id", deviceId);
        httpParams.put("game_id", appId);
        httpParams.put("timeline", timeline);
        // The signature follows the same sorted key=value scheme as checkPayFcm but uses this key
        // and app_id; both must match the values put into the map.
        String securityKey = "FCM_SIGN_KEY_PLACEHOLDER";
        String signStr = "account=" + account + "&app_id=devfcm.sdkvendor.example&device_id=" + deviceId +
            "&game_id=" + appId + "&timeline=" +
            timeline + securityKey;
        httpParams.put("sign", CryptUtils.getMD5(signStr));
        SuperSdkLog.d(sLogTag, "payParam=" + httpParams.toString());
        DomainHttpApi httpApi = new DomainHttpApi();
        httpApi.send(SuperSdkHttpApi.SuperSdkHttpMethod.POST, "https://fcm.sdkvendor.example/fcm/record/online-batch", httpParams, new
            IHttpRequestJsonCallBack() {
                @Override
                public void callBack(JSONObject result) {
                    // Fire-and-forget: no status is checked and no callback exists.
                    SuperSdkLog.d(sLogTag, "JSONObject obj:" + result.toString());
                }
            });
    }

    /**
     * Looks up the account's anti-addiction state and passes is_fcm, fcm_status and is_warning to
     * the callback.
     */
    public static void getFcmInfo(String appId, String account, String device_id, final
    OnGetFcmInfoCallback callback) {
        SuperSdkLog.d(sLogTag, "checkPayFcm: 开始拼接http参数");
        Map<String, String> httpParams = new HashMap<>();
        String timeline = String.valueOf(System.currentTimeMillis() / 1000);
        httpParams.put("account", account);
        httpParams.put("app_id", "devfcm.sdkvendor.example");
        httpParams.put("device_id", device_id);
        httpParams.put("game_id", appId);
        httpParams.put("timeline", timeline);
        String securityKey = "FCM_SIGN_KEY_PLACEHOLDER";
        String signStr = "account=" + account + "&app_id=devfcm.sdkvendor.example&device_id=" + device_id +
            "&game_id=" + appId + "&timeline=" +
            timeline + securityKey;
        httpParams.put("sign", CryptUtils.getMD5(signStr));
        SuperSdkLog.d(sLogTag, "payParam=" + httpParams.toString());

        DomainHttpApi httpApi = new DomainHttpApi();
        httpApi.send(SuperSdkHttpApi.SuperSdkHttpMethod.POST, "https://fcm.sdkvendor.example/fcm/v2/get/info", httpParams, new
            IHttpRequestJsonCallBack() {
                @Override
                public void callBack(JSONObject result) {
                    SuperSdkLog.d(sLogTag, "JSONObject obj:" + result.toString());
                    String code = result.optString("code");
                    // These defaults are never delivered, because the callback is called only
                    // after the fields are read from the reply.
                    int is_fcm = 0;
                    int is_warning = 0;
                    int fcm_status = -1;
                    // The callback fires only when code is "30100" and "data" is a non-empty
                    // array; any other reply ends silently with no callback.
                    if (code.equals("30100")) {
                        JSONArray data = result.optJSONArray("data");
                        if (data != null && data.length() > 0) {
                            // Only the first element of the array is read; optInt returns 0 for a
                            // missing field.
                            JSONObject obj = data.optJSONObject(0);
                            is_fcm = obj.optInt("is_fcm");
                            is_warning = obj.optInt("is_warning");
                            fcm_status = obj.optInt("fcm_status");
                            callback.onCallback(is_fcm, fcm_status, is_warning);
                        }
                    }
                }
            });
    }

    /**
     * Does the same login-verify request as loginVerify but through the BCore HTTP stack, URL list
     * and device data, with no progress bar and no stat logging.
     */
    public static void getUserInfo(String userId
        , String loginSign
        , final IVerifyCallback verifyCallBack) {
        BCoreLog.d("getUserInfo");
        BCoreLog.d("getUserInfo: 开始拼接http参数");
        Map<String, String> httpParams = new HashMap<>();
        httpParams.put("user_id", userId);
        httpParams.put("token", loginSign);
        httpParams.put("data", CryptUtils.base64Encode(AppUtils.getDeviceData().getBytes()));
        BCoreLog.d("loginParam=" + httpParams.toString());
        final String[] loginVerifyUrls = BCoreUrls.getInstance().getLoginVerifyUrls();
        BCoreLog.d("getUserInfo: 拼接完毕，开始http请求");
        BCoreHttp httpApi = new BCoreHttp();
        httpApi.send(BCoreHttp.BCoreHttpMethod.POST
            , loginVerifyUrls
            , httpParams
            , new BCoreHttp.BCoreHttpListener() {
                @Override
                public void onResult(String result) {
                    BCoreLog.d("getUserInfo: http回调");
                    int status;
                    String msgStr;
                    try {
                        // The BCore listener delivers the raw body string, so it is parsed here; a
                        // body that is not JSON or lacks a field lands in the catch.
                        JSONObject json = new JSONObject(result);
                        BCoreLog.d("getUserInfo: 开始解析static msg");
                        status = json.getInt("status");
                        msgStr = json.getString("msg");
                    } catch (Exception e) {
                        msgStr = Log.getStackTraceString(e);
                        // A parse failure reports -123, with the full stack trace text as the
                        // message.
                        status = -123;
                        BCoreLog.d("getUserInfo: 登录验证失败");
                    }

                    // Success here is the literal status 1, not an ErrorCode constant, and the
                    // caller then receives the raw reply body as the message.
                    if (status == 1) {
                        msgStr = result;
                        BCoreLog.d("getUserInfo: 登录验证成功");
                    }

                    if (verifyCallBack != null) {
                        BCoreLog.d("getUserInfo: 开始调用httpcallback");
                        verifyCallBack.onFinish(status, msgStr);
                    }
                }
            });
    }
}
