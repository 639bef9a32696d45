package veteran.transfer.quality.absolutely;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可下拉刷新、上拉加载的列表的另一个名字：{@link RefreshRecyclerView} 本身。
 */
public class NonethelessAircraft extends RefreshRecyclerView {

    /** 刷新与加载更多的监听：{@link LoadingListener} 的另一个名字（ventrodorsal 即加载更多）。 */
    public interface PrimaryPan extends LoadingListener {
        void ventrodorsal();

        @Override
        default void onLoadMore() {
            ventrodorsal();
        }
    }

    public NonethelessAircraft(Context context) {
        super(context);
    }

    public NonethelessAircraft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void helix() {
        initRefresh();
    }

    public void shamoy() {
        refreshComplete();
    }

    public void interrogator() {
        loadMoreComplete();
    }

    public void nombles(boolean loadingMore) {
        setLoadingMore(loadingMore);
    }

    public void setFootViewVisibility(boolean visible) {
        setFooterVisible(visible);
    }

    /** The view shown while the list refreshes (kept for the list's owner). */
    public android.view.View refreshHeader;

    public void setRefreshHeader(android.view.View header) {
        refreshHeader = header;
    }

    /** The page is shown again. */
    public void biedermeier() {
        onHostResume();
    }
}
