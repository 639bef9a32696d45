/*
 * Shows paged records in three tabs (wait, finish, cancel) that share one list view, and swaps
 * adapters according to tabIndex. nous binds the tabs, sets start_time and end_time to the current
 * formatted date, initialises the views and opens the wait tab. Each showXList attaches its lazily
 * created adapter and calls onRefresh, which resets paging and dispatches to the matching
 * loadXPage. Loader callbacks parse the response into a RecordList and pass it to updateTabX,
 * which replaces or appends rows, toggles the empty, error and animation views, and advances page
 * after a full page. Failures go to showError, and magistracy retries from the error view.
 */
package suggest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;

import fund.SpinWell;

import highly.SilentGate;

import hyh.ph.bn.R;

import java.util.Calendar;

import monitor.PrimaryPan;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

import whether.post.unknown.proposal.GrandfatherExcept;

public class JetSelf extends PrimaryPan implements View.OnClickListener, NonethelessAircraft.PrimaryPan {

    /**
     * The factory only attaches an empty argument Bundle before returning the new fragment.
     */
    public static synchronized JetSelf enthrallment() {
        JetSelf fragment = new JetSelf();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public ImageView questionView;
    public GrandfatherExcept tabWait;
    public GrandfatherExcept tabFinish;
    public GrandfatherExcept tabCancel;
    public concentrate.JetSelf allAdapter;
    public specialist.JetSelf finishAdapter;
    public purpose.JetSelf cancelAdapter;
    public View emptyLayout;
    public MapTraditional netErrorLayout;
    public ancient.JetSelf loader;
    public ManagerUsed animView;
    public NonethelessAircraft listView;
    /**
     * 0 is wait, 1 is finish and 2 is cancel; any other value makes switchTab, onRefresh, the
     * load-more path and setTimeRange do nothing.
     */
    public int tabIndex = 0;
    /**
     * Both start empty and are set to the same formatted current date in nous; only the finish and
     * cancel loaders receive them.
     */
    public String start_time = "";
    public String end_time = "";
    //获取数据的页码，默认 1
    public int page = 1;
    //1初次加载或刷新 2加载更多
    public int loadState = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_record;
    }

    @Override
    public void helix() {

    }

    @Override
    public void counterboy() {
        // 收到事件时，若正显示网络错误页则重新加载
        munich(boom.JetSelf.ventrodorsal()
                .hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean value) throws Exception {
                        // A false value is ignored; the Bundle subscription below has no such
                        // check and retries on any event while the error view is visible.
                        if (value) {
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                magistracy(netErrorLayout);
                            }
                        }
                    }
                }));
        munich(boom.JetSelf.ventrodorsal()
                .hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            magistracy(netErrorLayout);
                        }
                    }
                }));
    }

    @Override
    public void nous() {
        // switchTab(false) below only recolours the tabs; the first load comes from showWaitList,
        // which runs after initViews because the adapters need listView, emptyLayout and
        // questionView already bound.
        tabWait = (GrandfatherExcept) helix.findViewById(R.id.status_tab_wait);
        tabFinish = (GrandfatherExcept) helix.findViewById(R.id.status_tab_finish);
        tabCancel = (GrandfatherExcept) helix.findViewById(R.id.status_tab_cancel);
        tabWait.setOnClickListener(this);
        tabFinish.setOnClickListener(this);
        tabCancel.setOnClickListener(this);
        switchTab(false);
        // Start and end get the same value, the current time passed through way.JetSelf.munich.
        start_time = end_time = way.JetSelf.munich(Calendar.getInstance().getTime());
        initViews();
        showWaitList();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while way.JetSelf.hulda() returns true. Tapping the tab that is
        // already selected also returns early, so a reload happens only on a real tab change.
        if (way.JetSelf.hulda()) return;
        if (v.getId() == R.id.status_tab_wait) {
            if (tabIndex == 0) {
                return;
            }
            tabIndex = 0;
            switchTab(true);
        } else if (v.getId() == R.id.status_tab_finish) {
            if (tabIndex == 1) {
                return;
            }
            tabIndex = 1;
            switchTab(true);
        } else if (v.getId() == R.id.status_tab_cancel) {
            if (tabIndex == 2) {
                return;
            }
            tabIndex = 2;
            switchTab(true);
        }
    }

    /**
     * 顶部切换tab标题
     *
     * @param refresh 是否重新加载
     */
    public final void switchTab(boolean refresh) {
        // color_k marks the selected tab and color_c the other two; with refresh false, as called
        // from nous, only the colours change.
        if (tabIndex == 0) {
            tabWait.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_k));
            tabFinish.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_c));
            tabCancel.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_c));
            if (refresh) {
                showWaitList();
            }
        } else if (tabIndex == 1) {
            tabWait.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_c));
            tabFinish.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_k));
            tabCancel.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_c));
            if (refresh) {
                showFinishList();
            }
        } else if (tabIndex == 2) {
            tabWait.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_c));
            tabFinish.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_c));
            tabCancel.setTextColor(wood.PrimaryPan.hula(shammy, R.color.color_k));
            if (refresh) {
                showCancelList();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Paging is reset before the check, so when composition.JetSelf.munich() returns false,
        // showError runs with page 1 and shows the full error view instead of a footer state.
        page = 1;
        loadState = 1;
        if (!composition.JetSelf.munich()) {
            showError("");
            return;
        }
        if (listView != null) {
            listView.nombles(false);
        }
        if (tabIndex == 0) {
            loadWaitPage(page);
        } else if (tabIndex == 1) {
            loadFinishPage(page);
        } else if (tabIndex == 2) {
            loadCancelPage(page);
        }
    }

    @Override
    public void ventrodorsal() {
        // Load-more requests the current page, which updateTabX has already advanced after a full
        // page. The request is sent only when the adapter's last item, at getItemCount() - 1, is
        // non-null; any exception from that lookup is caught and printed, and then no request is
        // made. This path checks composition.JetSelf.hula(), not munich().
        loadState = 2;
        if (!composition.JetSelf.hula()) {
            showError("");
            return;
        }
        if (tabIndex == 0) {
            try {
                if (allAdapter.biedermeier(allAdapter.getItemCount() - 1) != null) {
                    loadWaitPage(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tabIndex == 1) {
            try {
                if (finishAdapter.shamoy(finishAdapter.getItemCount() - 1) != null) {
                    loadFinishPage(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tabIndex == 2) {
            try {
                if (cancelAdapter.shamoy(cancelAdapter.getItemCount() - 1) != null) {
                    loadCancelPage(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before any show, update or error method, since those use listView, emptyLayout,
     * animView and netErrorLayout without null checks. This fragment implements
     * NonethelessAircraft.PrimaryPan and is registered as the list's loading listener.
     */
    public final void initViews() {
        listView = (NonethelessAircraft) helix.findViewById(R.id.list_view);
        emptyLayout = helix.findViewById(R.id.empty_title_layout);
        netErrorLayout = (MapTraditional) helix.findViewById(R.id.net_error_layout);
        animView = (ManagerUsed) helix.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                magistracy(v);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setLoadingListener(this);
        listView.helix();
        questionView = (ImageView) helix.findViewById(R.id.community_question_view);

        // The icon width is 83 times the factor returned by backstairs for this context; for
        // example, a factor of 3 gives 249.
        int iconWidth = (int) (cultural.JetSelf.shamoy().backstairs(shammy) * 83.0F);
        Bitmap bitmap = ah.JetSelf.munich(suffer.PrimaryPan.munich(), nervous.JetSelf.biwa, iconWidth);
        questionView.setImageBitmap(bitmap);
        questionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rarely.JetSelf.biform(shammy, R.string.depo_depo_item_tips3, R.string.depo_depo_dialog_btn2, R.string.depo_depo_dialog_btn1, new department.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int btnId) {
                        // Only the button with id action_btn_pos proceeds. It first calls storm's
                        // munich with true and false, then cancels only if
                        // composition.JetSelf.hula() allows it.
                        if (btnId == R.id.action_btn_pos) {
                            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), true, false);
                            if (!composition.JetSelf.hula()) return;
                            cancelDepo();
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * 显示【等待】tab列表
     */
    public final void showWaitList() {
        // The question icon is shown only on the wait tab; the finish and cancel show methods hide
        // it.
        if (questionView != null) {
            questionView.setVisibility(View.VISIBLE);
        }
        // Each adapter is created once and reused. Switching back to a tab keeps the old adapter,
        // and the refresh then replaces its contents because loadState is 1.
        if (allAdapter == null) {
            allAdapter = new concentrate.JetSelf(getActivity(), listView, emptyLayout, questionView);
        }
        listView.setAdapter(allAdapter);
        onRefresh();
    }

    /**
     * 显示已完成列表
     */
    public final void showFinishList() {
        if (questionView != null) {
            questionView.setVisibility(View.GONE);
        }
        if (finishAdapter == null) {
            // Unlike the other two, this adapter gets neither emptyLayout nor questionView;
            // updateTabFinish still toggles emptyLayout itself.
            finishAdapter = new specialist.JetSelf(getActivity(), listView);
        }
        listView.setAdapter(finishAdapter);
        onRefresh();
    }

    /**
     * 显示已取消列表
     */
    public final void showCancelList() {
        if (questionView != null) {
            questionView.setVisibility(View.GONE);
        }
        if (cancelAdapter == null) {
            cancelAdapter = new purpose.JetSelf(getActivity(), listView, emptyLayout);
        }
        listView.setAdapter(cancelAdapter);
        onRefresh();
    }

    /**
     * 加载【等待】Tab页订单列表
     *
     * @param page 页码
     */
    public final void loadWaitPage(int page) {
        // One loader is created lazily and shared by all three tabs and by cancelDepo.
        if (loader == null) {
            loader = new ancient.JetSelf(getActivity());
        }
        loader.quirkily(shammy, page, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                // Success is decided by episode.JetSelf.ventrodorsal on the response string. A
                // failed check calls showError with an empty message, while the error callback
                // passes msg along.
                if (episode.JetSelf.ventrodorsal(object.toString())) {
                    demonstration.RecordList o = new demonstration.RecordList();
                    episode.JetSelf.helix(o, object);
                    updateTabAll(o);
                } else {
                    showError("");
                }
            }

            @Override
            public void hula(String errCode, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * 加载【已完成】Tab页订单列表
     *
     * @param page 页码
     */
    public final void loadFinishPage(int page) {
        if (loader == null) {
            loader = new ancient.JetSelf(getActivity());
        }
        // The argument order differs between calls: deviation takes page before the time range,
        // and papillon below takes the range before page.
        loader.deviation(shammy, page, start_time, end_time, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                if (episode.JetSelf.ventrodorsal(object.toString())) {
                    demonstration.RecordList o = new demonstration.RecordList();
                    episode.JetSelf.helix(o, object);
                    updateTabFinish(o);
                } else {
                    showError("");
                }
            }

            @Override
            public void hula(String errCode, String msg) {
                showError(msg);
            }
        });
    }

    /**
     * 加载【已取消】Tab页订单列表
     *
     * @param page 页码
     */
    public final void loadCancelPage(int page) {
        if (loader == null) {
            loader = new ancient.JetSelf(getActivity());
        }
        loader.papillon(shammy, start_time, end_time, page, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                if (episode.JetSelf.ventrodorsal(object.toString())) {
                    demonstration.RecordList o = new demonstration.RecordList();
                    episode.JetSelf.helix(o, object);
                    updateTabCancel(o);
                } else {
                    showError("");
                }
            }

            @Override
            public void hula(String errCode, String msg) {
                showError(msg);
            }
        });
    }


    /**
     * 更新【等待】Tab页面的订单列表
     *
     * @param array 新获取的订单列表
     */
    public final void updateTabAll(demonstration.RecordList array) {
        // Rows are appended only when loading more onto a non-empty adapter. A load-more result
        // that reaches an empty adapter is handled like a refresh and replaces the contents.
        if (allAdapter.getItemCount() > 0 && loadState != 1) { //加载更多
            allAdapter.nous(array);
            listView.interrogator();
        } else {//初次加载或刷新
            allAdapter.carpus(array);
            listView.shamoy();
            if (allAdapter.getItemCount() < 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        // Ten rows count as a full page. For example, a refresh returning 10 rows moves page to 2;
        // a later load-more returning 7 rows sets noMore and leaves page at 2, so ventrodorsal
        // stops being useful until the next refresh.
        if (array.lanital() < 10) {//已经没有更多数据
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    /**
     * 更新【已完成】Tab页面的订单列表
     *
     * @param array 新获取的订单列表
     */
    public final void updateTabFinish(demonstration.RecordList array) {
        if (finishAdapter.getItemCount() > 0 && loadState != 1) { //加载更多
            finishAdapter.nous(array);
            listView.interrogator();
        } else {//初次加载或刷新
            // The refresh path uses nombles here, while the wait and cancel adapters use carpus
            // and biedermeier.
            finishAdapter.nombles(array);
            listView.shamoy();
            if (finishAdapter.getItemCount() < 1) {
                //证明当前没有数据
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        if (array.lanital() < 10) {//已经没有更多数据
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    /**
     * 更新【已取消】Tab页面的订单列表
     *
     * @param array 新获取的订单列表
     */
    public final void updateTabCancel(demonstration.RecordList array) {
        if (cancelAdapter.getItemCount() > 0 && loadState != 1) { //加载更多
            cancelAdapter.nous(array);
            listView.interrogator();
        } else {//初次加载或刷新
            cancelAdapter.biedermeier(array);
            listView.shamoy();
            if (cancelAdapter.getItemCount() < 1) {
                //证明当前没有数据
                emptyLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
        // The same rule applies as in updateTabAll: fewer than 10 rows ends paging, and exactly 10
        // or more advances page by one.
        if (array.lanital() < 10) {//已经没有更多数据
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            page++;
        }
    }

    /**
     * The result depends on page, not loadState. On page 1, either a refresh or a load-more before
     * any full page, the list is hidden and the error view shows the text from SilentGate. On
     * later pages the list stays, the footer stops and noMore is set, which blocks further
     * load-more until a refresh resets page.
     */
    public final void showError(String err) {
        if (page == 1) {
            listView.shamoy();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(SilentGate.abattage().nous);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.interrogator();
            listView.setNoMore(true);
        }
    }

    public void magistracy(View view) {
        // Nothing happens unless composition.JetSelf.hula() is true. Otherwise it hides the error
        // view, shows the animation and the list, and puts the list into its refreshing state.
        if (!composition.JetSelf.hula()) return;
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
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

    /**
     * 设置时间范围并请求
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public void lappish(String start, String end) {
        setTimeRange(start, end);
    }

    /**
     * Stores the range and reloads the current tab through its show method, which resets to page
     * 1. The wait tab reloads too, although its loader does not take the range.
     */
    public void setTimeRange(String start, String end) {
        start_time = start;
        end_time = end;
        if (tabIndex == 0) {
            showWaitList();
        } else if (tabIndex == 1) {
            showFinishList();
        } else if (tabIndex == 2) {
            showCancelList();
        }
    }


    /**
     * The loading indicator is driven through shammy cast to point.JetSelf, so shammy must be of
     * that type. On success it shows depo_depo_cancel_suc and passes an empty RecordList to
     * updateTabAll. After a refresh that clears the wait list and shows the empty view; during a
     * load-more on a non-empty list it appends nothing. In both cases noMore is set. Loading is
     * hidden on both callbacks, but a failed success check shows no message.
     */
    public final void cancelDepo() {
        ((point.JetSelf) shammy).showLoading();
        if (loader == null) {
            loader = new ancient.JetSelf(getActivity());
        }
        loader.superfetate(shammy, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object object) {
                if (episode.JetSelf.ventrodorsal(object.toString())) {
                    JetSelf.this.reluctate(suffer.PrimaryPan.imprudent(R.string.depo_depo_cancel_suc));
                    demonstration.RecordList o = new demonstration.RecordList();
                    updateTabAll(o);
                }
                ((point.JetSelf) shammy).hideLoading();
            }

            @Override
            public void hula(String errCode, String msg) {
                JetSelf.this.reluctate(msg);
                ((point.JetSelf) shammy).hideLoading();
            }
        });

    }
}
