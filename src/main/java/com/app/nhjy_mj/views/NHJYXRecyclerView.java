package com.app.nhjy_mj.views;

import android.content.Context;
import android.util.AttributeSet;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

/**
 * RecyclerView with pull-to-refresh and load-more: {@link RefreshRecyclerView} under the second app's name
 * (its LoadingListener, refreshComplete / setNoMore); here a refresh starts once at a time and clears the
 * no-more state.
 */
public class NHJYXRecyclerView extends RefreshRecyclerView {

    public NHJYXRecyclerView(Context context) {
        super(context);
    }

    public NHJYXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void refresh() {
        if (!refreshing) {
            noMore = false;
            super.refresh();
        }
    }
}
