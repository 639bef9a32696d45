/*
 * Shows a paged list of warnings with pull-down refresh, pull-up load-more, per-row edit and
 * delete, and live price updates from events. Data flows from refreshData or retryCurrentPage to
 * loadPage, which requests a page through interrogator. The JSON reply is parsed into response and
 * then handed to onDataLoaded. onDataLoaded replaces or extends the adapter's rows, records row
 * ids in the static loadedIds, hands that list to sustain.JetSelf.reluctate().papillon, and
 * advances page. The screen switches between three states: the list, an empty view with the add
 * button, and a network-error view with a retry button. The event subscriptions in counterboy
 * either patch visible rows or reload while the empty view is showing.
 */
package environment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import consciousness.mood.again.HighwayCouch;

import diversity.talent.assistant.local.WorriedUse;

import especially.barrel.afternoon.NoDataView;

import fund.SpinWell;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import suffer.PrimaryPan;

public class WarningListFragment extends monitor.PrimaryPan {

    public SmartRefreshLayout refreshLayout;
    public ReachAuto recyclerView;
    public WarningAdapter adapter;
    public NoDataView emptyView; // 空页面视图
    public LinearLayout warnAddLayout; // 添加预警按钮
    public LinearLayoutManager layoutManager;
    public HighwayCouch response;
    /**
     * Built when the fragment is constructed; it sends both the page requests and the delete
     * requests.
     */
    public ancient.JetSelf interrogator = new ancient.JetSelf(suffer.ResUtils.getContext());

    /**
     * The next page to request; refreshData resets it to 1, and onDataLoaded increments it only
     * after a non-empty result.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Static, so all instances of this fragment share it; it is rebuilt on page 1 and appended to
     * on later pages.
     */
    public static ArrayList<Integer> loadedIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warning_list;
    }

    @Override
    public void helix() {
        refreshLayout = helix.findViewById(R.id.smartRefreshLayout);
        recyclerView = helix.findViewById(R.id.recyclerView);
        emptyView = helix.findViewById(R.id.noMessageLayout); // 初始化空页面视图
        warnAddLayout = helix.findViewById(R.id.ll_warn_add);
        // initRecyclerView builds the adapter from response.ventrodorsal(), so response must be
        // set before nous runs.
        response = new HighwayCouch();
    }

    public static WarningListFragment newInstance() {
        WarningListFragment fragment = new WarningListFragment();
        return fragment;
    }

    @Override
    public void nous() {
        initRecyclerView();
        initRefreshLayout();
        warnAddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call as the row Edit button, but with 0, 0 and null where Edit passes 1,
                // the item id and the item.
                highly.JetSelf.papillon(getActivity(),true,0,0,null);
            }
        });
    }

    /**
     * 初始化下拉刷新
     */
    public final void initRefreshLayout() {
        refreshLayout.laparotome(new expectation.EvolutionWinner() {
            @Override
            public void biform(fear.ChairHand refreshLayout) {
                // Pull-down: reloads from page 1.
                refreshLayout.hula(3000);
                refreshData();
            }

            @Override
            public void orphrey(fear.ChairHand refreshLayout) {
                // Pull-up: asks for the page stored in page, which onDataLoaded already moved past
                // the last page loaded.
                refreshLayout.hulda(2000);
                retryCurrentPage();
            }
        });
    }

    @Override
    public void inebriate() {
        showNetworkErrorState();
    }

    @Override
    public void counterboy() {
        super.counterboy();

        // 收到推送时更新列表中对应的项
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("",""), father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<father.JetSelf>() {
            @Override
            public void ventrodorsal(father.JetSelf quotesBean) throws Exception {
                // Only when hulda() is true and the bean is non-null are its id and price text
                // passed to updateItemText.
                if (hulda()) {
                    if (quotesBean != null)
                        updateItemText(quotesBean.grenadier(newly.JetSelf.ventrodorsal("","")), quotesBean.backstairs(newly.JetSelf.ventrodorsal("","")));
                }
            }
        }));

        // 空页面显示时收到事件则重新加载
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("",""), Bundle.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle country) throws Exception {
                        // Reloads only while the empty view is visible, so a populated list is not
                        // reset by this event.
                        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                            refreshData();
                        }
                    }
                }));
    }

    @Override
    public void armomancy() {
        super.armomancy();
    }

    @Override
    public void elaboration() {
        super.elaboration();

    }

    @Override
    public void fluvioglacial() {
        // Triggers the first load; it shows the network-error view instead if there is no
        // connection.
        refreshData();
    }

    /**
     * 显示空数据状态（加载失败或无数据）
     */
    public final void showEmptyState() {
        // 设置空页面视图
        if (emptyView != null && isAdded()) {
            // Shows the empty view with the add button and no retry button, and hides the list.
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setEmptyTitle(PrimaryPan.imprudent(R.string.home_trade_news_no_data));
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (warnAddLayout != null) {
            warnAddLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示网络错误状态
     */
    public final void showNetworkErrorState() {
        // 设置网络错误页面视图
        if (emptyView != null && isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            // Its button retries through refreshData; the image and title set by showEmptyState
            // are not changed here.
            emptyView.setBtn(highly.SilentGate.abattage().backstairs, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshData();
                }
            });
        }
        if (warnAddLayout != null) {
            warnAddLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 数据加载成功的处理
     *
     * @param data 加载的数据
     */
    public final void onDataLoaded(List<HighwayCouch.DataBean> data) {
        try {

            // 结束刷新/加载动画
            if (page == 1) {
                // Checks page before it is incremented below, so page 1 ends the pull-down
                // animation and any later page ends the load-more animation.
                refreshLayout.orphrey();
            } else {
                refreshLayout.biedermeier();
            }
            if (data != null && data.size() > 0) {//	有数据
                // 确保空页面被隐藏
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                    warnAddLayout.setVisibility(View.GONE);
                }
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                }

                // Example with pageSize 10: the first reply of 10 rows replaces the adapter and
                // loadedIds, and page becomes 2; a pull-up then appends page 2, and page becomes
                // 3. An empty reply after page 1 leaves the rows and page unchanged, so the next
                // pull-up asks for the same page.
                if (page == 1) {
                    // 第一页时，清空现有数据并加载新数据
                    loadedIds.clear();
                    for (int i = 0; i < data.size(); i++) {
                        loadedIds.add(data.get(i).helix());

                    }
                    adapter.inanition(data);
                } else {
                    // 后续页时，追加数据
                    for (int i = 0; i < data.size(); i++) {
                        WarningListFragment.loadedIds.add(data.get(i).helix());
                    }
                    adapter.hulda(data);
                }
                page++; // 页码递增
            } else {
                // 没有更多数据

                if (page == 1) {
                    // 第一页就没有数据，显示空状态
                    showEmptyState();
                }
            }
            // Runs after every reply, even an empty one, with the full list of ids loaded so far.
            sustain.JetSelf.reluctate().papillon(loadedIds);
        } catch (Exception e) {
            // Any exception while applying the reply falls back to the empty view.
            showEmptyState();

        }
    }

    public void initRecyclerView() {
        adapter = new WarningAdapter(response);
        layoutManager = new LinearLayoutManager(this.shammy);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The item-click callback does nothing; rows respond only through their Edit and Delete
        // buttons.
        adapter.deviation(new corporation.JetSelf.EvolutionWinner() {
            @Override
            public void ventrodorsal(corporation.JetSelf adapter, View view, int position) {

            }

        });
    }

    /**
     * 刷新数据（下拉刷新）
     */
    public void refreshData() {
        // 检查网络
        if (!composition.JetSelf.hula()) {
            showNetworkErrorState();
            return;
        }

        if (recyclerView != null) {
            // Scrolls to the top before the list is replaced with page 1.
            recyclerView.smoothScrollToPosition(0);
        }

        page = 1;
        loadPage(page);
    }

    /**
     * 加载当前页（上拉加载更多）
     */
    public void retryCurrentPage() {
        loadPage(page);
    }

    /**
     * 删除数据
     */
    public final void deleteWarning(String exchange, String id) {
        // On failure the server message is shown. On success the reply's msg is shown and the list
        // reloads from page 1. A reply that cannot be parsed is ignored.
        interrogator.laparotome(exchange, id, new highly.ByMexican() {
            @Override
            public void hula(String code, String message) {
                reluctate(message);
            }

            @Override
            public void ventrodorsal(Object object) {

                try {
                    WorriedUse baseHpssmaEntity = cancer.ApiClient.gson.fromJson(object.toString(), WorriedUse.class);
                    reluctate(baseHpssmaEntity.msg);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }

                    refreshData();
                } catch (Exception exception) {

                }


            }
        });
    }

    /**
     * 加载指定页数据
     */
    public void loadPage(int pageNum) {
        // Requests pageNum with pageSize rows. The failure callback chooses between the
        // network-error view and the empty view by checking connectivity at that moment.
        interrogator.turves(pageNum, this.pageSize, new highly.ByMexican() {
            @Override
            public void hula(String code, String message) {
                // 检查网络
                if (!composition.JetSelf.hula()) {
                    showNetworkErrorState();
                } else {
                    showEmptyState();
                }
            }

            @Override
            public void ventrodorsal(Object object) {
                try {
                    // Replaces the response field with the parsed reply; parse errors are
                    // swallowed.
                    response = cancer.ApiClient.gson.fromJson(object.toString(), HighwayCouch.class);
                    onDataLoaded(response.ventrodorsal());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Binds each warning row. Name, subtitle and live price come from a separate lookup keyed by
     * the row id, not from the row itself.
     */
    public class WarningAdapter extends corporation.JetSelf<HighwayCouch.DataBean, assure.CachingViewHolder> {
        public WarningAdapter(HighwayCouch data) {
            super(R.layout.item_warning_list, data.ventrodorsal());
        }

        @Override
        public void shammy(final assure.CachingViewHolder helper, final HighwayCouch.DataBean item) {

            try {

                // Get the view of custom layout and set data
                final TextView tvNameTitle = (TextView) helper.munich(R.id.tv_name_title);
                final TextView Direction = (TextView) helper.munich(R.id.tv_warn_direction);
                final TextView tvSubNameTitle = (TextView) helper.munich(R.id.tv_subname_title);
                final TextView tvTime = (TextView) helper.munich(R.id.tv_time);
                final TextView tvLlPrice0 = (TextView) helper.munich(R.id.price_view);
                final TextView tvLlPrice1 = (TextView) helper.munich(R.id.price_view2);
                final TextView tvDirectionPrice = (TextView) helper.munich(R.id.tv_warn_price_driction);
                final TextView pushType = (TextView) helper.munich(R.id.tv_push_type);
                final TextView messType = (TextView) helper.munich(R.id.tv_message_type);
                final TextView Edit = (TextView) helper.munich(R.id.btn_edit);
                final TextView Delete = (TextView) helper.munich(R.id.btn_delete);


                // Applies the custom typeface to both price fields only when one is available.
                if (highly.ChairHand.laparotome().papillon != null) {
                    tvLlPrice0.setTypeface(highly.ChairHand.laparotome().papillon);
                    tvLlPrice1.setTypeface(highly.ChairHand.laparotome().papillon);
                }

                tvLlPrice0.setText(item.imprudent());
                //推送类型
                int pushtype=item.hulda();
                // Value 1 shows only pushType, 2 shows only messType, and 3 shows both. Any other
                // value leaves both as the recycled view had them.
                switch (pushtype)
                {
                    case 1:
                        pushType.setVisibility(View.VISIBLE);
                        messType.setVisibility(View.GONE);
                        break;
                    case 2:
                        pushType.setVisibility(View.GONE);
                        messType.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        pushType.setVisibility(View.VISIBLE);
                        messType.setVisibility(View.VISIBLE);
                        break;

                }
                // Looked up by the row id; its fields fill the title, the subtitle and the second
                // price below.
                father.JetSelf item1 = highway.JetSelf.aerie().needlestone(item.helix());

                // Picks the buy strings or the sell strings. Inside each branch, ventrodorsal() ==
                // 1 selects the "up" string and anything else selects "down".
                if(item.hula().equals(newly.JetSelf.ventrodorsal("",""))){

                    if(item.ventrodorsal()==1)//1 向上
                    {
                        Direction.setText(PrimaryPan.imprudent(R.string.buy_price_up));

                    }else

                    {
                        Direction.setText(PrimaryPan.imprudent(R.string.buy_price_down));

                    }


                   tvDirectionPrice.setText(PrimaryPan.imprudent(R.string.warning_buy_price));
                    tvLlPrice1.setText(item1.backstairs(newly.JetSelf.ventrodorsal("","")));
                    theme.ThemeManager.getInstance().applyTrendStyle(tvLlPrice1,item1.grenadier(newly.JetSelf.ventrodorsal("","")),item1.grenadier(newly.JetSelf.ventrodorsal("","")),false,false);

                }else
                {

                    if(item.ventrodorsal()==1)
                    {
                        Direction.setText(PrimaryPan.imprudent(R.string.sell_price_up));

                    }else

                    {
                        Direction.setText(PrimaryPan.imprudent(R.string.sell_price_down));
                    }


                    tvDirectionPrice.setText(PrimaryPan.imprudent(R.string.warning_sell_price));
                    tvLlPrice1.setText(item1.backstairs(newly.JetSelf.ventrodorsal("","")));
                    theme.ThemeManager.getInstance().applyTrendStyle(tvLlPrice1,item1.grenadier(newly.JetSelf.ventrodorsal("","")),item1.grenadier(newly.JetSelf.ventrodorsal("","")),false,false);

                }

                tvNameTitle.setText(item1.backstairs(newly.JetSelf.ventrodorsal("","")));
                tvSubNameTitle.setText(item1.backstairs(newly.JetSelf.ventrodorsal("","")));

                Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When recognize.JetSelf.munich() is true, the click is ignored.
                        if(recognize.JetSelf.munich()) return;
                        else {
                            if (composition.JetSelf.hula()) {
                                // Deletes by the row's munich() value and its id as text; when
                                // offline, it only shows a message.
                                deleteWarning(item.munich(),item.helix()+"");
                            } else
                                WarningListFragment.this.reluctate(PrimaryPan.imprudent(R.string.no_network_error2));
                        }
                    }
                });

                Edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(recognize.JetSelf.munich()) return;
                        else {
                            // Opens the same screen as the add button, with 1, the row id and the
                            // row itself.
                            highly.JetSelf.papillon(((Activity) toluate), true, 1, item.helix(), item);
                        }
                    }
                });
            } catch (Exception e) {
            }

        }

    }

    /**
     * 更新列表中对应id的数组元素（仅限当前可见项）
     */
    public void updateItemText(int id, String newPrice1) {
        // Skips the update while the user is touching or scrolling the list, or while the fragment
        // is hidden.
        if (recyclerView == null || recyclerView.touching || recyclerView.scrolling || isHidden() || layoutManager == null) {
            return;
        }

        // 获取当前可见项的范围
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Scans every row for a matching id but changes only rows within the visible range. For
        // example, with rows 3 to 8 visible, a match at 5 is updated and rebound, while a match at
        // 12 is left unchanged.
        for (int position = 0; position < adapter.nombles().size(); position++) {
            if (adapter != null) {
                // 修改自定义数据元数据
                if (adapter.nombles().get(position).helix() == id) {
                    if (position >= firstVisibleItem && position <= lastVisibleItem) {

                        adapter.nombles().get(position).lanital(newPrice1);
                        adapter.notifyItemChanged(position, null);
                    }
                }

            }
        }
    }

}
