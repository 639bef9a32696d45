/*
 * Drives a RecyclerView. onCreateViewHolder inflates the layout from getLayoutId and passes the
 * view down a chain of create hooks that ends in a plain ViewHolder. The three-argument
 * onBindViewHolder marks binding and picks either a full bind chain or a payload chain. Each hook
 * in a chain calls the next, so a subclass can override any name and cut off the rest; reload
 * likewise runs down to refresh. Single-row and multi-row changes set paused from isBusy before
 * refresh runs, and every notify/refresh method except removeItem and removeItems skips
 * notifyDataSetChanged while binding is true.
 */
package law;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易等列表的适配器基类：按 getLayoutId 建行视图，绑定期间不刷新，payloads 非空时局部绑定；
 * 单条/多条数据变化在列表滚动或绑定中时标记 paused。各适配器按自己的名字覆写建行、绑定、
 * 局部绑定与重载钩子，未覆写的名字依次转给下一个名字。
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; isBusy then judges only by the binding flag.
     */
    public RecyclerView recyclerView;
    /**
     * Set only when the context is a point.BaseActivity; otherwise it and host stay null.
     */
    public point.BaseActivity activity;
    /** The screen the rows open pages and messages on (the same as activity). */
    public point.BaseActivity host;
    public Context context;
    public LayoutInflater inflater;
    /**
     * True only inside the three-argument onBindViewHolder, so refreshes asked for from inside a
     * bind are dropped; RecyclerView rejects change notifications during a layout pass.
     */
    public boolean binding = false;
    /**
     * Written by onItemUpdated, onItemsUpdated and onItemsChanged, and cleared by resetState;
     * while true, onDataChanged and onRowsChanged skip the refresh.
     */
    public boolean paused = false;
    /** The rows' display mode: the easy-mode switch sets simpleMode, the rows read showDetail (same setting). */
    public boolean simpleMode = false;
    public boolean showDetail = false;
    /** Counts the rows bound since the list was last refreshed (row binders report each bind). */
    public BindMonitor bindMonitor = new BindMonitor();
    /**
     * All three alias the one bindMonitor, so a reset in refresh clears the count seen through
     * every name.
     */
    public BindMonitor updater = bindMonitor;
    public BindMonitor bindHelper = bindMonitor;
    public BindMonitor viewHelper = bindMonitor;

    /**
     * update and prepare are other names for onBind; each call adds one to count.
     */
    public static class BindMonitor {
        public int count = 0;

        public void onBind() {
            count++;
        }

        public void update() {
            onBind();
        }

        public void prepare() {
            onBind();
        }

        public void reset() {
            count = 0;
        }
    }

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        if (context instanceof point.BaseActivity) {
            activity = (point.BaseActivity) context;
        }
        // Copied after the instanceof check, so host and activity are both either the screen or
        // null.
        host = activity;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Copies simpleMode into showDetail before refreshing, so rows read the new mode on their next
     * bind.
     */
    public void notifyModeChanged() {
        showDetail = simpleMode;
        refresh();
    }

    /** 不在绑定中时刷新整个列表。 */
    public void refresh() {
        // The count is reset even when binding suppresses the notify below.
        bindMonitor.reset();
        if (!binding) {
            notifyDataSetChanged();
        }
    }

    public void notifyChanged() {
        if (!binding) notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        if (!binding) notifyDataSetChanged();
    }

    public void notifyRefresh() {
        if (!binding) notifyDataSetChanged();
    }

    public void refreshList() {
        if (!binding) notifyDataSetChanged();
    }

    public void onDataLoaded() {
        if (!binding) notifyDataSetChanged();
    }

    public void refreshView() {
        if (!binding) notifyDataSetChanged();
    }

    /** 定时刷新（倒计时）的钩子：startTimer 开始，resetSchedule 先停掉上一轮。 */
    public void startTimer() {
    }

    public void resetSchedule() {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        onAttach();
    }

    /** 接到列表上时的钩子。 */
    public void onAttach() {
    }

    /** 建好后的初始化钩子（init / initData）。 */
    public void init() {
    }

    public void initData() {
    }

    /** 释放（列表不再显示时的钩子）。 */
    public void onRelease() {
    }

    /** 重新取数据（reload / reloadData / refreshData / startRefresh）。 */
    public void reload() {
        reloadData();
    }

    public void reloadData() {
        refreshData();
    }

    public void refreshData() {
        startRefresh();
    }

    public void startRefresh() {
        refresh();
    }

    /** 重新开始定时刷新前清掉暂停标记。 */
    public void resetState() {
        paused = false;
    }

    /** 列表在滚动、布局或绑定中时暂停逐条更新。 */
    // frees what the adapter holds when its page goes; nothing by default
    public void release() {
    }

    // asks for the next page of rows; adapters that page their rows do it
    public void loadMore() {
    }

    // empties the rows when the page goes; adapters that hold rows do it
    public void clear() {
    }

    /**
     * A null recyclerView counts as idle; otherwise, computing a layout or any scroll state other
     * than idle makes the list busy.
     */
    public final boolean isBusy() {
        return binding || (recyclerView != null
                && (recyclerView.isComputingLayout() || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE));
    }

    public void updateItem(int id) {
        onItemUpdated(id);
    }

    public void setCount(int id) {
        updateItem(id);
    }

    public void handleItem(int id) {
        updateItem(id);
    }

    public void refreshItem(int id) {
        updateItem(id);
    }

    public void applyUpdate(int id) {
        updateItem(id);
    }

    public void onItemUpdated(int id) {
        // Example: an update arriving during a fling sets paused to true, the chain reaches
        // onDataChanged, and no refresh happens for that update.
        paused = isBusy();
        onItemChanged(id);
    }

    public void onItemChanged(int id) {
        onOrderChanged(id);
    }

    /** Rows of one kind changed together: pause if the list is busy; the adapter updates its rows. */
    public void onItemsChanged(int id) {
        // Sets paused but starts no refresh itself.
        paused = isBusy();
    }

    public void onOrderChanged(int id) {
        onDataChanged(id);
    }

    public void onDataChanged(int id) {
        if (!paused) refresh();
    }

    public void updateItems(ArrayList<Integer> ids) {
        onItemsUpdated(ids);
    }

    public void onItemsUpdated(ArrayList<Integer> ids) {
        paused = isBusy();
        onOrdersChanged(ids);
    }

    public void onOrdersChanged(ArrayList<Integer> ids) {
        onRowsChanged(ids);
    }

    public void onRowsChanged(ArrayList<Integer> ids) {
        if (!paused) refresh();
    }

    /** 行已从数据里删去后的刷新：一行，或多行（整表）。 */
    public void removeItem(int position) {
        // Not guarded by binding; position is the row's index before removal.
        notifyItemRemoved(position);
    }

    public void removeItems(ArrayList<Integer> positions) {
        // The positions are not read; the whole list is notified.
        notifyDataSetChanged();
    }

    public int getLayoutId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        return createHolder(inflater.inflate(getLayoutId(), parent, false), viewType);
    }

    public RecyclerView.ViewHolder createHolder(View view, int viewType) {
        return newViewHolder(view, viewType);
    }

    public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
        // The static type View selects the two-argument View overload, not the framework's
        // ViewGroup one, so the chain continues instead of inflating again.
        return onCreateViewHolder(view, viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        return onCreateHolder(view, viewType);
    }

    public RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
        return onCreateItemHolder(view, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    public void bindView(RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemView(holder, position);
    }

    public void onBindItemView(RecyclerView.ViewHolder holder, int position) {
    }

    /** 绑定期间 binding 为 true；payloads 为空时整行绑定，否则局部绑定。 */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        binding = true;
        if (payloads.isEmpty()) {
            // Empty payloads mean a full bind: the two-argument overload runs the bindItem chain
            // down to onBindItemView.
            onBindViewHolder(holder, position);
        } else {
            // Non-empty payloads run only the payload chain, which ends in bindWithPayloads.
            bindPayloads(holder, payloads);
        }
        binding = false;
    }

    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindPayloads(holder, payloads);
    }

    public void onBindPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindHolderPayloads(holder, payloads);
    }

    public void onBindHolderPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindItemPayloads(holder, payloads);
    }

    public void onBindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        bindPayload(holder, payloads);
    }

    public void bindPayload(RecyclerView.ViewHolder holder, List payloads) {
        bindItemPayloads(holder, payloads);
    }

    public void bindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        onBindPayload(holder, payloads);
    }

    public void onBindPayload(RecyclerView.ViewHolder holder, List payloads) {
        bindHolderPayload(holder, payloads);
    }

    public void bindHolderPayload(RecyclerView.ViewHolder holder, List payloads) {
        // Resolves to the raw List overload, not the three-argument framework method, so the
        // payload chain does not loop back into itself.
        onBindViewHolder(holder, payloads);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        bindWithPayloads(holder, payloads);
    }

    public void bindWithPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when the rows above it change.
        return position;
    }
}
