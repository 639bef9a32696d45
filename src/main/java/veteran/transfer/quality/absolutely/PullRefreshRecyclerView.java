package veteran.transfer.quality.absolutely;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可下拉刷新、上拉加载的列表的另一个名字：{@link RefreshRecyclerView} 本身（LoadingListener 即它的监听）。
 */
public class PullRefreshRecyclerView extends NonethelessAircraft {

    public PullRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
