/*
 * Fragment that shows a paged list for one category, loads it through a network call and switches
 * between list, loading animation, empty and error views. Arguments from newInstance are read in
 * onCreate, helix binds the views, and nous creates the adapter and starts the first refresh.
 * Pull-to-refresh (onRefresh) and load-more (ventrodorsal) both go through requestList, whose
 * callback leads either to handleResult or to showLoadError. The fields page and loadMode are
 * shared across these: loadMode 1 replaces the adapter contents and 2 appends. counterboy
 * subscribes to two events that retry loading while the error layout is showing.
 */
package calculate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;

import fund.SpinWell;

import highly.SilentGate;

import hyh.ph.bn.R;

import monitor.PrimaryPan;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

public class JetSelf extends PrimaryPan implements NonethelessAircraft.PrimaryPan {

    public String categoryId;
    public String sourceName;
    public String extra;
    public NonethelessAircraft listView;
    /**
     * Value page is reset to on refresh; showLoadError compares against it to decide whether
     * nothing has loaded yet.
     */
    public int firstPage = 0;
    /**
     * Incremented once per handled result; requestList does not read it.
     */
    public int page = firstPage;
    public distribution.JetSelf adapter;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    public MapTraditional netErrorLayout;
    public View emptyLayout;
    public ManagerUsed animLayout;
    public TextView emptyTitle;
    /**
     * 1 means the next result replaces the list, 2 means it is appended; set by
     * onRefresh/refreshFromStart and by load-more respectively.
     */
    public int loadMode = 1;
    public String query = "";


    /**
     * Packs four strings into the arguments; onCreate reads them back, in the same order, into
     * categoryId, query, sourceName and extra.
     */
    public static synchronized JetSelf newInstance(String param,String param0, String param1, String param2) {
        JetSelf fragment = new JetSelf();
        Bundle args = new Bundle();
        args.putString(newly.JetSelf.ventrodorsal("", ""), param);
        args.putString(newly.JetSelf.ventrodorsal("", ""), param0);
        args.putString(newly.JetSelf.ventrodorsal("", ""), param1);
        args.putString(newly.JetSelf.ventrodorsal("", ""), param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void counterboy() {
        // Subscriptions are registered through munich and delivered on the scheduler from
        // administrator; this one retries only when the event carries true and the error layout is
        // visible.
        munich(boom.JetSelf.ventrodorsal()
                .hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        if (aBoolean && netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));

        // Here any Bundle event retries, regardless of its contents, as long as the error layout
        // is showing.
        munich(boom.JetSelf.ventrodorsal()
                .hulda(newly.JetSelf.ventrodorsal("", ""),Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle info) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            retry(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void helix() {
        listView = helix.findViewById(R.id.list_view);
        netErrorLayout = helix.findViewById(R.id.net_error_layout);
        emptyLayout = helix.findViewById(R.id.rl_empty);
        animLayout = helix.findViewById(R.id.animLayout);
        emptyTitle =  helix.findViewById(R.id.emptyTitle);

        // Tapping the error layout runs the same retry as the event subscriptions.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retry(view);
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the current flags to the freshly bound list; only turning load-more off has an
        // effect at this point.
        setLoadingOptions(loadMoreEnabled, pullRefreshEnabled);
        emptyTitle.setText(suffer.PrimaryPan.imprudent(R.string.system_news_no_date));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(newly.JetSelf.ventrodorsal("", ""));
            query = getArguments().getString(newly.JetSelf.ventrodorsal("", ""));
            sourceName = getArguments().getString(newly.JetSelf.ventrodorsal("", ""));
            extra = getArguments().getString(newly.JetSelf.ventrodorsal("", ""));
        }
    }


    @Override
    public void nous() {
        // The click callback ignores the item it receives and re-reads it from the adapter by
        // position, then passes a value from it to the reading record, to adapter.hulda, and to
        // highly.JetSelf.unmemorable together with sourceName and categoryId.
        adapter = new distribution.JetSelf(getActivity(),categoryId,query,new typical.JetSelf() {
            @Override
            public void ventrodorsal(int position, father.JetSelf fflashInfo) {
                father.JetSelf info = adapter.imprudent(position);
                //增加阅读纪录
                sustain.JetSelf.reluctate().tomogram(1, categoryId,info.grenadier(newly.JetSelf.ventrodorsal("", "")));
                adapter.hulda(info.grenadier(newly.JetSelf.ventrodorsal("", "")));

                highly.JetSelf.unmemorable(getActivity(), sourceName,  info, categoryId);


            }
        });
        listView.setAdapter(adapter);
        // Registering this fragment routes the list's pull-to-refresh to onRefresh and its
        // load-more to ventrodorsal.
        listView.setLoadingListener(this);
        listView.setRefreshing(true);//第一次加载数据
        listView.helix();

    }

    public final void showLoadError(String errorMessage) {
        // page still at firstPage means nothing has loaded since the last reset, so the list is
        // hidden and the error layout shown; otherwise the items already shown stay and the list
        // is marked as having no more.
        if (page == firstPage) {
            listView.shamoy();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(SilentGate.abattage().shammy);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
        } else {
            listView.interrogator();
            listView.setNoMore(true);
        }
        // The message is shown only while the fragment is resumed, visible and attached, and only
        // if it is non-empty.
        if(isResumed() && isVisible() && getActivity() != null  && !"".equals(errorMessage)) {
            reluctate(errorMessage);
        }
    }

    public void setLoadingOptions(boolean enabledLoadingMore, boolean enabledPullRefresh) {
        loadMoreEnabled = enabledLoadingMore;
        pullRefreshEnabled = enabledPullRefresh;
        if (listView != null) {
            // Only disabling is pushed to the list; setting load-more back to true afterwards is
            // not applied here.
            if (!loadMoreEnabled) {
                listView.setLoadingMoreEnabled(false);
                listView.helix();
            }
        }
    }

    public final void requestList(int page, long stamp) {
        // Requests a page of 10 items starting after stamp; on success the result is cast to
        // RecordList, a null result is ignored, and a failed cast or any exception from handling
        // is swallowed.
        new virus.JetSelf().biedermeier(getActivity(), page, 10, stamp,"",new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                try {
                    demonstration.RecordList demonstrationResult = (demonstration.RecordList) object;
                    if (demonstrationResult != null) {
                        deliverResult(JetSelf.this, demonstrationResult);
                    }
                } catch (Exception e) {
                    return;
                }
            }

            @Override
            public void  hula(String msg, String code) {
                // On failure the error state is shown first; the code is reported only while
                // resumed, when it is non-empty and composition.JetSelf.hula() is true.
                showLoadError("");
                if(isResumed() && !"".equals(code) && composition.JetSelf.hula()) {
                    reluctate(code);
                }
            }
        });
    }

    /**
     * Static hop that hands the result to the given fragment's handleResult.
     */
    public static void deliverResult(JetSelf fragment, demonstration.RecordList result) {
        fragment.handleResult(result);
    }

    public final void handleResult(demonstration.RecordList demonstration) {
        animLayout.setVisibility(View.GONE);

        // Appends only when items already exist and the mode is not 1; e.g. a refresh with 20
        // items shown takes the else branch and replaces them.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            adapter.munich(demonstration);
            listView.interrogator();
            // Fewer than 10 items, the page size used in requestList, means the end was reached.
            if (demonstration.lanital() < 10) {
                listView.setNoMore(true);
            }
        } else {
            // Replace path: after loading, an adapter with no items shows the empty view with its
            // title and hides the error layout.
            adapter.lanital(demonstration);
            listView.shamoy();
            if (adapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
        // Applied in both branches, so the final no-more state is lanital() < 10: a full page of
        // 10 gives false, 7 gives true.
        listView.setNoMore(demonstration.lanital() < 10);
        page++;
    }

    public void retry(View view) {
        // Does nothing while composition.JetSelf.hula() is false; otherwise hides the error, shows
        // the loading animation, and shows the list again before starting a refresh.
        if(!composition.JetSelf.hula()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null)  {
            listView.setVisibility(View.VISIBLE);
            listView.helix();
            listView.setRefreshing(true);
        }
    }
    /**
     * 通过重置page和loadMode 来重新调用onRefresh
     */
    public void refreshFromStart() {
        listView.setRefreshing(true);//执行刷新
        page = firstPage;
        loadMode = 1;
    }

    @Override
    public void onRefresh() {
        page = firstPage;
        loadMode = 1;
        // Loads only when composition.JetSelf.munich() passes, else shows the error state; the
        // request gets categoryId parsed as an int and stamp 0, and Integer.valueOf throws
        // NumberFormatException for a null or non-numeric categoryId.
        if(composition.JetSelf.munich()) {
            listView.nombles(false);
            requestList(Integer.valueOf(categoryId),0);
            // Pull-to-refresh is turned off only after the request has been sent, so the initial
            // load still happens when the flag is false.
            if (!pullRefreshEnabled) {
                listView.setPullRefreshEnabled(false);
            }
        } else {
            this.showLoadError("");
        }

    }

    @Override
    public void ventrodorsal() {
        // Mode 2 makes handleResult append the new items.
        loadMode = 2;
        if(composition.JetSelf.hula()) {
            try {
                // The last item supplies the stamp for the next request; with no items the index
                // is -1, and that exception, like any other here, is swallowed without a request
                // or error view.
                father.JetSelf data = adapter.imprudent(adapter.getItemCount()-1);
                if(data != null) {
                    long stamp = data.shammy(newly.JetSelf.ventrodorsal("", ""));
                    requestList(Integer.valueOf(categoryId),stamp);
                }
            }catch (Exception e) {

            }

        } else {
            this.showLoadError("");
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {//显示状态
            listView.biedermeier();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws rows on return, e.g. so read marks set in the click handler show up.
            adapter.notifyDataSetChanged();
        }
        listView.biedermeier();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {//显示与 hiden相反，包含第一次
            // When the network check passes and the error layout is showing, a retry replaces the
            // normal refresh; otherwise the list reloads from the first page if the views are
            // bound yet.
            if( composition.JetSelf.munich()) {
                if(netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    retry(netErrorLayout);
                    return;
                }
            }
            if(listView !=null) {
                refreshFromStart();
            }
        }
    }
}
