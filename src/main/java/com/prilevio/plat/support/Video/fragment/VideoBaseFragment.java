/*
 * Base fragment that shows a swipe-refresh list as a two-column grid and routes its
 * pull-to-refresh and load-more gestures to abstract hooks. An adapter must be given through
 * setRecylerViewAdapter before onViewCreated; otherwise the list is never set up and
 * onFragmentCreateView is never called. Subclasses send requests from the hooks. When data arrives
 * in onRequestCallBack, they call refreshFinish, loadMoreFinish or noMoreLoad to reset the loading
 * state.
 */
package com.prilevio.plat.support.Video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.core.base.utils.ResUtil;
import com.eee.lhhptrrvlibrary.PullToRefreshRecyclerView;
import com.efuntw.platform.R;
import com.prilevio.plat.support.EBaseActivity;
import com.prilevio.plat.support.EEEBaseAdapter;
import com.prilevio.plat.support.Video.adapter.SpaceItemDecoration;
import com.prilevio.plat.support.Video.bean.VideoInfoBean;
import com.prilevio.plat.support.widget.EEESwipeRefreshLayout;
import com.prilevio.plat.utils.Lg;
import com.prilevio.plat.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 用于显示Video列表,现在是两栏的GirdLayout
 */
public abstract class VideoBaseFragment extends Fragment {
    /**
     * Set in onCreateView and null before that, which is why the finishing helpers check it.
     */
    protected EEESwipeRefreshLayout eeeSwipeRefreshLayout;
    protected EEEBaseAdapter recylerViewAdapter;
    /**
     * Only stored and returned; nothing in this class reads it.
     */
    private int orderPosition = 0;// 排序位置

    public int getOrderPosition() {
        return orderPosition;
    }

    public void setOrderPosition(int orderPosition) {
        this.orderPosition = orderPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lg.d("onCreateView");
        // The layout's root must be a LinearLayout, or this cast throws. The host activity must be
        // an EBaseActivity for the title cast that follows.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.eee_swiperefresh_recycler, container, false);
        eeeSwipeRefreshLayout = view.findViewById(R.id.eee_swipelayout_recycler_view_id);
        //设置标题
        if (((EBaseActivity) getActivity()).plat_titleLayout != null) {
            ((EBaseActivity) getActivity()).plat_titleLayout.setText(initTitleName());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Lg.d("onViewCreated" + getTag());
        // With no adapter, the view is shown with no layout manager or listeners, and
        // onFragmentCreateView is skipped, so no data is requested.
        if (recylerViewAdapter == null) {
            return;
        }
        if (eeeSwipeRefreshLayout == null) {
            return;
        }
        // Two columns per row.
        eeeSwipeRefreshLayout.setLayoutManager(new GridLayoutManager(getContext(),2));
        eeeSwipeRefreshLayout.setSwipeEnable(true);
        // Both listeners call the abstract hooks with this fragment, the list view and the
        // adapter, so subclasses need not keep their own references.
        eeeSwipeRefreshLayout.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                onLoadMoreData(VideoBaseFragment.this, eeeSwipeRefreshLayout, recylerViewAdapter);
            }
        });// 加载更多
        eeeSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecylerRefresh(VideoBaseFragment.this, eeeSwipeRefreshLayout, recylerViewAdapter);
            }
        });// 刷新列表
        eeeSwipeRefreshLayout.addItemDecoration(new SpaceItemDecoration(30,55));//设置item之间的间隔
        eeeSwipeRefreshLayout.setAdapter(recylerViewAdapter);
        // Uses the same arguments as loadMoreFinish, so paging starts in the state loadMoreFinish
        // leaves it in.
        eeeSwipeRefreshLayout.onFinishLoading(true, false);
        recylerViewAdapter.notifyDataSetChanged();
        Lg.d("setAdapter");
        // Called last so subclasses find the adapter and listeners already in place when they
        // request the first page.
        onFragmentCreateView(this, eeeSwipeRefreshLayout, recylerViewAdapter);
    }

    public void setRecylerViewAdapter(EEEBaseAdapter recylerViewAdapter) {
        this.recylerViewAdapter = recylerViewAdapter;
    }

    /**
     * 刷新结束
     */
    public void refreshFinish() {
        // Both fields are checked because a reply can arrive before onCreateView or without an
        // adapter. This is the only helper that calls setOnRefreshComplete, so it alone stops the
        // pull spinner.
        if (recylerViewAdapter != null && eeeSwipeRefreshLayout != null) {
            recylerViewAdapter.notifyDataSetChanged();
            eeeSwipeRefreshLayout.setOnRefreshComplete();
            eeeSwipeRefreshLayout.onFinishLoading(true, false);
        }
    }

    /**
     * 加载结束
     */
    public void loadMoreFinish() {
        // Leaves the pull spinner as it is and only refreshes the list and resets paging.
        if (recylerViewAdapter != null && eeeSwipeRefreshLayout != null) {
            recylerViewAdapter.notifyDataSetChanged();
            eeeSwipeRefreshLayout.onFinishLoading(true, false);
        }
    }

    /**
     * 没有更多数据加载
     */
    public void noMoreLoad() {
        if (eeeSwipeRefreshLayout != null) {
            ToastUtils.toast(getContext(), "no data any more");
            // Passes false as the first argument where the other helpers pass true. A later
            // refreshFinish or loadMoreFinish passes true again.
            eeeSwipeRefreshLayout.onFinishLoading(false, false);
        }
    }

    public String initTitleName() {
        // Subclasses may override this. onCreateView shows it only when the host's
        // plat_titleLayout is not null.
        return ResUtil.findStringByName(getActivity(), "web_title_video");
    }


    /**
     * Fragment的内容创建完毕后call
     *
     * @param videoBaseFragment
     * @param swipeRefreshLayout
     * @param recylerViewAdapter
     */
    protected abstract void onFragmentCreateView(VideoBaseFragment videoBaseFragment, EEESwipeRefreshLayout swipeRefreshLayout, EEEBaseAdapter recylerViewAdapter);

    /**
     * 刷新列表数据
     *
     * @param videoBaseFragment
     * @param swipeRefreshLayout
     * @param recylerViewAdapter
     */
    protected abstract void onRecylerRefresh(VideoBaseFragment videoBaseFragment, EEESwipeRefreshLayout swipeRefreshLayout, EEEBaseAdapter recylerViewAdapter);

    /**
     * 加载更多数据
     *
     * @param videoBaseFragment
     * @param swipeRefreshLayout
     * @param recylerViewAdapter
     */
    protected abstract void onLoadMoreData(VideoBaseFragment videoBaseFragment, EEESwipeRefreshLayout swipeRefreshLayout, EEEBaseAdapter recylerViewAdapter);

    /**
     * 网络返回数据后的执行事件
     *
     * @param tag
     * @param videoInfoBeans
     */
    public abstract void onRequestCallBack(String tag, ArrayList<VideoInfoBean> videoInfoBeans);


}
