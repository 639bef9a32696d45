/*
 * Shows records in three tabs (pending, arrived, cancelled) that share one RefreshRecyclerView,
 * and each tab keeps its own adapter, created the first time it is needed. switchTab recolours the
 * tabs, attaches the current tab's adapter and calls onRefresh. onRefresh and onLoadMore set page
 * and loadMode, then loadPage asks WithdrawRecordLoader for one page of the tab's status between
 * startDate and endDate. applyPage replaces or appends that page and decides whether more pages
 * exist, while failures go to showEmptyState and onRetry restarts the list. initView must run
 * before initData, because initData ends in switchTab, which uses the tab views.
 */
package studio;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.NetErrorLayout;

import especially.barrel.knock.LoadingAnimView;

import fund.SpinWell;

import highly.TextConfig;

import hyh.ph.bn.R;

import java.util.Calendar;

import monitor.BaseFragment;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import whether.post.unknown.proposal.TabTextView;

/**
 * Besides the monitor.PrimaryPan lifecycle overrides, the class is the click listener for the
 * three tabs and the list's refresh and load-more listener.
 */
public class WithdrawRecordFragment extends monitor.PrimaryPan implements View.OnClickListener,
        RefreshRecyclerView.LoadingListener {

    /**
     * Selected tab: 0 pending, 1 arrived, 2 cancelled. switchTab, onLoadMore, loadPage and
     * applyPage all branch on it, and any other value makes their branches do nothing.
     */
    public int tabIndex = 0;

    public TabTextView processTab;
    public TabTextView finishTab;
    public TabTextView cancelTab;

    public RefreshRecyclerView listView;
    public View emptyLayout;
    public bother.DrawRecordAdapter pendingAdapter;
    public switch_.DrawConfirmAdapter finishAdapter;


    public bother.DrawRecordAdapter cancelAdapter;

    public NetErrorLayout errorLayout;
    /**
     * Date range sent with every request. initData sets both ends to today, and setDates replaces
     * them and reloads.
     */
    public String startDate = "";
    public String endDate = "";
    public LoadingAnimView animView;

    public ancient.WithdrawRecordLoader dataLoader;
    /**
     * Next page to request. onRefresh resets it to 1, and applyPage moves it forward only after a
     * page of at least 10 records.
     */
    public int page = 1;
    //加载状态 1刷新  2加载更多
    public int loadMode = 1;


    public static synchronized WithdrawRecordFragment newInstance() {
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvents() {
        // Both subscriptions are registered through addDisposable. The first reacts only to a true
        // Boolean and the second to any Bundle, and both retry only while the error layout is
        // visible, so a list that loaded fine is left alone.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean isLanguageChanged) throws Exception {
                        if (isLanguageChanged) {
                            if (errorLayout != null &&
                                    errorLayout.getVisibility() == View.VISIBLE) {
                                onRetry(errorLayout);
                            }
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle mBundle) throws Exception {
                        if (errorLayout != null &&
                                errorLayout.getVisibility() == View.VISIBLE) {
                            onRetry(errorLayout);
                        }
                    }
                }));

    }

    @Override
    public void initView() {
        processTab = (TabTextView) rootView.findViewById(R.id.status_tab_process);
        finishTab = (TabTextView) rootView.findViewById(R.id.status_tab_finish);
        cancelTab = (TabTextView) rootView.findViewById(R.id.status_tab_cancel);
        processTab.setOnClickListener(this);
        finishTab.setOnClickListener(this);
        cancelTab.setOnClickListener(this);
    }

    @Override
    public void initData() {
        listView = (RefreshRecyclerView) rootView.findViewById(R.id.list_view);
        emptyLayout = rootView.findViewById(R.id.empty_title_layout);
        errorLayout = (NetErrorLayout) rootView.findViewById(R.id.net_error_layout);
        animView = (LoadingAnimView) rootView.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry(v);
            }
        });

        // Both ends default to the same formatted date for the current day.
        Calendar currentDate = Calendar.getInstance();
        startDate = way.DateUtil.formatDate(currentDate.getTime());
        endDate = way.DateUtil.formatDate(currentDate.getTime());
        listView.setLoadingListener(this);
        listView.resetState();
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // tabIndex starts at 0, so the first load fills the pending tab.
        switchTab();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.status_tab_process) {
            // Tapping the tab that is already selected returns early, so it does not reload the
            // list.
            if (tabIndex == 0) {
                return;
            }
            tabIndex = 0;
            switchTab();
        } else if (i == R.id.status_tab_finish) {
            if (tabIndex == 1) {
                return;
            }
            tabIndex = 1;
            switchTab();
        } else if (i == R.id.status_tab_cancel) {
            if (tabIndex == 2) {
                return;
            }
            tabIndex = 2;
            switchTab();
        }
    }

    @Override
    public void onRefresh() {
        // page and loadMode are reset before the network check so that showEmptyState sees page 1
        // and shows the full error layout instead of only ending a load-more.
        page = 1;
        loadMode = 1;
        if (!composition.NetState.isConnected()) {
            showEmptyState("");
            return;
        }
        if (listView != null) {
            // Clears the list's load-more state before the first page is requested.
            listView.setLoadingMore(false);
        }
        loadPage();
    }

    /**
     * Called from the arrived tab's item click listener. It scrolls to the top before putting the
     * list into its refreshing state.
     */
    public void scrollAndRefresh() {
        if (listView != null) {
            listView.scrollToPosition(0);
            listView.setRefreshing(true);
        }
    }

    public void setDates(String start, String end) {
        // Exceptions from switchTab, such as a null tab view before initView has run, are caught
        // and dropped. The new dates stay stored for the next load.
        try {
            startDate = start;
            endDate = end;
            switchTab();
        } catch (Exception e) {

        }
    }

    public final void switchTab() {
        //"status": 处理状态 0 待处理 2 已到账 -1已取消
        if (tabIndex == 0) {
            //待处理
            processTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_k));
            finishTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_c));
            cancelTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_c));
            // An adapter is built on a tab's first visit and reused afterwards. onRefresh still
            // reloads page 1 into it on every switch.
            if (pendingAdapter == null) {
                pendingAdapter = new bother.DrawRecordAdapter(getActivity(), newly.StringDecoder.decode("", ""), listView, emptyLayout);
            }
            listView.setAdapter(pendingAdapter);
            onRefresh();
        } else if (tabIndex == 1) {//已到账
            processTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_c));
            finishTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_k));
            cancelTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_c));
            if (finishAdapter == null) {
                // The arrived tab's adapter also gets an item click listener that scrolls back to
                // the top and refreshes.
                finishAdapter = new switch_.DrawConfirmAdapter(getActivity(), newly.StringDecoder.decode("", ""), listView, emptyLayout, new typical.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, father.JetSelf data) {
                        scrollAndRefresh();
                    }
                });
            }
            listView.setAdapter(finishAdapter);
            onRefresh();
        } else if (tabIndex == 2) {//已取消
            processTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_c));
            finishTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_c));
            cancelTab.setTextColor(wood.ResUtil.getColor(mActivity, R.color.color_k));
            if (cancelAdapter == null) {
                cancelAdapter = new bother.DrawRecordAdapter(getActivity(), newly.StringDecoder.decode("", ""), listView, emptyLayout);
            }
            listView.setAdapter(cancelAdapter);
            onRefresh();
        }
    }

    /**
     * 第一页时显示网络错误布局，否则结束加载更多
     *
     * @param message
     */
    public final void showEmptyState(String message) {
        // Example: a failed request on page 1 hides the list, the empty view and the loading
        // animation, and shows the error layout with the configured network error text. A failure
        // on page 3 only ends the load-more and marks the list as having no more data.
        if (page == 1) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (errorLayout != null) {
                errorLayout.setTextValue2(TextConfig.getInstance().netErrorText);
                errorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }

    }


    /**
     * 重试按钮点击方法回调
     *
     * @param view
     */
    public void onRetry(View view) {
        // Without network it returns at once, leaving the error layout on screen.
        if (!composition.NetState.isAvailable()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            // The list's state is reset before refreshing is switched on again.
            listView.resetState();
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onLoadMore() {
        // loadMode is set before the network check. A later applyPage reads it and appends instead
        // of replacing the data.
        loadMode = 2;
        if (!composition.NetState.isAvailable()) {
            showEmptyState("");
            return;
        }
        try {
            if (tabIndex == 0) {//处理中
                // A page is requested only when the adapter's last item is not null. Any exception
                // from these adapter calls is caught and printed, and the list is left as it was.
                if (pendingAdapter.getItem(pendingAdapter.getItemCount() - 1) != null) {
                    loadPage();
                }
            } else if (tabIndex == 1) {//已到账
                if (finishAdapter.getItem(finishAdapter.getItemCount() - 1) != null) {
                    loadPage();
                }
            } else if (tabIndex == 2) {//已取消
                if (cancelAdapter.getItem(cancelAdapter.getItemCount() - 1) != null) {
                    loadPage();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadPage() {
        if (dataLoader == null) {
            dataLoader = new ancient.WithdrawRecordLoader(getActivity());
        }
        //"status": 处理状态 0 待处理 2 已到账 -1已取消
        int status = 0;
        if (tabIndex == 0) {
            status = 0;
        } else if (tabIndex == 1) {
            status = 2;
        } else if (tabIndex == 2) {
            status = -1;
        }

        // page, loadMode and tabIndex are read again in applyPage when the callback runs, not when
        // the request is sent.
        dataLoader.loadRecords(mActivity, status, page, startDate, endDate, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // Only data whose string form JsonUtil accepts is filled into a RecordList.
                // Anything else is handled like a failed request.
                if (episode.JsonUtil.isValid(data.toString())) {
                    demonstration.RecordList pageData = new demonstration.RecordList();
                    episode.JsonUtil.fill(pageData, data);
                    applyPage(pageData);
                } else {
                    showEmptyState("");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // The loader's failure message is passed on, and showEmptyState handles it the
                // same way as an invalid response.
                showEmptyState(msg);
            }
        });
    }

    /**
     * 把一页数据放进当前标签的列表，不足10条时不再加载更多
     */
    public final void applyPage(demonstration.RecordList pageData) {
        if (tabIndex == 0) {
            // Appends only when the adapter already holds items and this is a load-more. A
            // refresh, or a load-more into an empty adapter, replaces the data instead.
            if (pendingAdapter.getItemCount() > 0 && loadMode != 1) {
                pendingAdapter.addData(pageData);
                listView.loadMoreComplete();
            } else {
                pendingAdapter.setData(pageData);
                //刷新或者筛选
                listView.refreshComplete();
                // After a replace, zero items shows emptyLayout and hides the list, error layout
                // and animation. Otherwise only the list stays visible.
                if (pendingAdapter.getItemCount() < 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    animView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    animView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        } else if (tabIndex == 1) {
            // Same append-or-replace rule as the pending tab, applied to finishAdapter.
            if (finishAdapter.getItemCount() > 0 && loadMode != 1) {
                finishAdapter.addData(pageData);
                listView.loadMoreComplete();
            } else {
                finishAdapter.setData(pageData);
                //刷新或者筛选
                listView.refreshComplete();
                if (finishAdapter.getItemCount() < 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    animView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    animView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        } else if (tabIndex == 2) {
            // Same append-or-replace rule, applied to cancelAdapter.
            if (cancelAdapter.getItemCount() > 0 && loadMode != 1) {
                cancelAdapter.addData(pageData);
                listView.loadMoreComplete();
            } else {
                cancelAdapter.setData(pageData);
                //刷新或者筛选
                listView.refreshComplete();
                if (cancelAdapter.getItemCount() < 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    animView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    animView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The size comes from the received page, not the adapter total. Example: a first page of
        // 10 records sets page to 2 and keeps load-more open, and a next page of 4 marks no more
        // and leaves page at 2.
        if (pageData.getSize() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_record;
    }

}
