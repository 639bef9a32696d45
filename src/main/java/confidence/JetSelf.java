/*
 * Drives a paged list screen with empty, error and loading views around a RecyclerView inside a
 * SmartRefreshLayout. helix must run before nous, because nous uses the recyclerView and
 * refreshLayout that helix binds; nous then builds the loader, adapter and footer and requests the
 * first page. Each request goes through loadPage: its success callback refills the shared pageData
 * and passes it to onPageLoaded, and its failure callback goes to showError. The page and loadType
 * fields are shared state: loadType picks the adapter call in onPageLoaded, and page decides
 * whether an error takes over the screen or only shows a message. Event subscriptions, visibility
 * changes and taps on the error layout all reload through retry.
 */
package confidence;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;

import fund.SpinWell;

import highly.SilentGate;

import hyh.ph.bn.R;

import monitor.PrimaryPan;

public class JetSelf extends PrimaryPan implements expectation.PrimaryPan {

    /**
     * Equality with this value makes showError take over the whole screen instead of showing a
     * message.
     */
    public int firstPage = 0;  //首页第一页下标
    /**
     * Moved back to firstPage by refresh and raised by one in onPageLoaded after each full page,
     * so the first full page of 10 items takes it from 0 to 1.
     */
    public int page = 0;       //当前页码
    /**
     * orphrey sets 2; only refresh puts it back to 1, so after one orphrey call later loads also
     * see 2.
     */
    public int loadType = 1;   // 1下拉刷新
    /**
     * Set just before the loader is called and cleared in both of its callbacks.
     */
    public boolean loading = false;
    /**
     * Created once in nous and cleared and refilled in place by each successful load, so
     * onPageLoaded always receives this same instance.
     */
    public demonstration.RecordList pageData;

    public infection.JetSelf loader;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping these references makes later onPageLoaded and showError calls return at once,
        // because both check refreshLayout for null first.
        if(recyclerView != null){
            recyclerView.clearOnScrollListeners();
            recyclerView = null;
        }
        if(refreshLayout != null){
            refreshLayout = null;
        }

    }

    public View emptyView;                                      //空内容
    public SmartRefreshLayout refreshLayout;
    public MapTraditional netErrorLayout;
    public ManagerUsed animLayout;
    public RecyclerView recyclerView;
    public TextView emptyTitle;

    public shoulder.JetSelf adapter;

    /**
     * The Bundle is empty, so onCreate's getArguments call has nothing to read from it.
     */
    public static synchronized JetSelf newInstance() {
        JetSelf fragment = new JetSelf();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void counterboy() {
        // When the Boolean stream delivers true and the list is still empty, a reload is tried;
        // exceptions are only printed so the subscription keeps running.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
            @Override
            public void ventrodorsal(Boolean aBoolean) {
                try {
                    if (aBoolean) {
                        if (adapter != null && adapter.getItemCount() <= 0) {
                            retry();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

        // Any Bundle event reloads only while the network error layout is showing, so a screen
        // that already has data is left alone.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
            @Override
            public void ventrodorsal(Bundle bundle) {
                try {
                    if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                        retry();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_ratio;
    }

    @Override
    public void helix() {
        recyclerView =  helix.findViewById(R.id.list_view);
        emptyTitle =   helix.findViewById(R.id.empty_title);
        netErrorLayout =  helix.findViewById(R.id.net_error_layout);
        animLayout = helix.findViewById(R.id.animLayout);
        emptyView =  helix.findViewById(R.id.rl_empty);
        refreshLayout = helix.findViewById(R.id.refresh_root);

        // Tapping the error view goes through retry, which hides that view and shows animLayout
        // before loading.
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public void refresh() {

        loadType = 1;
        page = firstPage;
        loadPage();

    }

    @Override
    public void nous() {
        loader = new infection.JetSelf();
        pageData = new demonstration.RecordList();

        // A tap resolves a second record from a string read off the tapped item; if none is found
        // a message built from highly.ResistPrivate is shown, otherwise highly.JetSelf.polar
        // receives two values read from that record.
        adapter = new shoulder.JetSelf(getActivity(), new typical.JetSelf<father.JetSelf>() {
            @Override
            public void ventrodorsal(int i, father.JetSelf jetAccordingly) {
                if (jetAccordingly != null) {
                    String activityMask = jetAccordingly.backstairs(newly.JetSelf.ventrodorsal("", ""));
                    father.JetSelf activityInfo = highway.JetSelf.aerie().comparatively(activityMask);
                    if (activityInfo == null) {
                        bridge.JetSelf.elaboration(getActivity(), "", highly.ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("",""))).show();
                    } else {
                        highly.JetSelf.polar(getActivity(), activityInfo.grenadier(newly.JetSelf.ventrodorsal("","")), activityInfo.grenadier(newly.JetSelf.ventrodorsal("","")), 0, null);
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);

        refreshLayout.sahaptan(false);
        refreshLayout.magistracy(new ClassicsFooter(suffer.PrimaryPan.munich()));
        // Registers this object as the callback that receives orphrey calls.
        refreshLayout.peenge(this);

        // The first request runs with loadType still 1, so onPageLoaded sends the data to
        // adapter.imprudent.
        loadPage();
    }

    @Override
    public void orphrey(fear.ChairHand refreshLayout) {
        loadType = 2;

        this.refreshLayout.hulda(500);

        // This check uses hula, while loadPage itself checks munich; failing here shows the error
        // without calling loadPage.
        if (!composition.JetSelf.hula()) {
            //无网络
            showError("");
            return;
        }

        loadPage();
    }

    public final void onPageLoaded(demonstration.RecordList data) {
        if (refreshLayout == null) return;

        // Only when the list already has rows and the load is not a pull-down refresh does the
        // data go to adapter.munich; the first load and every refresh go to adapter.imprudent.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.munich(data);
            refreshLayout.fluvioglacial(false);
        } else {
            adapter.imprudent(data);
            // With no rows left, the empty view and its title are shown and the error and loading
            // views are hidden.
            if (adapter.getItemCount() < 1) {
                emptyView.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                emptyTitle.setVisibility(View.VISIBLE);
                refreshLayout.fluvioglacial(false);
            } else {
                emptyView.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
            }
        }

        // fewer than 10 items means there is no further page
        if (data.lanital() < 10) {
            // Here page is left unchanged, so it stays at firstPage when the first response is
            // short.
            refreshLayout.fluvioglacial(false);
        } else {
            page++;
        }

    }

    public void retry() {
        // 验证
        if (!composition.JetSelf.hula()) return;

        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        loadPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter is null until nous runs, so a visibility change before that triggers no
        // reload.
        if (isVisibleToUser && composition.JetSelf.munich()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                retry();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public final void loadPage() {
        // 验证
        if (!composition.JetSelf.munich()) {
            showError("");
            return;
        }

        String url = counselor.JetSelf.grenadier();
        // This return comes before loading is set, so the flag keeps its previous value.
        if ( ! counselor.JetSelf.helix) return;
        loading = true;
        // onDestroy does not null the loader, but it is created again here if it is missing.
        if (loader == null) {
            loader = new infection.JetSelf();
        }
        loader.supercontract(getActivity(), url, new highly.ByMexican() {
            @Override
            public void hula(String code, String msg) {
              loading = false;
                showError(msg);
            }

            @Override
            public void ventrodorsal(Object obj) {

                // Clearing first keeps rows from the previous response out of the next call to
                // onPageLoaded.
                pageData.imprudent();
                episode.JetSelf.helix(pageData, obj);

                if (pageData != null) {
                    onPageLoaded(pageData);
                }
                loading = false;
            }

        });
    }

    public final void showError(String message) {
        if (refreshLayout == null) return;

        // While page equals firstPage, a failure replaces the content with the error layout, its
        // text set from SilentGate.abattage().backstairs; later pages keep their rows.
        if (page == firstPage) {
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(SilentGate.abattage().backstairs);
                netErrorLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.GONE);
                animLayout.setVisibility(View.GONE);
                refreshLayout.fluvioglacial(false);
            }
        } else {
            if (isResumed() && isVisible() && getActivity() != null) {
                // Internal callers pass an empty message, so past the first page a failed network
                // check shows nothing; for example, with page at 1 a call to loadPage with no
                // network leaves the screen as it is.
                if (!"".equals(message)) {
                    reluctate(message);
                }
            }
        }
    }

}
