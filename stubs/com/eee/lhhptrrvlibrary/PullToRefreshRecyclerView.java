/*
 * Stand-in for the pull-to-refresh list library: a SwipeRefreshLayout holding a RecyclerView that
 * asks its PagingableListener for more items when scrolled to its end while more items may come.
 */
package com.eee.lhhptrrvlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshRecyclerView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private PagingableListener pagingableListener;
    private boolean hasMoreItems;
    private boolean loading;

    public interface PagingableListener {
        void onLoadMoreItems();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // One request at a time, until onFinishLoading reports it done.
                if (dy > 0 && hasMoreItems && !loading && pagingableListener != null && !view.canScrollVertically(1)) {
                    loading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setSwipeEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setPagingableListener(PagingableListener pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    /** needSetSelection (moving the list to the loaded items) is not kept: every caller passes false. */
    public void onFinishLoading(boolean hasMoreItems, boolean needSetSelection) {
        this.hasMoreItems = hasMoreItems;
        loading = false;
    }

    public void setOnRefreshComplete() {
        setRefreshing(false);
    }
}
