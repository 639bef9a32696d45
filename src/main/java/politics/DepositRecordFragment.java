/*
 * Shows a paged list of records in a pull-to-refresh list, fetched by record type through a
 * requester. A refresh or a load-more sets page and loadMode, then loadRecords picks a query by
 * recordType. Its callback parses a JSON array into a RecordList and hands it to showRecords.
 * showRecords either replaces or appends the data and decides which of the empty, error, loading
 * and list views is visible. recordType and autoLoad come from the arguments Bundle, so
 * setArguments (normally through newInstance) must run before initData builds the adapter.
 */
package politics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.LoadingAnimView;

import fund.EventCallback;

import highly.AppTexts;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.Calendar;

import monitor.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import veteran.transfer.quality.absolutely.PullLoadRecyclerView;

/**
 * 名称:充值记录Fragment
 */
public class DepositRecordFragment extends monitor.PrimaryPan implements PullLoadRecyclerView.LoadingListener {
    public discussion.RecordAdapter adapter;
    public PullLoadRecyclerView recyclerView;
    /**
     * Created in initData, so loadRecords depends on initData having run before any refresh or
     * load-more.
     */
    public ancient.RecordRequester requester;
    /** 起始页 */
    public int firstPage = 1;
    /**
     * The next page to request: a refresh resets it to firstPage, and showRecords increments it
     * only after a page of at least 10 items.
     */
    public int page = firstPage;
    /** 是否支持下拉刷新 */
    public boolean pullRefreshEnabled = true;
    /** 是否支持加载更多 */
    public boolean loadMoreEnabled = true;
    /** 加载模式:1代表，下拉刷新; 2代表，上拉加载更多 */
    public int loadMode = 1;
    public Calendar calendar;
    public NetErrorLayout netErrorLayout;
    public View emptyTitleLayout;
    public TextView emptyTitle;
    /**
     * When true, onRefresh still resets page, loadMode and the load-more error but skips
     * loadRecords.
     */
    public boolean requested=false;

    public LoadingAnimView loadingView;
    /**
     * 当天日期
     */
    public String today = "";

    /**
     * Passed unchanged to both requester queries as the keyword and cursor arguments; search
     * overwrites them.
     */
    public String keyword = "", cursor = "";

    //记录类型
    public int recordType = 0;

    /**
     * Filled from the arguments in setArguments, where it defaults to true when the key is absent;
     * initData uses it to choose between search and onRefresh.
     */
    public Boolean autoLoad = true;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_ut_record_item;
    }

    @Override
    public void initEvents() {

        // Both subscriptions only act while the network-error layout is visible, calling retry so
        // a failed list can recover when the event arrives; this first one also requires a true
        // payload.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.Keys.key("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean&&netErrorLayout!=null&&netErrorLayout.getVisibility()==View.VISIBLE){
                            retry(netErrorLayout);
                        }
                    }
                }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.Keys.key("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if(netErrorLayout!=null&&netErrorLayout.getVisibility()==View.VISIBLE){
                            retry(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void initView() {
        recyclerView = (PullLoadRecyclerView) rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        loadingView = (LoadingAnimView) rootView.findViewById(R.id.anim_view);
        // The loading animation gets the deposit-pay icon before any load starts.
        loadingView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });
        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the stored flags now that recyclerView exists; a call to applyLoadFlags made
        // before initView only records the flags, because recyclerView is still null.
        applyLoadFlags(loadMoreEnabled, pullRefreshEnabled);
    }

    @Override
    public void initData() {
        // today is computed once here, so later searches reuse this date rather than the current
        // one.
        calendar = Calendar.getInstance();
        today = way.DateUtils.format(calendar.getTime());
        requester = new ancient.RecordRequester(getActivity());
        // recordType is passed to the adapter at construction, so it must already be read from the
        // arguments.
        adapter = new discussion.RecordAdapter(getActivity(), recyclerView,recordType);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        //对listview 进行初始化
        recyclerView.reset();
        // For example, newInstance(2) leaves autoLoad true, so search stores dateBefore(2) as
        // keyword and today as cursor; newInstance(2, false) calls onRefresh instead.
        if (autoLoad) {
            search(way.DateUtils.dateBefore(2), today);
        } else {
            onRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a visibility change that arrives before initView has found the
        // list.
        if (!hidden&&recyclerView!=null) {
            recyclerView.onShown();
        }
    }

    /**
     * 刷新,加载第一页数据
     */
    @Override
    public void onRefresh() {
        page = firstPage;
        loadMode = 1;
        // With no network, page has just been set to firstPage, so showError takes its first-page
        // branch and replaces the list with the error layout.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError("");
        } else {
            recyclerView.setLoadMoreError(false);
            if (!requested) {
                loadRecords(page);
            }
            // Pull refresh is only switched off here, on a successful-network refresh, and not in
            // applyLoadFlags.
            if (!pullRefreshEnabled) {
                recyclerView.setPullRefreshEnabled(false);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dereferences recyclerView directly, relying on initView having run before the fragment
        // resumes.
        recyclerView.onShown();
    }

    public final void showError(String error) {
        // The page field decides the branch: on the first page the list is hidden and the error
        // layout shows the record error text; on later pages load-more is closed with
        // setNoMore(true) and the rows already shown stay.
        if (page == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            recyclerView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppTexts.getInstance().recordErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
    }

    public void retry(View v) {
        // While offline nothing changes; otherwise the error layout is hidden, the loading
        // animation shown, and the list reset and put into its refreshing state.
        if (!composition.NetworkUtils.isOnline()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.reset();
            recyclerView.setRefreshing(true);
        }
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        //读取记录类型和是否自动加载
        recordType = args.getInt(newly.Keys.key("", ""));
        autoLoad = args.getBoolean(newly.Keys.key("", ""),true);
    }

    /**
     * 查询记录
     */
    public void search(String keyword, String cursor) {
        // Only stores the query and moves the list to the top before showing its refreshing state;
        // it does not call loadRecords itself.
        this.keyword = keyword;
        this.cursor = cursor;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            recyclerView.setRefreshing(true);
        }

    }

    /**
     * 加载更多数据监听
     */
    @Override
    public void onLoadMore() {
        // Mode 2 makes showRecords append. A load is issued only when the adapter's last item is
        // non-null; any exception from that lookup is printed and no request is made.
        loadMode = 2;
        if (!composition.NetworkUtils.isOnline()) {
            showError("");
        } else {
            try {
                if (adapter.getItem(adapter.getItemCount() - 1) != null) {
                    loadRecords(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载记录
     *
     * @param page 页码
     */
    public final void loadRecords(int page) {
        // Only record types 1 and 2 send a request: type 1 uses queryRecordList with an extra
        // empty argument, and type 2 uses queryRecordHistory. Any other type leaves the list as it
        // is.
        if(recordType == 1) {
            requester.queryRecordList(
                    context,
                    page,
                    "",
                    keyword,
                    cursor,
                    new RequestCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            // Starting from an empty RecordList means invalid JSON or a
                            // JSONException still reaches showRecords, which on a refresh then
                            // shows the empty view.
                            demonstration.RecordList d = new demonstration.RecordList();
                            if (episode.JsonHelper.isValid(object.toString())) {
                                try {
                                    episode.JsonHelper.addItems(d, new JSONObject(object.toString()).optJSONArray(newly.Keys.key("", "")));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            showRecords(d);
                        }

                        @Override
                        public void onFailure(String err, String msg) {
                            // The server message is passed on, but the outcome still depends only
                            // on the current page.
                            showError(msg);

                        }
                    });
        }else if(recordType ==2){
            requester.queryRecordHistory(context, page, keyword, cursor, new RequestCallback() {
                @Override
                public void onSuccess(Object object) {
                    demonstration.RecordList d = new demonstration.RecordList();
                    if (episode.JsonHelper.isValid(object.toString())) {
                        try {
                            episode.JsonHelper.addItems(d,new JSONObject(object.toString()).optJSONArray(newly.Keys.key("", "")));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    showRecords(d);
                }

                @Override
                public void onFailure(String err, String msg) {
                    showError(msg);
                }
            });

        }
    }

    public final void showRecords(demonstration.RecordList d) {
        // Data is appended only when rows already exist and this is a load-more. A refresh, or a
        // load-more into an empty adapter, replaces the data and chooses between the empty view
        // and the list.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.addData(d);
            recyclerView.loadMoreComplete();
        } else {
            adapter.setData(d);
            recyclerView.refreshComplete();
            if (adapter.getItemCount() < 1) {
                emptyTitleLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyTitleLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // 加载数量小于 10的条数 无更多数据 否则 页码+1
        if (d.size() < 10) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page = page + 1;
        }
    }

    /**
     * Only disabling load-more touches the view, and only once recyclerView exists;
     * pullRefreshEnabled is just stored here and acted on later in onRefresh.
     */
    public void applyLoadFlags(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        if (recyclerView != null && !loadMoreEnabled) {
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.reset();
        }

    }

    /**
     * Routes through setArguments, so recordType and autoLoad are in place before initData.
     */
    public static synchronized DepositRecordFragment newInstance(int recordType, Boolean autoLoad) {
        DepositRecordFragment depositRecordFragment = new DepositRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(newly.Keys.key("", ""), recordType);
        bundle.putBoolean(newly.Keys.key("", ""),autoLoad);
        depositRecordFragment.setArguments(bundle);
        return depositRecordFragment;
    }
    /**
     * Omits the autoLoad key, so setArguments falls back to true and initData starts with a
     * search.
     */
    public static synchronized DepositRecordFragment newInstance(int recordType) {
        DepositRecordFragment depositRecordFragment = new DepositRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(newly.Keys.key("", ""), recordType);
        depositRecordFragment.setArguments(bundle);
        return depositRecordFragment;
    }
}
