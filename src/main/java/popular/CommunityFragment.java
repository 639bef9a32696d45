/*
 * Shows a paged community list for one category, with pull-to-refresh and load-more. onCreate
 * reads categoryId from the arguments before initData hands it to the adapter. onRefresh and
 * onLoadMore call loadPage, whose fetcher callback casts the result to a RecordList for
 * showRecords. showRecords replaces or appends the rows, sets which of the empty, error, loading
 * and list views is visible, and advances page after a page of 10 or more items. The loading flag
 * limits refresh to one pending request, and userVisible carries a visibility hint received before
 * the views exist.
 */
package popular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;

import fund.EventCallback;

import highly.AppTexts;
import highly.RequestCallback;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class CommunityFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {
    /**
     * Read from the arguments in onCreate, which runs before initData passes it to the adapter.
     */
    public String categoryId;
    public native_.CommunityAdapter adapter;
    public RefreshRecyclerView recyclerView;
    /** 起始页 */
    public int firstPage = 1;
    public int page = firstPage;
    /** 是否支持下拉刷新 */
    public boolean pullRefreshEnabled = true;
    /** 是否支持加载更多 */
    public boolean loadMoreEnabled = true;
    /** 加载模式:1代表，下拉刷新; 2代表，上拉加载更多 */
    public int loadMode = 1;
    //错误界面
    public NetErrorView netErrorLayout;
    //空界面
    public View emptyTitleLayout;
    //数据加载View
    public ImageAnimView loadingView;
    /**
     * Recorded by setUserVisibleHint so initData can start the refreshing state for a hint that
     * arrived before the list existed.
     */
    public boolean userVisible = false;

    /**
     * Set once onRefresh starts loadPage and cleared in both callbacks, so further refreshes issue
     * nothing while a request is pending; onLoadMore does not check it.
     */
    public boolean loading=false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    @Override
    public void initEvents() {
        // Each subscription calls retry only while the error view is showing; the first also needs
        // a true payload.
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

    public void retry(View v) {
        // Offline calls return without touching any view; otherwise the error view is hidden and
        // the list is reset into its refreshing state behind the loading animation.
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
    public void initView() {
        recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorView) rootView.findViewById(R.id.net_error_layout);
        loadingView = (ImageAnimView) rootView.findViewById(R.id.anim_view);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the flags stored before the list existed.
        applyLoadFlags(loadMoreEnabled, pullRefreshEnabled);
    }

    @Override
    public void initData() {
        // The adapter receives categoryId, so onCreate must have read the arguments first.
        adapter = new native_.CommunityAdapter(getActivity(), categoryId,new typical.ItemListener() {
            @Override
            public void onItemClick(int position, father.JetSelf item) {

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        // Catches up on a visible hint that came while recyclerView was still null.
        if (userVisible) {
            recyclerView.setRefreshing(true);
        }
        //对listview 进行初始化
        recyclerView.reset();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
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
        // With page just reset to firstPage, showError swaps the list for the error view.
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showError("");
        } else {
            // The list is made visible again in case an earlier first-page error hid it.
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLoadMoreError(false);
            if(!loading) {
                loadPage(page);
                loading=true;
            }
            if (!pullRefreshEnabled) {
                recyclerView.setPullRefreshEnabled(false);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the existing rows on every resume; adapter is null until initData runs.
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.onShown();
    }

    /**
     * For example, a failure at page 1 hides the list and shows the community error text, while at
     * page 3 it only closes load-more. A non-empty error is toasted only while the fragment is
     * resumed, visible and attached.
     */
    public final void showError(String error) {
        if (page == firstPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            recyclerView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppTexts.getInstance().communityErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            recyclerView.loadMoreComplete();
            recyclerView.setNoMore(true);
        }
        if (isResumed() && isVisible() && getActivity() != null && !"".equals(error)) {
            showToast(error);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            categoryId = getArguments().getString(newly.Keys.key("", ""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates only on the first call; later calls return the cached rootView
        // together with the view fields already bound to it.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Becoming visible retries a shown error view when the network is available, then
            // requests the refreshing state whenever the list exists.
            if (composition.NetworkUtils.isNetworkAvailable()
                    && netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                retry(netErrorLayout);
            }
            //自动刷新
            if (recyclerView != null) {
                recyclerView.setRefreshing(true);
            }
        }
    }

    /**
     * 加载更多数据监听
     */
    @Override
    public void onLoadMore() {
        // Mode 2 makes showRecords append; it loads the current page, which showRecords advanced
        // after the last full page.
        loadMode = 2;
        if (!composition.NetworkUtils.isOnline()) {
            showError("");
        } else {
            loadPage(page);
        }
    }

    public final void showRecords(demonstration.RecordList res) {
        // Appends only when rows already exist during a load-more; a refresh, or a load-more into
        // an empty adapter, replaces the data.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.appendData(res);
            recyclerView.loadMoreComplete();
        } else {
            adapter.setData(res);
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
        if (res.size() < 10) {
            recyclerView.setNoMore(true);
        } else {
            recyclerView.setNoMore(false);
            page = page + 1;
        }
    }

    public void applyLoadFlags(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        // Only disabling load-more changes the view; pull-refresh is acted on in onRefresh.
        if (recyclerView != null && !loadMoreEnabled) {
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.reset();
        }

    }
    /**
     * 加载页面数据
     *
     * @param page 页码
     */
    public final void loadPage(final int page) {
        // Each call creates its own fetcher. On success the result is cast to a RecordList: a null
        // result is skipped and any exception is swallowed, so only loading changes. On failure
        // showError gets an empty string, so it never toasts, and msg is toasted here under the
        // same resumed, visible and attached checks.
        new infection.RecordFetcher().load(getActivity(), page, new RequestCallback() {
            @Override
            public void onSuccess(Object object) {
                loading=false;
                try {
                    demonstration.RecordList res = (demonstration.RecordList) object;
                    if (res != null) {
                        showRecords(res);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String err, String msg) {
                loading=false;
                showError("");
                if (isResumed() && isVisible() && getActivity() != null && !"".equals(msg)) {
                    showToast(msg);
                }
            }
        });
    }
    /**
     * Stores categoryId in the arguments for onCreate to read.
     */
    public static synchronized CommunityFragment newInstance(String categoryId) {
        CommunityFragment f = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newly.Keys.key("", ""), categoryId);
        f.setArguments(bundle);
        return f;
    }
}
