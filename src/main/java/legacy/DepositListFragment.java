/*
 * Shows a paged list of deposit records with pull-to-refresh, plus empty and network-error states.
 * retry and scrollToTopAndRefresh only put the list into its refreshing state. Load requests
 * arrive through the LoadingListener callbacks onRefresh and onLoadMore, which call loadData. Its
 * callback hands parsed records to addData and failures to showError. currentPage, loadType and
 * pageSize link these steps: a refresh restarts at the first page, each full page advances
 * currentPage, and a short page ends loading. Two event-bus subscriptions and a change to visible
 * call retry whenever the error layout is showing.
 */
package legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.AnimImageView;

import fund.EventCallback;

import highly.AppStrings;

import hyh.ph.bn.R;

import java.util.Calendar;

import monitor.BaseFragment;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class DepositListFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {
    public RefreshRecyclerView listView;
    public View emptyTitleLayout;
    public TextView emptyTitle;
    public NetErrorLayout netErrorLayout;

    public switch_.DrawConfirmAdapter adapter;
    public AnimImageView animView;

    /**
     * Pages are 1-based. onRefresh resets currentPage to firstPage, and addData advances it after
     * each full page.
     */
    public int firstPage = 1;
    public int currentPage = firstPage;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;

    /**
     * 1 marks a refresh and 2 a load-more. addData appends only when this is not 1 and the adapter
     * already has items.
     */
    public int loadType = 1;
    public boolean visibleToUser = false;
    public boolean loadingData = false;

    public Calendar calendar;
    public String dateText = "";

    public String title = "";
    public String subtitle = "";
    public String argument = newly.StringDecoder.decode("","") ;
    public ancient.DepositListRequest dataLoader;
    /**
     * Item count sent with each request; a response with fewer items marks the end of the list.
     */
    public int pageSize = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_list;
    }

    /**
     * The argument is stored under a decoded key that onCreate reads back with the same decode
     * call, so the two keys must stay identical.
     */
    public static synchronized DepositListFragment newInstance(String argument) {
        DepositListFragment fragment = new DepositListFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringDecoder.decode("",""), argument);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void registerEvents() {

        // Each subscription goes to addDisposable. A false Boolean event is ignored, and true
        // calls retry only while the error layout is visible.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            return;
                        }
                        if (netErrorLayout != null && netErrorLayout
                                .getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));

        // The Bundle payload is ignored; it calls retry under the same visibility condition.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("",""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle aBoolean) throws Exception {
                        if (netErrorLayout != null && netErrorLayout
                                .getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));

    }

    @Override
    public void initViews() {
        listView = (RefreshRecyclerView) rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        animView = (AnimImageView) rootView.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });
        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the default flags now that listView exists; a false loadMoreEnabled would turn
        // off load-more and reset the list here.
        applyEnabledFlags(loadMoreEnabled, pullRefreshEnabled);
    }

    @Override
    public void initData() {
        calendar = Calendar.getInstance();
        dateText = way.TimeUtil.formatDate(calendar.getTime());
        adapter = new switch_.DrawConfirmAdapter(getActivity(), argument,
                listView, emptyTitleLayout, new typical.OnItemClickListener() {
            // Any item click, whatever the order type or product, scrolls to the top and refreshes
            // the whole list.
            @Override
            public void onItemClick(int orderType, father.JetSelf product) {
                scrollToTopAndRefresh();
            }
        });

        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.reset();

        // Only when the fragment is already visible does initData set titles and start the first
        // load; otherwise the first load waits for setUserVisibleHint(true).
        if (visibleToUser) {
            // title gets the period start from formatPeriodStart(1), and subtitle gets today's
            // date; both are sent with every request.
            setTitles(way.TimeUtil.formatPeriodStart(1), dateText);
            scrollToTopAndRefresh();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance: without arguments, getArguments() returns null and
        // this line throws.
        argument = getArguments().getString(newly.StringDecoder.decode("",""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created only while rootView is null, so later calls return the same
        // view with its adapter and state.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (listView != null) {
                listView.onVisible();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page in replace mode before the network check, so when
        // offline showError takes its first-page path.
        currentPage = firstPage;
        loadType = 1;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError("");
            return;
        }
        if (listView != null) {
            listView.setLoadingMore(false);
            if (!pullRefreshEnabled) {
                listView.setPullRefreshEnabled(false);
            }
        }
        if (!loadingData)
            loadData(currentPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            listView.onVisible();
        }
    }

    public void scrollToTopAndRefresh() {
        if (listView != null) {
            listView.scrollToPosition(0);
            listView.setRefreshing(true);
        }
    }

    /**
     * The request object is created once and reused. The parameter shadows the field, so callers
     * pass the page to fetch.
     */
    public final void loadData(int currentPage) {
        if (dataLoader == null) {
            dataLoader = new ancient.DepositListRequest(getActivity());
        }

        dataLoader.requestList(context, pageSize, currentPage, title, subtitle, new highly.RequestCallback() {

            @Override
            public void onSuccess(Object response) {

                // A response that fails the JSON check goes to showError, the same path as a
                // request failure.
                if (episode.JsonUtils.isValid(response.toString())) {
                    demonstration.RecordList targetInfo = new demonstration.RecordList();
                    episode.JsonUtils.parse(targetInfo, response);

                    addData(targetInfo);
                } else {
                    showError("");
                }

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // showError displays the shared network-error text rather than errMsg.
                showError(errMsg);
            }
        });
    }

    public final void addData(demonstration.RecordList fundInfo) {
        // Data is appended only on a load-more over a non-empty list. A refresh, or any load into
        // an empty adapter, replaces the data and then shows either the empty layout or the list.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addData(fundInfo);
            listView.loadMoreComplete();
        } else {
            adapter.setData(fundInfo);
            listView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyTitleLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyTitleLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        // With pageSize 2, a page of 2 items moves currentPage from 1 to 2 and keeps load-more
        // open. A page of 1 or 0 items sets no-more and leaves currentPage as it is.
        if (fundInfo.size() < pageSize) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            this.currentPage++;
        }
    }

    public final void showError(String errMsg) {
        // On the first page the list is swapped for the error layout; on later pages the items
        // stay and loading stops with no-more set. emptyTitleLayout, animView and listView are
        // used without null checks, so initViews must have run first.
        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppStrings.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more mode is set before the network check; offline, and past the first page,
        // showError stops loading with no-more set.
        loadType = 2;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError("");
            return;
        }

        try {
            switch_.DrawConfirmAdapter curAdapter = adapter;
            // Loads only when the last adapter item is non-null. An empty adapter asks for index
            // -1, and any exception this throws is caught and printed.
            if (curAdapter.getItem(curAdapter.getItemCount() - 1) != null) {
                loadData(currentPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否允许上拉或下拉
     *
     * @param loadMoreEnabledValue  允许上拉
     * @param refreshEnabledValue   允许下拉刷新
     */
    public void applyEnabledFlags(boolean loadMoreEnabledValue, boolean refreshEnabledValue) {
        loadMoreEnabled=loadMoreEnabledValue;
        pullRefreshEnabled=refreshEnabledValue;
        if (listView != null) {
            // Turning load-more off takes effect on the list at once. Turning it back on, or
            // changing pull-refresh, only stores the flag; onRefresh reads pullRefreshEnabled
            // later.
            if (!loadMoreEnabled) {
                listView.setLoadingMoreEnabled(false);
                listView.reset();
            }
        }
    }

    public void retry(View view) {
        // Offline, this does nothing and the error layout stays up. Online, it hides the error,
        // shows animView and the list, then resets the list and marks it refreshing.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // Becoming visible ends in scrollToTopAndRefresh once listView exists. When online with
        // the error layout showing, retry first restores the list views.
        if (isVisibleToUser) {
            if (composition.NetworkUtils.isNetworkAvailable()) {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retry(netErrorLayout);
                }
            }
            if (listView != null) {
                scrollToTopAndRefresh();
            }
        }
    }

    /**
     * The stored values go out with the next request; storing them does not start a reload.
     */
    public void setTitles(String title, String subTitle) {
        this.title = title;
        this.subtitle = subTitle;
    }
}
