/*
 * Tests sharing by calling the Lua entry SuperSdkForJava.ralviLin or SuperSDK.invoke on the module
 * directly. Each result is checked in two places: what the activity started, read through
 * Robolectric's shadow, and what reached Lua, read from Cocos2dxLuaJavaBridge.calls filtered to
 * "ralviLinCallback". The Lua code is 1 for RESULT_OK, 2 for RESULT_CANCELED, and 3 for any other
 * result, a dismissed picker or a request with nothing to share. Platform "7" leads to Facebook,
 * null opens the picker, and "99" starts nothing.
 */
package com.elvano.bcore.module.ralvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ralvilin.RalviLinFacebook;
import com.supersdk.openapi.SuperSDK;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.SuperSdkForJava;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Sharing from Lua (SuperSdkForJava.ralviLin) through the SDK's "yzsharesdk" module. */
@RunWith(RobolectricTestRunner.class)
public class RalviLinShareTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // FileProvider caches its roots per authority; each test has a new data dir
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it has to be made accessible and is read with a null
        // receiver.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Running create, start and resume makes AppActivity hand itself to SuperSdkForJava and
        // initialise the SDK, as a real launch does.
        activity = Robolectric.buildActivity(AppActivity.class).create().start().resume().get();
        // Tasks queued by start-up are run before the recorded bridge calls are cleared, so none
        // of them are counted in a test.
        idle();
        Cocos2dxLuaJavaBridge.calls.clear();
    }

    private static void idle() {
        // Runs every task now queued on the main looper, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ralviLinCallback results Lua got so far (each call's JSON). */
    private static ArrayList<JSONObject> luaResults() throws Exception {
        // Idling first lets any result already queued on the main looper reach the bridge before
        // the list is read.
        idle();
        ArrayList<JSONObject> results = new ArrayList<>();
        // Each recorded call holds the Lua function name at index 0 and its JSON argument at index
        // 1.
        for (String[] call : Cocos2dxLuaJavaBridge.calls) {
            if ("ralviLinCallback".equals(call[0])) {
                results.add(new JSONObject(call[1]));
            }
        }
        return results;
    }

    private static int lastCode() throws Exception {
        ArrayList<JSONObject> results = luaResults();
        // With no results the index is -1 and this throws, so it may only be called after some
        // result is expected.
        return results.get(results.size() - 1).getInt("code");
    }

    /** The ACTION_SEND intent inside the chooser the share started; the chooser is kept in chooser[0]. */
    private Intent startedShare(Intent[] chooser) {
        // This takes the oldest started activity off Robolectric's list, so each share can be read
        // once, and null means none was started.
        chooser[0] = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private File file(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 2x2 PNG is written so the file exists and has content when the share reads
            // it.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void textToFacebookReportsSuccessCancelAndError() throws Exception {
        // Each pair is a result code and the Lua code it must become, for example
        // RESULT_FIRST_USER becomes 3.
        int[][] outcomes = {{Activity.RESULT_OK, 1}, {Activity.RESULT_CANCELED, 2}, {Activity.RESULT_FIRST_USER, 3}};
        for (int[] outcome : outcomes) {
            SuperSdkForJava.ralviLin("t", "hello", null, null, "7");
            Intent[] chooser = new Intent[1];
            assertEquals("hello", startedShare(chooser).getStringExtra(Intent.EXTRA_TEXT));
            // Delivering the result reaches AppActivity.onActivityResult, which forwards it to
            // SuperSdkForJava and in turn produces the Lua callback.
            shadowOf(activity).receiveResult(chooser[0], outcome[0], null);
            assertEquals(outcome[1], lastCode());
        }
        assertEquals("Facebook", luaResults().get(0).getString("platform"));
        assertEquals(3, luaResults().size());
        // an unknown code reaches no platform, not the one asked for before
        SuperSdkForJava.ralviLin("t", "hello", null, null, "99");
        // No chooser is started, so the earlier Facebook choice is not reused.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void imageAndVideoFilesToFacebook() throws Exception {
        Intent[] chooser = new Intent[1];
        // A path given in the fourth argument is shared as a PNG through a content URI.
        SuperSdkForJava.ralviLin(null, null, null, file("a.png").getPath(), "7");
        Intent image = startedShare(chooser);
        assertEquals("image/png", image.getType());
        Uri imageUri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", imageUri.getScheme());

        // a video wins over an image in the same request
        File video = file("v.mp4");
        // Calls the module directly so that both images and videoUrl can be set in one request.
        Map<String, Object> params = new HashMap<>();
        params.put("images", file("b.png").getPath());
        params.put("videoUrl", video.getPath());
        params.put("platform", "7");
        SuperSDK.invoke("yzsharesdk", "ralviLin", params);
        Intent send = startedShare(chooser);
        assertEquals("video/*", send.getType());
        assertEquals(RalviLinUtils.getUriFromPath(activity, video.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Starting a share produces no Lua result until an activity result comes back.
        assertTrue(luaResults().isEmpty());
    }

    @Test
    public void pickerListsPlatformsSharesOnChoiceAndCancelsOnDismiss() throws Exception {
        // With no platform code, a picker dialog is shown instead of a share.
        SuperSdkForJava.ralviLin(null, "hello", null, null, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(ResourceKey.getIdIdentifier(activity, "gridview"));
        // The grid has one entry, the single platform that the configuration loads.
        assertEquals(1, grid.getAdapter().getCount());
        View item = grid.getAdapter().getView(0, null, grid);
        assertEquals("Facebook", ((TextView) item.findViewById(ResourceKey.getIdIdentifier(activity, "item_text"))).getText().toString());
        assertNotNull(((ImageView) item.findViewById(ResourceKey.getIdIdentifier(activity, "item_img"))).getDrawable());
        // Choosing the item closes the dialog and starts the share, still without a Lua result.
        grid.performItemClick(item, 0, 0);
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("hello", startedShare(new Intent[1]).getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(luaResults().isEmpty());

        // This share stays unanswered, so the only result that follows comes from the picker being
        // dismissed.
        SuperSdkForJava.ralviLin(null, "hello", null, null, "7");
        SuperSdkForJava.ralviLin(null, "hello", null, null, null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(3, lastCode());
        assertEquals(1, luaResults().size());
        // the cancel names the request's platform (none), not an earlier share's
        assertEquals("", luaResults().get(0).getString("platform"));
    }

    @Test
    public void nothingToShareOrMissingFilesGiveCode3() throws Exception {
        // A title and a URL with no content or file count as nothing to share, and a missing image
        // or video file gives the same code 3.
        SuperSdkForJava.ralviLin("title only", null, "http://127.0.0.1/x", null, "7");
        String missing = new File(activity.getCacheDir(), "missing").getPath();
        SuperSdkForJava.ralviLin(null, "text", null, missing, "7");
        Map<String, Object> params = new HashMap<>();
        params.put("content", "text");
        params.put("videoUrl", missing);
        SuperSDK.invoke("yzsharesdk", "ralviLin", params);
        ArrayList<JSONObject> results = luaResults();
        assertEquals(3, results.size());
        for (JSONObject result : results) {
            assertEquals(3, result.getInt("code"));
        }
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void moduleLoadedFromConfigSkipsJarNameOne() {
        // This is the module's live list, which is why entries added by attachBaseContext show up
        // in it and are removed again at the end.
        ArrayList<RalviLinBase> platforms = RalviLinModule.getInstance().getPlatformArr();
        assertEquals(1, platforms.size());
        assertTrue(platforms.get(0) instanceof RalviLinFacebook);
        // The app key comes from the configuration, and an absent secret is read as an empty
        // string.
        assertEquals("FACEBOOK_APP_ID", platforms.get(0).mAppKey);
        assertEquals("", platforms.get(0).mAppSecret);
        assertEquals(activity, platforms.get(0).mActivity);

        // The entry whose jar_name is "1" is skipped, and both Facebook entries are added, the
        // second with app key k2.
        RalviLinModule.getInstance().attachBaseContext(activity.getApplication(), activity,
                "{\"sdk_list\":[{\"jar_name\":\"1\"},{\"jar_name\":\"com.ralvilin.RalviLinFacebook\"},"
                        + "{\"jar_name\":\"com.ralvilin.RalviLinFacebook\",\"extr\":{\"appkey\":\"k2\"}}]}");
        // an entry without credentials is listed and the ones after it still load
        assertEquals(3, platforms.size());
        assertEquals("k2", platforms.get(2).mAppKey);
        // Drops the two added entries, leaving the singleton with only the platform it started
        // with.
        platforms.subList(1, 3).clear();
    }

    @Test
    public void utilsCheckInstalledAppsAndGiveTikTokUri() throws Exception {
        // True only for an installed package name, here the test's own; an unknown or empty name
        // gives false.
        assertTrue(RalviLinUtils.checkAppInstalled(activity, activity.getPackageName()));
        assertFalse(RalviLinUtils.checkAppInstalled(activity, "com.example.absent"));
        assertFalse(RalviLinUtils.checkAppInstalled(activity, ""));

        File video = file("t.mp4");
        String uri = RalviLinUtils.getTikTokUri(activity, video.getPath());
        // The path under the cache directory becomes a content URI on the file provider's cache
        // root.
        assertEquals("content://com.efuntw.platform.yz_file_provider/cache/t.mp4", uri);
    }
}
