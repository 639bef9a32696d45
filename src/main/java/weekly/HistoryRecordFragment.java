/*
 * Shows a paged list of past trade records for a date range and filter, and fills the lot and
 * margin summary in the hosting HistoryActivity. onCreateView runs initData to set the start and
 * end time, then initView builds the list, calls its refresh and posts creation of the filter
 * dialog. Pull-to-refresh, load-more, filter choices, setTimeRange and the retry button all lead
 * to requestData, which sends pageIndex and the filter fields to RecordApi. A successful reply
 * goes through showData, which replaces or appends rows and advances pageIndex. Failures and parse
 * errors fall back to showError or showEmpty.
 */
package weekly;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.cake.trouble.organize.HistoryActivity;

import especially.barrel.afternoon.NoDataView;

import fund.EventCallback;

import highly.TextConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import reflect.pop.DealRecordResponse;

import suffer.ResUtils;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class HistoryRecordFragment extends suspect.BaseFragment implements RefreshRecyclerView.LoadingListener {
    public balance.HistoryRecordAdapter adapter;
    public but.RecordFilterDialog filterDialog;
    public virus.RecordApi tradeApi = new virus.RecordApi();
    public NoDataView emptyView;
    public String sessionKey=newly.StringDecoder.decode("","");
    //用户交易初始页面为1
    public int pageIndex = 1;
    /**
     * pageSize is used as the number of the first page, not as a row count: onRefresh copies it
     * into pageIndex, and handleFailure compares against it to tell a first-page failure from a
     * load-more failure.
     */
    public int pageSize = 1;
    //加载type,默认为1,为初始请求数据
    public int loadType = 1;
    //搜索筛选条件
    public String code = "";
    //排序方式
    public String sortOrder = "";
    /**
     * Market chosen in the filter dialog and sent with each request.
     */
    public String market = "";
    //周期
    public String period = "";
    //错误
    public String lastError = "";
    //开始时间
    public String startTime = "";
    //结束时间
    public String endTime = "";
    //排序类型
    public String sortType = "";

    public RefreshRecyclerView recyclerView;
    /**
     * Holds only the rows of the latest reply, because showData reassigns it to each response's
     * list; appended pages reach the adapter through addItems.
     */
    public List<DealRecordResponse.DataBeanX.DataBean> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public String updateTime = "";
    public Calendar calendar;
    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }




    @Override
    public  void initData() {
        calendar = Calendar.getInstance();
        //时间
        updateTime = way.TimeUtil.formatDate(calendar.getTime());
        // Start and end hold the same formatted current time until setTimeRange replaces them.
        startTime=updateTime;
        endTime=updateTime;

    }


    @Override
    public  void initListener() {
        // Listens on the event bus for a Bundle event and ignores its payload; it refreshes only
        // while the empty or error view is on screen, so a visible list is not reloaded.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                    onRefresh();
                }
            }
        }));

    }

    @Override
    public  void initView() {
        recyclerView =  rootView.findViewById(R.id.xrHistoryContent);
        emptyView =   rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //分隔线
        impose.DividerDecoration decoration = new impose.DividerDecoration(context, LinearLayoutManager.VERTICAL);
        Drawable divider = wood.CompatUtils.getDrawable(context, R.drawable.custom_divider_5);
        decoration.setDrawable(divider);
        recyclerView.addItemDecoration(decoration);
        //创建适配器
        adapter = new balance.HistoryRecordAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        // Registers this fragment so that pull-to-refresh reaches onRefresh and scrolling to the
        // bottom reaches onLoadMore.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        // Posting delays building the dialog until the list has been laid out; the dialog is built
        // but not shown here, so onFilterClick can reuse it.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                showFilterDialog();
            }
        });


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated, but initData and initView still
        // run each time, which resets the date range and builds a new adapter over items.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        // initData has to run first so that startTime and endTime are set before initView calls
        // recyclerView.refresh().
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the view; setting it to null makes the
        // next onFilterClick build a fresh one.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    @Override
    public void refreshData() {
        onRefresh();
    }

    @Override
    public void onNetworkError() {
        showError();
    }

    @Override
    public void onLoadMore() {
        // A logged-out user goes to handleFailure, which on a later page only stops the footer and
        // marks that there is no more data.
        if (!composition.AppState.isLoggedIn()) {
            handleFailure("");
            return;
        }
        // loadType 2 makes showData append rows and keeps onFailure from replacing the list with
        // the error view.
        loadType = 2;
        requestData();
    }


    @Override
    public  void onRefresh() {
        //刷新显示网络错误
        if (!composition.AppState.isNetworkAvailable()) {
            showError();
            return;
        }
        //加入一个判读刷新初始页面为1,且第一次请求
        pageIndex = pageSize;
        loadType = 1;
        //加载type,默认为1,为初始请求数据
        if (!composition.AppState.isLoggedIn()) {
            handleFailure("");
            return;
        }
        // Load-more is switched off while the first page is being fetched, so the footer does not
        // ask for another page during the refresh.
        recyclerView.setLoadingMoreEnabled(false);
        requestData();
    }

    //设置日期
    public void setTimeRange(String start, String end) {
        startTime = start;
        endTime = end;
        // Scrolling to the top first keeps the new first page in view after the list is replaced.
        recyclerView.scrollToPosition(0);
        onRefresh();
    }
    //筛选
    public void onFilterClick(View view) {
        // Handles a click that comes before the posted showFilterDialog has run, or after
        // onDestroyView cleared the dialog.
        if (filterDialog == null) {
            showFilterDialog();
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    /**
     * Each call builds a new dialog without showing it. Its listener copies the chosen values into
     * the request fields, mapping type to sortType and orderby to sortOrder, and then refreshes
     * from the first page.
     */
    public void showFilterDialog() {
        filterDialog = new but.RecordFilterDialog(getActivity(),1);
        filterDialog.setOnFilterListener(new but.RecordFilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String code, String market, String period, String type, String orderby) {
                HistoryRecordFragment.this.code = code;
                HistoryRecordFragment.this.sortOrder = orderby;
                HistoryRecordFragment.this.market = market;
                HistoryRecordFragment.this.period = period;
                HistoryRecordFragment.this.sortType = type;
                HistoryRecordFragment.this.onRefresh();
            }
        });
    }




    public final void requestData() {
        // The filter fields are read when this call is made, so any change made afterwards applies
        // only to the next request.
        tradeApi.getHistoryRecords(pageIndex, this.code, this.sortOrder, this.market, this.period, this.startTime, this.endTime, this.sortType, new highly.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // isAdded keeps the callback from touching views after the fragment has been
                // detached. Only an initial load shows the error view; a failed load-more just
                // stops the spinners and keeps the rows already shown.
                if (isAdded()) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    if (loadType == 1) {
                        showError();
                    }
                }
            }

            @Override
            public void onSuccess(Object response) {
                // Any exception from parsing or from showData, including a host activity that is
                // not a HistoryActivity, ends in the empty view.
                try {
                    DealRecordResponse tradesRecordsResult = cancer.ApiClient.gson.fromJson(response.toString(), DealRecordResponse.class);
                    showData(tradesRecordsResult);
                } catch (Exception e) {
                    showEmpty();
                }

            }
        });

    }

    public final void showData(DealRecordResponse complianceModel) {
        //根据状态更新ui
        items = complianceModel.getData().getList();
        //无数据或刷新初始请求展示content数据
        if (adapter.getItemCount() <= 0 || loadType == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(items);
            recyclerView.refreshComplete();
            // The summary bar in the host activity is hidden when the page is empty and is filled
            // with totals otherwise.
            if (adapter.getItemCount() < 1) {
                showEmpty();
                ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.VISIBLE);
                ((HistoryActivity) getActivity()).totalLotView.setVisibility(View.VISIBLE);
                ((HistoryActivity) getActivity()).totalMarginView.setVisibility(View.VISIBLE);
                String tabString = ResUtils.getString(R.string.trade_all_lot)+complianceModel.getData().getTotalLot() + ResUtils.getString(R.string.order_trade_lot_unit);
                SpannableString spannableString = new SpannableString(tabString);
                // Bold runs from character index 7 to the end, so setSpan needs the combined
                // string to be at least 7 characters long.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 7, tabString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((HistoryActivity) getActivity()).totalLotView.setText(spannableString);
                String tabString1 = ResUtils.getString(R.string.trade_all_margin)+complianceModel.getData().getTotalMargin() + ResUtils.getString(R.string.app_tmp_title3);
                SpannableString spannableString1 = new SpannableString(tabString1);
                spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 7, tabString1.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((HistoryActivity) getActivity()).totalMarginView.setText(spannableString1);
            }
        } else {
            //加载更多,数据追加
            adapter.addItems(items);
            recyclerView.loadMoreComplete();
            if (items.size() < 10) {
                recyclerView.setNoMore(true);
            }
        }
        // A page with fewer than 10 rows ends paging, and a full page advances pageIndex. Example:
        // a refresh gets 10 rows, so pageIndex goes from 1 to 2 and the next load-more asks for
        // page 2; if that returns 4 rows, no-more is set and pageIndex stays 2.
        if (items.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            pageIndex++;
        }

    }

    /**
     * The null checks let this run even when the views have not been found.
     */
    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setEmptyTitle(ResUtils.getString(R.string.home_trade_news_no_data));
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showError() {
        if (emptyView != null&&isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // Status 1 picks the reconnect label and any other status picks the network label; the
            // button retries through onRefresh, which shows this view again if the network is
            // still down.
            String btn=highly.UserSettings.getInstance().getStatus()==1?TextConfig.getInstance().reconnectText:TextConfig.getInstance().networkText;
                emptyView.setBtn(btn, new View.OnClickListener() {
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

    public final void handleFailure(String msg) {
        // pageIndex equals pageSize only until a full page has advanced it, so this branch handles
        // a first-page failure by stopping the refresh and showing the empty view; on later pages
        // it only stops the footer and marks the end.
        if (pageIndex == pageSize) {

            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmpty();
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        // An empty message, as the login checks pass, shows no toast.
        if (isAdded() && !"".equals(msg)) {
            showToast(msg);
        }
    }



}
