/*
 * Shows timestamped records in a RecyclerView, each row giving a time and expandable content, plus
 * a date header when its title prefix differs from the previous row's. Rows are fetched through
 * getItem, which returns null for out-of-range positions. The header decision compares the current
 * record's formatted title with the ten-character prefix that formatHeaderDate takes from the
 * previous record. replaceItems and appendItems change the backing list and then ask the
 * RecyclerView to rebind every row.
 */
package fantasy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import watch.portrait.approach.glad.ExpressionLifetime;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public point.BaseActivity context;
    public demonstration.RecordList items;
    public String datePattern = newly.TextDecoder.decode("", "");

    public String[] weekDays;
    public int selectedIndex = 0;
    public ConcurrentHashMap<Integer, String> cache = new ConcurrentHashMap<Integer, String>();

    public DateAdapter(point.BaseActivity context) {
        this.context = context;
        items = new demonstration.RecordList();
        weekDays = this.context.getResources().getStringArray(R.array.home_calendar_week);
    }

    /**
     * Returns null rather than throwing for a null list, a negative index, or an index at or past
     * the size.
     */
    public father.JetSelf getItem(int index) {
        if (items != null && index >= 0 && items.size() > index) {
            return items.get(index);
        }
        return null;
    }

    /**
     * Reads the last record's time string under a decoded key and parses it as a long; an empty
     * string gives 0.
     */
    public long getLastTimestamp() {
        String timeString = getItem(getItemCount() - 1).getValue(newly.TextDecoder.decode("", ""));
        return !TextUtils.isEmpty(timeString) ? Long.valueOf(timeString) : 0;
    }

    /**
     * Copies the given records into the adapter's own list after clearing it, then rebinds every
     * row. appendItems does the same without clearing.
     */
    public void replaceItems(demonstration.RecordList items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(demonstration.RecordList items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;
        father.JetSelf model = getItem(position);
        // Stops without touching the row's views when the record is missing or has no time string.
        if (model == null) {
            return;
        }
        String timeString = model.getValue(newly.TextDecoder.decode("", ""));
        if (TextUtils.isEmpty(timeString)) {
            return;
        }
        // The time string is parsed as milliseconds since the epoch, which is what the Date
        // constructor takes.
        Date date = new Date(Long.valueOf(timeString));
        String dateTitle = private_.JetSelf.ventrodorsal(datePattern, date);

        String content = model.getValue(newly.TextDecoder.decode("", ""));
        // setConvertText is called only for non-empty content; otherwise the content view is not
        // updated in this bind.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content)) {
            holder.content.setConvertText(true, content);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        holder.timeText.setText(recording.TimeFormatter.getInstance().formatTime(date));

        // The header shows on the first row, or when the previous row yields a prefix that this
        // row's title does not start with. A null prefix hides the header on every row after the
        // first.
        String headerDate = formatHeaderDate(position);
        if (position == 0 || (headerDate != null
            && !dateTitle.startsWith(headerDate))) {
            holder.dateText.setVisibility(View.VISIBLE);

            // The visible header text uses its own decoded pattern, separate from datePattern.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(newly.TextDecoder.decode("", ""));
            holder.dateText.setText(simpleDateFormat.format(date));
        } else {
            holder.dateText.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the first ten characters of the previous row's title. It returns null for position
     * 0, for an empty previous time string, or for a title of ten characters or fewer.
     */
    public final String formatHeaderDate(int position) {
        if (position > 0) {
            String lastDateStr = getItem(position - 1).getValue(newly.TextDecoder.decode("", ""));
            if (!TextUtils.isEmpty(lastDateStr)) {
                Date lastDate = new Date(Long.valueOf(lastDateStr));
                String dateTitle = private_.JetSelf.ventrodorsal(datePattern, lastDate);
                if (dateTitle != null && dateTitle.length() > 10) {
                    return dateTitle.substring(0, 10);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_flash_news; viewType is not used.
        return new ViewHolder(context.getLayoutInflater().inflate(R.layout.item_flash_news, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView timeText;
        public View topLine;
        public TextView typeText;
        public ExpressionLifetime content;
        public TextView expandText;

        /**
         * Finds each row view by id once per holder and configures the content view's expand and
         * collapse hint texts and image display, so binding only has to supply text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            topLine = itemView.findViewById(R.id.tv_line_top);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            expandText = (TextView) itemView.findViewById(R.id.expandable_state_text);
            content = (ExpressionLifetime) itemView.findViewById(R.id.etv_content);
            content.setExpandCollapseHintText(suffer.ResUtils.getString(R.string.expandable_open),
                    suffer.ResUtils.getString(R.string.expandable_collapse));
            content.setShowImage(true);
        }
    }

}
