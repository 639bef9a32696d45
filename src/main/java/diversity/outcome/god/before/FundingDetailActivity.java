/*
 * Shows an account's funding history in one refreshable list, switching between a trade tab and a
 * wallet tab that each get their own adapter and request. Switching tabs rebuilds the list and
 * reloads it. A refresh resets pageNo to 1, and loading more asks for the current pageNo. Each
 * reply either replaces or extends the list and moves pageNo on only after a full page of 10 rows.
 * Both requests share startDate and endDate, chosen in a date-range dialog limited to the last 90
 * days. Each tab has its own filter popup, and choosing a filter triggers a fresh load.
 */
package diversity.outcome.god.before;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cite.StatusBarStyle;

import especially.barrel.afternoon.NoDataView;

import highly.AppConfig;
import highly.RequestCallback;
import highly.RetryButtonConfig;

import hyh.ph.bn.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import reflect.pop.mental.FundingDetailsResponse;

import suffer.ResUtils;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import whether.post.unknown.proposal.EncodeTextView;

public class FundingDetailActivity extends point.BaseActivity implements RefreshRecyclerView.LoadingListener {

    public EncodeTextView walletTab;
    public EncodeTextView tradeTab;

    public EncodeTextView historyTimeButton;

    public ImageView filterButton;
    public View totalPart;
    public EncodeTextView totalIncomeView;
    public EncodeTextView totalOutcomeView;

    //0表示交易历史,1表示钱包历史
    public int currentTab = 0;

    public comprehensive.FundingDetailsPopup walletFilterDialog;
    public french.FundingDetailsPop tradeFilterDialog;

    public String tradeFilterType;
    public String tradeFilterStatus;

    public String walletFilter;
    public String endDate, startDate;
    public sit.FundingDetailsAdapter tradeAdapter;
    public difference.FundingDetailsAdapter walletAdapter;

    public NoDataView emptyView;

    public RefreshRecyclerView listView;
    public miracle.TimeDialog timeSelectDialog;

    public ancient.FundingRequester requester;


    public Calendar calendar;
    public EncodeTextView startTimeView, endTimeView;
    /**
     * Which picker field receives the scrolled date: 1 for start, 2 for end; the picker's field
     * clicks set it and applyPickedDate reads it.
     */
    public int selectedField = 1;

    public String today = "";

    /**
     * Page the next request asks for; onRefresh sets it to 1 and the result handlers add one after
     * each full page.
     */
    public int pageNo = 0;


    //1.刷新,2加载更多
    public int loadType = 1;

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.funding_detail_account);
        // Starts on the tab passed in the launching intent, defaulting to the trade tab when the
        // extra is absent.
        currentTab = getIntent().getIntExtra(newly.StringDecoder.decode("", ""), 0);
        //初始化控件
        tradeTab = (EncodeTextView) findViewById(R.id.funding_trade_tab);
        walletTab = (EncodeTextView) findViewById(R.id.funding_wallet_tab);
        historyTimeButton = (EncodeTextView) findViewById(R.id.tvhistorytime);
        filterButton = (ImageView) findViewById(R.id.ivHostoryFilter);
        totalPart = findViewById(R.id.total_part);
        totalIncomeView = (EncodeTextView) findViewById(R.id.total_income);
        totalOutcomeView = (EncodeTextView) findViewById(R.id.total_out);
        //设置事件
        tradeTab.setOnClickListener(this);
        walletTab.setOnClickListener(this);
        historyTimeButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        emptyView = (NoDataView) findViewById(R.id.noMessageLayout);
        calendar = Calendar.getInstance();// 获取当前时间，进行时间的比较
        today = way.TimeUtil.formatDate(calendar.getTime());
        // Both range ends start as today, so the first load covers only the current day.
        startDate = endDate = today;
        // Builds the list for the starting tab, which already sends the first request from
        // initView.
        updateTabs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_funding_detail;
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyle.with(this)
                .statusBarColor(R.color.color_F8F9FB)
                .fitsSystemWindows(true)
                .darkFont(true)
                .apply();
    }

    /**
     * Only tab values 0 and 1 are handled; any other value leaves the list unbuilt and listView
     * null. The income/outcome totals are shown only for trade history.
     */
    public final void updateTabs() {
        if (currentTab == 0) {
            tradeTab.setTextColor(wood.CompatUtils.getColor(this, R.color.color_k));
            walletTab.setTextColor(wood.CompatUtils.getColor(this, R.color.color_c));
            //交易历史
            setupTradeList();
            totalPart.setVisibility(View.VISIBLE);
        } else if (currentTab == 1) {
            tradeTab.setTextColor(wood.CompatUtils.getColor(this, R.color.color_c));
            walletTab.setTextColor(wood.CompatUtils.getColor(this, R.color.color_k));
            //钱包历史
            setupWalletList();
            totalPart.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Until this runs, showTimeSelectDialog does nothing because the dialog is still null.
        buildTimeSelectDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tvhistorytime) {
            showTimeSelectDialog();
        } else if (v.getId() == R.id.ivHostoryFilter) {
            showFilterDialog();
        } else if (v.getId() == R.id.funding_trade_tab) {
            // Tapping the active tab returns early so the list is not rebuilt and reloaded for
            // nothing.
            if (currentTab == 0) return;
            currentTab = 0;
            updateTabs();
        } else if (v.getId() == R.id.funding_wallet_tab) {
            if (currentTab == 1) return;
            currentTab = 1;
            updateTabs();
        }
    }

    public final void buildTimeSelectDialog() {
        Calendar curDate = Calendar.getInstance();
        long start = curDate.getTimeInMillis();
        // 90 days are 90 × 86,400,000 = 7,776,000,000 ms, so the picker offers dates from 90 days
        // before now up to the moment stored in calendar.
        start -= (long) 90 * 24 * 60 * 60 * 1000;
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(start);
        timeSelectDialog = new row.TimeDialogBuilder(context, null)
                .setDate(calendar)
                .setLayoutRes(R.layout.dialog_time_select, v -> setupTimePicker(v))
                .setCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setRangeDate(startDate, calendar)
                .setCancelable(false)
                .setCenterLabel(true)
                .setOnTimeSelectChangeListener(date -> applyPickedDate(date))
                .build();
    }

    /**
     * Runs on every scroll of the picker, so the tag keeps the Date for validateDateRange while
     * the formatted string goes into the request dates right away.
     */
    private void applyPickedDate(Date date) {
        if (selectedField == 1) {
            startTimeView.setTag(date);
            startTimeView.setText(way.TimeUtil.formatDate(date));
            // Cancelling only dismisses the dialog, so a date scrolled to here is still used by
            // the next refresh.
            startDate = way.TimeUtil.formatDate(date);
        } else {
            endTimeView.setTag(date);
            endTimeView.setText(way.TimeUtil.formatDate(date));
            endDate = way.TimeUtil.formatDate(date);
        }
    }

    /**
     * Called by the dialog builder with the inflated layout. It sets startTimeView and
     * endTimeView, which applyPickedDate and validateDateRange use later.
     */
    private void setupTimePicker(View v) {
        TextView sure = v.findViewById(R.id.time_sure);
        TextView cancel = v.findViewById(R.id.time_cancel);
        View startTimeLine = v.findViewById(R.id.start_time_line);
        View endTimeLine = v.findViewById(R.id.end_time_line);
        View f1 = v.findViewById(R.id.ll_history_top_1);
        View f2 = v.findViewById(R.id.ll_history_top_2);
        f1.setVisibility(View.VISIBLE);
        f2.setVisibility(View.GONE);
        sure.setOnClickListener(vf1 -> onTimeSure(vf1));
        cancel.setOnClickListener(vc -> onTimeCancel(vc));
        startTimeView = (EncodeTextView) v.findViewById(R.id.start_time);
        endTimeView = (EncodeTextView) v.findViewById(R.id.end_time);
        startTimeView.setOnClickListener(vc -> onStartSelected(startTimeLine, endTimeLine, vc));
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedField = 2;
                endTimeView.setTextColor(getResources().getColor(R.color.color_k));
                endTimeLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                startTimeView.setTextColor(getResources().getColor(R.color.color_c));
                startTimeLine.setBackgroundColor(getResources().getColor(R.color.color_c));
            }
        });
        // Both fields show today but carry no Date tag until a date is scrolled to.
        startTimeView.setText(today + "");
        endTimeView.setText(today + "");
    }

    /**
     * f1 and f2 are the underline views of the start and end fields, highlighted so the active
     * field stands out.
     */
    private void onStartSelected(View f1, View f2, View v) {
        // 设置当前的日期选择开始日期
        selectedField = 1;
        startTimeView.setTextColor(getResources().getColor(R.color.color_k));
        f1.setBackgroundColor(getResources().getColor(R.color.color_k));
        endTimeView.setTextColor(getResources().getColor(R.color.color_c));
        f1.setBackgroundColor(getResources().getColor(R.color.color_k));
        f2.setBackgroundColor(getResources().getColor(R.color.color_c));
    }

    private void onTimeSure(View v) {
        // An invalid range keeps the dialog open after a toast and sends no request.
        if (validateDateRange()) {
            timeSelectDialog.dismiss();
            onRefresh();
        }
    }

    /**
     * Returns true when no start date was picked, as the order and span checks need both tags.
     */
    public final boolean validateDateRange() {
        // An untouched end field is treated as the current time, both in its tag and its text.
        if (endTimeView.getTag() == null) {
            endTimeView.setTag(calendar.getTime());
            endTimeView.setText(way.TimeUtil.formatDate(calendar.getTime()));
        }

        if (startTimeView.getTag() != null && endTimeView.getTag() != null) {
            if (((Date) startTimeView.getTag()).after((Date) endTimeView.getTag())) {
                showToast(ResUtils.getString(R.string.show_day_date1));
                return false;
            }
        }

        if (startTimeView.getTag() != null && endTimeView.getTag() != null) {
            Date startDate = (Date) startTimeView.getTag();
            Date endDate = (Date) endTimeView.getTag();
            // Whole days by integer division, so a partial day is dropped: a gap of 90.5 days
            // counts as 90 and passes, while 91 days is rejected.
            final long days = (endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24);
            if (days > 90) {
                showToast(ResUtils.getString(R.string.show_90_day_date));
                return false;
            }
        }
        return true;
    }

    private void onTimeCancel(View v) {
        timeSelectDialog.dismiss();
    }

    /**
     * Stores the codes chosen in the trade popup and reloads from the first page with them.
     */
    private void applyTradeFilter(String filterTypeCode, String statusCode) {
        tradeFilterType = filterTypeCode;
        tradeFilterStatus = statusCode;
        onRefresh();
    }

    /**
     * Puts a fresh empty trade adapter on the shared list, makes this activity its
     * refresh/load-more listener, then loads page 1.
     */
    public final void setupTradeList() {
        //setup adapter
        listView = (RefreshRecyclerView) findViewById(R.id.funding_list);
        impose.DividerDecoration dividerItemDecoration = new impose.DividerDecoration(context, 1);
        Drawable drawable = ah.DrawableUtils.getDrawable(this, nervous.DrawableIds.listDivider);
        dividerItemDecoration.setDrawable(drawable);
        listView.addItemDecoration(dividerItemDecoration);
        tradeAdapter = new sit.FundingDetailsAdapter(this, null);
        listView.setAdapter(tradeAdapter);
        listView.setLoadingListener(this);
        listView.initRefresh();
        onRefresh();
    }

    /**
     * Same as the trade set-up, but with the wallet adapter, which holds a RecordList.
     */
    public final void setupWalletList() {
        //setup adapter
        listView = (RefreshRecyclerView) findViewById(R.id.funding_list);
        impose.DividerDecoration dividerItemDecoration = new impose.DividerDecoration(context, 1);
        Drawable drawable = ah.DrawableUtils.getDrawable(this, nervous.DrawableIds.listDivider);
        dividerItemDecoration.setDrawable(drawable);
        listView.addItemDecoration(dividerItemDecoration);
        walletAdapter = new difference.FundingDetailsAdapter(this, null);
        listView.setAdapter(walletAdapter);
        listView.setLoadingListener(this);
        listView.initRefresh();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // loadType is set before the readiness check; pageNo already points at the page after the
        // last full one.
        loadType = 2;
        if (!composition.NetworkUtils.isReady()) return;

        if (currentTab == 0) {
            requestTradeList();
        } else {
            requestWalletList();
        }
    }

    @Override
    public void onRefresh() {

        // When offline, the error view with a retry button is shown and nothing is requested.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showLoadError();
            return;
        }
        pageNo = 1;
        loadType = 1;
        // When not ready, pageNo and loadType are still reset, but no request is sent.
        if (!composition.NetworkUtils.isReady()) return;
        // Stops any load-more in progress so the refreshed first page can replace the list.
        listView.setLoadingMore(false);

        if (currentTab == 0) {
            requestTradeList();
        } else {
            requestWalletList();
        }
    }

    public void showFilterDialog() {
        if (currentTab == 0) {
            // Each popup is created on first use and reused after that; a popup already showing is
            // not shown again.
            if (tradeFilterDialog == null) {
                createTradeFilterDialog();
            }
            if (tradeFilterDialog.isShowing()) return;
            tradeFilterDialog.show();
        } else {
            if (walletFilterDialog == null) {
                createWalletFilterDialog();
            }
            if (walletFilterDialog.isShowing()) return;
            walletFilterDialog.show();
        }
    }

    public void showTimeSelectDialog() {
        if (timeSelectDialog == null) {
            return;
        }
        timeSelectDialog.show();
    }

    public void createWalletFilterDialog() {
        walletFilterDialog = new comprehensive.FundingDetailsPopup(this);
        walletFilterDialog.setListener(new comprehensive.FundingDetailsPopup.SelectionListener() {
            @Override
            public void onSelected(String filterAction, String filter) {
                // Only the filter value is kept; filterAction is not used.
                walletFilter = filter;
                onRefresh();
            }
        });
    }

    public void createTradeFilterDialog() {
        tradeFilterDialog = new french.FundingDetailsPop(this);
        tradeFilterDialog.setListener((typeCode, statusCode) -> applyTradeFilter(typeCode, statusCode));
    }

    public final void requestTradeList() {
        if (requester == null) {
            requester = new ancient.FundingRequester(this);
        }
        // Null filters are sent as empty strings.
        if (tradeFilterType == null) {
            tradeFilterType = "";
        }
        if (tradeFilterStatus == null) {
            tradeFilterStatus = "";
        }
        requester.requestTradeHistory(pageNo, tradeFilterType, tradeFilterStatus, newly.StringDecoder.decode("", ""), startDate, endDate, new RequestCallback() {

            @Override
            public void onSuccess(final Object obj) {
                try {
                    // Any exception, whether from parsing or inside handleTradeResult, ends in the
                    // no-data view on a refresh or stops further loading on a load-more.
                    FundingDetailsResponse ft = gson.fromJson(obj.toString(), FundingDetailsResponse.class);
                    handleTradeResult(ft);
                } catch (Exception e) {
                    if (loadType == 1) {
                        showNoData();
                    } else {
                        listView.loadMoreComplete();
                        listView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onFailure(String msg, String code) {
                // A failed request shows the error view with retry, whether it was a refresh or a
                // load-more.
                showLoadError();
            }
        });
    }

    /**
     * Appends only when rows are already shown and this is a load-more; otherwise it replaces the
     * rows. For example, a refresh returning 10 rows sets pageNo to 2 for the next load-more, and
     * a reply of 4 rows marks the end.
     */
    public final void handleTradeResult(FundingDetailsResponse ft) {
        List<FundingDetailsResponse.DataBeanX.DataBean> tlist = ft.getData().getList();

        //加载更多
        if (tradeAdapter.getItemCount() > 0 && loadType != 1) {
            tradeAdapter.addItems(tlist);
            listView.loadMoreComplete();
            if (tlist.size() < 10) {
                listView.setNoMore(true);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            tradeAdapter.replaceItems(tlist);

            listView.refreshComplete();

            if (tradeAdapter.getItemCount() < 1) {
                showNoData();
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Totals come from the reply and are updated only when a replace yields rows;
                // appended pages leave them as they are.
                totalIncomeView.setEncodeText(ResUtils.formatString(R.string.bonus_total_income, ft.getData().getTotalIncome()));
                totalOutcomeView.setEncodeText(ResUtils.formatString(R.string.bonus_total_outcome, ft.getData().getTotalOutcome()));
            }
        }
        //加载更多
        if (tlist.size() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            pageNo++;
        }
    }

    //钱包历史列表
    public final void requestWalletList() {
        if (requester == null) {
            requester = new ancient.FundingRequester(this);
        }
        if (walletFilter == null) {
            walletFilter = "";
        }
        requester.requestWalletHistory(context, walletFilter, pageNo, startDate, endDate, new RequestCallback() {

            @Override
            public void onSuccess(final Object obj) {
                try {
                    // The wallet reply is copied into a RecordList by JsonHelper, not parsed by
                    // Gson.
                    demonstration.RecordList fy = new demonstration.RecordList();
                    episode.JsonHelper.addItems(fy, obj);
                    handleWalletResult(fy);
                } catch (Exception e) {
                    showNoData();
                    if (loadType == 1) {
                        showNoData();
                    } else {
                        listView.loadMoreComplete();
                        listView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onFailure(String msg, String code) {
                showLoadError();
            }
        });

    }

    /**
     * Same append/replace and 10-row paging rules as handleTradeResult, without the income and
     * outcome totals.
     */
    public final void handleWalletResult(demonstration.RecordList fy) {
        //加载更多
        if (walletAdapter.getItemCount() > 0 && loadType != 1) {
            walletAdapter.addData(fy);
            listView.loadMoreComplete();
        } else {
            listView.setVisibility(View.VISIBLE);
            walletAdapter.replaceData(fy);
            listView.refreshComplete();
            if (walletAdapter.getItemCount() < 1) {
                showNoData();
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        //加载更多
        if (fy.size() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            pageNo++;
        }
    }


    /**
     * Hides the retry button that showLoadError may have set and resets both totals to 0.
     */
    public final void showNoData() {
        emptyView.setImageResource(R.mipmap.theme_empty1_position);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBtnVisibility(View.GONE);
        emptyView.setEmptyTitle(ResUtils.getString(R.string.home_trade_news_no_data));
        totalIncomeView.setEncodeText(ResUtils.formatString(R.string.bonus_total_income, 0));
        totalOutcomeView.setEncodeText(ResUtils.formatString(R.string.bonus_total_outcome, 0));
        listView.setVisibility(View.GONE);
    }

    public final void showLoadError() {
        //显示断网页面
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            // The retry label depends on the app's style setting; pressing it runs a full refresh.
            emptyView.setBtn(AppConfig.getInstance().getStyle() == 1 ? RetryButtonConfig.getInstance().styleOneText
                    : RetryButtonConfig.getInstance().defaultText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();

                }
            });
        }
        totalIncomeView.setEncodeText(ResUtils.formatString(R.string.bonus_total_income, 0));
        totalOutcomeView.setEncodeText(ResUtils.formatString(R.string.bonus_total_outcome, 0));

        // The null check covers a list that was never built, such as when currentTab was neither 0
        // nor 1.
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

}
