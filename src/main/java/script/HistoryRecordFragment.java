/*
 * Shows a paged list of history records that can be filtered by business name, business ID,
 * account number, bank and time range. onRefresh resets currentPage to firstPage and calls
 * loadData, while onLoadMore calls loadData with the current page. loadData sends every filter
 * field to RecordApi, parses the JSON reply into HistoryRecordBean and hands it to handleData.
 * handleData replaces or appends adapter data according to loadType, and moves to the next page
 * only when a full page of 10 arrives. Failures swap the list for the empty view, either with a
 * retry button or a no-data message. The filter dialog, setTimeRange and an event subscription all
 * lead back to onRefresh.
 */
package script;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import especially.barrel.afternoon.NoDataView;
import especially.complain.run.HistoryRecordBean;

import fund.EventCallback;

import highly.TextResources;

import hyh.ph.bn.R;

import illness.FilterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class HistoryRecordFragment extends suspect.BaseFragment implements RefreshRecyclerView.OnLoadListener {
    public RefreshRecyclerView recyclerView;

    public FilterDialog loadingDialog;
    public NoDataView emptyView;

    public LinearLayoutManager layoutManager;
    public String initialValue = newly.StringDecoder.decode("", "");
    /**
     * 分页起始页数
     */
    public int firstPage = 1;
    /**
     * 当前页数
     */
    public int currentPage = 1;
    /**
     * 加载类型，1 为刷新，2 为加载更多
     */
    public int loadType = 1;
    /**
     * Filter values sent with every request. They stay empty strings until the filter dialog's
     * listener sets them.
     */
    public String businessName = "";
    public String accountNumber = "";
    public String businessId = "";
    public String platform = "";

    /**
     * Time range sent with every request. init sets both ends to today's formatted date, and
     * setTimeRange replaces them.
     */
    public String timeStart = "";
    public String timeEnd = "";
    public String bank = "";
    public Calendar calendar;

    public seriously.HistoryCommissionAdapter adapter;
    /**
     * Holds only the most recent page from the server, not the whole list. handleData reassigns it
     * on each response and passes it to the adapter.
     */
    public List<HistoryRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    public String currentDate = "";



    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // init runs on every onCreateView, so a recreated view resets the time range to today even
        // after setTimeRange changed it.
        calendar = Calendar.getInstance();
        currentDate = way.TimeUtil.formatDate(calendar.getTime());
        timeStart = currentDate;
        timeEnd = currentDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so only the first call inflates it.
        // initViews still rebinds the views and builds a new adapter each time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        init();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the dialog stops it from outliving the view. Nulling the field makes
        // showFilterDialog build a fresh dialog next time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public void initViews() {
        recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.xrHistoryContent);
        emptyView = (NoDataView) rootView.findViewById(R.id.noMessageLayout);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 列表横线
        impose.DividerDecoration dividerItemDecoration = new impose.DividerDecoration(context, 1);
        dividerItemDecoration.setDrawable(wood.CompatUtils.getDrawable(context, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new seriously.HistoryCommissionAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(this);
        recyclerView.resetState();
        // Posting defers building the filter dialog until the list's message queue runs, after
        // initViews has returned.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {

                initFilterDialog();
            }
        });

    }


    @Override
    public void onLoadMore() {
        // currentPage was already advanced by the last full page in handleData, so this request
        // fetches the next page.
        loadType = 2;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            // Without a network, onLoadFailed only stops the load-more indicator, because
            // currentPage is past firstPage after any full page. The empty message means no toast
            // is shown.
            onLoadFailed("");
            return;
        }
        loadData();
    }


    public final void loadData() {

        new virus.RecordApi().requestHistory(currentPage, businessName, accountNumber, businessId, timeStart, timeEnd, bank, new highly.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // The isAdded check avoids touching views after detach. Both indicators are
                // stopped because either a refresh or a load-more may be running. Only a failed
                // refresh swaps in the no-network view; a failed load-more leaves the list
                // showing.
                if (isAdded()) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    if (loadType == 1) {
                        showNoNetwork();
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                try {
                    // A parse error, or any exception thrown inside handleData such as a missing
                    // data section, shows the empty view.
                    HistoryRecordBean data = cancer.ApiClient.gson.fromJson(result.toString(), HistoryRecordBean.class);
                    handleData(data);
                } catch (Exception e) {
                    showEmpty();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // With no connection at all, the retry view is shown before any paging state changes.
        if (!composition.NetworkUtils.isNetworkConnected()) {
            showNoNetwork();
            return;
        }
        //设置分页页数
        currentPage = firstPage;
        //设置为刷新
        loadType = 1;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            // currentPage equals firstPage at this point, so onLoadFailed takes its first-page
            // branch and shows the empty view.
            onLoadFailed("");
            return;
        }
        recyclerView.setErrorVisible(false);

        loadData();

    }

    @Override
    public void onReload() {
        onRefresh();
    }

    @Override
    public void onNetworkUnavailable() {
        showNoNetwork();
    }

    @Override
    public void registerEvents() {
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // The event triggers a reload only while the empty view is visible, so a
                        // populated list is left alone.
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                }));

    }

    /**
     * 显示筛选对话框
     */
    public void showFilterDialog(View v) {
        // Builds the dialog here if the posted initialization has not run yet or if onDestroyView
        // cleared it.
        if (loadingDialog == null) {
            initFilterDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void setTimeRange(String timeStart, String timeEnd) {
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        // Scrolling to the top first means the new results are not shown at the old scroll
        // position.
        recyclerView.scrollToPosition(0);
        onRefresh();

    }


    /**
     * 获取到的数据回调
     */
    public final void handleData(HistoryRecordBean data) {
        dataList = data.getData().getData();
        // 加载更多
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(dataList);
            recyclerView.loadMoreComplete();
            // 10 is the page size assumed throughout. A shorter page means no further pages exist.
            if (dataList.size() < 10) {
                //到底数据总数小于每页数量,不能解锁底部加载
                recyclerView.setNoMore(true);
            }
        } else {
            //      首页或者空页面,
            recyclerView.setVisibility(View.VISIBLE);
            // Refresh or first load: the page replaces all adapter data, and an empty result
            // switches to the no-data view.
            adapter.setData(dataList);
            recyclerView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }


        // Example: a 10-item page sets noMore to false and moves currentPage from 1 to 2. A 7-item
        // page marks the end and leaves currentPage unchanged.
        if (dataList.size() < 10) {
            //到底数据总数小于每页数量,不能解锁底部加载
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            //可加载下一页
            currentPage++;

        }

    }

    /**
     * 无网络显示
     */
    public final void showNoNetwork() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // The button text depends on the app mode: refreshText when getMode returns 1,
            // otherwise retryText. Either way, tapping it runs onRefresh.
            emptyView.setBtn(highly.AppSettings.getInstance().getMode() == 1 ? TextResources.getInstance().refreshText
                    : TextResources.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 无数据显示
     */
    public final void showEmpty() {
        // The empty state hides the button and the list. Recovery comes only from the filter
        // dialog, setTimeRange or the refresh event.
        if (emptyView != null) {
            emptyView.setEmptyTitle(suffer.ResUtils.getString(R.string.home_trade_news_no_data));
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

    }

    public final void onLoadFailed(String msg) {
        //当前页数为初始页数则不能分页加载
        if (currentPage == firstPage) {
            //下拉刷新完成
            recyclerView.refreshComplete();
            //解除到底布局
            recyclerView.setNoMore(false);
            showEmpty();

        } else {
            //上拉加载完成
            recyclerView.loadMoreComplete();
            //到底
            recyclerView.setNoMore(true);
        }
        // An empty message shows no toast, and every caller in this class passes an empty string.
        if (isAdded() && !"".equals(msg)) {
            showToast(msg);
        }

    }

    public void initFilterDialog() {

        loadingDialog = new FilterDialog(getActivity(), 1);
        // Choosing filters stores all four values and reloads from firstPage. The time range is
        // kept as it was.
        loadingDialog.setOnFilterListener(new FilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String businessName, String businessId, String bank, String accountNumber) {
                HistoryRecordFragment.this.businessName = businessName;
                HistoryRecordFragment.this.accountNumber = accountNumber;
                HistoryRecordFragment.this.businessId = businessId;
                HistoryRecordFragment.this.bank = bank;
                onRefresh();
            }
        });
    }
}
