/*
 * Shows a dialog listing position line types from a string array resource and lets the user pick
 * one, with the current choice highlighted. The choice starts from ChartSettings and is held in
 * selectedIndex, which the inner adapter reads when binding rows and writes when a row is tapped.
 * A tap closes the dialog and passes the new index to the listener. The dialog does not write the
 * choice back, so refreshSelection re-reads ChartSettings and rebinds the rows.
 */
package raise;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import spiritual.help.actually.sign.CustomImageView;
import spiritual.help.literature.wire.CustomTextView;

import suffer.ResUtils;

/**
 * k线位置线型 Dialog
 */
public class ChartPositionDialog extends true_.BaseDialog {

    /**
     * Receives the chosen index after a tap; while null, taps are ignored and the dialog stays
     * open.
     */
    public typical.OnItemSelectedListener listener;
    public RecyclerView.Adapter adapter;
    /**
     * Position of the highlighted row, or -1 for none; binding reads it and click handling changes
     * it.
     */
    public int selectedIndex = -1;

    /**
     * Filled in initView; getItemCount returns 0 while it is still null.
     */
    public String[] lineTypes;
    public RecyclerView listView;

    public ChartPositionDialog(Context context, typical.OnItemSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.selectedIndex = child.ChartSettings.getInstance().getPositionLineType();
    }

    public class ListAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public ListAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getItemCount() {
            return lineTypes != null ? lineTypes.length : 0;
        }

        public String getItem(int itemPos) {
            // Positions outside the array give null instead of throwing.
            if (itemPos >= 0 && itemPos < lineTypes.length) {
                return lineTypes[itemPos];
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemHolder holder = (ItemHolder) viewHolder;
            String item = getItem(position);
            if (holder.title != null) {
                // The title, its layout and the image all take the same selected state, so the
                // whole row shows whether position equals selectedIndex; the else branch clears
                // state left over from a recycled row.
                if (selectedIndex == position) {
                    holder.title.setSelected(true);
                    holder.titleLayout.setSelected(true);
                    holder.image.setSelected(true);
                } else {
                    holder.title.setSelected(false);
                    holder.titleLayout.setSelected(false);
                    holder.image.setSelected(false);
                }
                holder.title.setText(item);
                // The position is kept as the title's tag so the click handler can tell which row
                // was tapped.
                holder.title.setTag(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.list_item_chart_dialog, parent, false);
            ItemHolder holder = new ItemHolder(view);
            return holder;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            public View titleLayout;
            public CustomImageView image;
            public CustomTextView title;

            public ItemHolder(View itemView) {
                super(itemView);
                titleLayout = itemView.findViewById(R.id.item_title_layout);
                image = (CustomImageView) itemView.findViewById(R.id.item_image);
                title = (CustomTextView) itemView.findViewById(R.id.item_title);
                View view = itemView.findViewById(R.id.item_layout);
                // A click anywhere on the row goes to onItemClick.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
                // Forces each row's title layout to 56dp; the cast requires that view's parent to
                // be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                layoutParams.height = cultural.DisplayUtils.getInstance().dp2px(56.0F, activity);
                titleLayout.setLayoutParams(layoutParams);
            }

            public void onItemClick(View view) {
                // Rapid repeated taps are dropped, as is any tap while no listener is set.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                if (listener == null) {
                    return;
                }
                // Tapping the selected row clears the choice: with selectedIndex 2, tapping row 2
                // gives -1 and tapping row 0 gives 0.
                int chartPosition = (int) title.getTag();
                if (selectedIndex == chartPosition) {
                    selectedIndex = -1;
                } else {
                    selectedIndex = chartPosition;
                }
                // The dialog is dismissed before the listener runs; the listener gets the new
                // index and a null second argument.
                dismiss();
                listener.onItemSelected(selectedIndex, null);
            }
        }
    }

    @Override
    public void initView(View view) {
        // The array is loaded before the adapter is attached, so the first layout pass already
        // sees the items.
        lineTypes = ResUtils.getStringArray(R.array.chart_position_line_types);
        listView = (RecyclerView) view.findViewById(R.id.pop_list);
        adapter = new ListAdapter(activity);
        listView.setAdapter(adapter);
    }

    /**
     * Discards any choice not saved to ChartSettings and rebinds every row; before initView the
     * adapter is null and only the index changes.
     */
    public void refreshSelection() {
        selectedIndex = child.ChartSettings.getInstance().getPositionLineType();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initLayoutId() {
        // Layout for this dialog; initView expects it to contain the pop_list RecyclerView.
        layoutId = R.layout.dialog_chart_k_postion_line;
    }
}
