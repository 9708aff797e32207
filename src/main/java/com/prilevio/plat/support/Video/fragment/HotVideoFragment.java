/*
 * Fills the two-column video grid from VideoBaseFragment with pages of hot videos. The request URL
 * comes from the ConfigInfoBean, which must be given through setConfigInfoBean before the view is
 * created. The first request goes out once the base class has wired the list. Pull-to-refresh
 * resets the page to zero and load-more keeps the current page. onRequestCallBack replaces the
 * list when the page is zero, appends to it otherwise, and advances the page by the number of
 * items received.
 */
package com.prilevio.plat.support.Video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eee.request.EEEReuqestDao;
import com.eee.request.VideoRequestBean;
import com.prilevio.plat.bean.ConfigInfoBean;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.EEEBaseAdapter;
import com.prilevio.plat.support.Video.bean.VideoInfoBean;
import com.prilevio.plat.support.widget.EEESwipeRefreshLayout;
import com.prilevio.plat.utils.Lg;

import java.util.ArrayList;

/**
 * 热门视频列表
 *
 */
public class HotVideoFragment extends VideoBaseFragment {
    // 请求地址取自配置
    VideoRequestBean hotVideoRequestBean = new VideoRequestBean();

    /**
     * One instance serves the first request, refreshes and load-more, all sharing
     * hotVideoRequestBean.
     */
    EEEReuqestDao eeeReuqestDao = new EEEReuqestDao();// 热门视频请求类，主要用于请求热门视频数据等
    private ConfigInfoBean configInfoBean;// 存储当前配置的URL


    @Override
    protected void onRecylerRefresh(VideoBaseFragment baseFragment, EEESwipeRefreshLayout eeeSwipeRefreshLayout, EEEBaseAdapter recylerViewAdapter) {
        Lg.d("OnRefresh");
        // Setting the page to zero makes onRequestCallBack treat the reply as a refresh, so it
        // replaces the list instead of appending.
        hotVideoRequestBean.setCurrentPage(0);
        eeeReuqestDao.requestVideoTypeData((EBaseActivity) getActivity(), hotVideoRequestBean);
    }

    @Override
    protected void onLoadMoreData(VideoBaseFragment baseFragment, EEESwipeRefreshLayout eeeSwipeRefreshLayout, EEEBaseAdapter recylerViewAdapter) {
        Lg.d("OnLoadMoreData");
        // The page is left as it is here; only non-empty replies in onRequestCallBack move it
        // forward.
        eeeReuqestDao.requestVideoTypeData((EBaseActivity) getActivity(), hotVideoRequestBean);
    }

    @Override
    public void onRequestCallBack(String tag, ArrayList<VideoInfoBean> videoInfoBeans) {
        Lg.d("fragment onRequestCallBack");
        // Runs on every reply, load-more included, so the pull spinner always stops.
        refreshFinish();
        // A zero page marks a refresh reply. If that reply is null or empty, the page stays at
        // zero and the old list stays shown. Once increasePage has moved the page off zero, later
        // replies are appended.
        if (hotVideoRequestBean.getCurrentPage() == 0) {// 刷新
            if (videoInfoBeans != null && !videoInfoBeans.isEmpty()) {
                hotVideoRequestBean.increasePage(videoInfoBeans.size());
                recylerViewAdapter.setDataList(videoInfoBeans);
            }
        } else { //加载
            if (videoInfoBeans != null && !videoInfoBeans.isEmpty()) {
                hotVideoRequestBean.increasePage(videoInfoBeans.size());

                // With no list in the adapter yet, the received list becomes the data list.
                // Otherwise its items are appended to the existing list in order.
                if (recylerViewAdapter.getDataList() != null) {
                    for (VideoInfoBean videoInfoBean : videoInfoBeans) {
                        recylerViewAdapter.getDataList().add(videoInfoBean);
                    }
                } else {
                    recylerViewAdapter.setDataList(videoInfoBeans);
                }
                loadMoreFinish();
            } else {
                // A null or empty load-more reply shows a toast and stops paging through
                // noMoreLoad.
                noMoreLoad();
            }
        }
        // Runs after every branch, including the ones where nothing changed.
        recylerViewAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onFragmentCreateView(VideoBaseFragment baseFragment, EEESwipeRefreshLayout eeeSwipeRefreshLayout, EEEBaseAdapter recylerViewAdapter) {
        // Without a config no URL is set and no first request is sent, so the grid stays empty.
        if (configInfoBean != null) {
            hotVideoRequestBean.setRequestUrl(configInfoBean.getUrl());
            eeeReuqestDao.requestVideoTypeData((EBaseActivity) getActivity(), hotVideoRequestBean);
        }
    }

    public ConfigInfoBean getConfigInfoBean() {
        return configInfoBean;
    }

    public void setConfigInfoBean(ConfigInfoBean configInfoBean) {
        this.configInfoBean = configInfoBean;
    }
}
