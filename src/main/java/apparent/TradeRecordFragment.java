/*
 * Shows a paged, pull-to-refresh list of funding records for a date range and filter, and drives
 * the summary views owned by the host HistoryActivity. onCreateView runs initData, which sets the
 * range to today, then initView, which builds the list, starts a refresh and defers creation of
 * the filter popup. onRefresh and onLoadMore set page and loadType, then requestRecords calls
 * RecordApi, parses the JSON reply with Gson and hands it to showRecords, which replaces or
 * appends rows and advances page. Failures lead to showNetworkError or showEmpty. The filter popup
 * and setDateRange change the shared filter and date fields, then refresh.
 */
package apparent;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.cake.trouble.organize.HistoryActivity;

import especially.barrel.afternoon.NoDataView;

import fund.EventCallback;

import highly.TextConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import reflect.pop.mental.FundingDetailsResponse;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class TradeRecordFragment extends suspect.BaseFragment implements RefreshRecyclerView.LoadingListener {
    public RefreshRecyclerView recyclerView;
    /**
     * Next page to request; reset to firstPage on refresh and advanced in showRecords only after a
     * batch of ten or more.
     */
    public int page = 1;
    public virus.RecordApi api = new virus.RecordApi();
    /**
     * 1 means refresh (replace rows) and 2 means load more (append rows); showRecords reads it to
     * choose between the two.
     */
    public int loadType = 1;
    public LinearLayoutManager layoutManager;
    /**
     * filterType and filterStatus are sent with every request and are set when the filter popup is
     * confirmed.
     */
    public String filterType = "";
    public String filterStatus = "";
    public Calendar calendar;
    public NoDataView emptyView;
    public String startDate = "";
    public String endDate = "";
    public sit.FundingDetailsAdapter adapter;
    public String defaultText = newly.StringDecoder.decode("", "");
    /**
     * Holds only the latest batch, because showRecords reassigns it to each response list.
     */
    public List<FundingDetailsResponse.DataBeanX.DataBean> records = new ArrayList<>();
    public int firstPage = 1;
    public french.FundingDetailsPop filterDialog;
    public String today = "";

    public static TradeRecordFragment newInstance() {
        final Bundle args = new Bundle();

        final TradeRecordFragment fragment = new TradeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On the event, a refresh happens only while the empty view is visible, so a filled list is
     * not reloaded.
     */
    @Override
    public void registerEvents() {
        // 收到事件时，若空布局正在显示则重新刷新
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // Read at event time, since it is null until initView runs.
                        FrameLayout emptyView = TradeRecordFragment.this.emptyView;
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            TradeRecordFragment.this.onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void onNetworkConnected() {
        if (isAdded()) {
            onRefresh();
        }
    }

    @Override
    public void initData() {

        // Today's formatted date becomes both start and end, so the first load covers today only.
        calendar = Calendar.getInstance();
        final String string = way.TimeUtil.formatDate(calendar.getTime());
        today = string;

        startDate = string;
        endDate = string;
    }

    /**
     * 无数据时显示空布局
     */
    public final void showEmpty() {
        // Hides the list and the host's summary row; the cast requires the host to be a
        // HistoryActivity and the fragment to be attached.
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(suffer.ResUtils.getString(R.string.home_trade_news_no_data));
        }
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.GONE);
        ((HistoryActivity) getActivity()).summaryDivider.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkDisconnected() {
        if (isAdded()) {
            showNetworkError();
        }
    }

    /**
     * 顶部加入，支出显示
     */
    public final void showSummary(FundingDetailsResponse info) {
        ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).priceInText.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).priceOutText.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).summaryDivider.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).priceInText.setText(suffer.ResUtils.getString(R.string.all_price_in) + newly.StringDecoder.decode("", "") + info.getData().getTotalIncome());
        //根据设置和数值决定转出金额的颜色
        final String xml = info.getData().getTotalOutcome();
        //输出String
        final String sb = suffer.ResUtils.getString(R.string.all_price_out) + newly.StringDecoder.decode("", "") + info.getData().getTotalOutcome();
        // Chosen by the colour scheme setting and by whether the outcome text contains a marker;
        // the two scheme branches swap the same two colours.
        int color = 0;
        if (highly.AppConfig.getInstance().getColorScheme().equals(newly.StringDecoder.decode("", ""))) {
            if (xml.contains(newly.StringDecoder.decode("", ""))) {
                color = R.color.color_FB2E3B;
            } else {
                color = R.color.color_3EB87D;
            }
        } else {
            if (xml.contains(newly.StringDecoder.decode("", ""))) {
                color = R.color.color_3EB87D;
            } else {
                color = R.color.color_FB2E3B;
            }
        }
        SpannableString spannableString = new SpannableString(sb);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(color));
        // Colours from index 5 to the end, so the first five characters keep the default colour;
        // setSpan throws if the text is shorter than five characters.
        spannableString.setSpan(colorSpan, 5, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((HistoryActivity) getActivity()).priceOutText.setText(spannableString);
    }

    @Override
    public void initView() {
        recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.xrHistoryContent);
        emptyView = (NoDataView) rootView.findViewById(R.id.noMessageLayout);

        // initView is repeated on every onCreateView, so the layout manager and adapter are
        // rebuilt over the current records.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //添加分割线
        impose.DividerDecoration itemDecoration =
                new impose.DividerDecoration(context, 1);
        itemDecoration.setDrawable(wood.CompatUtils.getDrawable(context, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new sit.FundingDetailsAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);

        //开始自动刷新
        recyclerView.refresh();
        // Creation of the filter popup is posted to run after this setup; showFilterDialog also
        // creates it if it is still null.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept rootView is reused, but initData still runs and resets the date range to today.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only drops the reference; showFilterDialog builds a new popup when needed.
        if (filterDialog != null) {
            filterDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // When offline, page and loadType are left unchanged and the error view with a retry
        // button is shown.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showNetworkError();
            return;
        }
        page = firstPage;
        loadType = 1;
        // With page already reset to firstPage, onLoadFailed shows the empty view, and no toast
        // appears because the message is empty.
        if (!way.TimeUtil.isLoggedIn()) {
            onLoadFailed("");
        } else {
            recyclerView.setLoadingMore(false);
            requestRecords();
        }
    }

    public void setDateRange(final String startDate,
                             final String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Scrolls to the top first so the replaced list starts at its first row.
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    /**
     * 交易记录
     */
    public final void showRecords(FundingDetailsResponse info) {
        records = info.getData().getList();

        // Appends only when rows exist and this is a load-more; otherwise it replaces. Example: a
        // load-more with an empty adapter falls through to the replace branch.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addItems(records);
            recyclerView.loadMoreComplete();
            if (records.size() < 10){
                recyclerView.setNoMore(true);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceItems(records);
            recyclerView.refreshComplete();
            // An empty result shows the empty layout; otherwise the list stays visible and the
            // income and outcome summary is filled.
            if (adapter.getItemCount() < 1) {
                showEmpty();
                ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                //顶部加入，支出显示
                showSummary(info);

            }
        }

        // Example: page 1 returns 10 rows, so load-more stays on and the next request asks for
        // page 2; a reply of 7 rows turns load-more off and leaves page as it is.
        if (records.size() < 10) {
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page++;
        }

    }

    public final void onLoadFailed(final String error) {
        // page still equal to firstPage means no page has been advanced, so the failure is treated
        // as a refresh; otherwise the pending load-more is closed and stopped.
        if (page == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmpty();
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        // A toast is shown only for a non-empty message while the fragment is attached.
        if (isAdded()) {
            if (!"".equals(error)) showToast(error);
        }
    }

    /**
     * 网络异常情况下点击
     */
    public final void showNetworkError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // Language type 1 selects the primary retry label and any other value selects the
            // alternative one; the button restarts from the first page.
            emptyView.setBtn(highly.AppConfig.getInstance().getLanguageType() == 1 ? TextConfig.getInstance().retryButtonText : TextConfig.getInstance().retryButtonTextAlt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
    }

    public void initFilterDialog() {

        filterDialog = new french.FundingDetailsPop(getActivity());

        // A confirm stores both filter values, then reloads from the first page.
        filterDialog.setListener(new french.FundingDetailsPop.OnConfirmListener() {
            @Override
            public void onConfirm(String type, String status) {
                filterType = type;
                filterStatus = status;

                onRefresh();
            }
        });

    }

    public void showFilterDialog(final View view) {
        if (filterDialog == null) {
            initFilterDialog();
        }
        // Shows the popup only if it is not already visible, so repeated taps don't show it twice.
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void onLoadMore() {
        // page is not changed here because showRecords already advanced it after the previous full
        // batch.
        loadType = 2;
        // When logged out with page beyond firstPage, onLoadFailed closes the load-more and stops
        // further loading.
        if (!way.TimeUtil.isLoggedIn()) {
            onLoadFailed("");
        } else {
            requestRecords();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    /**
     * 网络请求
     */
    public final void requestRecords() {

        // Sends the current page, both filters, a fixed decoded argument and the date range; the
        // results come back through the callback below.
        api.getTradeRecords(
                page,
                filterType,
                filterStatus,
                newly.StringDecoder.decode("", ""),
                startDate,
                endDate, new highly.RequestCallback() {
                    @Override
                    public void onFailure(final String error, final String message) {
                        // The reply may arrive after the fragment is detached, so the views and
                        // host are touched only while it is added.
                        if (isAdded()) {
                            showNetworkErrorOf(TradeRecordFragment.this);
                            ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(final Object info) {
                        if (!isAdded()) return;
                        FundingDetailsResponse noRelevantInfo = null;
                        // A parse error or any exception thrown inside showRecords lands in the
                        // catch and shows the empty layout.
                        try {
                            noRelevantInfo = cancer.ApiClient.gson.fromJson(info.toString(), FundingDetailsResponse.class);
                            showRecordsOf(TradeRecordFragment.this, noRelevantInfo);
                        } catch (Exception e) {
                            showEmptyOf(TradeRecordFragment.this);
                            ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.GONE);
                        }


                    }
                });
    }

    /**
     * These static helpers only forward to the instance methods of the given fragment.
     */
    public static void showNetworkErrorOf(final TradeRecordFragment tradeRecordFragment) {
        tradeRecordFragment.showNetworkError();
    }

    public static void showEmptyOf(final TradeRecordFragment tradeRecordFragment) {
        tradeRecordFragment.showEmpty();
    }

    public static void showRecordsOf(final TradeRecordFragment tradeRecordFragment, final FundingDetailsResponse info) {
        tradeRecordFragment.showRecords(info);
    }
}
