/*
 * Shows a news feed list that is paged by timestamp. A refresh calls requestNews with 0, and
 * load-more passes the adapter's last timestamp; each request asks for 10 records. onDataLoaded
 * replaces or appends the records and ends paging on a short page. A date label above the list
 * tracks the first visible item as the list scrolls. An error layout covers first-page failures,
 * and becoming visible, being unhidden or receiving either of two events calls retry while that
 * layout is showing. A title and a transparent-status-bar flag arrive through the fragment
 * arguments.
 */
package search;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;
import especially.profession.gun.CommonTitleBar;

import fund.EventCallback;

import highly.TextResources;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import monitor.BaseFragment;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

public class TradeNewsFragment extends BaseFragment implements RefreshRecyclerView.LoadingListener {

    public RefreshRecyclerView recyclerView;
    public ImageAnimView loadingLayout;
    public NetErrorView errorLayout;
    public CommonTitleBar titleBar;
    public TextView dateView;
    public View statusView;
    public LinearLayoutManager layoutManager;
    /**
     * initialPage and currentPage only distinguish the first load from later ones in onLoadFailed.
     * Requests are positioned by timestamp, not page number.
     */
    public int initialPage = 0;
    public fantasy.DateAdapter adapter;
    public int currentPage = 0;
    /**
     * 加载类型，1 为刷新，2 为加载更多
     */
    public int loadType = 1;
    public View emptyLayout;
    public String title = "";
    public boolean transparentStatusBar = false;
    public TextView emptyTitleView;

    /**
     * Stores the title and the transparent flag in the arguments under decoded keys. initView
     * reads them back with the same decode calls.
     */
    public static TradeNewsFragment newInstance(String tittle, boolean transparent) {
        TradeNewsFragment broadcastFragment = new TradeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newly.StringDecoder.decode("", ""), tittle);
        bundle.putBoolean(newly.StringDecoder.decode("", ""), transparent);
        broadcastFragment.setArguments(bundle);
        return broadcastFragment;
    }


    @SuppressLint("NewApi")
    @Override
    public void initView() {
        recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.flash_content);
        errorLayout = (NetErrorView) rootView.findViewById(R.id.net_error_layout);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        loadingLayout = (ImageAnimView) rootView.findViewById(R.id.animLayout);
        emptyTitleView = (TextView) rootView.findViewById(R.id.emptyTitle);
        dateView = (TextView) rootView.findViewById(R.id.tv_date_view);
        titleBar = (CommonTitleBar) rootView.findViewById(R.id.title_bar);
        statusView = rootView.findViewById(R.id.statu_view_height);
        // Tapping the error layout runs retry, which does nothing while disconnected.
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(v);
            }
        });


        if (getArguments() != null) {
            title = getArguments().getString(newly.StringDecoder.decode("", ""));
            transparentStatusBar = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        }

        // A non-empty title shows the bar with its left button hidden. With no title, the bar
        // keeps its visibility from the layout.
        if (title != null && !TextUtils.isEmpty(title)) {
            titleBar.setAppTitle(title);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setLeftButtonVisible(false);
        }

        if (transparentStatusBar) {
            adjustStatusBarHeight();
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is created here but attached in initViews. The cast requires the host
        // activity to be a point.BaseActivity, or it throws ClassCastException.
        adapter = new fantasy.DateAdapter((point.BaseActivity) getActivity());

        layoutManager.findFirstVisibleItemPosition();


        /*
         * onScrollChanged 从 API level 23 开始支持
         * 对于API level < 23, 使用其他scroll 监听方法
         * 监听 recyclerView滚动
         * */

        if (Build.VERSION.SDK_INT >= 23) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    updateDateView();
                }
            });

        } else {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    updateDateView();


                }
            });
        }


    }

    /*
     * 列表滚动时，顶部的实时快讯日期view实时改变
     * 检测快讯列表最顶部可见的 position, 并更新日期view
     * */
    public final void updateDateView() {
        // showDate ignores a null item, so an empty position leaves the label as it was.
        int topVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        showDate(adapter.getItem(topVisibleItemPosition));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_news;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When unhidden, the list state is restored. If the network is back and the error
            // layout is up, retry brings the list back.
            recyclerView.restoreState();
            if (composition.NetworkUtils.isNetworkAvailable() && errorLayout != null &&
                    errorLayout.getVisibility() == View.VISIBLE) {
                retry(errorLayout);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When visible with a network and the error layout showing, retry runs. Otherwise, once
        // views exist, startRefresh only resets paging and marks the list refreshing. The null
        // check covers calls made before initView.
        if (isVisibleToUser) {
            if (composition.NetworkUtils.isNetworkAvailable() && errorLayout != null &&
                    errorLayout.getVisibility() == View.VISIBLE) {
                retry(errorLayout);
            } else if (recyclerView != null) {
                startRefresh();
            }
        }
    }

    @Override
    public void initViews() {
        // Attaches the adapter built in initView and marks the list refreshing as soon as it is
        // set up.
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshing(true);
        recyclerView.resetState();

    }

    @Override
    public void registerEvents() {
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void onEvent(Boolean s) throws Exception {
                        // This Boolean event retries only when its value is true and the error
                        // layout is showing.
                        if (s && errorLayout != null &&
                                errorLayout.getVisibility() == View.VISIBLE) {
                            retry(errorLayout);
                        }

                    }
                }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // This Bundle event retries whenever the error layout is showing, whatever
                        // the bundle holds.
                        if (errorLayout != null &&
                                errorLayout.getVisibility() == View.VISIBLE) {
                            retry(errorLayout);
                        }

                    }
                }));

    }

    public void retry(View v) {
        // Without a connection nothing changes, so the error layout stays in place.
        if (!composition.NetworkUtils.isNetworkConnected()) {
            return;
        }

        // Swaps the error layout for the loading animation and a visible list, then resets the
        // list state and sets it refreshing.
        if (errorLayout != null)
            errorLayout.setVisibility(View.GONE);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.resetState();
            recyclerView.setRefreshing(true);
        }
    }

    /**
     * Resets paging in the same way as onRefresh but sends no request itself.
     */
    public void startRefresh() {

        recyclerView.setRefreshing(true);
        currentPage = initialPage;
        loadType = 1;
    }


    @Override
    public void onRefresh() {
        // Paging is reset before the network check, so a failure is handled by onLoadFailed's
        // first-page branch.
        currentPage = initialPage;
        loadType = 1;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            onLoadFailed("");
            return;
        }
        recyclerView.setErrorVisible(false);
        requestNews(0);
    }

    @Override
    public void onLoadMore() {
        loadType = 2;
        if (!composition.NetworkUtils.isNetworkAvailable()) {
            onLoadFailed("");
            return;
        }
        recyclerView.setErrorVisible(false);
        // Load-more continues from the timestamp the adapter reports for its last item.
        requestNews(adapter.getLastTimestamp());
    }


    public final void onLoadFailed(String msg) {
        //当前页数为初始页数则不能分页加载
        if (currentPage == initialPage) {
            recyclerView.refreshComplete();
            recyclerView.setNoMore(false);
            dateView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(TextResources.getInstance().networkErrorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitleView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            //上拉加载完成
            recyclerView.loadMoreComplete();
            //到底
            recyclerView.setNoMore(true);
        }

        // Toasts only while resumed, visible and attached to an activity. The view changes above
        // happen regardless.
        if (!isResumed() || !isVisible() || getActivity() == null) {
            return;
        }

        if (!"".equals(msg)) {
            showToast(msg);
        }

    }


    public final void requestNews(long lastTimeStamp) {
        virus.NewsRequest request = new virus.NewsRequest();
        request.fetch(getActivity(), 10, lastTimeStamp, new highly.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // Every request failure goes through onLoadFailed with an empty message. The
                // server message is toasted only when resumed and connected.
                onLoadFailed("");
                if (isResumed() && !"".equals(msg) && composition.NetworkUtils.isNetworkConnected()) {
                    showToast(msg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                try {
                    // The result must already be a RecordList. A different type, or any exception
                    // from onDataLoaded, is caught and ignored, and a null result is skipped.
                    demonstration.RecordList info = (demonstration.RecordList) result;
                    if (info != null) {
                        onDataLoaded(info);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public final void onDataLoaded(demonstration.RecordList data) {
        loadingLayout.setVisibility(View.GONE);

        // Appends only when the adapter has items and this is not a refresh. Otherwise the records
        // replace the list.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.appendItems(data);
            recyclerView.loadMoreComplete();
            int size = data.size();
            if (size < 10) {
                recyclerView.setNoMore(true);
            }
        } else {
            // 列表顶部的"实时快讯"下面的日期
            showDate(data.get(0));
            adapter.replaceItems(data);
            recyclerView.refreshComplete();
            // An empty refresh result shows the empty layout with its title and hides the error
            // layout and the date label.
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitleView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                dateView.setVisibility(View.GONE);
            } else {
                dateView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
        }

        // Example: 10 records keep paging open, while 4 records set noMore. currentPage goes up on
        // every success, short page or not, so later failures take the load-more branch.
        recyclerView.setNoMore(data.size() < 10);
        currentPage++;
    }

    public final void showDate(father.JetSelf data) {
        if (data != null) {
            //头部显示时间
            String times = data.getValue(newly.StringDecoder.decode("", ""));

            if (!TextUtils.isEmpty(times)) {
                Date date = new Date((Long.valueOf(times)));
                SimpleDateFormat sdf = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
                String banner = sdf.format(date);
                dateView.setText(banner);

            }
        }
    }


    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) statusView.getLayoutParams();
        // Sizes the placeholder view to the status bar height so the content starts below the
        // status bar.
        layoutParams.height = cultural.ScreenUtils.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(layoutParams);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Rebinds all items and restores the list state on every resume. The adapter is null only
        // before initView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        recyclerView.restoreState();

    }
}
