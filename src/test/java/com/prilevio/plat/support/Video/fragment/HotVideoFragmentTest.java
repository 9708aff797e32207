/*
 * Exercises HotVideoFragment's paged video grid inside an EBaseActivity against a local HttpServer
 * that serves pages of video JSON at /videos and one small PNG at /img.png. The handler logs each
 * requested page offset in pages and answers from answers keyed by that offset. Any other path
 * gets a 404 with no body. open attaches a fresh fragment and finds its RecyclerView and refresh
 * spinner inside the swipe layout. Because the server answers on its own thread, waitFor
 * alternates real sleeps with advancing the main looper until a condition holds; tests then drive
 * the first load, pull-to-refresh, load-more on scroll and item clicks.
 */
package com.prilevio.plat.support.Video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.efuntw.platform.R;
import com.prilevio.plat.bean.ConfigInfoBean;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.Video.adapter.HotVideoAdapter;
import com.prilevio.plat.support.Video.bean.VideoInfoBean;
import com.prilevio.plat.support.widget.EEESwipeRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HotVideoFragmentTest {
    private HttpServer server;
    /**
     * Page offsets in request order; the server thread appends and the test reads, so access is
     * guarded by the list's own lock.
     */
    private final List<String> pages = new ArrayList<>();
    /**
     * Page JSON keyed by offset string such as "0" or "6"; an unknown offset is answered with
     * "[]", an empty page.
     */
    private final Map<String, String> answers = new HashMap<>();
    private EBaseActivity activity;
    private HotVideoAdapter adapter;
    private EEESwipeRefreshLayout swipe;
    private RecyclerView list;
    private View spinner;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2x2 bitmap is encoded to PNG once and served for every /img.png request.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/img.png") ? png.toByteArray() : new byte[0];
            if (path.equals("/videos")) {
                // The query is "page=N" and stripping the key leaves the offset, which equals the
                // number of items already loaded (0, 6, 12 in the tests).
                String page = exchange.getRequestURI().getQuery().replace("page=", "");
                synchronized (pages) {
                    pages.add(page);
                }
                body = answers.getOrDefault(page, "[]").getBytes("UTF-8");
            }
            // An empty body becomes a 404 with length -1, which tells HttpExchange that no body
            // follows; this is how /none.png and unknown paths fail.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            // Closing the response stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(EBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A JSON page of n videos named prefix0.., the first with a served image, the others with a missing one. */
    private String videos(String prefix, int n) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append("{\"title\":\"").append(prefix).append(i)
                    .append("\",\"image\":\"").append(base()).append(i == 0 ? "/img.png" : "/none.png").append("\"}");
        }
        return json.append("]").toString();
    }

    /**
     * withAdapter and withConfig let a test leave out either dependency; the adapter field is
     * filled either way so tests can read its count.
     */
    private void open(boolean withAdapter, boolean withConfig) {
        HotVideoFragment fragment = new HotVideoFragment();
        adapter = new HotVideoAdapter(activity, fragment);
        if (withAdapter) {
            fragment.setRecylerViewAdapter(adapter);
        }
        if (withConfig) {
            ConfigInfoBean config = new ConfigInfoBean();
            config.setUrl(base() + "/videos");
            fragment.setConfigInfoBean(config);
        }
        // commitNow runs the transaction at once, so the fragment's view exists for the lookups
        // that follow.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.efun_pd_container, fragment, "hot").commitNow();
        swipe = (EEESwipeRefreshLayout) fragment.getView().findViewById(R.id.eee_swipelayout_recycler_view_id);
        // The RecyclerView child becomes list and any other child is taken as the spinner; if
        // several non-list children exist, the last one wins.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) swipe.getChildAt(i);
            } else {
                spinner = swipe.getChildAt(i);
            }
        }
    }

    /**
     * Up to 300 rounds of a 10 ms real sleep plus 20 ms of main looper time, about 3 s of waiting,
     * after which a condition still false fails the test.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    private void openFirstPage() throws InterruptedException {
        // The first page is requested at offset 0.
        answers.put("0", videos("v", 6));
        open(true, true);
        waitFor(() -> adapter.getItemCount() == 6);
    }

    private void loadSecondPage() throws InterruptedException {
        // The second page is requested at offset 6, the count already shown.
        answers.put("6", videos("m", 6));
        scrollToEnd();
        waitFor(() -> adapter.getItemCount() == 12);
    }

    private int requests() {
        synchronized (pages) {
            return pages.size();
        }
    }

    private void scrollToEnd() {
        // 10000 px is far past the end of twelve items, so the scroll reaches the last row and
        // triggers load-more.
        list.scrollBy(0, 10000);
    }

    private void pull() throws Exception {
        // All events share one timestamp; only the pointer's y changes.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves go from y 30 to 350 in 40 px steps, then the up event lands at 400, a drag long
        // enough that the layout enters refreshing, as asserted below.
        for (int y = 30; y <= 400; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        // Robolectric runs the spinner's animation without telling the view it ended: tell it, as a frame would.
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        ended.invoke(spinner);
    }

    private String title(int position) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so only visible
        // positions can be read.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.efun_eee_video_title)).getText().toString();
    }

    @Test
    public void opensFirstPageInTwoColumns() throws Exception {
        openFirstPage();
        // Opening sends exactly one request, for offset 0.
        assertEquals("[0]", pages.toString());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("v1", title(1));
        assertEquals("Hot Videos", activity.plat_titleLayout.getText().toString());
        ImageView shown = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.efun_eee_video_image);
        waitFor(() -> shown.getDrawable() != null);
        // Row 1's image URL answers 404, so its ImageView never gets a drawable.
        assertNull(((ImageView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.efun_eee_video_image)).getDrawable());
    }

    @Test
    public void pullToRefreshReplacesList() throws Exception {
        openFirstPage();
        answers.put("0", videos("r", 2));
        pull();
        waitFor(() -> adapter.getItemCount() == 2);
        // The refresh asks for offset 0 again instead of continuing from 6, and the list is
        // replaced rather than appended.
        assertEquals("[0, 0]", pages.toString());
        assertEquals("r0", title(0));

        answers.put("0", "[]");
        pull();
        // An empty refresh page still stops the spinner.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, requests());
        // The empty refresh leaves the previous two items in place.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void loadMoreAppendsUntilAnEmptyPage() throws Exception {
        openFirstPage();
        loadSecondPage();
        assertEquals("m0", ((VideoInfoBean) adapter.getDataList().get(6)).getVideoTitle());

        scrollToEnd();
        // Offset 12 has no answer and gets "[]"; the empty page shows the toast.
        waitFor(() -> "no data any more".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[0, 6, 12]", pages.toString());
        // Scrolling away and back to the end after the empty page sends no further request, so
        // paging has stopped.
        list.scrollBy(0, -10000);
        scrollToEnd();
        Thread.sleep(200);
        assertEquals(3, requests());
    }

    @Test
    public void playReportsTheItemPosition() throws Exception {
        openFirstPage();
        Object[] clicked = new Object[3];
        adapter.setRecylerViewItemClickListener((a, position, view) -> {
            clicked[0] = a;
            clicked[1] = position;
            clicked[2] = view;
        });
        View play = list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.efun_eee_video_button_play);
        play.performClick();
        assertSame(adapter, clicked[0]);
        assertEquals(3, clicked[1]);
        assertSame(play, clicked[2]);
    }

    @Test
    public void noRequestWithoutConfigOrAdapter() throws Exception {
        open(true, false);
        // Each open builds a new fragment; one lacks the config and the other the adapter, and
        // neither may contact the server.
        open(false, true);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, requests());
    }

    @Test
    public void refreshWithoutConfigEndsAsAFailedRequest() throws Exception {
        open(true, false);
        pull();
        waitFor(() -> !swipe.isRefreshing());
        // Without a config the refresh sends nothing, yet the spinner still stops and the list
        // stays empty.
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void refreshRestartsThePageCountAndAFailedPageEndsPaging() throws Exception {
        openFirstPage();
        loadSecondPage();
        answers.put("0", videos("r", 6));
        // Scrolling to the top first lets the downward drag be taken as a pull to refresh.
        list.scrollBy(0, -10000);
        pull();
        waitFor(() -> adapter.getItemCount() == 6);

        // A page that is not JSON at offset 6 counts as a failed page.
        answers.put("6", "not json");
        scrollToEnd();
        waitFor(() -> "no data any more".equals(ShadowToast.getTextOfLatestToast()));
        // The second 6 shows the refresh reset the offset; without it the next request would be
        // for 12.
        assertEquals("[0, 6, 0, 6]", pages.toString());
        // The failed page adds nothing and leaves the refreshed six items.
        assertEquals(6, adapter.getItemCount());
    }
}
