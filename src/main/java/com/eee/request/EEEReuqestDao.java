package com.eee.request;

import androidx.fragment.app.Fragment;

import com.efuntw.platform.R;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.Video.bean.VideoInfoBean;
import com.prilevio.plat.support.Video.fragment.VideoBaseFragment;
import com.prilevio.plat.utils.Lg;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * 视频请求类. GET the bean's URL with the query parameter page=currentPage (the number of items
 * already received); the answer is a JSON array of {"title": ..., "image": image URL}.
 * The list goes, on the main thread, to the video fragment in the activity's page container
 * (efun_pd_container), with the fragment's tag; a failed request hands it an empty list.
 */
public class EEEReuqestDao {

    public void requestVideoTypeData(final EBaseActivity activity, VideoRequestBean requestBean) {
        final String requestUrl = requestBean.getRequestUrl();
        final int page = requestBean.getCurrentPage();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<VideoInfoBean> videoInfoBeans = new ArrayList<>();
                // A missing URL fails here too, so that the fragment gets an empty list.
                try (InputStream in = new URL(requestUrl + (requestUrl.contains("?") ? "&" : "?") + "page=" + page).openStream()) {
                    JSONArray items = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        VideoInfoBean videoInfoBean = new VideoInfoBean();
                        videoInfoBean.setVideoTitle(item.optString("title"));
                        videoInfoBean.setVideoImagePath(item.optString("image"));
                        videoInfoBeans.add(videoInfoBean);
                    }
                } catch (Exception e) {
                    Lg.d("video request failed: " + e);
                    videoInfoBeans.clear();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.efun_pd_container);
                        if (fragment instanceof VideoBaseFragment) {
                            ((VideoBaseFragment) fragment).onRequestCallBack(fragment.getTag(), videoInfoBeans);
                        }
                    }
                });
            }
        }).start();
    }
}
