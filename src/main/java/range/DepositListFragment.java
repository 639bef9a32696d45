/*
 * Shows a paged list of deposit records in a pull-to-refresh list, filtered by category, status
 * and date range. onRefresh and onLoadMore are the list's LoadingListener callbacks: the first
 * resets to the first page, the second asks for the current page, and both go through loadData.
 * Its result goes to handleResult or showLoadError, which switch between the list, the empty
 * title, the network error view and the animation view, and use the result size to decide whether
 * more pages exist. Becoming visible, two subscribed events and a click on the error view all
 * retry through retryLoad.
 */
package range;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.AnimationView;

import fund.EventCallback;

import highly.TextConfig;

import hyh.ph.bn.R;

import java.util.Calendar;

import veteran.transfer.quality.absolutely.PullRefreshRecyclerView;

public class DepositListFragment extends monitor.BaseFragment implements PullRefreshRecyclerView.LoadingListener {

    public PullRefreshRecyclerView listView;
    public bother.DrawRecordAdapter adapter;
    public ancient.DepositListLoader loader;
    public NetErrorView netErrorLayout;
    public AnimationView animView;
    public View emptyTitleLayout;
    public TextView emptyTitle;

    /**
     * Pages are numbered from 1; page is the next page to request and advances only after a full
     * page arrives.
     */
    public int firstPage = 1;
    public int page = firstPage;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /**
     * 1 marks a refresh from the first page and 2 a load-more; handleResult uses it to choose
     * between updateData and replaceData.
     */
    public int loadType = 1;

    /**
     * The category is kept in the fragment arguments so onCreate can read it back, including after
     * the system recreates the fragment.
     */
    public static synchronized DepositListFragment newInstance(String category) {
        DepositListFragment newFragment = new DepositListFragment();
        // 把参数传进来
        Bundle bundle = new Bundle();
        bundle.putString(newly.StringDecoder.decode("", ""), category);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    // 当前显示在屏幕中？
    public boolean userVisible = false;

    /**
     * While true, onRefresh returns without loading.
     */
    public boolean requesting = false;

    @Override
    public void initView() {
        listView = (PullRefreshRecyclerView) rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = (NetErrorView) rootView.findViewById(R.id.net_error_layout);
        animView = (AnimationView) rootView.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);

        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad(view);
            }
        });
        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the current load flags now that the list exists, so a load-more disabled earlier
        // takes effect.
        setLoadFlags(loadMoreEnabled, pullRefreshEnabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_list;
    }

    /**
     * Dates are strings passed unchanged to the loader; startTime and endTime stay empty until
     * setDateRange runs.
     */
    public String today = "";
    public String startTime = "";
    public String endTime = "";
    public String category = newly.StringDecoder.decode("", "");
    /**
     * Sent with every request; it stays -1 unless onCreate matches the category against one
     * decoded value, which sets it to 0.
     */
    public int status = -1;
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The fragment must come from newInstance, since both the arguments and the category are
        // dereferenced here.
        category = bundle.getString(newly.StringDecoder.decode("", ""));
        if (this.category.equals(newly.StringDecoder.decode("", ""))) {
            status = 0;
        }
    }


    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        this.calendar = calendar;
        today = way.TimeUtil.formatDate(this.calendar.getTime());
        adapter = new bother.DrawRecordAdapter(getActivity(), category, listView, emptyTitleLayout);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.resetState();
        // The first load starts here only if the fragment is already visible, with a range from
        // formatPeriodStart(1) to today; otherwise setUserVisibleHint starts the refresh later and
        // keeps whatever range is already set.
        if (userVisible) {
            setDateRange(way.TimeUtil.formatPeriodStart(1), today);
            refreshFromTop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused, so the list keeps its contents when the view
        // is requested again.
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
                listView.resumeState();
            }
        }
    }

    @Override
    public void initEvents() {
        // Both subscriptions are registered through addDisposable and retry only while the network
        // error view is showing; the Boolean event must also be true.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // 自动加载之前的网络异常的请求
                        if (aBoolean) {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                retryLoad(netErrorLayout);
                            }
                        }
                    }
                }));

        // 自动加载之前的网络异常的请求
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retryLoad(netErrorLayout);
                        }
                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            listView.resumeState();
        }
    }

    // 从top刷新
    public void refreshFromTop() {
        // Scrolls to the top and puts the list in its refreshing state; no request is made
        // directly here.
        if (listView != null) {
            listView.scrollToPosition(0);
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        // The page and loadType are reset before the network check, so a failure here takes the
        // first-page branch of showLoadError.
        page = firstPage;
        loadType = 1;
        if (!composition.NetworkUtils.isNetworkConnected()) {
            showLoadError("");
            return;
        }
        if (listView != null) {
            // Stops any load-more indicator, and applies pull-to-refresh only if it has been
            // disabled.
            listView.setLoadingMore(false);
            if (!pullRefreshEnabled) {
                listView.setPullRefreshEnabled(false);
            }
        }

        if (requesting) {
            return;
        }
        loadData(page);
    }

    @Override
    public void onLoadMore() {
        // Without network, showLoadError takes its later-page branch once page is past the first,
        // and marks the list as having no more items.
        loadType = 2;
        // 没有网
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            showLoadError("");
            return;
        }

        try {
            // The last record must exist before the next page is requested; on an empty adapter
            // the index is -1, and any exception is printed and the load skipped.
            int lastItemPos = adapter.getItemCount() - 1;
            Object model = adapter.getRecord(lastItemPos);
            if (model == null) {
                return;
            }
            loadData(page);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void loadData(int nextPageNo) {
        // One loader is created lazily and reused for every page.
        if (loader == null) {
            loader = new ancient.DepositListLoader(getActivity());
        }
        // requestTag comes from the base fragment and is sent with the status, the page and the
        // date range.
        loader.load(requestTag, status, nextPageNo, startTime, endTime, new highly.RequestCallback() {

            @Override
            public void onSuccess(Object response) {
                // A response whose text is not valid JSON is handled like a failure with an empty
                // message.
                if (episode.JsonUtils.isValid(response.toString())) {
                    demonstration.RecordList result = new demonstration.RecordList();
                    episode.JsonUtils.parse(result, response);
                    handleResult(result);
                } else {
                    showLoadError("");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                showLoadError(msg);
            }
        });
    }

    public final void showLoadError(String errorMsg) {
        // page equals firstPage during a refresh or before any full page has arrived; then the
        // whole list is replaced by the error view with the configured tip, otherwise only the
        // load-more footer stops and further loading is blocked.
        if (page == firstPage) {
            // 第一页
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(TextConfig.getInstance().NET_ERROR_TIPS);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    public final void handleResult(demonstration.RecordList result) {
        // Only a load-more into a non-empty adapter goes to replaceData; a refresh, or any result
        // while the adapter is empty, goes to updateData and then shows either the empty title or
        // the list.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            // 加载更多
            adapter.replaceData(result);
            listView.loadMoreComplete();
        } else {
            // 刷新
            adapter.updateData(result);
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

        // Ten is the page-size threshold: on page 1, a result of 10 sets page to 2 and allows
        // more, and a following result of 4 sets no-more and leaves page at 2.
        if (result.getCount() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    /**
     * Only disabling load-more is pushed to an existing list; passing true just records the flag.
     * The pull-refresh flag takes effect in onRefresh.
     */
    public void setLoadFlags(boolean loadMore, boolean pullRefresh) {
        loadMoreEnabled = loadMore;
        pullRefreshEnabled = pullRefresh;
        if (listView != null) {
            if (!loadMoreEnabled) {
                listView.setLoadingMoreEnabled(loadMoreEnabled);
                listView.resetState();
            }
        }
    }

    /**
     * 重新加载 列表数据
     */
    public void retryLoad(View view) {
        // Without network the error view stays. Otherwise the error view is hidden, the animation
        // and list are shown, and the list is reset and set refreshing.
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
            listView.resetState();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (userVisible) {
            if (composition.NetworkUtils.isNetworkConnected()) {
                // 判断是否网络出错，出错状态自动自动重新加载
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retryLoad(netErrorLayout);
                }
            }
            if (listView != null) {
                refreshFromTop();
            }
        }
    }

    // 设置开始和结束时间
    public void setDateRange(String startTime, String endTime) {
        // Only stores the range, which the next loadData call sends.
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
