/*
 * Shows a pull-to-refresh list of reports backed by ReportOneAdapter and reloads it when the
 * fragment becomes visible, is unhidden, is pulled to refresh, or gets one particular activity
 * result. Every reload goes through loadData, which refreshes the adapter and then, after a short
 * delay, closes the refresh indicator and turns off further paging.
 */
package original;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.nhjy_mj.views.NHJYXRecyclerView;
import com.nhjyglobal.app.R;

public class ReportListFragment extends dry.BaseFragment implements NHJYXRecyclerView.LoadingListener {

    /**
     * Set by setUserVisibleHint, which can run before the views exist; initData reads it to show
     * the refresh state at once for a fragment that is already visible.
     */
    public boolean visibleToUser = false;
    public NHJYXRecyclerView recyclerView;
    public TextView emptyView;
    public ReportOneAdapter adapter;

    public static ReportListFragment newInstance() {
        Bundle args = new Bundle();
        ReportListFragment fragment = new ReportListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_report1;
    }

    @Override
    public void initData() {
        // Uses recyclerView and emptyView from initView, so initView has to have run first.
        adapter = new ReportOneAdapter(activity, recyclerView, emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        if (visibleToUser) {
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    public void initView() {
        recyclerView = (NHJYXRecyclerView) view.findViewById(R.id.list_view);
        emptyView = (TextView) view.findViewById(R.id.emptyTitle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 1002 answered with result code 1200; any other result is
        // ignored.
        if (requestCode == 1002
                && resultCode == 1200) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            loadData();
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public final void loadData() {
        // Drops loads that arrive before initData, such as an early visibility hint; they are not
        // queued for later.
        if (adapter == null || recyclerView == null) {
            return;
        }
        adapter.refresh();

        // The indicator is closed on a fixed 200 ms timer, not on a signal from the adapter, and
        // setNoMore(true) stops load-more from firing.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.refreshComplete();
                recyclerView.setNoMore(true);
            }
        }, 200);
    }

}
