package com.prilevio.plat.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.eee.lhhptrrvlibrary.PullToRefreshRecyclerView;

/**
 * 平台列表控件: a pull-to-refresh list that loads more at its end.
 */
public class EEESwipeRefreshLayout extends PullToRefreshRecyclerView {
    public EEESwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
