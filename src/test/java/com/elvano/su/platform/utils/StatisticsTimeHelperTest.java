/*
 * Tests that StatisticsTimeHelper reports play time only for minors, in a single scenario. The
 * helper is initialised on the created activity before start and resume, and an SdkServer answers
 * the record and status paths. Results are read in two places: the "fcmStatisticsCallback" calls
 * that reached Lua, and DomainComImpl log lines mentioning is_warning, which count the status
 * answers read even when nothing is passed on to Lua.
 */
package com.elvano.su.platform.utils;

import static com.elvano.su.platform.utils.SdkServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.supersdk.bcore.platform.internal.PlatformData;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Play-time reporting as the SDK's platform module drives it, its results read where Lua gets them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTimeHelperTest {
    private static final String RECORD = "/fcm/record/online-batch";
    private static final String INFO = "/fcm/v2/get/info";

    private static List<String> fcmCallbacks() {
        return Cocos2dxLuaJavaBridge.calls.stream().filter(call -> call[0].equals("fcmStatisticsCallback"))
            .map(call -> call[1]).collect(Collectors.toList());
    }

    /** The status answers DomainComImpl has read (it logs each one). */
    private static long statusesRead() {
        return ShadowLog.getLogsForTag(DomainComImpl.class.getName()).stream()
            .filter(log -> log.msg.contains("is_warning")).count();
    }

    /**
     * For example, info(0, 2, 1) gives one data entry with is_fcm 0, fcm_status 2 and is_warning
     * 1.
     */
    private static String info(int isFcm, int fcmStatus, int isWarning) {
        return "{\"code\":\"30100\",\"data\":[{\"is_fcm\":" + isFcm + ",\"fcm_status\":" + fcmStatus
            + ",\"is_warning\":" + isWarning + "}]}";
    }

    @Test
    public void reportsPlayTimeOfMinors() throws Exception {
        SdkServer server = new SdkServer();
        server.answers.put(RECORD, "{\"code\":\"30100\"}");
        server.answers.put(INFO, info(0, 2, 1));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = controller.get();
        StatisticsTimeHelper helper = StatisticsTimeHelper.getInstance();
        helper.init(activity);
        controller.start().resume();
        // This user id is the one sent as the account parameter.
        PlatformData.getInstance().getGameData().setOsdkUserId("u1");

        // gameId "0", then an adult: no polling
        helper.start(activity, "0");
        helper.setAge("15");
        helper.start(activity, "g1");
        helper.setAge("18");
        // A second and a half with no requests shows that neither gameId "0" nor age 18 started
        // any reporting.
        Thread.sleep(1500);
        assertEquals(0, server.requests.size());

        // a minor: the record is posted, the status asked, and the warning reaches Lua once
        helper.setAge("15");
        // With age 15 one record is posted and the status is asked; the request at index 1 carries
        // account u1 and game g1.
        waitFor(() -> fcmCallbacks().size() == 1);
        assertTrue(fcmCallbacks().get(0).contains("\"is_warning\":1"));
        assertEquals(1, server.count(RECORD));
        Uri request = server.requests.get(1);
        assertEquals("u1", request.getQueryParameter("account"));
        assertEquals("g1", request.getQueryParameter("game_id"));
        helper.setAge("16");
        // A second status is read after the age changes, but the warning is not passed to Lua
        // again.
        waitFor(() -> statusesRead() == 2);
        // restore() re-arms the warning
        server.answers.put(INFO, info(0, 3, 1));
        // restore() lets the next warning through: the answer with fcm_status 3 becomes the second
        // callback.
        helper.restore();
        helper.setAge("15");
        waitFor(() -> fcmCallbacks().get(fcmCallbacks().size() - 1).contains("\"fcm_status\":3"));
        assertEquals(2, fcmCallbacks().size());

        // in the background the task is paused; back in the foreground it runs again
        controller.pause().stop();
        helper.setAge("14");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, server.count(INFO));
        server.answers.put(INFO, info(1, 4, 0));
        // After restart and resume, reporting runs again and the is_fcm 1 answer becomes the third
        // callback.
        controller.restart().resume();
        helper.setAge("13");
        waitFor(() -> fcmCallbacks().size() == 3);
        assertTrue(fcmCallbacks().get(2).contains("\"is_fcm\":1"));
        // The server is stopped by hand because this class has no @After step.
        server.stop();
    }
}
