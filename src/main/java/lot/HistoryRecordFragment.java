/*
 * Lists one type of coupon history, page by page, in a pull-to-refresh list. The type comes from
 * arguments set by `newInstance`. `onCreateView` reads the arguments and builds the views.
 * `onBecomeVisible` starts the first refresh. `onRefresh` resets to the first page, and
 * `ventrodorsal` asks for the next page; both go through `loadData`. A successful response is
 * parsed and passed to `handleData`, which replaces or appends rows and advances `currentPage`.
 * The fields `currentPage`, `loadMode` and `firstLoad` carry state between these calls and the
 * callbacks.
 */
package lot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;



import cancer.ApiClient;

import composition.NetworkUtil;

import consciousness.abuse.discovery.all.CouponManagementActivity;

import diversity.outcome.cousin.basically.CouponListResponse;

import especially.barrel.afternoon.NoDataView;
import especially.barrel.knock.LoadingView;

import fund.EventCallback;

import hat.HistoryRecordAdapter;

import highly.AppStrings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import newly.StringDecoder;

import suffer.ResUtils;

import suspect.BaseFragment;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

public class HistoryRecordFragment extends BaseFragment implements NonethelessAircraft.PrimaryPan{
    public HistoryRecordAdapter adapter;
    public LinearLayoutManager layoutManager;
    public String tag = StringDecoder.decode("", "");
    public NonethelessAircraft recyclerView;
    public int firstPage = 1;
    /**
     * Page number to request next. It is reset by `onRefresh` and raised by `handleData` only
     * after a full page.
     */
    public int currentPage = 1;
    public NoDataView emptyView;
    /**
     * Stays true until a response arrives, whether success or failure, so each time the fragment
     * becomes visible before then it reloads.
     */
    public boolean firstLoad = true;
    /**
     * 1 means the response replaces the list (refresh); 2 means it appends (load more).
     * `handleData` reads it.
     */
    public int loadMode = 1;
    /**
     * Holds only the latest page received; `handleData` reassigns it on every response.
     */
    public List<CouponListResponse.DataBeanX.DataBean> dataList = new ArrayList<>();
    public String historyType = StringDecoder.decode("", "");
    public LoadingView loadingView;
    public ancient.CouponLoader historyApi = new ancient.CouponLoader(suffer.ResUtils.getContext());

    /**
     * Stores the type under the same decoded key that `initArguments` reads it back with.
     */
    public static HistoryRecordFragment newInstance(String type) {
        HistoryRecordFragment myBillsFragment = new HistoryRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), type);
        myBillsFragment.setArguments(bundle);
        return myBillsFragment;
    }



    @Override
    public void registerEvents() {
        // Refreshes on the subscribed event only while the empty view is showing, so a list that
        // already has rows is left alone.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            onRefresh();
                        }
                    }
                }));
    }

    @Override
    public void onBecomeVisible() {
        if (firstLoad) {
            loadingView.setVisibility(View.VISIBLE);
            onRefresh();
        }
    }

    /**
     * Ends a load that did not reach the server. On the first page it resets the list footer and
     * shows the empty view. On a later page it only marks that there are no more pages.
     */
    public final void finishLoad(String errorMsg) {
        if (currentPage == firstPage) {
            recyclerView.shamoy();
            recyclerView.setNoMore(false);
            showEmpty();
        } else {
            recyclerView.interrogator();
            recyclerView.setNoMore(true);
        }
        if (isAdded() && !"".equals(errorMsg)) {
            showToast(errorMsg);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews() {
        recyclerView = (NonethelessAircraft) rootView.findViewById(R.id.xrHistoryContent);
        emptyView = (NoDataView) rootView.findViewById(R.id.noMessageLayout);
        loadingView = rootView.findViewById(R.id.loading_progress_view);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with the same `dataList` object and the history type. Registering
        // this fragment as loading listener routes refresh and load-more gestures to `onRefresh`
        // and `ventrodorsal`.
        adapter = new HistoryRecordAdapter(getActivity(), dataList, historyType);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.helix();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, but arguments and views are still set
        // up again, so each call builds a new adapter.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        initArguments();
        initViews();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Without a network, the error view appears and `currentPage` is left unchanged. The page
        // is reset only once a request may follow.
        if (!NetworkUtil.isNetworkConnected()) {
            showNetworkError();
            return;
        }
        currentPage = firstPage;
        loadMode = 1;
        // A logged-out user is never sent a request; with the page already reset, `finishLoad`
        // shows the empty view.
        if (!NetworkUtil.isLoggedIn()) {
            finishLoad("");
            return;
        }
        recyclerView.nombles(false);
        loadData();
    }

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

    public final void showNetworkError() {
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // The retry button goes back through `onRefresh`, so it repeats the network and login
            // checks.
            emptyView.setBtn(AppStrings.instance().retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefresh();
                }
            });
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Load-more path: it keeps `currentPage`, which `handleData` already advanced after the
     * previous full page.
     */
    @Override
    public void ventrodorsal() {
        if (!NetworkUtil.isLoggedIn()) {
            finishLoad("");
            return;
        }

        loadMode = 2;
        loadData();
    }

    public final void loadData() {
        // Both callbacks hide the spinner and clear `firstLoad`. A failure shows the retry view
        // only while the fragment is attached.
        historyApi.loadPage(currentPage, historyType, new RequestCallback() {
            @Override
            public void onSuccess(Object r) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                firstLoad = false;
                try {
                    // If parsing fails, or `handleData` throws, the empty view is shown instead of
                    // the list.
                    CouponListResponse response = ApiClient.gson.fromJson(r.toString(), CouponListResponse.class);

                    handleData(response);
                } catch (Exception e) {

                    showEmpty();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                firstLoad = false;
                if (isAdded()) {
                    showNetworkError();
                }
            }
        });
    }

    public final void handleData(CouponListResponse response) {
        ((CouponManagementActivity)getActivity()).setCounts(response.getData().getUnusedCount(),response.getData().getUsedCount(),response.getData().getOvertimeCount());
        // The counts are pushed to the host, so this fragment must be shown inside a
        // `CouponManagementActivity`; any other host fails the cast.
        dataList = response.getData().getData();
        // Rows are appended only when the list already has rows and the load was not a refresh. A
        // refresh, or a first page arriving into an empty list, replaces everything.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.appendItems(dataList);
            recyclerView.interrogator();
            if (dataList.size() < 10) {
                recyclerView.setNoMore(true);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(dataList);
            recyclerView.shamoy();
            if (adapter.getItemCount() < 1) {
                showEmpty();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }

        // A page with fewer than 10 items is treated as the last one
        if (dataList.size() < 10) {
            recyclerView.setNoMore(true);

            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);

            // Moves to the next page only after a full page. Example: page 1 returns 10 items, so
            // `currentPage` becomes 2 and the next load-more asks for page 2; a page of 7 items
            // leaves it unchanged and marks the end.
            currentPage++;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    public void initArguments() {
        // Needs arguments set by `newInstance`; a fragment built any other way has no arguments
        // bundle to read.
        historyType = getArguments().getString(StringDecoder.decode("", ""));
    }

    @Override
    public void onLoadFailed() {
        // A failed load shows the same retry view as a lost connection.
        showNetworkError();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
