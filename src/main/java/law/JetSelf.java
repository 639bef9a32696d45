package law;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * {@link BaseRecyclerAdapter} under its short names: munich is the row layout, hulda makes the holder,
 * backstairs binds a row, interrogator binds a row's payloads, helix is the reload hook and imprudent
 * refreshes the list unless a bind is running.
 */
public abstract class JetSelf extends BaseRecyclerAdapter {

    public JetSelf(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getItemLayoutId() {
        return munich();
    }

    public int munich() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(View view, int viewType) {
        return hulda(view, viewType);
    }

    public RecyclerView.ViewHolder hulda(View view, int viewType) {
        return super.onCreateItemHolder(view, viewType);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        backstairs(holder, position);
    }

    public void backstairs(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
        interrogator(holder, payloads);
    }

    public void interrogator(RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    @Override
    public void startRefresh() {
        helix();
    }

    public void helix() {
        imprudent();
    }

    public void imprudent() {
        refresh();
    }
}
