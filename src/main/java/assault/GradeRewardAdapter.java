/*
 * Shows a list of records as RecyclerView rows, each inflated from item_account_grade_reward and
 * filled with three text fields. The list lives in source: setSource or setData replace it and
 * call the base refresh, while addData and addItem append a page and trigger a full
 * notifyDataSetChanged. bindHolder fetches the record through the bounds-checked getItem and hands
 * it to bindItem. bindItem copies three fields into the views that RewardHolder looked up once at
 * creation.
 */
package assault;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class GradeRewardAdapter extends law.BaseRecyclerAdapter {
    public demonstration.RecordList source;
    public Context context;

    public GradeRewardAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_account_grade_reward;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new RewardHolder(itemView);
    }

    /**
     * Partial updates are ignored here; no payload changes any view.
     */
    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItem returns null for an out-of-range position or a null slot, and in that case
        // binding is skipped.
        father.JetSelf profitSharingModel = getItem(position);
        RewardHolder holder = (RewardHolder) viewHolder;
        if (profitSharingModel != null) {
            // Stores the adapter position on the row view so code that only has the view can
            // recover its index.
            holder.itemView.setTag(position);
            bindItem(holder, profitSharingModel);
        }
    }

    /**
     * Each field key comes from newly.StringCodec.decode, and the three results go to the time,
     * money and margin views in that order.
     */
    public final void bindItem(RewardHolder holder, father.JetSelf profitSharingModel) {
        holder.timeView.setText(profitSharingModel.getField(newly.StringCodec.decode("", "")));
        holder.moneyView.setText(profitSharingModel.getField(newly.StringCodec.decode("", "")));
        holder.marginView.setText(profitSharingModel.getField(newly.StringCodec.decode("", "")));
    }

    @Override
    public int getItemCount() {
        // A null source counts as empty, so the list shows no rows before the first setSource.
        return source != null ? source.size() : 0;
    }

    @Override
    public void reload() {
        refresh();
    }

    public void setSource(demonstration.RecordList source) {
        this.source = source;
        refresh();
    }

    public void setData(demonstration.RecordList source) {
        setSource(source);
    }

    public void addData(demonstration.RecordList page) {
        addItem(page);
    }

    /**
     * Requires a source set beforehand through setSource or setData, since the page is appended to
     * that same list.
     */
    public void addItem(demonstration.RecordList page){
        source.addAll(page);
        notifyDataSetChanged();
    }

    /**
     * Example: with three records, positions 0 to 2 return the record and -1 or 3 return null.
     */
    public father.JetSelf getItem(int position) {
        return source != null && position >= 0 && position < source.size() && source.get(position) != null
                ? source.get(position) : null;
    }


    /**
     * Resolves the three text views once per holder so binding does not search the row hierarchy
     * again.
     */
    public class RewardHolder extends RecyclerView.ViewHolder {
        public TextView timeView, moneyView, marginView;
        public RewardHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.item_time);
            moneyView = itemView.findViewById(R.id.item_money);
            marginView = itemView.findViewById(R.id.item_margin);
        }
    }
}
