/*
 * Shows a dialog that lists options from a string array resource and reports the option the user
 * taps. The base class calls initLayout to choose the layout and bindView with the view. initView
 * then loads the items, attaches the adapter, and wires the close button. Any option whose text
 * contains the selected value is drawn in a different colour. A tap dismisses the dialog and then
 * passes the position and the option text to the listener.
 */
package happy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

public class QuoteFloatNumDialog extends true_.BaseDialog {

    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    /**
     * Filled only in initView; until then getItemCount reports zero rows.
     */
    public String[] items;
    /**
     * Matched by substring, so several options can be highlighted at once; for example, "1"
     * matches both "1" and "10".
     */
    public String selected;
    public OnItemSelectedListener listener;

    public QuoteFloatNumDialog(Activity activity, String selected, OnItemSelectedListener listener) {
        super(activity);
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public void initLayout() {
        // Only records the layout resource in the inherited layoutId field.
        layoutId = R.layout.dialog_quote_float_num_view;
    }

    @Override
    public void bindView(View view) {
        initView(view);
    }

    @Override
    public void initData() {
    }

    public void initView(View view) {
        // Items are loaded before the adapter is attached so that the first layout pass sees the
        // full count.
        items = activity.getResources().getStringArray(R.array.quote_float_num_list);
        recyclerView = view.findViewById(R.id.pop_list);
        adapter = new OptionAdapter(activity);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layout);

        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    /**
     * position is the index into items, and selectedOption is the string at that index.
     */
    public interface OnItemSelectedListener {

        void onSelected(int position, String selectedOption);
    }

    public class OptionAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public OptionAdapter(Activity activity) {
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getItemCount() {
            if (items != null) {
                return items.length;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_quote_float_num, parent, false);
            return new OptionHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            OptionHolder holder = (OptionHolder) viewHolder;
            // The whole bind is skipped for a layout without an item_title view.
            if (holder.titleView != null) {
                String item = getItem(position);
                holder.titleView.setText(item);
                // selected must not be null here, because contains throws on a null argument.
                if (item.contains(selected)) {
                    holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_k));
                } else {
                    holder.titleView.setTextColor(activity.getResources().getColor(R.color.color_b));
                }
                // The last row hides its divider, so no line is drawn below the final option.
                if (position == getItemCount() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
                // The position is stored as a tag on every bind so that a recycled holder's click
                // handler reads its current row and not an old one.
                holder.titleView.setTag(position);
            }
        }

        public String getItem(int position) {
            if (position >= 0 && position < items.length) {
                return items[position];
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class OptionHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public View divider;

            public OptionHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.item_title);
                divider = itemView.findViewById(R.id.divide_view);
                itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            public void onItemClick(View v) {
                // A tap that comes too soon after the previous one is ignored, which stops a
                // double tap from firing the callback twice.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                // With no listener set, a tap does nothing and the dialog stays open.
                if (listener != null) {
                    int position = (int) titleView.getTag();
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closed.
                    dismiss();
                    listener.onSelected(position, items[position]);
                }
            }

        }

    }
}
