/*
 * Lists the user's trade history in a pull-to-refresh, load-more list, filtered by search text,
 * two filter values and a date range. onRefresh resets to the first page, and requestData sends
 * the page and current filters through RecordApi. The callback parses the JSON into
 * TradeHistoryResponse, and handleResult either replaces or appends the rows, moving page forward
 * only when at least 10 rows arrive. Failures and empty results swap the list for NoDataView. The
 * filter dialog and applySearch update the shared filter fields and then call onRefresh, while
 * page and requestModel tie together refresh, load-more and the response handling.
 */
package yesterday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import especially.barrel.afternoon.NoDataView;

import fund.EventCallback;

import highly.ButtonTexts;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import reflect.combination.decrease.complain.TradeHistoryResponse;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

/**
 * 交易记录页
 */
public class HistoryRecordFragment extends suspect.BaseFragment implements RefreshRecyclerView.LoadingListener {

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RefreshRecyclerView recyclerView;
    public start.HistoryRecordAdapter adapter;
    public NoDataView noMessageLayout;
    public String haveNullStr = newly.StringDecoder.decode("", "");
    /**
     * The first-page index; comparing page against it is how failure handling tells a refresh
     * apart from a load-more.
     */
    public int pageIndexDefault = 1;
    /**
     * 页码
     */
    public int page = 1;
    /**
     * 请求的模式 1 刷新, 2 加载更多
     */
    public int requestModel = 1;
    public LinearLayoutManager layoutManager;//列表布局管理器
    public String search = "";
    public String filterTwo = "";
    public String filterThree = "";

    public List<TradeHistoryResponse.DataBeanX.DataBean> dataList = new ArrayList<>();
    public rough.RecordLossFilterDialog filterDialog;//过滤器弹窗
    public virus.RecordApi requestManager = new virus.RecordApi();
    /**
     * The date range is set by initData, where both ends default to today's formatted date.
     */
    public String today = "";
    public String start_time = "";
    public String stop_time = "";
    public Calendar mCalendar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, but initData and initView still run each
        // time, so the date range resets to today and a new adapter wraps dataList.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initView();
        return rootView;
    }

    @Override
    public void initData() {
        mCalendar = Calendar.getInstance();
        today = way.TimeUtil.formatDate(mCalendar.getTime());
        start_time = today;
        stop_time = today;
    }

    @Override
    public void initView() {
        recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.xrHistoryContent);
        noMessageLayout = (NoDataView) rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        impose.DividerDecoration decoration = new impose.DividerDecoration(context, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(wood.CompatUtils.getDrawable(context, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(decoration);
        adapter = new start.HistoryRecordAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.prepare();
        // Building the filter dialog is queued on the view's message queue, so it runs after
        // initView returns rather than during view setup.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    @Override
    public void onLogout() {
        showError();
    }


    @Override
    public void registerEvents() {
        // The Bundle event triggers a reload only while the empty/error view is visible, so a list
        // that is already showing is not reset by it.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void handle(Bundle bundle) throws Exception {
                if (noMessageLayout != null && noMessageLayout.getVisibility() == View.VISIBLE) {
                    onRefresh();
                }
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing and clearing the dialog lets showFilter or the next initView build a new one
        // tied to the new view.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // The login check runs first. The page is reset before the network check, so the offline
        // path enters onLoadFailed as a first-page failure; its empty message means no toast, and
        // the empty view is shown.
        if (!composition.AppState.isLoggedIn()) {
            showError();
            return;
        }
        page = pageIndexDefault;
        requestModel = 1;
        if (!composition.AppState.isNetworkConnected()) {
            onLoadFailed("");
            return;
        }
        recyclerView.setLoadingMore(false);
        requestData();
    }

    /**
     * Unlike showError, this sets the empty image and title and hides the action button.
     */
    public final void showEmpty() {
        if (noMessageLayout != null) {
            noMessageLayout.setImageResource(R.mipmap.theme_empty1_position);
            noMessageLayout.setEmptyTitle(suffer.ResUtils.get(R.string.home_trade_news_no_data));
            noMessageLayout.setVisibility(View.VISIBLE);
            noMessageLayout.setBtnVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showError() {
        if (noMessageLayout != null && isAdded()) {
            noMessageLayout.setVisibility(View.VISIBLE);
            // 按钮文字随登录状态切换，点击后重新刷新
            String des = highly.UserManager.getInstance().getLoginState() == 1 ? ButtonTexts.getInstance().retryText : ButtonTexts.getInstance().loginText;
            noMessageLayout.setBtn(des, new View.OnClickListener() {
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

    public final void onLoadFailed(String errorInfo) {
        // A first-page failure ends the refresh, re-enables load-more and shows the empty view; a
        // later-page failure ends the load-more and marks the list as having no more items.
        if (page == pageIndexDefault) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmpty();
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        if (isAdded()) {
            // A toast appears only for a non-empty message and only while the fragment is
            // attached.
            if (!"".equals(errorInfo)) {
                showToast(errorInfo);
            }

        }
    }

    @Override
    public void onLoadMore() {
        // Load-more skips the login check and requests the current page, which handleResult
        // already advanced after the last full page.
        if (!composition.AppState.isNetworkConnected()) {
            onLoadFailed("");
            return;
        }
        requestModel = 2;
        requestData();
    }

    public final void requestData() {
        // Argument order is page, search, filterThree, start_time, stop_time, filterTwo, which
        // differs from the order the filter listener receives them.
        requestManager.getHistoryRecords(page, search, filterThree, start_time, stop_time, filterTwo, new highly.RequestCallback() {
            @Override
            public void onFailure(String status, String msg) {
                // Both loading indicators are stopped; only a first-page failure swaps the list
                // for the error view, while a later-page failure keeps the rows already shown.
                if (isAdded()) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    if (page == pageIndexDefault) {
                        showError();
                    }
                }
            }

            @Override
            public void onSuccess(Object value) {
                try {
                    // Any exception while parsing or handling the response, including one thrown
                    // inside handleResult, falls through to the empty view.
                    TradeHistoryResponse response = cancer.ApiClient.gson.fromJson(value.toString(), TradeHistoryResponse.class);
                    handleResult(response);
                } catch (Exception e) {
                    showEmpty();
                }
            }

        });
    }

    public final void handleResult(TradeHistoryResponse response) {
        // dataList is set to the latest page only; the adapter holds the combined rows.
        dataList = response.getData().getData();
        // Rows are appended only for a load-more into a non-empty adapter; a load-more into an
        // empty adapter replaces the data as a refresh does.
        if (adapter.getItemCount() > 0 && requestModel != 1) {
            adapter.addData(dataList);
            recyclerView.loadMoreComplete();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(dataList);
            recyclerView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noMessageLayout.setVisibility(View.GONE);
            }
        }
        // A page of 10 or more rows keeps load-more enabled and moves page forward, for example
        // from 1 to 2; a page of 7 marks the end and leaves page unchanged.
        if (dataList.size() < 10) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page++;
        }
    }

    public void showFilter(View view) {
        // The dialog is created lazily when the posted setup has not run yet or onDestroyView has
        // cleared it.
        if (filterDialog == null) {
            initFilterDialog();
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    /**
     * 筛选器弹窗初始化
     */
    public void initFilterDialog() {
        filterDialog = new rough.RecordLossFilterDialog(getActivity());
        filterDialog.setOnFilterListener(new rough.RecordLossFilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String searchNew, String filterTwoNew, String filterThreeNew) {
                search = searchNew;
                filterThree = filterThreeNew;
                filterTwo = filterTwoNew;
                onRefresh();
            }
        });
    }

    /**
     * 按时间筛选
     */
    public void applySearch(String start_time, String stop_time) {
        // The parameters shadow the fields; the list scrolls to the top and then reloads from the
        // first page with the new range.
        this.start_time = start_time;
        this.stop_time = stop_time;
        recyclerView.scrollToPosition(0);
        onRefresh();
    }


}
