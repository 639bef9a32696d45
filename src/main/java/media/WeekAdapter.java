/*
 * Shows a row of week cards in a RecyclerView, one per record in data. replaceData swaps the whole
 * list and redraws it, and onBindViewHolder hands each row to bindItem. bindItem reads int values
 * from the record at that position, under keys that StringDecoder produces, and picks the card
 * background, badge icon, text colors and day label from them. WeekViewHolder looks up its three
 * views once per inflated row and applies the app-wide typeface to the point text when one is set.
 */
package media;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.AppSettings;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class WeekAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The constructor creates this list once, and replaceData fills that same list instead of
     * assigning a new one.
     */
    public demonstration.RecordList data;

    public LayoutInflater inflater = null;

    public WeekAdapter(Activity activity) {
        inflater = activity.getLayoutInflater();
        data = new demonstration.RecordList();
        context = activity;
    }

    @Override
    public int getItemCount() {
        // The field is public and could be set to null from outside, so a null list counts as zero
        // rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so each is unique within one list but stays with the slot
        // rather than the record when replaceData changes the order.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the view; parent is
        // given so the layout params resolve against it.
        View view = inflater.inflate(R.layout.list_item_activity_week, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        WeekViewHolder holder = (WeekViewHolder) viewHolder;
        father.JetSelf item = getItem(position);
        // getItem returns null for a position outside data, and the holder then keeps whatever it
        // showed before.
        if (item == null) {
            return;
        }

        holder.itemView.setTag(position);
        holder.pointView.setText("" + item.getInt(newly.StringDecoder.decode("", "")));

        // Label for the item's day index; index 1 keeps the default label
        int stringId = R.string.activity_index_week1;
        // Values outside 0–6 have no matching case and keep the week1 label. For example, 0
        // selects the week7 label and 4 selects week4.
        switch (item.getInt(newly.StringDecoder.decode("", ""))) {
            case 0:
                stringId = R.string.activity_index_week7;
                break;
            case 2:
                stringId = R.string.activity_index_week2;
                break;
            case 3:
                stringId = R.string.activity_index_week3;
                break;
            case 4:
                stringId = R.string.activity_index_week4;
                break;
            case 5:
                stringId = R.string.activity_index_week5;
                break;
            case 6:
                stringId = R.string.activity_index_week6;
                break;
            case 1:
                break;
        }

        // A zero value draws the card unchecked, and any other value, negatives included, draws it
        // checked.
        if (item.getInt(newly.StringDecoder.decode("", "")) == 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.activity_card_week_normal);
            holder.pointView.setBackgroundResource(R.mipmap.iu_activity_checkin_normal);
            holder.pointView.setTextColor(context.getResources().getColor(R.color.color_BCB9B2));
            holder.weekView.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.activity_card_week_check);
            holder.pointView.setBackgroundResource(R.mipmap.iu_activity_checkin_select);
            holder.pointView.setTextColor(context.getResources().getColor(R.color.color_F69001));
            holder.weekView.setTextColor(context.getResources().getColor(R.color.color_b));
        }

        // Value 1 swaps the day label for activity_index_week and overrides the week text color
        // chosen just above. The override only holds because this step runs after the style block.
        if (item.getInt(newly.StringDecoder.decode("", "")) == 1) {
            holder.weekView.setText(ResUtils.getString(R.string.activity_index_week));
            holder.weekView.setTextColor(context.getResources().getColor(R.color.color_F69001));
        } else {
            holder.weekView.setText(ResUtils.getString(stringId));
        }
    }

    public father.JetSelf getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        return (data != null && position >= 0 && position < data.size()) ? data.get(position) : null;
    }

    public void replaceData(demonstration.RecordList items) {
        // Clearing first leaves the adapter holding exactly the given items, and
        // notifyDataSetChanged then rebinds every visible row.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        public TextView pointView;
        public TextView weekView;
        public View itemLayout;

        public WeekViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.item_layout);
            pointView = itemView.findViewById(R.id.point_value);
            weekView = itemView.findViewById(R.id.week_value);

            // The typeface is optional; without one the point text keeps the layout's own font.
            if (AppSettings.getInstance().typeface != null) {
                pointView.setTypeface(AppSettings.getInstance().typeface);
            }
        }
    }
}
