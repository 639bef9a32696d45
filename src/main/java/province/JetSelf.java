/*
 * Fragment that shows a paged list in a NonethelessAircraft view, with pull-to-refresh and
 * load-more, and acts as that view's loading listener. onRefresh resets currentPage to initialPage
 * and sets loadType 1, while ventrodorsal sets loadType 2. Both go through requestPage, whose
 * loader result reaches renderPage or showEmpty. renderPage replaces or appends rows and advances
 * currentPage only after a page of ten or more rows. A question icon opens a dialog that can start
 * cancelRequest. Two bus subscriptions and visibility changes retry the load while the error view
 * is showing.
 */
package province;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;

import fund.SpinWell;

import highly.SilentGate;

import hyh.ph.bn.R;

import monitor.PrimaryPan;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

/**
 * Registered as the list's loading listener in nous(), with onRefresh for pull-down and
 * ventrodorsal for load-more.
 */
public class JetSelf extends PrimaryPan implements NonethelessAircraft.PrimaryPan {
    //首页页码从1开始
    public int initialPage = 1;
    public NonethelessAircraft listView;
    public concentrate.JetSelf adapter;
    public ImageView questionIcon;
    /**
     * Created lazily by requestPage or cancelRequest and then reused by both.
     */
    public ancient.JetSelf loader;
    public MapTraditional errorView;
    public ManagerUsed animView;
    public View emptyLayout;
    public TextView emptyTitle, emptySubtitle;
    /**
     * Next page to request. onRefresh resets it to initialPage, and renderPage increments it only
     * after a full page.
     */
    public int currentPage = 1;
    public boolean pullRefreshEnabled = true; //下拉刷新
    public boolean loadMoreEnabled = true;    // 是否开启上拉加载功能
    /**
     * renderPage appends rows only when this is not 1 and rows already exist.
     */
    public int loadType = 1; // 1刷新2加载
    /**
     * Set by setUserVisibleHint; nous() shows the refreshing indicator only if it is already true.
     */
    public boolean userVisible = false; //是否对用户可见

    public boolean skipInitialLoad = false; //为true时刷新不请求数据

    /**
     * Sets an empty argument Bundle, and nothing is read back from it in this class.
     */
    public static synchronized JetSelf newInstance() {
        JetSelf fragment = new JetSelf();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_item;
    }

    @Override
    public void helix() {
        listView = helix.findViewById(R.id.list_view);
        emptyLayout = helix.findViewById(R.id.empty_title_layout);
        errorView = helix.findViewById(R.id.net_error_layout);
        animView = helix.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_no_pay);
        errorView.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad(view);
            }
        });
        emptyTitle = helix.findViewById(R.id.empty_title);
        emptySubtitle = helix.findViewById(R.id.empty_subtitle);
        // The subtitle is hidden here and never shown again in this class.
        emptySubtitle.setVisibility(View.GONE);
        questionIcon = helix.findViewById(R.id.community_question_view);
        //设置图标
        {
            // The icon size is 83 times the factor from
            // cultural.JetSelf.shamoy().backstairs(shammy), truncated to int. For example, a
            // factor of 2.75 gives 228.
            int px2 = (int) (cultural.JetSelf.shamoy().backstairs(shammy) * 83.0F);
            questionIcon.setImageBitmap(ah.JetSelf.munich(suffer.PrimaryPan.munich(), nervous.JetSelf.biwa, px2));
            questionIcon.setVisibility(View.VISIBLE);
            questionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        rarely.JetSelf.biform(shammy, R.string.depo_depo_item_tips3,
                                R.string.depo_depo_dialog_btn2, R.string.depo_depo_dialog_btn1, new department.PrimaryPan() {
                                    @Override
                                    public void ventrodorsal(int res) {
                                        // Only the positive button acts. It first calls
                                        // storm.JetSelf.ventrodorsal().munich and then cancels
                                        // only if composition.JetSelf.hula() passes.
                                        if (res == R.id.action_btn_pos) {
                                            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), true, false);

                                            if(!composition.JetSelf.hula()){
                                                return;
                                            }
                                            //并执行撤单
                                            cancelRequest();
                                        }
                                    }
                                }).show();
                }
            });
        }

        // setLoadMore runs after the list is bound so that a disabled load-more state can reach
        // it.
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 默认开启上下拉加载功能
        setLoadMore(loadMoreEnabled, pullRefreshEnabled);
    }

    @Override
    public void nous() {
        // Besides the list, the adapter receives the empty layout and the question icon.
        adapter = new concentrate.JetSelf(getActivity(), listView, emptyLayout, questionIcon);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        if (userVisible) {
            listView.setRefreshing(true);
        }
        listView.helix();

        // The first page is requested here whatever the visibility, unless skipInitialLoad is set
        // or the munich check fails.
        onRefresh();
    }

    @Override
    public void counterboy() {
        // On a true Boolean event the load is retried, but only while the error view is showing;
        // false is ignored.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean o) throws Exception {
                if (o) {
                    if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                        retryLoad(errorView);
                    }
                }
            }
        }));
        // Any Bundle event retries under the same error-view condition, whatever the bundle holds.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) throws Exception {
                if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                    retryLoad(errorView);
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.nombles();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again calls listView.biedermeier and adapter.helix, the same pair
        // onResume uses. Hiding it calls adapter.shamoy, as onStop does.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (listView != null) {
                listView.biedermeier();
            }
            if (adapter != null) {
                adapter.helix();
            }
        } else {
            if (adapter != null) {
                adapter.shamoy();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Example: after pages 1 and 2 have loaded, currentPage is 3. A refresh sets it back to 1
        // with loadType 1, so renderPage replaces the rows.
        currentPage = initialPage;
        loadType = 1;

       // When composition.JetSelf.munich() fails, showEmpty runs with currentPage already at the
       // first page, so the error view replaces the list.
       if(!composition.JetSelf.munich()){
           showEmpty("");
           return;
       }

        if (listView != null) {
            listView.nombles(false);

            // Pull refresh is switched off on the list only when the flag is false; a true flag
            // leaves the list unchanged.
            if(!pullRefreshEnabled){
                listView.setPullRefreshEnabled(false);
            }
        }

        if(!skipInitialLoad){
            requestPage(currentPage);
        }

    }

    @Override
    public void ventrodorsal() {
        // Set before the check, so a failed check still leaves the fragment in load-more mode.
        loadType = 2;

        // Load-more checks composition.JetSelf.hula(), while onRefresh checks munich().
        if (!composition.JetSelf.hula()) {
            showEmpty("");
            return;
        }
        // 是否存在数据
        try {
            // A request is sent only when the adapter returns a non-null value for the last
            // position. Any exception from that lookup is printed and nothing is loaded.
            // currentPage is not changed here; renderPage advances it.
            if (adapter.biedermeier(adapter.getItemCount() - 1) != null) {
                requestPage(currentPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            listView.biedermeier();
        }
        if (adapter != null) {
            adapter.helix();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.shamoy();
        }
    }

    public final void renderPage(demonstration.RecordList pageInfo) {
        // Rows are appended only when some already exist and this is a load-more. A refresh, or
        // any load into an empty adapter, replaces the data and switches between the empty layout
        // and the list.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.nous(pageInfo);
            listView.interrogator();
        } else {
            adapter.carpus(pageInfo);
            listView.shamoy();

            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        // A page with fewer than ten rows ends paging. Example: ten rows on page 1 move
        // currentPage to 2 and keep load-more on; four rows on page 2 set no-more and leave
        // currentPage at 2.
        if (pageInfo.lanital() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage++;
        }
    }

    /**
     * Stores both flags but changes the list only when load-more is turned off, so passing true
     * does not re-enable it here. The pullRefresh flag takes effect in onRefresh.
     */
    public void setLoadMore(boolean loadMore, boolean pullRefresh) {
        this.loadMoreEnabled = loadMore;
        this.pullRefreshEnabled = pullRefresh;

        if (listView != null) {
            if (!loadMore) {
                listView.setLoadingMoreEnabled(loadMore);
                listView.helix();
            }
        }
    }

    public final void showEmpty(String msg) {
        // On the first page the list is hidden and the error view shows
        // SilentGate.abattage().nous. On later pages only the load-more is ended and marked as
        // having no more.
        if (currentPage == initialPage) {
            listView.shamoy();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);

            if (errorView != null) {
                errorView.setTextValue2(SilentGate.abattage().nous);
                errorView.setVisibility(View.VISIBLE);
            }

            emptyLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.interrogator();
            listView.setNoMore(true);
        }
    }

    /**
     * 重新加载
     */

    public void retryLoad(View view) {
        // Does nothing unless composition.JetSelf.hula() passes. It swaps the error view for the
        // animation and the list and sets the list refreshing; no page is requested directly here.
        if (!composition.JetSelf.hula()) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.helix();
            listView.setRefreshing(true);

        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // A retry needs munich() to pass here and hula() to pass inside retryLoad. The
            // refreshing indicator is set on every visible hint once the list exists.
            if(composition.JetSelf.munich()){
                if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                    retryLoad(errorView);
                }
            }
            if (listView != null) {
                listView.setRefreshing(true);
            }
        }
    }

    /**
     * 撤单
     */
    public final void cancelRequest() {
        ((point.JetSelf)shammy).showLoading();

        // Reuses the loader from requestPage if one already exists.
        if (loader == null) {
            loader = new ancient.JetSelf(getActivity());
        }

        // The host in shammy must be a point.JetSelf for the loading calls, or the cast throws
        // ClassCastException.
        loader.superfetate(shammy, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object device) {
                // When the result passes the episode.JetSelf.ventrodorsal check, a success message
                // is shown and a new, unfilled RecordList is rendered through renderPage. Loading
                // is hidden whether or not the check passes.
                if (episode.JetSelf.ventrodorsal(device.toString())) {

                    reluctate(suffer.PrimaryPan.imprudent(R.string.depo_depo_cancel_suc));
                    demonstration.RecordList response = new demonstration.RecordList();
                    renderPage(response);
                }

                ((point.JetSelf)shammy).hideLoading();
            }

            @Override
            public void hula(String code, String msg) {
                // The message is shown as given, and then loading is hidden.
                reluctate(msg);

                ((point.JetSelf)shammy).hideLoading();
            }
        });
    }

    public final void requestPage(int page) {
        if (loader == null) {
            loader = new ancient.JetSelf(getActivity());
        }
        // Fetches the given page through the shared loader. A result whose string form passes
        // episode.JetSelf.ventrodorsal is copied into a RecordList by episode.JetSelf.helix and
        // rendered; otherwise showEmpty runs.
        loader.quirkily(shammy, page, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object device) {
                if (episode.JetSelf.ventrodorsal(device.toString())) {
                    demonstration.RecordList response = new demonstration.RecordList();
                    episode.JetSelf.helix(response, device);

                    renderPage(response);
                } else {

                    showEmpty("");
                }

            }

            @Override
            public void hula(String code, String msg) {
                // Failures go to showEmpty with the message, which on the first page shows the
                // error view.
                showEmpty(msg);
            }
        });
    }
}
