/*
 * Loads a paged history of records into a pull-to-refresh list and shows win/loss, lot and
 * interest totals in the host activity's summary panel. onRefresh and onLoadMore set the paging
 * state and call loadData, which sends the page number and all stored filters to RecordApi. The
 * callbacks pass the parsed response to handleResult, or fall back to showLoadError, handleError
 * or showEmpty. The filter dialog and setDateRange change the stored filters and then restart from
 * the first page. The host must be a HistoryActivity, because the summary views are reached by
 * casting getActivity().
 */
package employment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import composition.NetworkUtils;

import dramatically.cake.trouble.organize.HistoryActivity;

import especially.barrel.afternoon.NoDataView;

import fund.EventCallback;

import highly.RequestCallback;
import highly.TextConfig;
import highly.UserConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import reflect.combination.derive.satellite.HistoryWinLossResponse;

import suffer.ResUtils;

import suspect.BaseFragment;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class HistoryRecordFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {

    public String placeholder = newly.StringCodec.decode("", "");

    public RefreshRecyclerView recyclerView;
    public NoDataView emptyView;

    /**
     * page is the page number sent with the next request. A refresh resets it to firstPage, and
     * each successful page of ten or more rows advances it by one, so a load-more asks for the
     * following page.
     */
    public int firstPage = 1;
    public int page = 1;
    public int loadMode = 1; //加载模式 1 刷新/初次加载   2 底部加载更多

    public but.RecordFilterDialog dialog;
    public virus.RecordApi presenter = new virus.RecordApi();

    public LinearLayoutManager layoutManager;
    public usually.HistoryWinLossAdapter adapter;

    /**
     * Filter values sent with every request. The filter dialog fills categoryId, sectionId,
     * dateFilter and keywords, while startDate and endDate start as today and can be replaced
     * through setDateRange.
     */
    public String categoryId = "";
    public String sectionId = "";
    public String dateFilter = "";
    public String extraFilter = "";
    public String startDate = "";
    public String endDate = "";
    public String keywords = "";
    public Calendar calendar;

    /**
     * Holds only the rows of the latest response, because handleResult reassigns it on each
     * result; the adapter keeps the rows built up across pages.
     */
    public List<HistoryWinLossResponse.DataBeanX.DataBean> list = new ArrayList<>();

    public static HistoryRecordFragment newInstance() {
        Bundle args = new Bundle();
        HistoryRecordFragment fragment = new HistoryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String today = "";

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        //添加分割线
        impose.DividerDecoration dividerItemDecoration = new impose.DividerDecoration(context, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(wood.CompatUtils.getDrawable(context, R.drawable.custom_divider_5));//分割线样式
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new usually.HistoryWinLossAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);

        // The listener is attached before refresh() so that the refresh request reaches this
        // fragment's onRefresh.
        recyclerView.setLoadingListener(this);
        recyclerView.refresh();
        // The filter dialog is built in a posted task after initView returns, not during view
        // setup; onFilterClick also builds it if it is still missing.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public void initData() {
        // Both ends of the date range start at today's date formatted by TimeUtil, so the first
        // load covers a single day.
        calendar = Calendar.getInstance();
        today = way.TimeUtil.formatDate(calendar.getTime());
        startDate = today;
        endDate = today;
    }

    @Override
    public void initEvents() {
        // Subscribes to a bus event carrying a Bundle. The payload is ignored, and a reload
        // happens only while the empty view is visible, so a list already on screen is not reset.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            // 空布局显示时重新加载
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused if the view is created again, but initData and
        // initView run on every call. initData goes first so the date range is set before initView
        // starts loading.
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

        // The dialog is dropped with the view, so onFilterClick builds a fresh one the next time
        // it is needed.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onRefresh() {
        // With no connection the retry screen is shown and page and loadMode are left unchanged; a
        // later onRefresh resets both.
        if (!NetworkUtils.isConnected()) {

            showLoadError();

            return;
        }

        loadMode = 1;
        page = firstPage;
        // When isAvailable fails, page has already been reset to firstPage, so handleError takes
        // its first-page branch and shows the empty view without a toast.
        if (!NetworkUtils.isAvailable()) {
            handleError("");
            return;
        }

        recyclerView.setLoadingMore(false);
        loadData();

    }

    /**
     * Replaces the date range, scrolls back to the first row and reloads from page one; the other
     * filters are kept.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    /**
     * Appends only when this is a load-more and the adapter already has rows; otherwise the rows
     * replace the adapter content. Example: a refresh returning 10 rows puts those 10 in the
     * adapter, clears no-more and moves page from 1 to 2. A following load-more returning 4 rows
     * appends them, marks the end and leaves page at 2.
     */
    public final void handleResult(HistoryWinLossResponse draftResponse) {
        list = draftResponse.getData().getList();

        if (adapter.getItemCount() > 0 && loadMode != 1 ) {

            adapter.addData(list);
            recyclerView.loadMoreComplete();

            if (list.size() < 10) {//拉到底部
                recyclerView.setNoMore(true);
            }

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(list);
            recyclerView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.GONE);
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Totals are bound only when the first page has rows.
                bindSummary(draftResponse);
            }
        }

        if (list.size() < 10) {
            //拉到底部
            recyclerView.setNoMore(true);
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page++;
        }

    }

    /**
     * Picks its branch by page rather than loadMode. On the first page it stops the refresh
     * indicator and shows the empty view; on a later page it stops load-more and ends paging. The
     * toast appears only for a non-empty message while the fragment is attached.
     */
    public final void handleError(String errorMsg) {

        if (page == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmpty();
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        if (isAdded() && !"".equals(errorMsg)) {
            showToast(errorMsg);
        }
    }

    /**
     * Turns the empty view into a retry screen whose button reruns onRefresh. The button text is
     * retryText when the user mode is 1 and alternateText otherwise.
     */
    public final void showLoadError() {

        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(UserConfig.getInstance().getMode() == 1 ? TextConfig.getInstance().retryText : TextConfig.getInstance().alternateText, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the empty view into a plain no-data notice with no button, and hides the list.
     */
    public final void showEmpty() {

        if (emptyView != null) {

            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle(ResUtils.getString(R.string.home_trade_news_no_data));

        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

    }


    /**
     * The dialog's callback stores the chosen category, section, date filter and keywords, then
     * reloads from page one.
     */
    public void initFilterDialog() {

        dialog = new but.RecordFilterDialog(getActivity(), 2);
        dialog.setOnFilterListener(new but.RecordFilterDialog.OnFilterListener() {
            @Override
            public void onFilter(String category, String dateFilter,
                                 String extraFilter, String keywords, String section) {
                HistoryRecordFragment.this.categoryId = category;
                HistoryRecordFragment.this.sectionId = section;
                HistoryRecordFragment.this.dateFilter = dateFilter;
                HistoryRecordFragment.this.keywords = keywords;
                onRefresh();
            }
        });
    }


    /**
     * Builds the dialog on demand, for example after onDestroyView cleared it, and shows it only
     * if it is not already showing.
     */
    public void onFilterClick(View view) {
        if (dialog == null) {
            initFilterDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void onLoadMore() {

        // page is not changed here, because the previous full page already advanced it.
        loadMode = 2;
        if (!NetworkUtils.isAvailable()) {
            handleError("");
            return;
        }
        loadData();
    }

    @Override
    public void onReload() {
        onRefresh();
    }

    @Override
    public void onNetworkError() {
        showLoadError();
    }

    public final void loadData() {
        presenter.queryHistoryRecords(page, categoryId, sectionId, dateFilter, startDate, endDate, keywords, new RequestCallback() {
            @Override
            public void onFailure(String errCode, String error) {
                // Results that arrive after the fragment is detached are ignored. Both loading
                // indicators stop, but the retry screen replaces the list only on a refresh; a
                // failed load-more keeps the rows already shown.
                if (isAdded()) {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    if (loadMode == 1) {
                        showLoadError();
                    }
                }
            }

            @Override
            public void onSuccess(Object data) {
                try {
                    // Any exception while parsing the JSON text or while handleResult applies it
                    // falls back to the empty view.
                    HistoryWinLossResponse draftResponse = cancer.ApiClient.gson.fromJson(data.toString(), HistoryWinLossResponse.class);
                    handleResult(draftResponse);
                } catch (Exception e) {
                    showEmpty();
                }
            }
        });


    }

    /**
     * Fills the host activity's summary panel from the response: win/loss and interest as coloured
     * text, and total lots as plain text with a unit suffix.
     */
    public final void bindSummary(HistoryWinLossResponse draftResponse) {

        ((HistoryActivity) getActivity()).summaryLayout.setVisibility(View.VISIBLE);

        String sLot = draftResponse.getData().getWinLoss();
        String sLotData = ResUtils.getString(R.string.all_winloss)+newly.StringCodec.decode("","")+ draftResponse.getData().getWinLoss();
        // The colour depends on the user's colour scheme and on whether the value contains a
        // marker string. Under one scheme a matching value gets color_FB2E3B and any other value
        // gets color_3EB87D; the other scheme swaps the two.
        int sLotColor = UserConfig.getInstance().getColorScheme().equals(newly.StringCodec.decode("","")) ? (sLot.contains(newly.StringCodec.decode("","")) ? R.color.color_FB2E3B : R.color.color_3EB87D) : (sLot.contains(newly.StringCodec.decode("","")) ? R.color.color_3EB87D : R.color.color_FB2E3B);

        SpannableString sLotSpan = new SpannableString(sLotData);
        // The span runs from index 5 to the end of the text, so the first five characters keep the
        // default colour.
        sLotSpan.setSpan(new ForegroundColorSpan(getResources().getColor(sLotColor)), 5, sLotData.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ((HistoryActivity) getActivity()).winLossText.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).winLossText.setText(sLotSpan);

        ((HistoryActivity) getActivity()).lotText.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).lotText.setText(ResUtils.getString(R.string.closs_all_lot)+ draftResponse.getData().getTotalLot()+ResUtils.getString(R.string.order_trade_lot_unit));

        String sLixi = draftResponse.getData().getInterest();
        String sLixiData = ResUtils.getString(R.string.all_lixi)+newly.StringCodec.decode("","")+draftResponse.getData().getInterest();
        // Interest follows the same colour rule as win/loss.
        int sLixiColor = UserConfig.getInstance().getColorScheme().equals(newly.StringCodec.decode("","")) ? (sLixi.contains(newly.StringCodec.decode("","")) ? R.color.color_FB2E3B : R.color.color_3EB87D) : (sLixi.contains(newly.StringCodec.decode("","")) ? R.color.color_3EB87D : R.color.color_FB2E3B);

        SpannableString sLixiSpan = new SpannableString(sLixiData);
        sLixiSpan.setSpan(new ForegroundColorSpan(getResources().getColor(sLixiColor)), 5, sLixiData.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ((HistoryActivity) getActivity()).interestText.setVisibility(View.VISIBLE);
        ((HistoryActivity) getActivity()).interestText.setText(sLixiSpan);
    }
}
