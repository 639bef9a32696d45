/*
 * Shows a paged list of history records that RecordApi fetches, filtered by a filter key and a
 * start/end date range, and swaps the list for an empty or error view when there is nothing to
 * show. onRefresh resets page to pageSize and sets loadType to 1, while onLoadMore sets loadType
 * to 2 and keeps the page already advanced. Both call loadData, whose callback goes to
 * onDataLoaded on success or to showError/showNoData on failure. The filter popup, setDates and
 * the network callbacks all change this shared query state and then start a fresh refresh.
 */
package ear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.cake.trouble.organize.HistoryActivity;

import especially.barrel.afternoon.NoDataView;

import fund.EventCallback;

import highly.TextResources;

import hyh.ph.bn.R;

import java.util.Calendar;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import wood.CompatUtils;

public class HistoryRecordFragment extends suspect.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public RefreshRecyclerView listView;
    public NoDataView emptyView;
    public difference.FundingDetailsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public comprehensive.FundingDetailsPopup dialog;
    public String initialValue = newly.Strings.decode("", "");
    public String filterKey = "";
    public String startDate = "";
    public String endDate = "";
    public String today = "";
    public Calendar calendar;

    /**
     * Serves as the first page number: onRefresh copies it into page, and onLoadFailed compares
     * against it to tell a first-page load from a load-more.
     */
    public int pageSize = 1;
    public int page = 1;
    public virus.RecordApi api = new virus.RecordApi();

    /**
     * 1 means the current load is a refresh and 2 means a load-more; onDataLoaded and loadData's
     * failure branch both read it.
     */
    public int loadType = 1;

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.Strings.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // Reloads only while the empty/error view is showing, so a list that
                        // already has records is not reloaded when this event arrives.
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void onNetworkAvailable() {
        if (isAdded()) {
            onRefresh();
        }
    }

    @Override
    public void onNetworkLost() {
        if (isAdded()) {
            showError();
        }
    }

    @Override
    public void initData() {
        calendar = Calendar.getInstance();
        today = way.TimeUtil.formatDate(calendar.getTime());
        startDate = endDate = today;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    /**
     * 点击筛选条件
     */
    public void onFilterClick(View v) {
        // The dialog can be null here if it was cleared in onDestroyView or the posted creation
        // has not yet run, so it is built on demand; a dialog already showing is not shown a
        // second time.
        if (dialog == null) {
            createFilterDialog();
        } else {
            if (dialog.isShowing()) {
                // 弹窗是显示状态则什么也不做
                return;
            }
        }
        dialog.show();
    }

    @Override
    public void initView() {
        listView = (RefreshRecyclerView) rootView.findViewById(R.id.xrHistoryContent);
        emptyView = (NoDataView) rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        impose.DividerDecoration divider = new impose.DividerDecoration(context, 1);
        divider.setDrawable(CompatUtils.getDrawable(context, R.drawable.custom_divider_5));
        listView.addItemDecoration(divider);
        adapter = new difference.FundingDetailsAdapter(getActivity(), null);
        listView.setAdapter(adapter);
        // The listener is set before refresh() so that the list's refresh and load-more actions
        // reach this fragment's onRefresh and onLoadMore.
        listView.setLoadingListener(this);
        listView.refresh();

        // Creating the popup is posted to run after the list is laid out, and it uses
        // getActivity() as the popup's context.
        listView.post(new Runnable() {
            @Override
            public void run() {
                createFilterDialog();
            }
        });
    }

    /**
     * 设置日期范围，列表滚动到顶部并刷新数据
     */
    public void setDates(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        listView.scrollToPosition(0);
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier creation is reused, but initData and initView still run each
        // time, so the dates reset to today and a new adapter replaces the previous rows.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the dialog makes the next onFilterClick build a new one with the current
        // activity.
        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    public void onRefresh() {
        if (!composition.NetworkUtils.isAvailable()) {
            showError();
            return;
        }
        // page is reset before the connection check so that onLoadFailed sees page == pageSize and
        // takes the first-page branch.
        page = pageSize;
        loadType = 1;
        if (!composition.NetworkUtils.isConnected()) {
            // An empty message makes onLoadFailed show the no-data view without a toast.
            onLoadFailed("");
            return;
        }
        listView.setLoadingMore(false);
        loadData();
    }

    @Override
    public void onLoadMore() {
        // page is not incremented here, because onDataLoaded already advanced it after the last
        // full page.
        loadType = 2;
        if (!composition.NetworkUtils.isConnected()) {
            onLoadFailed("");
            return;
        }
        loadData();
    }

    /**
     * 数据加载失败
     */
    public final void onLoadFailed(String error) {
        // On the first page a failure ends the refresh and shows the empty view. On later pages it
        // only ends loading and stops further load-more.
        if (page == pageSize) {
            listView.refreshComplete();
            listView.setNoMore(false);
            showNoData();
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
        if (isAdded() && !"".equals(error)) {
            showToast(error);
        }
    }

    /**
     * 数据加载成功
     */
    public final void onDataLoaded(demonstration.RecordList response) {
        // Rows are appended only for a load-more when the adapter already has items; any other
        // case replaces the whole list.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(response);
            listView.loadMoreComplete();
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.replaceData(response);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                //无记录
                showNoData();
                ((HistoryActivity) getActivity()).actionView.setVisibility(View.GONE);
            } else {
                // 有数据的情况下，隐藏错误提示
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // A page with fewer than 10 records is treated as the last page. For example, a full page
        // of 10 moves page from 1 to 2; a later load-more returning 4 rows appends them, sets
        // no-more and leaves page at 2.
        if (response.size() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }

    }

    public final void showNoData() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(suffer.ResUtils.getString(R.string.home_trade_news_no_data));
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    public final void showError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // The retry button label depends on whether the Settings mode is 1, and tapping the
            // button runs a new refresh.
            emptyView.setBtn(highly.Settings.getInstance().getMode() == 1 ?
                    TextResources.getInstance().alternateText : TextResources.getInstance().defaultText,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRefresh();
                        }
                    });
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

    // 创建弹窗
    public void createFilterDialog() {
        dialog = new comprehensive.FundingDetailsPopup(getActivity());
        dialog.setListener(new comprehensive.FundingDetailsPopup.SelectionListener() {
            @Override
            public void onSelected(String name, String key) {
                // Only the key is kept; the display name is not used. Every selection restarts
                // loading from the first page.
                filterKey = key;
                onRefresh();
            }
        });
    }

    /**
     * 获取历史记录
     */
    public final void loadData() {
        api.fetchHistory(context, filterKey, page, startDate, endDate,
                new highly.RequestCallback() {
                    @Override
                    public void onFailure(String errorCode, String message) {
                        // Both the refresh and the load-more indicators are ended because the
                        // failed request could be either one. The error view replaces the list
                        // only on a refresh, so rows already shown stay visible after a failed
                        // load-more.
                        if (isAdded()) {
                            listView.refreshComplete();
                            listView.loadMoreComplete();
                            if (loadType == 1) {
                                showError();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // Any exception while copying the result into a RecordList or while
                        // applying it in onDataLoaded falls back to the no-data view.
                        try {
                            demonstration.RecordList response = new demonstration.RecordList();
                            episode.JsonHelper.addItems(response, result);
                            // 数据请求成功
                            onDataLoaded(response);
                        } catch (Exception e) {
                            showNoData();
                        }

                    }
                });
    }
}
