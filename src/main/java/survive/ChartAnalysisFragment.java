/*
 * Shows a paged list of analysis records for the chart at a given position, fetched through
 * AnalysisRequest, and switches the screen among a loading animation, the list, an empty-state
 * title and a network error layout. The list's refresh and load-more callbacks (onRefresh,
 * onLoadMore) call requestPage, which marks a request in flight and calls fetchPage. The request
 * callback clears that flag and routes to showError or onDataLoaded. These steps share
 * currentPage, loadMode and requesting. pendingRefresh holds back the first refresh until the
 * views exist and the fragment is visible, whichever of initData and setUserVisibleHint comes
 * last.
 */
package survive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;



import composition.NetworkUtils;

import demonstration.RecordList;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.ImageAnimView;


import fund.EventCallback;

import highly.AppSettings;
import highly.RequestCallback;

import highway.ChartManager;

import hyh.ph.bn.R;

import middle.AnalysisAdapter;

import monitor.BaseFragment;

import newly.StringDecoder;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import virus.AnalysisRequest;

import wound.ThemeSettings;

public class ChartAnalysisFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {

    /**
     * Index passed to ChartManager.getChart to find the chart whose key the requests use; read
     * from the arguments in onCreate (default 0) and replaced by updatePosition.
     */
    public int position;
    public View contentLayout;
    public TextView emptyTitle;
    public View emptyTitleLayout;
    public RefreshRecyclerView listView;
    public NetErrorLayout netErrorLayout;

    public ImageAnimView animView;

    public AnalysisAdapter adapter;
    public int firstPage = 1;
    /**
     * Next page to request; reset to firstPage on refresh and advanced in onDataLoaded only when a
     * page brought at least 10 records.
     */
    public int currentPage = 1;
    public boolean loadMoreEnabled = true;
    public boolean pullRefreshEnabled = true;
    public boolean nightMode;
    public int pageSize;
    public int loadMode = 1;//1 首次加载切换  2 加载更多
    public boolean visibleToUser = false;//fragment 是否可见
    /**
     * Set in requestPage and cleared in both request callbacks; onRefresh skips a new request
     * while it is true, onLoadMore does not check it.
     */
    public boolean requesting = false;
    /**
     * Stays empty until getChart returns a chart, and a request is sent with whatever value it
     * holds at that moment.
     */
    public String chartKey = "";
    public boolean pendingRefresh = true;//等到界面加载完成切可见再自动触发刷新

    /**
     * Puts the three values into the argument bundle under keys from StringDecoder.decode, and
     * onCreate reads them back under the same calls.
     */
    public static synchronized ChartAnalysisFragment newInstance(int position, int pageSize, boolean refreshData) {
        ChartAnalysisFragment fragment = new ChartAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode("", ""), position);
        args.putInt(StringDecoder.decode("", ""), pageSize);
        args.putBoolean(StringDecoder.decode("", ""), refreshData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void registerEvents() {
        // Two subscriptions, both of which retry only while the error layout is showing: the first
        // also needs a true Boolean event, the second fires on any Bundle event. netErrorLayout is
        // null until initView runs, hence the null checks.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean event) throws Exception {
                        if (event) {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                onRetryClick(netErrorLayout);
                            }
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle event) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            onRetryClick(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void initView() {
        contentLayout = rootView.findViewById(R.id.content_layout);
        listView = rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        // Tapping the error layout retries through the same path the events use.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });
        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        animView = (ImageAnimView) rootView.findViewById(R.id.anim_view);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // applyTheme runs before the adapter exists, so its adapter branch is skipped here and the
        // new adapter gets nightMode through its constructor instead.
        nightMode = ThemeSettings.nightMode;
        applyTheme(nightMode);
        // Only has an effect when loadMoreEnabled is false; otherwise the list keeps its own
        // load-more setting.
        setLoadMoreEnabled(loadMoreEnabled, pullRefreshEnabled);
        adapter = new AnalysisAdapter(getActivity(), nightMode);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // If the fragment is already visible, the refresh starts now and pendingRefresh is cleared
        // so setUserVisibleHint does not start a second one; otherwise the refresh waits for
        // visibility.
        father.JetSelf daily = ChartManager.getInstance().getChart(position);
        if (daily != null) {
            chartKey = daily.getValue(StringDecoder.decode("", ""));
        }
        listView.setLoadingListener(ChartAnalysisFragment.this);
        listView.reset();
        if(visibleToUser) {
            listView.setRefreshing(true);
            pendingRefresh = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay (pendingRefresh true); with arguments a
        // missing flag reads as false, and pageSize falls back to 14.
        if (getArguments() != null) {
            position = getArguments().getInt(StringDecoder.decode("", ""), 0);
            pageSize = getArguments().getInt(StringDecoder.decode("", ""), 14);
            pendingRefresh = getArguments().getBoolean(StringDecoder.decode("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view only the first time and is relied on to set rootView, so
        // a fragment that comes back reuses its existing views, adapter and loaded data.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.refreshLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_analysis;
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at firstPage in replace mode. Because currentPage now equals
        // firstPage, a missing connection takes showError's full-screen error branch.
        currentPage = firstPage;
        loadMode = 1;
        if (!NetworkUtils.isNetworkConnected()) {
            showError("");
        } else {
            listView.setLoadingData(false);
            if (!requesting) { //avoid multiple call
                requestPage(currentPage);
            }
            // When pull-to-refresh is disabled, the list keeps its first refresh and then turns
            // pulling off.
            if (!pullRefreshEnabled) {
                listView.setPullRefreshEnabled(false);
            }
        }
    }

    @Override
    public void onLoadMore() {
        loadMode = 2;
        // A page is requested only if the adapter's last item is non-null; any exception from that
        // lookup is dropped and no request is made.
        if (!NetworkUtils.isNetworkAvailable()) {
            showError("");
        } else {
            try {
                if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                    requestPage(currentPage);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The message argument does not reach the layout. On the first page the error layout replaces
     * everything else; on later pages loaded items stay and only load-more ends. Example: page 1
     * brought 10 records, so currentPage is 2, and a failing load-more takes the else branch.
     */
    public final void showError(String msg) {
        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            netErrorLayout.setTextValue2(AppSettings.getInstance().networkErrorText);
            netErrorLayout.setVisibility(View.VISIBLE);
            animView.setVisibility(View.GONE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    /**
     * Turning load-more off resets the list once it exists; passing true only stores the flag and
     * does not switch the list's load-more back on.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        if (listView != null && !loadMoreEnabled) {
            listView.setLoadingMoreEnabled(false);
            listView.reset();
        }
    }

    /**
     * Needs the views from initView; the adapter is updated only once it has been created.
     */
    public void applyTheme(boolean isNight) {
        this.nightMode = isNight;
        if (adapter != null) {
            adapter.setNightMode(isNight);
        }
        if (isNight) {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2_night, 0, 0);
            emptyTitle.setTextColor(getResources().getColor(R.color.color_e));
            animView.setImageSrc(R.mipmap.icon_anim_chart_analytics_night);
            netErrorLayout.tipsText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2_drak, 0, 0);
        } else {
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_chart_empty2, 0, 0);
            emptyTitle.setTextColor(getResources().getColor(R.color.color_b));
            animView.setImageSrc(R.mipmap.icon_anim_chart_analytics);
            netErrorLayout.tipsText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ef_default_wifiweek2, 0, 0);
        }
    }

    /**
     * chartKey keeps its old value if no chart exists at the new position. Once the first refresh
     * has happened (pendingRefresh false), the loading animation is shown and a refresh starts at
     * once; before that, the pending refresh picks up the new key.
     */
    public void updatePosition(int position, int pageSize) {
        this.position = position;
        this.pageSize = pageSize;
        father.JetSelf daily = ChartManager.getInstance().getChart(position);
        if (daily != null) {
            this.chartKey = daily.getValue(StringDecoder.decode("", ""));
        }
        if(!pendingRefresh) {
            netErrorLayout.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.setRefreshing(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if(isVisibleToUser) {
            if (NetworkUtils.isNetworkConnected()) {
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    onRetryClick(netErrorLayout);
                }
            }
            if(listView != null && pendingRefresh) {
                listView.setRefreshing(true);
                pendingRefresh = false;
            }
        }
    }

    public final void requestPage(final int page) {
        requesting = true;
        fetchPage(page);
    }

    /**
     * Does nothing without a network. Otherwise it shows only the loading animation, clears the
     * list state and starts a refresh.
     */
    public void onRetryClick(View v) {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (listView != null) {
            netErrorLayout.setVisibility(View.GONE);
            animView.setVisibility(View.VISIBLE);
            emptyTitleLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    /**
     * Both callbacks clear requesting before anything else. Null data is ignored, and exceptions
     * from the RecordList cast or from onDataLoaded are dropped.
     */
    public final void fetchPage(int page) {
        new AnalysisRequest().load(getActivity(),chartKey, page,
                new RequestCallback() {
                    @Override
                    public void onFailure(String code, String msg) {
                        requesting = false;
                        showErrorFor(ChartAnalysisFragment.this,msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        requesting = false;
                        try {
                            if (data != null) {
                                handleData(ChartAnalysisFragment.this,(RecordList) data);
                            }
                        } catch(Exception e){

                        }
                    }
                });
    }
    public static void showErrorFor(ChartAnalysisFragment fragment,String msg) {
        fragment.showError(msg);
    }
    public static void handleData(ChartAnalysisFragment fragment,RecordList data) {
        fragment.onDataLoaded(data);
    }
    /**
     * Appends only when the adapter already has items and this is a load-more; otherwise it
     * replaces the data and picks the list or the empty title. Example: a refresh returning 10
     * records shows the list and moves currentPage from 1 to 2, a later load-more returning 4
     * appends them and stops paging with currentPage still 2, and an empty refresh shows the empty
     * title.
     */
    public final void onDataLoaded(RecordList data) {
        int size;
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addData(data);
            listView.loadMoreComplete();
            if (data.getCount() < 10) {
                listView.setNoMore(true);
            }
        } else {
            adapter.setData(data);
            listView.refreshComplete();
            size = adapter.getItemCount();
            if (size < 1) {
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitleLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                emptyTitleLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        // Applies to both branches: fewer than 10 records ends paging; a full page of 10 or more
        // allows another load-more at the next page.
        if (data.getCount() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }
    }
}
