/*
 * Fragment that shows a paged list of history quotations, filtered by type, timestamp and page
 * size. Settings come from the filter dialog or onDateSelected, each ending in onRefresh, which
 * resets paging and calls loadData; onLoadMore calls loadData for the next page. Each successful
 * response goes to onDataLoaded, which replaces the adapter items on refresh, appends them on
 * load-more and then advances currentPage. The empty view and emptyLayout are toggled together: an
 * empty or failed first page shows the empty view and hides emptyLayout.
 */
package south;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.cake.trouble.organize.HistoryActivity;

import especially.barrel.afternoon.EmptyView;

import fund.SpinWell;

import highly.AppStrings;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import watch.again.drama.thinking.HistoryQuotationResponse;

import wood.CompatUtils;

public class HistoryQuotationFragment extends suspect.BaseFragment
        implements RefreshRecyclerView.LoadingListener {

    public String keyword = newly.StringCodec.decode("", "");
    public int firstPage = 0;
    /**
     * Page index for the next request; reset to firstPage on refresh and advanced only in
     * onDataLoaded while pages remain.
     */
    public int currentPage = firstPage;
    public int refreshMode = 1; // 1 refresh, 2 load more
    public int timeStamp = 0;
    /**
     * Stays 0 until the filter dialog reports a type, and loadData sends no request while it is 0.
     */
    public int typeId = 0;
    public String sortKey = "";
    /**
     * Page size sent with each request; replaced by the filter dialog's selection.
     */
    public int pageSize = 2;

    public RelativeLayout emptyLayout;
    public EmptyView emptyView;

    public TextView hintText;
    public RefreshRecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView countText;
    public List<HistoryQuotationResponse.DataBeanX.DataBean> dataList = new ArrayList<>();
    public democratic.HistoryQuotationAdapter adapter;
    public ease.FilterDialog filterDialog;
    public virus.QuotationRepository dataSource;

    public HistoryQuotationFragment() {
    }

    @Override
    public void initData() {
        // Current time in whole seconds, so loadData has a nonzero timestamp before any date is
        // chosen.
        timeStamp = new Long(System.currentTimeMillis() / 1000).intValue();
        dataSource = new virus.QuotationRepository();
    }


    @Override
    public void registerEvents() {
        // Each Bundle delivered on this subscription triggers a full refresh; the subscription is
        // registered through addDisposable.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        onRefresh();
                    }
                }));
    }


    @Override
    public void loadLazyData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_quotation;
    }


    public void onDateSelected(Date time) {
        // Milliseconds become seconds to match the unit set in initData, and the list scrolls to
        // the top before reloading.
        long seconds = time.getTime() / 1000;
        timeStamp = Long.valueOf(seconds).intValue();
        recyclerView.scrollToPosition(0);
        onRefresh();
    }

    public void showFilterDialog(View v) {
        // Also created lazily here, because onDestroyView clears it and the creation posted in
        // initView may not have run yet.
        if (filterDialog == null) {
            initFilterDialog();
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void initView() {
        hintText = rootView.findViewById(R.id.history_record_hint);
        recyclerView = rootView.findViewById(R.id.xrHistoryContent);
        countText = rootView.findViewById(R.id.tvHistoryProduct);
        emptyLayout = rootView.findViewById(R.id.rlHistoryProduct);
        // Only load-more is driven by the list; refreshes come from filters, dates, subscribed
        // events or the retry button.
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(false);
        emptyView = rootView.findViewById(R.id.noMessageLayout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        impose.DividerDecoration divider = new impose.DividerDecoration(activity, 1);
        divider.setDrawable(CompatUtils.getDrawable(activity, R.drawable.custom_divider_5));
        recyclerView.addItemDecoration(divider);
        adapter = new democratic.HistoryQuotationAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.init();
        // Dialog creation is posted to run after the current view setup finishes.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initFilterDialog();
            }
        });

        // Starting state is the empty view with the quotation title when canRequest() holds, and
        // otherwise the first-page failure path.
        if (composition.AppState.canRequest()) {
            showEmpty(false);
        } else {
            onLoadFailed("");
        }

    }

    @Override
    public void initParams() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (filterDialog != null) {
            // Dropping the reference lets showFilterDialog build a new dialog for the next view.
            filterDialog = null;
        }
    }


    @Override
    public void onRefresh() {
        // Without a network the error view with a retry button is shown, and paging state is left
        // unchanged.
        if (!composition.AppState.isNetworkConnected()) {
            showError();
            return;
        }
        // Resetting to the first page with mode 1 makes onDataLoaded replace the list instead of
        // appending.
        currentPage = firstPage;
        refreshMode = 1;
        recyclerView.setPullRefreshEnabled(false);
        loadData();
    }

    public final void showError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtn(AppStrings.getInstance().retryText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public final void loadData() {
        // Both a type and a timestamp are required; with typeId still 0 this goes to onLoadFailed,
        // which on the first page shows the empty view.
        if (typeId == 0 || timeStamp == 0) {
            onLoadFailed("");
            return;
        }
        dataSource.requestHistory(activity, typeId, timeStamp, currentPage, pageSize, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    // Parsing and onDataLoaded share this try, so an exception in either lands in
                    // the catch. On the first page that shows the no-data empty view; on later
                    // pages it is a load-more failure that stops paging.
                    HistoryQuotationResponse base = cancer.ApiClient.gson.fromJson(obj.toString(), HistoryQuotationResponse.class);
                    onDataLoaded(base);
                } catch (Exception e) {
                    if (currentPage == firstPage) {
                        showEmpty(true);
                    } else {
                        onLoadFailed("");
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    public final void showEmpty(boolean recommend) {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            if (recommend) {
                emptyView.setEmptyTitle(suffer.ResUtils.getString(R.string.home_trade_news_no_data));
            } else {
                emptyView.setEmptyTitle(suffer.ResUtils.getString(R.string.home_trade_news_no_data_quotation));
            }
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public final void onLoadFailed(String message) {
        // Branches on currentPage, not refreshMode: a first-page failure ends the refresh and
        // shows the empty view, and a later one ends load-more and marks no more pages.
        if (currentPage == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            showEmpty(false);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        if (!isAdded()) {
            return;
        }
        // A toast appears only for a non-empty message while the fragment is attached.
        if (!"".equals(message)) {
            showToast(message);
        }
    }

    public final void onDataLoaded(HistoryQuotationResponse response) {
        countText.setText("" + sortKey);
        dataList = response.getData().getList();
        // Appends only when the adapter already has items and this is not a refresh; a refresh, or
        // a load-more into an empty list, replaces the items.
        if (adapter.getItemCount() > 0 && refreshMode != 1) {
            adapter.addItems(dataList);
            recyclerView.loadMoreComplete();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            adapter.setItems(dataList);
            recyclerView.refreshComplete();
            // An empty result hides the host's topGuide, which requires the hosting activity to be
            // a HistoryActivity.
            if (adapter.getItemCount() < 1) {
                showEmpty(true);
                ((HistoryActivity) getActivity()).topGuide.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
        // currentPage is zero-based against getTotalPage(): with 3 pages, pages 0 and 1 advance
        // it, and page 2 gives 3 >= 3, which stops paging.
        if (currentPage + 1 >= response.getData().getTotalPage()) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            currentPage++;
        }
    }

    public void initFilterDialog() {
        filterDialog = new ease.FilterDialog(getActivity());
        filterDialog.setListener(new ease.FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int typeId, String sortKey, int pageSize) {
                // A selection overwrites type, sort key and page size, then reloads from the first
                // page.
                HistoryQuotationFragment.this.typeId = typeId;
                HistoryQuotationFragment.this.sortKey = sortKey;
                HistoryQuotationFragment.this.pageSize = pageSize;
                HistoryQuotationFragment.this.onRefresh();
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Set before the canRequest() check, so the next successful loadData result is appended.
        refreshMode = 2;
        if (!composition.AppState.canRequest()) {
            onLoadFailed("");
            return;
        }
        loadData();
    }

    public static HistoryQuotationFragment newInstance() {
        // The fragment is created with an empty argument Bundle.
        Bundle args = new Bundle();
        HistoryQuotationFragment fragment = new HistoryQuotationFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
