package law;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link BaseRecyclerAdapter} under the names the trade, grade and device lists override: row layout
 * (getLayoutRes), holder (createViewHolder), payload binding (bindWithPayloads), redraw without reload
 * (refreshItems), per-row and multi-row updates (onPositionChanged, onPositionsChanged), data change (onDataChanged) and an init hook
 * (onInit, run once the adapter is made).
 */
public abstract class BaseAdapter extends BaseRecyclerAdapter {
    public Context baseContext;

    public BaseAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        baseContext = context;
        onInit();
    }

    public void onInit() {
    }

    /** Whether the list has let go of the adapter (no more row updates then). */
    public boolean detached = false;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        detached = false;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        detached = true;
    }

    @Override
    public int getItemLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return super.onCreateItemHolder(view, viewType);
    }

    public void refreshItems() {
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        bindWithPayloads(holder, payloads);
    }

    public void bindWithPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    @Override
    public void onOrderChanged(int id) {
        onPositionChanged(id);
    }

    public void onPositionChanged(int id) {
        super.onOrderChanged(id);
    }

    @Override
    public void onOrdersChanged(ArrayList<Integer> ids) {
        onPositionsChanged(ids);
    }

    public void onPositionsChanged(ArrayList<Integer> ids) {
        super.onOrdersChanged(ids);
    }

    @Override
    public void onDataLoaded() {
        onDataChanged();
    }

    public void onDataChanged() {
        super.onDataLoaded();
    }
}
