/*
 * Shows history rows, each holding two loss prices, two win prices and a time, on top of
 * BaseRecyclerAdapter. The items list backs everything: setItems replaces its contents, addItems
 * appends, and getItem returns null for any position outside it. onBindItem stores the position as
 * the item view's tag and then calls bindContent, which fills the row and shows the heading block
 * only on the first row. ViewHolder finds its views once, applies the shared font, and on a tap
 * reads the tagged position back to look up the item.
 */
package solution;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.FontManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import reflect.combination.decrease.complain.HistoryResponse.DataBeanX.DataBean;

public class HistoryAdapter extends law.BaseRecyclerAdapter {
    public List<DataBean> items;
    public Context context;


    public HistoryAdapter(Activity context, RecyclerView recyclerView, List<DataBean> items) {
        super(context, recyclerView);
        // The caller's list is kept as it is, so the later clear and addAll in setItems and
        // addItems change that same list object.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_loss;
    }

    @Override
    public void refresh() {
        notifyChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        DataBean planDetailsInfo = getItem(position);
        ViewHolder holder1 = (ViewHolder) holder;
        // Binding is skipped for positions that getItem cannot resolve, leaving such a view
        // untouched.
        if (planDetailsInfo != null) {
            // The position tag is what ViewHolder.onItemClick reads back; it must be set on each
            // bind because recycled views move between positions.
            holder.itemView.setTag(position);
            bindContent(holder, position);
        }
    }

    /**
     * 绑定内容
     */
    public final void bindContent(RecyclerView.ViewHolder aHolder, int index) {
        ViewHolder holder = (ViewHolder) aHolder;
        DataBean item = getItem(index);
        if (item != null) {
            // The title block and divider appear only on row 0, so the list reads as a single
            // table under one heading. Both branches set visibility because recycled views keep
            // their previous state.
            if (index == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.divide.setVisibility(View.VISIBLE);
            } else {
                holder.titleLayout.setVisibility(View.GONE);
                holder.divide.setVisibility(View.GONE);
            }
            // Each of the four prices is shown at size 18 when it is non-empty and differs from
            // the decoded marker. Otherwise the empty-order placeholder is shown at size 16. Both
            // sizes are always set so a recycled row never keeps the other style.
            if (!TextUtils.isEmpty(item.getLossPrice2()) && !item.getLossPrice2().equals(newly.StringCipher.decode("", ""))) {
                holder.lossPrice2.setText(item.getLossPrice2());
                holder.lossPrice2.setTextSize(18);
            }else{
                holder.lossPrice2.setText(suffer.ResUtils.getString(R.string.order_title_empty));
                holder.lossPrice2.setTextSize(16);
            }
            if (!TextUtils.isEmpty(item.getLossPrice1()) && !item.getLossPrice1().equals(newly.StringCipher.decode("", ""))) {
                holder.lossPrice1.setText(item.getLossPrice1());
                holder.lossPrice1.setTextSize(18);
            }else{
                holder.lossPrice1.setText(suffer.ResUtils.getString(R.string.order_title_empty));
                holder.lossPrice1.setTextSize(16);
            }

            if (!TextUtils.isEmpty(item.getWinPrice2()) && !item.getWinPrice2().equals(newly.StringCipher.decode("", ""))) {
                holder.winPrice2.setText(item.getWinPrice2());
                holder.winPrice2.setTextSize(18);
            }else{
                holder.winPrice2.setText(suffer.ResUtils.getString(R.string.order_title_empty));
                holder.winPrice2.setTextSize(16);
            }

            if (!TextUtils.isEmpty(item.getWinPrice1()) && !item.getWinPrice1().equals(newly.StringCipher.decode("", ""))) {
                holder.winPrice1.setText(item.getWinPrice1());
                holder.winPrice1.setTextSize(18);
            }else{
                holder.winPrice1.setText(suffer.ResUtils.getString(R.string.order_title_empty));
                holder.winPrice1.setTextSize(16);
            }

            // The time is passed as a string to hulda with a null second argument. Every space in
            // the returned text then becomes a line break, so its space-separated parts stack in
            // the time view.
            String date = private_.JetSelf.hulda(item.getTime() + "", null);
            holder.timeView.setText(date.replace(" ", "\n"));
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public void setItems(List<DataBean> items) {
        // Creates the list lazily so both setters work after a null list was given to the
        // constructor.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        // A full refresh follows because the whole contents were replaced.
        notifyDataSetChanged();
    }

    public void addItems(List<DataBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        // Appends without position-based notification, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public DataBean getItem(int location) {
        // Returns null for a null list, a negative index or an index at or past the end; the bind
        // methods rely on this check.
        return (items != null && location >= 0 && items.size() > location) ? items.get(location) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows ahead of it are added or
        // removed.
        return position;
    }


    @Override
    public void onBindItemPayloads(RecyclerView.ViewHolder holder, List payloads) {
        DataBean item = (DataBean) payloads.get(0);
    }

    /**
     * Caches the row's views found by id so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lossPrice1;
        public TextView lossPrice2;
        public TextView winPrice1;
        public TextView winPrice2;
        public TextView title1;
        public TextView title2;
        public TextView title3;
        public View divide;
        public View titleLayout;
        public View titleLayout2;
        public TextView timeView;
        public View divide2;
        public View contentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            lossPrice1 = (TextView) itemView.findViewById(R.id.loss_price1);
            lossPrice2 = (TextView) itemView.findViewById(R.id.loss_price2);
            winPrice1 = (TextView) itemView.findViewById(R.id.win_price1);
            winPrice2 = (TextView) itemView.findViewById(R.id.win_price2);
            divide = (View) itemView.findViewById(R.id.divide);
            titleLayout = (View) itemView.findViewById(R.id.title_layout);
            titleLayout2 = (View) itemView.findViewById(R.id.title_layout2);
            divide2 = (View) itemView.findViewById(R.id.divide2);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
            contentLayout = itemView.findViewById(R.id.content_layout);
            title1 = itemView.findViewById(R.id.title1);
            title2 = itemView.findViewById(R.id.title2);
            title3 = itemView.findViewById(R.id.title3);

            // Only taps on the content area reach onItemClick; the heading block has no listener
            // here.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
            // The custom typeface is applied only when FontManager has one loaded; otherwise the
            // layout's own font stays.
            if (FontManager.getInstance().typeface != null) {
                lossPrice1.setTypeface(FontManager.getInstance().typeface);
                lossPrice2.setTypeface(FontManager.getInstance().typeface);
                winPrice1.setTypeface(FontManager.getInstance().typeface);
                winPrice2.setTypeface(FontManager.getInstance().typeface);
                timeView.setTypeface(FontManager.getInstance().typeface);
                title1.setTypeface(FontManager.getInstance().typeface);
                title2.setTypeface(FontManager.getInstance().typeface);
                title3.setTypeface(FontManager.getInstance().typeface);
            }
        }


        public void onItemClick(View view) {
            // Repeated quick taps are dropped by ClickHelper before the tagged position is read;
            // the int cast unboxes the Integer stored by onBindItem.
            if (recognize.ClickHelper.isFastClick()) return;
            int pos = (int) itemView.getTag();
            DataBean item = getItem(pos);
        }

    }


}
