/*
 * Shows the calendar entries for a chosen date, fetched through virus.CalendarApi with parameters
 * from the fragment's filter. initViews wires up the header, adapter and refresh layout, sets
 * today's date and starts the first request. refresh and retry request again, and every response
 * ends in updateList, which stores the full list and switches between content, animation, no-data
 * and error views. Header filters never change the request: applyFilter narrows the stored items
 * locally. Event subscriptions and visibility callbacks reload the page while it is still empty or
 * in error.
 */
package escape;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;

import fund.EventCallback;

import highly.TextConfig;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarFragment extends monitor.BaseFragment implements expectation.RefreshHandler {

    public RecyclerView recyclerView;
    public reflect.CalendarAdapter adapter;
    public ImageAnimView animLayout;
    public SmartRefreshLayout refreshLayout;
    public View emptyView;
    public View emptyTitle;
    public NetErrorView errorLayout;
    public ImageView filterIcon;

    /**
     * Last full list passed to updateList. Filtering shows subsets through the adapter but never
     * replaces this field, so clearing a filter can bring the full list back. It is an empty list
     * after a failure and can be null after a success that delivered null.
     */
    public List<operate.CalendarData.Entry> items;
    /**
     * Supplies the date sent with every request. The constructor creates it so that it already
     * exists when initViews calls setDate.
     */
    public illness.CalendarFilter filter;
    public enterprise.CalendarHeader headerView;
    /**
     * Set by refresh and cleared by onRefresh.
     */
    public boolean needsRefresh = false;

    public static CalendarFragment create() {
        CalendarFragment fragment = new CalendarFragment();
        return fragment;
    }

    public CalendarFragment() {
        filter = new illness.CalendarFilter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_calendar;
    }

    /**
     * Subscribes two handlers through boom.JetSelf, each keyed by a decoded event name and chained
     * through biform with administrator.JetSelf before procuratorship attaches the callback. Each
     * result is passed to addSubscription.
     */
    @Override
    public void registerEvents() {
        // 收到事件且列表为空时刷新
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void onEvent(Boolean b) {
                        try {
                            // A null Boolean throws on unboxing here; the catch prints the
                            // exception instead of letting it leave the callback.
                            if (b && adapter != null && adapter.getItemCount() < 1) {
                                retry();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }));

        // 收到事件且错误布局可见时刷新
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onEvent(Bundle object) {
                try {
                    if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                        retry();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }));

    }

    /**
     * Every view is looked up from rootView, so this must run after rootView exists. The adapter,
     * errorLayout and header are set before the final refresh because updateList uses them.
     */
    @Override
    public void initViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_root);
        emptyView = rootView.findViewById(R.id.rl_empty);
        emptyTitle = rootView.findViewById(R.id.emptyTitle);
        errorLayout = rootView.findViewById(R.id.net_error_layout);
        animLayout = rootView.findViewById(R.id.animLayout);
        filterIcon = rootView.findViewById(R.id.iv_filter);

        headerView = new enterprise.CalendarHeader(rootView.findViewById(R.id.rl_head), rootView.findViewById(R.id.view_calendar), getActivity());

        recyclerView = rootView.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new reflect.CalendarAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });

        refreshLayout.sahaptan(false);
        refreshLayout.fluvioglacial(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(suffer.ResUtils.getContext()));

        // The filter and the header each get their own Calendar instance for today, so changing
        // one does not change the other.
        filter.setDate(Calendar.getInstance());// 初始化日历为今天
        headerView.setDate(Calendar.getInstance());
        headerView.setCallback(new enterprise.CalendarHeader.Callback() {
            @Override
            public void onDateSelected(Calendar selectedDate) {

                // Shows emptyView with animLayout and hides the title and error view before
                // requesting. The old rows stay in the adapter until updateList replaces them.
                emptyView.setVisibility(View.VISIBLE);
                animLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);

                filter.setDate(selectedDate);
                refresh();

                filterIcon.setImageResource(R.mipmap.theme_calendar_select);
            }

            @Override
            public illness.CalendarFilter getFilterOptions() {
                // Returns the distinct non-empty countries of the full list in first-seen order,
                // so countries A, empty, A, B give A then B. Returns null when nothing is loaded,
                // including after a failure that left items empty.
                if (items == null || items.isEmpty()) return null;
                illness.CalendarFilter ProductSyncParam = new illness.CalendarFilter();
                for (operate.CalendarData.Entry o : items) {
                    if (o != null && !TextUtils.isEmpty(o.country)
                            && (ProductSyncParam.countries == null || !ProductSyncParam.countries.contains(o.country))) {
                        ProductSyncParam.addCountry(o.country);
                    }
                }
                return ProductSyncParam;
            }

            @Override
            public void onFilterApplied(illness.CalendarFilter param) {
                applyFilter(param);
            }
        });

        // First request, for today's date. It runs after the adapter and header callback exist, so
        // updateList can use them.
        refresh();
    }

    @Override
    public void initData() {
    }

    /**
     * A reload happens only on the change to visible, with a connection and emptyView showing.
     * That covers the animation, no-data and error states. emptyView is null-checked because the
     * hint can arrive before the views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // 可见时，若列表为空则刷新
            if(composition.NetworkUtils.isConnected() && emptyView != null && emptyView.getVisibility() == View.VISIBLE){
                refresh();
            }

            // Prompt mode 1 triggers the vacation.JetSelf.munich call on every visible change and
            // every visible resume while promptShown stays false. Nothing in this class sets
            // promptShown.
            if(highly.AppState.getInstance().getPromptMode() == 1 && !highly.AppState.getInstance().promptShown) {
                vacation.JetSelf.munich(getActivity()
                        ,newly.StringDecoder.decode("",""), 55 );
            }
        }
    }

    /**
     * Requests right away; the result arrives asynchronously through the callback in requestData.
     */
    public void refresh() {
        needsRefresh = true;
        requestData();
    }

    public void scrollToTop(){
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }

    /**
     * Clears scroll listeners and drops the references to the list and the refresh layout. After
     * this, scrollToTop does nothing because of its null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getUserVisibleHint()){
            if(highly.AppState.getInstance().getPromptMode() == 1 && !highly.AppState.getInstance().promptShown) {
                vacation.JetSelf.munich(getActivity()
                        ,newly.StringDecoder.decode("",""), 55 );
            }
        }
    }

    /**
     * For a pull refresh, needsRefresh is cleared first. Without a network the method returns
     * before requesting, so hulda(500) is reached only after a request has started.
     */
    @Override
    public void onRefresh(final fear.RefreshEvent updateEvent) {
        needsRefresh = false;

        if (!composition.NetworkUtils.isAvailable()) return;

        requestData();

        refreshLayout.hulda(500);

    }

    /**
     * Sends filter.toParams with the current activity. onFailure ignores the code and message and
     * shows the error state. onSuccess expects a List of entries, and any exception from that cast
     * or from updateList is swallowed.
     */
    public final void requestData() {
        new virus.CalendarApi().fetch(getActivity(), filter.toParams(), new highly.RequestCallback() {

            @Override
            public void onFailure(String stateCode, String message) {
                updateList(null, true);
            }

            @Override
            public void onSuccess(Object t) {
                try {
                    updateList((List<operate.CalendarData.Entry>) t, false);
                } catch (Exception ignored) {}
            }
        });
    }


    /**
     * 更新列表数据
     *
     * @param listData 数据
     * @param hasError 是否有错误
     */
    public final void updateList(final List<operate.CalendarData.Entry> listData, boolean hasError) {
        // On failure it shows emptyView with errorLayout carrying TextConfig's errorText. It also
        // empties both items and the adapter, so no old rows remain.
        if (hasError) {
            emptyView.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.GONE);
            errorLayout.setTextValue2(TextConfig.getInstance().errorText);
            errorLayout.setVisibility(View.VISIBLE);

            // With items empty, getFilterOptions and filterItems return null until a later
            // success.
            items = new ArrayList<>();
            if (adapter != null) {
                adapter.setData(items);
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // Without an adapter the result is dropped before items is assigned, so the views and
        // stored list stay as they were.
        if (adapter == null) return;
        items = listData;
        adapter.setData(listData);
        // The header is updated only on success, after items and the adapter hold the new list.
        headerView.update();

        if (adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing without a network. Otherwise it leaves the error state for animLayout and
     * requests again. It is called from the error view's click and from both event handlers.
     */
    public void retry() {
        if (!composition.NetworkUtils.isAvailable()) return;

        if(errorLayout != null) errorLayout.setVisibility(View.GONE);
        if(animLayout != null) animLayout.setVisibility(View.VISIBLE);
        refresh();
    }

    /**
     * Returns the items that pass every criterion set in param; an unset or empty criterion lets
     * all items through. When nothing is stored, it returns null rather than an empty list.
     */
    public List<operate.CalendarData.Entry> filterItems(illness.CalendarFilter param) {
        if (items == null || items.isEmpty()) return null;

        List<operate.CalendarData.Entry> filtered = new ArrayList<>();
        for (operate.CalendarData.Entry item : items) {
            // Null entries are dropped, and a non-empty country list keeps only entries whose
            // country it contains.
            if (item == null || (param.countries != null && !param.countries.isEmpty() && !param.countries.contains(item.country))) continue;

            // Two decoded status values restrict data entries by publication. The first keeps data
            // entries with an empty publishedValue and the second keeps those that have one;
            // either way, non-data entries are dropped. Any other status skips this check.
            if (newly.StringDecoder.decode("", "").equals(param.status)) {
                if (!item.isData() || !TextUtils.isEmpty(item.publishedValue)) continue;
            } else if (newly.StringDecoder.decode("", "").equals(param.status)) {
                if (!item.isData() || TextUtils.isEmpty(item.publishedValue)) continue;
            }

            if (param.importances != null && !param.importances.isEmpty()) {
                // With the decoded marker present, entries above importance 3 always pass, and
                // those at 3 or below need their number listed: with {"2", marker}, importance 5
                // and 2 pass and 1 is dropped. Without the marker the exact number must be listed,
                // so {"1","3"} keeps 3 and drops 5.
                if (param.importances.contains(newly.StringDecoder.decode("", ""))) {
                    if (item.importance <= 3 && !param.importances.contains(String.valueOf(item.importance))) continue;
                } else if (!param.importances.contains(String.valueOf(item.importance))) {
                    continue;
                }
            }

            if (param.types != null && !param.types.isEmpty()) {
                // A data, event or holiday entry is dropped when types lacks the decoded token
                // checked for its kind. An entry of none of these kinds passes.
                if (!param.types.contains(newly.StringDecoder.decode("", "")) && item.isData()) continue;
                if (!param.types.contains(newly.StringDecoder.decode("", "")) && item.isEvent()) continue;
                if (!param.types.contains(newly.StringDecoder.decode("", "")) && item.isHoliday()) continue;
            }

            filtered.add(item);
        }
        return filtered;
    }

    /**
     * Ignored while the error view shows. A null or empty filter shows the full stored list again
     * through updateList. Otherwise only the adapter gets the filtered subset, and items keeps the
     * full list for the next filter and for getFilterOptions.
     */
    public final void applyFilter(illness.CalendarFilter param) {
        // 如果显示错误界面，不处理
        if(errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) return;

        // 无筛选条件显示原数据
        if (param == null || param.isEmpty()) {
            filterIcon.setImageResource(R.mipmap.theme_calendar_select);
            updateList(items, false);
            return;
        }
        filterIcon.setImageResource(R.mipmap.theme_calendar_select);
        List<operate.CalendarData.Entry> filtered = filterItems(param);
        adapter.setData(filtered);

        // The no-data state matches the one in updateList, but here the header is not updated and
        // recyclerView's visibility is not touched.
        if (adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            animLayout.setVisibility(View.GONE);
        }
    }
}
