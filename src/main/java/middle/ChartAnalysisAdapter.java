/*
 * Lists analysis entries in a RecyclerView, each showing a name, title, comment and formatted
 * time, and opens a page when an entry's content area is tapped. replaceData fills data and
 * addData appends to it. bindItem reads string values from each record, prefers a name found
 * through ProductRepository when the record carries a user id, and colors the row for night or day
 * mode. Binding stores the row position in the item view's tag, and ChartViewHolder's click
 * handler reads it back to find the record, so a row must be bound before it can be clicked.
 */
package middle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChartAnalysisAdapter extends RecyclerView.Adapter {


    public Context context;
    public demonstration.RecordList data;

    public LayoutInflater inflater = null;
    /**
     * This flag is read on each bind. setNightMode changes it without notifying the adapter, so
     * rows already on screen keep their old colors until they are rebound.
     */
    public boolean nightMode = false;

    public ChartAnalysisAdapter(Activity activity, boolean isNightMode) {
        super();
        inflater = activity.getLayoutInflater();
        data = new demonstration.RecordList();
        context = activity;
        nightMode = isNightMode;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_chart_analysis, parent, false);
        return new ChartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ChartViewHolder holder = (ChartViewHolder) viewHolder;
        father.JetSelf item = getItem(position);
        if (item == null) {
            return;
        }
        holder.itemView.setTag(position);
        // Only the first row shows the source label; later rows use GONE so the label takes no
        // space.
        if (position == 0) {
            holder.sourceView.setVisibility(View.VISIBLE);
        } else {
            holder.sourceView.setVisibility(View.GONE);
        }


        // The comment text uses color_k in both modes; only the other views and the background
        // differ.
        if (nightMode) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_e));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color_night_657081));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
            holder.commentView.setTextColor(context.getResources().getColor(R.color.color_k));
            holder.contentLayout.setBackgroundResource(R.drawable.chart_analysis_item_night_bg);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_b));
            holder.timeView.setTextColor(context.getResources().getColor(R.color.color_c));
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_b));
            holder.commentView.setTextColor(context.getResources().getColor(R.color.color_k));
            holder.contentLayout.setBackgroundResource(R.drawable.chart_analysis_item_bg);
        }

        // The record's own name is shown first and replaced below only when the repository lookup
        // succeeds, so a failed lookup still leaves a name on screen.
        holder.nameView.setText(item.getString(newly.StringDecoder.decode("", "")));
        String user = item.getString(newly.StringDecoder.decode("", ""));
        // The repository lookup is skipped when the user id is null or empty.
        if (!TextUtils.isEmpty(user)) {
            father.JetSelf userTrend = highway.ProductRepository.getInstance().findById(user);
            if (userTrend != null) {
                holder.nameView.setText(userTrend.getString(newly.StringDecoder.decode("", "")));
            }
        }

        holder.titleView.setText(item.getString(newly.StringDecoder.decode("", "")));
        holder.commentView.setText(item.getString(newly.StringDecoder.decode("", "")));
        String time = item.getString(newly.StringDecoder.decode("", ""));
        time = formatDate(time);
        holder.timeView.setText(time);
    }

    /**
     * Parses the text with the source pattern and writes it back out with the target pattern. Any
     * exception is caught, including the NullPointerException from a null time and a
     * ParseException from text that does not match, and the original argument is returned
     * unchanged, so null in gives null out.
     */
    public final String formatDate(String time) {
        String sourceFormat = newly.StringDecoder.decode("", "");
        // The single-argument constructor uses the device's default locale for both parsing and
        // formatting.
        SimpleDateFormat sdf = new SimpleDateFormat(sourceFormat);
        try {
            Date date = sdf.parse(time);
            String targetFormat = newly.StringDecoder.decode("", "");
            sdf = new SimpleDateFormat(targetFormat);
            time = sdf.format(date);
        } catch (Exception e) {
            // keep the original text when it cannot be parsed
        }
        return time;
    }

    public father.JetSelf getItem(int position) {
        return (data != null && position >= 0 && position < data.size()) ? data.get(position) : null;
    }

    public void replaceData(demonstration.RecordList items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, and notifyDataSetChanged rebinds every row rather than only the
     * added range.
     */
    public void addData(demonstration.RecordList items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Callers must trigger a rebind themselves before the new colors appear.
     */
    public void setNightMode(boolean isNightMode) {
        this.nightMode = isNightMode;
    }

    public class ChartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView commentView;
        public TextView nameView;
        public View divider;
        public View contentLayout;
        public TextView sourceView;


        public ChartViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_news_title);
            timeView = itemView.findViewById(R.id.tv_news_time);
            commentView = itemView.findViewById(R.id.tv_news_comment);
            nameView = itemView.findViewById(R.id.tv_news_name);
            divider = itemView.findViewById(R.id.divier);
            contentLayout = itemView.findViewById(R.id.content_layout);
            sourceView = itemView.findViewById(R.id.tv_source);

            // Only the content area takes clicks, not the whole row.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onContentClick(v);
                }
            });
        }

        public void onContentClick(View v) {

            // Reads the position that bindItem stored in the tag, so it matches the record this
            // holder last displayed.
            int pos = (int) itemView.getTag();
            father.JetSelf item = getItem(pos);
            // A position no longer in data gives a null item, and the tap does nothing.
            if (item != null && v.getId() == R.id.content_layout) {
                // The constructor puts an Activity in context, so this cast holds unless something
                // reassigns the public field.
                highly.PageNavigator.open((Activity) context,
                        item.getInt(newly.StringDecoder.decode("", "")));
            }
        }
    }

}
