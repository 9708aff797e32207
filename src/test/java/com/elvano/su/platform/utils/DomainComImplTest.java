/*
 * Tests DomainComImpl's requests against an SdkServer that is set up fresh for each test. Each
 * helper makes one request with a callback that appends the status and message, and for orders the
 * order id, to results. The helper then waits on await(), which idles the main looper until a
 * result arrives or five seconds pass. Tests set answers by path before calling; any path left
 * without one gets a 500. The recorded server.requests are read to check the parameters that were
 * sent.
 */
package com.elvano.su.platform.utils;

import static com.elvano.su.platform.utils.SdkServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;

import com.elvano.android.framework.CryptUtils;
import com.supersdk.framework.ErrorCode;
import com.supersdk.framework.SuperSdkManager;
import com.supersdk.framework.data.PlatformConfig;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The requests the SDK's platform module makes through DomainComImpl, answered by a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class DomainComImplTest {
    /**
     * The path checkPayFcm is answered on.
     */
    private static final String PAY_FCM = "/payment/get/info";
    /**
     * Callbacks append here and await() removes entries in the order they arrived.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    private SdkServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The SdkServer constructor picks a free port and points the sdk.host property at it.
        server = new SdkServer();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * waitFor fails the test if no result arrives within five seconds; otherwise the oldest result
     * is taken.
     */
    private String await() throws InterruptedException {
        waitFor(() -> !results.isEmpty());
        return results.remove(0);
    }

    private String loginVerify() throws InterruptedException {
        DomainComImpl.loginVerify("u1", "tok", (status, msg) -> results.add(status + " " + msg));
        return await();
    }

    private String getOrderId(int channelId) throws InterruptedException {
        // Every argument except the channel id is fixed, including the amount 600 that the server
        // sees.
        DomainComImpl.getOrderId(600, "u1", "p1", "s1", channelId, "d1", "gem", "Gems", "r1", "1700000000", "x",
            (status, msg, orderId) -> results.add(status + " " + orderId + " " + msg));
        return await();
    }

    private String checkPayFcm(String answer) throws InterruptedException {
        // The answer has to be set before the request is made, since the server reads it when the
        // request arrives.
        server.answers.put(PAY_FCM, answer);
        DomainComImpl.checkPayFcm("g1", "a1", "600", "15", activity, (status, msg) -> results.add(status + " " + msg));
        return await();
    }

    private String getUserInfo() throws InterruptedException {
        DomainComImpl.getUserInfo("u1", "tok", (status, msg) -> results.add(status + " " + msg));
        return await();
    }

    @Test
    public void loginVerifyFallsBackToTheSecondUrl() throws Exception {
        String answer = "{\"status\":1,\"msg\":\"ok\",\"data\":{\"uid\":\"u1\"}}";
        // Only the backup path has an answer, so the first URL gets a 500 and the request moves on
        // to the second.
        server.answers.put("/backup/user/verify", answer);
        DomainComImpl.loginVerify("u1", "tok", (status, msg) -> results.add(status + " " + msg));
        // A progress dialog is up while the request runs and is closed once the callback fires.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("1 " + answer, await());
        assertFalse(progress.isShowing());
        // The primary path is tried exactly once, and request index 1 is the backup call, carrying
        // the token and the Base64 of the device data.
        assertEquals(1, server.count("/user/verify"));
        Uri request = server.requests.get(1);
        assertEquals("tok", request.getQueryParameter("token"));
        assertEquals(CryptUtils.base64Encode(SuperSdkManager.getInstance().getDeviceData().getBytes()),
            request.getQueryParameter("data"));
    }

    @Test
    public void loginVerifyFailures() throws Exception {
        server.answers.put("/backup/user/verify", "{\"status\":-5,\"msg\":\"bad token\"}");
        // The status and msg fields of the answer are passed through as they are.
        assertEquals("-5 bad token", loginVerify());
        server.answers.put("/backup/user/verify", "{\"msg\":\"no status\"}");
        // An answer without status, and a 500 with an empty body, both give
        // LOGIN_VERIFY_JSON_ERROR.
        assertTrue(loginVerify().startsWith(ErrorCode.LOGIN_VERIFY_JSON_ERROR + " "));
        server.answers.clear();
        assertTrue(loginVerify().startsWith(ErrorCode.LOGIN_VERIFY_JSON_ERROR + " "));
    }

    @Test
    public void getOrderIdGivesTheOrderId() throws Exception {
        server.answers.put("/pay/order", "{\"status\":1,\"orderId\":\"o123\"}");
        assertTrue(getOrderId(0).startsWith("1 o123 "));
        Uri request = server.requests.get(0);
        // Channel 0 is sent as channel_id 1001, and scheme_id is left out when none is configured.
        assertEquals("1001", request.getQueryParameter("channel_id"));
        assertEquals("600", request.getQueryParameter("amount"));
        assertNull(request.getQueryParameter("scheme_id"));
    }

    @Test
    public void getOrderIdFailuresAndOptions() throws Exception {
        // Once scheme_id is configured it is sent, and a non-zero channel such as 7 goes out
        // unchanged.
        PlatformConfig.getInstance().setData("scheme_id", "sc1");
        String answer = "{\"status\":-3,\"msg\":\"no product\"}";
        server.answers.put("/pay/order", answer);
        // On failure the order id is empty, hence the two spaces, and the message is the whole
        // answer.
        assertEquals("-3  " + answer, getOrderId(7));
        assertEquals("7", server.requests.get(0).getQueryParameter("channel_id"));
        assertEquals("sc1", server.requests.get(0).getQueryParameter("scheme_id"));
        server.answers.put("/pay/order", "{\"status\":1}");
        // Status 1 with no orderId field counts as a JSON error.
        assertTrue(getOrderId(7).startsWith(ErrorCode.GET_ORDER_ID_JSON_ERROR + " "));
    }

    @Test
    public void checkPayFcmForbids() throws Exception {
        String result = checkPayFcm("{\"code\":\"30100\",\"data\":{\"is_forbid\":1,\"forbid_status\":2}}");
        // A forbidding answer gives status -1, and the message is the same text that was shown as
        // a toast.
        assertEquals("-1 " + ShadowToast.getTextOfLatestToast(), result);
        assertTrue(result.contains("50元"));
        Uri request = server.requests.get(0);
        // The sign is the MD5 of the parameters sorted by name and joined with "&", followed by
        // the signing key, using the timeline that was actually sent.
        assertEquals(CryptUtils.getMD5("account=a1&age=15&amount=600&app_id=sdkClientAndroid&game_id=g1&timeline="
            + request.getQueryParameter("timeline") + "PAY_SIGN_KEY_PLACEHOLDER"), request.getQueryParameter("sign"));
    }

    @Test
    public void checkPayFcmOtherAnswers() throws Exception {
        // is_forbid 0 allows payment. Code 30200 with status 0 returns that code and msg, while
        // status 429 or -2 still allows payment with the server's msg. Text that is not JSON
        // allows payment as well.
        assertEquals("1 允许支付", checkPayFcm("{\"code\":\"30100\",\"data\":{\"is_forbid\":0}}"));
        assertEquals("30200 busy", checkPayFcm("{\"code\":\"30200\",\"msg\":\"busy\",\"status\":0}"));
        assertEquals("1 limit", checkPayFcm("{\"code\":\"30200\",\"msg\":\"limit\",\"status\":429}"));
        assertEquals("1 wait", checkPayFcm("{\"code\":\"30200\",\"msg\":\"wait\",\"status\":-2}"));
        assertEquals("1 允许支付", checkPayFcm("not json"));
    }

    @Test
    public void getUserInfoAnswersAndFailures() throws Exception {
        String answer = "{\"status\":1,\"msg\":\"ok\"}";
        // User info is asked on /bcore/user/verify; status and msg come back as they are, and a
        // 500 gives -123.
        server.answers.put("/bcore/user/verify", answer);
        assertEquals("1 " + answer, getUserInfo());
        server.answers.put("/bcore/user/verify", "{\"status\":-4,\"msg\":\"expired\"}");
        assertEquals("-4 expired", getUserInfo());
        server.answers.clear();
        assertTrue(getUserInfo().startsWith("-123 "));
    }
}
