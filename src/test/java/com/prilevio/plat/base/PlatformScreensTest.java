/*
 * Tests platform pages shown inside EBaseActivity against a loopback HttpServer. The server
 * answers every path with status 200 and whatever the answer field holds, and logs each path and
 * form body in asked. setUp points the pay URL at the server and fills in the user data that point
 * requests send. show() swaps a fragment into the activity's container and commits at once. Tests
 * then wait on the main looper for the page callbacks that each answer leads to.
 */
package com.prilevio.plat.base;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.efuntw.platform.R;
import com.prilevio.plat.bean.PlatDataManager;
import com.prilevio.plat.entrance.PlatformManager;
import com.prilevio.plat.http.request.PlaformPointRequest;
import com.prilevio.plat.http.request.PlatBaseRequest;
import com.prilevio.plat.http.response.BaseResponse;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.common.WebCommonFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Platform pages in EBaseActivity, a loopback server answering the platform's paths. */
@RunWith(RobolectricTestRunner.class)
public class PlatformScreensTest {
    /**
     * The server's handler thread writes here while the test thread reads, hence the synchronized
     * list.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Volatile because the test changes the answer between requests while the handler thread reads
     * it.
     */
    private volatile String answer = "{\"code\":\"0000\",\"sumPoint\":88}";
    private HttpServer server;
    private EBaseActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath() + "?" + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = answer.getBytes(UTF_8);
            // Always 200, even for a body that is not JSON, so outcomes depend only on the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Point requests go to paths under this /pay base, such as /pay/person_point.
        PlatformManager.getInstance().getUrlData().setPayUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/pay");
        PlatDataManager.UserData user = PlatDataManager.getInstanse().getUserData();
        user.getUserInfo().setUid("u1");
        user.setSign("s1");
        user.setTimestamp("t1");
        activity = Robolectric.buildActivity(EBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private <F extends Fragment> F show(F page) {
        // commitNow makes the page's view exist before show() returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.efun_pd_container, page).commitNow();
        return page;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, idling the main looper after each sleep
        // so callbacks posted there can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static PlatBaseRequest pointsRequest() {
        PlatBaseRequest request = new PlaformPointRequest("u1", "false", "s1", "t1");
        // Request type 21 is the suffix that each recorded outcome carries.
        request.setReqType(21);
        return request;
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrlUnderTheOverlay() {
        // Indexed by type - 100, so type 100 shows web_title_shop and type 105 shows
        // web_title_limited_activity.
        int[] titles = {R.string.web_title_shop, R.string.web_title_sys, R.string.web_title_saq, R.string.web_title_cs_online,
                R.string.web_title_summary, R.string.web_title_limited_activity};
        for (int type = 100; type <= 105; type++) {
            show(new WebCommonFragment(type, "http://127.0.0.1/page"));
            assertEquals(activity.getString(titles[type - 100]), activity.plat_titleLayout.getText().toString());
        }
        WebCommonFragment page = show(new WebCommonFragment(7, "http://127.0.0.1/page7"));
        // A type outside 100 to 105 leaves the title empty.
        assertEquals("", activity.plat_titleLayout.getText().toString());
        WebView web = page.getView().findViewById(R.id.js_web);
        View overlay = page.getView().findViewById(R.id.efun_pd_custom_progress_dialog_id);
        assertEquals("http://127.0.0.1/page7", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Starting a page load shows the progress overlay and finishing it hides it again.
        client.onPageStarted(web, "http://127.0.0.1/page7", null);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        client.onPageFinished(web, "http://127.0.0.1/page7");
        assertEquals(View.GONE, overlay.getVisibility());
    }

    /** The web page, counting the successes it gets. */
    public static class PointsPage extends WebCommonFragment {
        int answers;

        public PointsPage() {
            super(100, "http://127.0.0.1/shop");
        }

        @Override
        public void onSuccess(int requestType, BaseResponse<?> response) {
            // The base class handles the answer before the count goes up, so the stored points are
            // already set when the wait ends.
            super.onSuccess(requestType, response);
            answers++;
        }
    }

    @Test
    public void platformPointsAreStoredOnlyForCode0000() throws Exception {
        PointsPage page = show(new PointsPage());
        // The request is posted to /pay/person_point with the uid, sign and timestamp set up in
        // setUp.
        page.updatePointInfo();
        waitFor(() -> page.answers == 1);
        assertEquals(88, PlatDataManager.getInstanse().getSumPoint());
        String posted = asked.get(0);
        assertTrue(posted, posted.startsWith("/pay/person_point?") && posted.contains("uid=u1") && posted.contains("sign=s1")
                && posted.contains("timestamp=t1"));
        answer = "{\"code\":\"1001\",\"sumPoint\":5}";
        page.updatePointInfo();
        waitFor(() -> page.answers == 2);
        // A code other than 0000 still reaches onSuccess, but the stored sum stays at 88.
        assertEquals(88, PlatDataManager.getInstanse().getSumPoint());
    }

    /** A page that records each outcome it gets. */
    public static class RecordingPage extends BaseFragment {
        final List<String> outcomes = Collections.synchronizedList(new ArrayList<String>());

        @Override
        protected void create(View view, Bundle state) {
        }

        @Override
        protected int LayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onSuccess(int reqType, BaseResponse<?> response) {
            outcomes.add("success" + reqType);
        }

        @Override
        public void onNoData(int reqType, PlatBaseRequest request) {
            outcomes.add("noData" + reqType);
        }

        @Override
        public void onFailure(int reqType, PlatBaseRequest request) {
            outcomes.add("failure" + reqType);
        }

        @Override
        public void onTimeout(int reqType, PlatBaseRequest request) {
            outcomes.add("timeout" + reqType);
        }

        @Override
        public void unConnected(int reqType, PlatBaseRequest request) {
            outcomes.add("unConnected" + reqType);
        }
    }

    @Test
    public void answersAreRoutedByTheirCodeWhileThePageIsShown() throws Exception {
        RecordingPage page = show(new RecordingPage());
        // A 0000 code leads to onSuccess, an empty object to onNoData, and text that is not JSON
        // to onFailure.
        String[] bodies = {"{\"code\":\"0000\"}", "{}", "not json"};
        for (int i = 0; i < bodies.length; i++) {
            answer = bodies[i];
            page.requestData(pointsRequest());
            int count = i + 1;
            waitFor(() -> page.outcomes.size() == count);
        }
        page.requestData(new PlatBaseRequest[]{pointsRequest(), pointsRequest()});
        // The page is removed while both requests are in flight; after the server has received all
        // five and their replies are delivered, no outcome is recorded for them.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        waitFor(() -> asked.size() == 5);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the server is stopped, the next request ends in onTimeout.
        server.stop(0);
        show(page);
        page.requestData(pointsRequest());
        waitFor(() -> page.outcomes.size() == 4);
        // With no active network, the request goes to unConnected.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        page.requestData(pointsRequest());
        waitFor(() -> page.outcomes.size() == 5);
        assertEquals(Arrays.asList("success21", "noData21", "failure21", "timeout21", "unConnected21"), page.outcomes);
    }

    /** A platform page with the loading overlay, configured by the test. */
    public static class OverlayPage extends ControlBaseFragment {
        /**
         * Returned by controllRequest; it is null until the test sets it.
         */
        int[] controlled;
        int failures;

        @Override
        protected int LayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView(View childView) {
        }

        @Override
        public void initDatas() {
        }

        @Override
        public void initListeners() {
        }

        @Override
        public int[] controllRequest() {
            return controlled;
        }

        @Override
        public boolean loadImmediately() {
            return true;
        }

        @Override
        public boolean autoControlDoor() {
            return true;
        }

        @Override
        public void onFailure(int reqType, PlatBaseRequest request) {
            super.onFailure(reqType, request);
            failures++;
        }
    }

    @Test
    public void loadingOverlayShowsHidesRetriesAndToasts() throws Exception {
        OverlayPage page = show(new OverlayPage());
        View container = page.getView();
        // The overlay is visible as soon as the page is shown.
        assertEquals(View.VISIBLE, page.dialog.getVisibility());
        answer = "{\"code\":\"0000\"}";
        page.requestData(pointsRequest());
        waitFor(() -> page.dialog.getVisibility() == View.GONE);

        answer = "not json";
        // A failed request made with the door keeps the overlay up with the error text in its
        // second child, and a click on it sends the request again, making three requests so far.
        page.requestDataWithDoor(pointsRequest());
        waitFor(() -> page.failures == 1);
        assertEquals(View.VISIBLE, page.dialog.getVisibility());
        TextView message = (TextView) page.dialog.getChildAt(1);
        assertEquals(activity.getString(R.string.efun_pd_request_error), message.getText().toString());
        page.dialog.performClick();
        waitFor(() -> page.failures == 2);
        assertEquals(3, asked.size());

        // Once type 21 is listed, a failure hides the overlay and shows the error as a toast
        // instead.
        page.controlled = new int[]{21};
        page.requestData(pointsRequest());
        waitFor(() -> page.failures == 3);
        assertEquals(View.GONE, page.dialog.getVisibility());
        assertEquals(activity.getString(R.string.efun_pd_request_error), ShadowToast.getTextOfLatestToast());

        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // Detaching and attaching again reuses the same view instead of inflating a new one.
        assertSame(container, page.getView());
    }
}
