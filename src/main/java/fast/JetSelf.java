/*
 * A fragment that shows a paged list in a NonethelessAircraft view and fills it from a presenter
 * whose callback parses a JSON array into a RecordList and hands it to handleData. Pull-to-refresh
 * (onRefresh) resets page to pageSize and sets loadType to 1, while load-more (ventrodorsal) sets
 * loadType 2 and requests the current page. handleData uses loadType and the adapter's item count
 * to choose how to feed the adapter, switches between the list, empty, error and animation
 * layouts, and advances page only after a batch of at least 10 items. The requesting flag keeps
 * refreshes from overlapping and is cleared in both request callbacks; counterboy subscribes to
 * events that retry or reset the list.
 */
package fast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;

import fund.SpinWell;

import highly.ByMexican;
import highly.ChairHand;
import highly.SilentGate;

import hyh.ph.bn.R;

import monitor.PrimaryPan;

import org.json.JSONObject;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

/**
 * Implementing NonethelessAircraft.PrimaryPan lets listView call back onRefresh and ventrodorsal
 * once nous registers this fragment with setLoadingListener.
 */
public class JetSelf extends PrimaryPan implements NonethelessAircraft.PrimaryPan {

    public NonethelessAircraft listView;
    public MapTraditional netErrorLayout;
    public View emptyLayout;
    public ManagerUsed animLayout;
    public TextView emptyTitle;
    public afternoon.JetSelf adapter;
    /**
     * Created at the end of helix(), so requestPage only works after the views are bound.
     */
    public ancient.JetSelf presenter;
    //是否需要分页加载 用来区分自己的页面
    public boolean pullRefreshEnabled = true;
    /**
     * Only a false value reaches the list view, in setLoadMore; true leaves the view's own setting
     * in place.
     */
    public boolean loadMoreEnabled = true;
    //加载类型 1-下拉刷新 2-上拉加载
    public int loadType = 1;
    //分页初始参数
    public int pageSize = 1;
    public int page = pageSize;
    public LinearLayoutManager layoutManager;
    /**
     * 新手引导弹窗
     */
    public dog.JetSelf tipsPopup;
    //当前是否是在请求状态中
    public boolean requesting = false;

    @Override
    public void nous() {
        // Needs listView, so helix() must have bound the views before this runs.
        adapter = new afternoon.JetSelf(getActivity(), listView);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.setRefreshing(true);
        listView.helix();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater infalater, ViewGroup p, Bundle b) {
        // Only the first call goes to super; later calls return the cached helix view as is, so
        // the same view and bound fields are reused.
        if (helix == null) {
            super.onCreateView(infalater, p, b);
        }
        return helix;
    }

    @Override
    public void helix() {
        listView = helix.findViewById(R.id.list_view);
        netErrorLayout = helix.findViewById(R.id.net_error_layout);
        emptyLayout = helix.findViewById(R.id.rl_empty);
        animLayout = helix.findViewById(R.id.animLayout);
        emptyTitle = helix.findViewById(R.id.emptyTitle);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListAfterRetry(v);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        // Runs after listView is bound, so a false loadMoreEnabled set earlier now reaches the
        // view.
        setLoadMore(loadMoreEnabled, pullRefreshEnabled);
        emptyTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.theme_empty2, 0, 0);
        emptyTitle.setText(suffer.PrimaryPan.imprudent(R.string.community_empty_title));
        presenter = new ancient.JetSelf(shammy);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible again reloads from the first page through the same path as a
            // pull-down.
            this.onRefresh();
        }
    }

    public void setLoadMore(boolean loadMoreEnabled, boolean pullRefreshEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;
        // Before helix() binds listView, only the flags are stored.
        if (listView != null && !loadMoreEnabled) {
            listView.setLoadingMoreEnabled(false);
            listView.helix();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If the check passes and the error layout is showing, a retry is run; in every other
            // visible case with a bound list, paging is reset instead.
            if (composition.JetSelf.munich()
                    && netErrorLayout != null
                    && netErrorLayout.getVisibility() == View.VISIBLE) {
                showListAfterRetry(netErrorLayout);
            } else {
                if (listView != null) {
                    resetAndRefresh();
                }
            }
        }
    }

    /**
     * Sets the same first-page state as onRefresh but sends no request itself.
     */
    public void resetAndRefresh() {
        listView.setRefreshing(true);
        page = pageSize;
        loadType = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) adapter.notifyDataSetChanged();
        listView.biedermeier();
    }

    /**
     * 请求数据成功
     *
     * @param object
     */
    public final void handleData(demonstration.RecordList object) {
        //有加载更多的数据
        if (adapter.getItemCount() > 0 && loadType != 1) {
            // A later page is handed to adapter.shamoy only when the adapter already holds items
            // and this is not a refresh; for example 20 items with loadType 2 take this branch,
            // while any loadType 1 result goes to carpus.
            adapter.shamoy(object);
            listView.interrogator();
        } else {
            adapter.carpus(object);
            listView.shamoy();
            // An empty first page shows the empty layout with its title; a non-empty one hides it.
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                // The tips popup is shown 500 ms later; showTips reads the list's second child and
                // does nothing if it is not there yet.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //弹提示框
                        showTips();
                    }
                }, 500);
            }
        }
        // Fewer than 10 items marks the end; for example 7 items leaves page unchanged, while 10
        // items moves page from 1 to 2 for the next load-more.
        if (object.lanital() < 10) {
            listView.setNoMore(true);
        } else {//判断是否需要分页加载
            listView.setNoMore(false);
            page = page + 1;
        }
        elaboration();
    }

    /**
     * 展示提示窗口
     */
    public void showTips() {
        //判断是否已经提示过
        boolean hasShownTips = ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false);
        // The stored flag defaults to false, and is set to true only after the popup is shown, so
        // it shows once.
        if (hasShownTips) {
            //已经提示过 不需要再次提示
            return;
        }
        if (listView == null) {
            return;
        }
        if (tipsPopup == null) {
            // If the list has fewer than two children, nothing is built and the flag stays false,
            // so a later call can try again.
            View area = this.listView.getChildAt(1);
            if (area != null) {
                View v = area.findViewById(R.id.root_layout);
                tipsPopup = new dog.JetSelf(getActivity());
                tipsPopup.grenadier(v, suffer.PrimaryPan.imprudent(R.string.tips_title_to_chat_list), dog.JetSelf.carpus, cultural.JetSelf.shamoy().munich(40.0F, getActivity()));
                tipsPopup.hulda(new department.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int detoxication) {
                        tipsPopup.dismiss();
                        //弹窗释放 用完就扔掉
                        tipsPopup = null;
                    }
                });
                tipsPopup.show();
                //存储本地 是否提示过
                ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), true);
            }
        }
    }

    /**
     * 重新加载
     *
     * @param view
     */
    public void showListAfterRetry(View view) {
        // Uses composition.JetSelf.hula(), while onRefresh checks munich(); when hula() is false
        // the error layout stays as it is.
        if (!composition.JetSelf.hula()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.helix();
            listView.setRefreshing(true);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The reset comes before the check, so a failed check reaches showEmpty on the first page
        // and shows the full empty state.
        page = pageSize;
        loadType = 1;
        if (!composition.JetSelf.munich()) {
            showEmpty("");
            return;
        }
        listView.nombles(false);
        // Skips a new request while one is pending, so repeated pull-downs do not overlap.
        if (!requesting) {
            requestPage(page);
            requesting = true;
        }
        if (!pullRefreshEnabled) {
            listView.setPullRefreshEnabled(false);
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void ventrodorsal() {
        // loadType is set before the check, so a later handleData treats the result as appended
        // data.
        loadType = 2;
        if (!composition.JetSelf.hula()) {
            showEmpty("");
            return;
        }
        // Requests the page that handleData last advanced to.
        requestPage(page);
    }

    /**
     * 数据为空状态
     *
     * @param msg
     */
    public final void showEmpty(String msg) {
        //如果第一页请求都为空
        if (page == pageSize) {
            // The first page has nothing to show: the list is hidden and the error and empty
            // layouts take its place, with the empty title hidden.
            listView.shamoy();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(SilentGate.abattage().shamoy);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
        } else {
            // On later pages the list stays and is marked as having no more data.
            listView.interrogator();
            listView.setNoMore(true);
        }
        // The message goes to reluctate only while the fragment is resumed, visible and attached,
        // and only when it is not empty; the calls in this class pass "".
        if (isResumed() && isVisible() && this.getActivity() != null && !"".equals(msg)) {
            reluctate(msg);
        }
    }

    @Override
    public void elaboration() {
        if (adapter != null) {
            sustain.JetSelf.reluctate().papillon(adapter.biedermeier());
        }
    }

    @Override
    public void counterboy() {
        // Each subscription is handed to munich; this one retries only for a true value while the
        // error layout is visible.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean t) throws Exception {
                        if (t && netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            showListAfterRetry(netErrorLayout);
                        }
                    }
                }));
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<father.JetSelf>() {
                    @Override
                    public void ventrodorsal(father.JetSelf notifyBean) throws Exception {
                        if (hulda() && notifyBean != null && adapter != null && listView != null
                                && layoutManager != null) {
                            // The visible position range is passed with the event so the adapter
                            // gets the rows currently on screen.
                            int firstItem = layoutManager.findFirstVisibleItemPosition();
                            int lastItem = layoutManager.findLastVisibleItemPosition();
                            adapter.elaboration(notifyBean, firstItem, lastItem);
                        }
                    }
                }));
        // This subscription uses imprudent rather than hulda and only redraws the adapter.
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t) throws Exception {
                        if (hulda() && adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            showListAfterRetry(netErrorLayout);
                        }
                    }
                }));
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t) throws Exception {
                        // Resets paging on each event with no null check on listView, unlike
                        // setUserVisibleHint.
                        resetAndRefresh();
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    /**
     * 请求列表数据
     *
     * @param page
     */
    public final void requestPage(int page) {
        // Both callbacks clear requesting first, so a failed parse or an error response does not
        // block later refreshes.
        presenter.inebriate(getActivity(), page, new ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                requesting = false;
                try {
                    // A non-JSONObject result or any exception from parsing or handleData is
                    // swallowed, leaving the list and page unchanged.
                    JSONObject dataObject = (JSONObject) object;
                    demonstration.RecordList listBaseResponse = new demonstration.RecordList();
                    episode.JetSelf.hulda(listBaseResponse, dataObject.optJSONArray(newly.JetSelf.ventrodorsal("", "")));
                    handleData(listBaseResponse);
                } catch (Exception e) {
                }
            }

            @Override
            public void hula(String code, String msg) {
                // Errors only pass a message to reluctate; the list, empty and error layouts are
                // left as they were.
                requesting = false;
                if (isResumed() && isVisible() && getActivity() != null && !"".equals(msg)) {
                    reluctate(msg);
                }
            }
        });
    }
}
