/*
 * Lists reminder titles in a RecyclerView and reports taps as reminder keys. Each bound row shows
 * its title, then looks the title up among the values of highway.ReminderStore's remind map to
 * find its key. Its click listener hands that key to the OnRemindClickListener set through
 * setOnRemindClickListener, and setItems replaces the whole list and redraws every row.
 */
package photograph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CalendarRemindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items;
    public final Context context;
    public OnRemindClickListener clickListener;
    public String remindKey = newly.StringCipher.decrypt("", "");

    public CalendarRemindAdapter(final Context context, final List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Reverse lookup by linear scan: returns the key of the first entry whose value equals the
     * given value, or null when none matches. With duplicate values, which key is returned depends
     * on the map's iteration order.
     */
    public String findKeyByValue(ConcurrentHashMap<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Returns null for a null list or for any position outside 0 to size minus one, so
     * onBindViewHolder can stop early instead of throwing.
     */
    public String getItem(final int position) {
        if (this.items != null && position >= 0 && this.items.size() > position) {
            return this.items.get(position);
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new CalendarRemindViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_remind_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final CalendarRemindViewHolder viewHolder = (CalendarRemindViewHolder) holder;
        viewHolder.itemView.setTag(position);
        String item = getItem(position);
        if (item == null) {
            return;
        }
        viewHolder.titleView.setText(item);

        // A title with no matching entry in the remind map gets no click listener from this call.
        String key = findKeyByValue(highway.ReminderStore.getInstance().getRemindMap(), item);
        if (key == null) {
            return;
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still receives
                // clicks.
                if (clickListener != null) {
                    clickListener.onRemindClick(key);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public void setOnRemindClickListener(OnRemindClickListener listener) {
        clickListener = listener;
    }

    public interface OnRemindClickListener {
        void onRemindClick(String value);
    }

    public class CalendarRemindViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View rootView;

        public CalendarRemindViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.calendar_remind_item);
            rootView = itemView.findViewById(R.id.calendar_remind_item_root);
        }
    }
}
