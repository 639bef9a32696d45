/*
 * Shows a RecyclerView list of records, each row with a title looked up in a shared ticker store,
 * a subtitle, left and right value labels and a read-only seek bar. Callers fill one RecordList,
 * created in the constructor, through replaceData or addData, and each call redraws the whole
 * list. Binding stores the row's position in its view tag, and a click reads that tag back to hand
 * the position and its record to the listener.
 */
package shoulder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;

import hyh.ph.bn.R;

public class RadioListAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater = null;
    public Context context;
    /**
     * Public and so replaceable from outside, which is why getItemCount and getItem check it for
     * null even though the constructor always sets it.
     */
    public demonstration.RecordList data;
    public typical.OnItemClickListener listener = null;

    public RadioListAdapter(Activity context, typical.OnItemClickListener listener) {
        this.inflater = context.getLayoutInflater();
        this.listener = listener;
        data = new demonstration.RecordList();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }


    public final void bind(RecyclerView.ViewHolder viewHolder, int position) {
        RadioViewHolder holder = (RadioViewHolder) viewHolder;
        father.JetSelf instance = getItem(position);
        if (instance != null) {
            // The click handler reads this tag back as an Integer, so every bound row must carry
            // its current position here.
            holder.itemView.setTag(position);

            holder.title.setTextColor(theme.ThemeManager.getInstance().themeColorB);

            String symbol = instance.getString(newly.StringDecoder.decode("", ""));
            // The title comes from the ticker store's record for this row's symbol, not from the
            // row itself.
            father.JetSelf ticker = highway.TickerStore.getInstance().getTicker(symbol);
            if (ticker != null) {
                holder.title.setText(ticker.getString(newly.StringDecoder.decode("", "")));
            } else {
                // Clearing the title matters because holders are recycled; without it a row with
                // no ticker would show the previous row's title.
                holder.title.setText("");
            }
            holder.subTitle.setText(instance.getString(newly.StringDecoder.decode("", "")));
            String low = instance.getString(newly.StringDecoder.decode("", ""));
            holder.left.setText(low + newly.StringDecoder.decode("", ""));
            holder.right.setText(instance.getString(newly.StringDecoder.decode("", "")) + newly.StringDecoder.decode("", ""));
            // The seek bar shows the same low value as the left label, parsed and cast to int, so
            // a parsed 42.7 becomes progress 42.
            int seek = (int) for_.NumberParser.parse(low);
            holder.seekBar.setProgress(seek);
        }
    }

    public father.JetSelf getItem(int position) {
        // Out-of-range positions such as -1 or size() return null, and bind then leaves the holder
        // untouched.
        if (data != null && position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /**
     * Clears before adding, so the list ends up holding exactly the given records; addData below
     * keeps the old ones and appends.
     */
    public void replaceData(demonstration.RecordList info) {
        data.clear();
        data.addAll(info);
        notifyDataSetChanged();
    }

    public void addData(demonstration.RecordList info) {
        data.addAll(info);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.list_item_home_radio, parent, false);
        return new RadioViewHolder(contentView);
    }

    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView left;
        public TextView right;
        public TextView subTitle;
        public SeekBar seekBar;

        public RadioViewHolder(View itemView) {
            super(itemView);
            subTitle = itemView.findViewById(R.id.tv_sub_title);
            title = itemView.findViewById(R.id.tv_title);
            left = itemView.findViewById(R.id.tv_left);
            right = itemView.findViewById(R.id.tv_right);
            seekBar = itemView.findViewById(R.id.radio_seek);
            // Disabled so the bar only displays a value and ignores touches.
            seekBar.setEnabled(false);
            if (AppSettings.getInstance().numberTypeface != null) {
                left.setTypeface(AppSettings.getInstance().numberTypeface);
                right.setTypeface(AppSettings.getInstance().numberTypeface);
            }
            itemView.findViewById(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }

        public void onItemClick(View view) {
            if (listener != null) {
                // A click that ClickHelper reports as too fast is dropped before any listener
                // call.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                int position = (Integer) itemView.getTag();
                listener.onItemClick(position, getItem(position));
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than record identity.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bind(viewHolder, position);
    }

}
