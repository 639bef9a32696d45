package com.app.nhjy_mj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with pull-to-refresh and load-more: a pull down at the top starts a refresh, reaching
 * the last row starts loading more; the listener is told and the owner ends each with
 * refreshComplete / setNoMore.
 */
public class NHJYXRecyclerView extends RecyclerView {
    public LoadingListener loadingListener;
    public boolean pullRefreshEnabled = true;
    public boolean loadingMoreEnabled = true;
    public boolean refreshing = false;
    public boolean loadingMore = false;
    public boolean noMore = false;
    public float downY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public NHJYXRecyclerView(Context context) {
        super(context);
    }

    public NHJYXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** true starts a refresh as a pull does (once at a time); false only ends the indicator. */
    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            refreshing = false;
            return;
        }
        if (pullRefreshEnabled && !refreshing && loadingListener != null) {
            refreshing = true;
            noMore = false;
            loadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingListener == null
                || loadingMore || refreshing || noMore || canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        loadingListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = e.getY() - downY;
            if (!canScrollVertically(-1) && pulled > 60 * getResources().getDisplayMetrics().density) {
                setRefreshing(true);
            }
        }
        return super.onTouchEvent(e);
    }
}
