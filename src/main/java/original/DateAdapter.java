/*
 * Feeds a RecyclerView with the days of one month and highlights a selected day. The constructor's
 * init() loads the month around the current time and selects today; setSelectedDate replaces both
 * the selection and the month list, while a tap only moves the selection. For each day, bindItem
 * styles the day number by comparing it with selectedDate, then asks TripDataUtil for that day's
 * sorted records and shows up to two trip titles. Taps reach OnDateClickListener after the adapter
 * redraws.
 */
package original;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nhjyglobal.app.R;

import dry.BaseRecyclerAdapter;
import dry.ListModel;
import dry.KeyValue;
import util.DateUtil;
import naturally.TripDataUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历适配器
 */

public class DateAdapter extends BaseRecyclerAdapter {

    //构造方法
    public DateAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // init is final, so this constructor call cannot reach a subclass override before that
        // subclass is set up; after it, dates and selectedDate are both non-null.
        init();
    }

    //接口
    public interface OnDateClickListener{
        /**
         * Receives the tapped index and the Calendar at that index; it is called after
         * selectedDate has changed and the redraw was requested.
         */
        void onDateClick(int position, Calendar date);
    }

    public OnDateClickListener listener = null;

    /**
     * Days shown, in order; getItemCount reports 0 while this is null, but getDate calls size() on
     * it and so expects it to be set.
     */
    public ArrayList<Calendar> dates = null;
    /**
     * bindItem reads its month and day on every bind, so it must stay non-null while the list
     * shows items.
     */
    public Calendar selectedDate = null;

    //根据index获取Calendar对象
    public Calendar getDate(int position) {
        // Returns null for an index outside 0..size-1 or for a null entry, e.g. index 31 in a
        // 31-item list.
        if ( position >= 0 && position < dates.size() && dates.get(position) != null) {
            return dates.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if ( dates != null ) {
            count = dates.size();
        }
        return count;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_trip_date2;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        Calendar date = getDate(position);
        DateViewHolder holder = (DateViewHolder)viewHolder;

        viewHolder.itemView.setTag(position);
        holder.dayView.setText(formatDay(date));

        // Only month and day of month are compared, not year; a date matching selectedDate in both
        // gets the highlighted background and white bold text.
        if (date.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH) && date.get(Calendar.DATE) == selectedDate.get(Calendar.DATE) ) {
            //选中日期
            holder.dayView.setBackgroundResource(R.drawable.nhjy_trip_date_bg);
            holder.dayView.setTextColor(activity.getResources().getColor(R.color.nhjy_color_white));
            holder.dayView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if(date.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) {
            //其他日期
            holder.dayView.setBackgroundColor(activity.getResources().getColor(R.color.nhjy_color_000));
            holder.dayView.setTextColor(activity.getResources().getColor(R.color.nhjy_color_h1));
            holder.dayView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else{
            // Reached for any date whose month differs from selectedDate's month; such days get
            // the grey text color.
            holder.dayView.setBackgroundColor(activity.getResources().getColor(R.color.nhjy_color_000));
            holder.dayView.setTextColor(activity.getResources().getColor(R.color.nhjy_color_B4B4B4));
            holder.dayView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The record lookup key is the formatted date with every '-' turned into '/', the same
        // conversion MyFragment applies before opening the add-target page.
        String date2 = DateUtil.getInstance().formatDate(date.getTime());
        date2 = date2.replace("-","/");

        ListModel  childs = TripDataUtil.getInstance().getSortedRecordsOnDate(date2);
        if ( childs != null && childs.size() > 0 ) {
            // With two or more records the first two fill title and subtitle; any further records
            // are not shown.
            if (childs.size() > 1) {
                KeyValue dataSet = childs.get(0);
                if (dataSet != null) {
                    holder.titleView.setText(dataSet.getString("tripTitle"));
                    holder.titleView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setVisibility(View.INVISIBLE);
                }
                dataSet = childs.get(1);
                if (dataSet != null) {
                    holder.subtitleView.setText(dataSet.getString("tripTitle"));
                    holder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.subtitleView.setVisibility(View.INVISIBLE);
                }
            } else {
                // A single record fills the title and hides the subtitle.
                KeyValue dataSet = childs.get(0);
                if (dataSet != null) {
                    holder.titleView.setText(dataSet.getString("tripTitle"));
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.subtitleView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // No records (null or empty) hides both lines; INVISIBLE keeps their layout space.
            holder.titleView.setVisibility(View.INVISIBLE);
            holder.subtitleView.setVisibility(View.INVISIBLE);
        }

        //设置Tag
        holder.itemView.setTag(position);
    }

    public void setSelectedDate(Calendar date){
        selectedDate = date;
        // Rebuilds the whole month list from the new date before redrawing, unlike a tap, which
        // keeps the current list.
        dates = TripDataUtil.getInstance().getMonthCalendar(selectedDate);
        //更新界面
        notifyDataSetChanged();
    }

    //ViewHolder类
    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dayView =  null;
        public TextView titleView =null;
        public TextView subtitleView =null;
        public View itemLayout =null;

        public DateViewHolder(View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.title_view1);
            titleView = itemView.findViewById(R.id.title_view2);
            subtitleView = itemView.findViewById(R.id.title_view3);

            itemLayout = itemView.findViewById(R.id.item_layout);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        public void onItemClick(View v) {
            // The tag is the position written in bindItem, so it follows the recycled holder's
            // current row.
            int groupIndex  = (int)itemView.getTag();
            Calendar date = getDate(groupIndex);

            int viewId = v.getId();
            if ( R.id.item_layout == viewId ) {
                // The tapped date becomes the selection without reloading dates, so tapping a day
                // from another month greys the days of the list's main month but leaves the list
                // unchanged.
                selectedDate = date;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDateClick(groupIndex, date);
                }
            }
        }
    }

    //初始化日历
    public final void init(){
        dates = TripDataUtil.getInstance().getMonthCalendar(Calendar.getInstance());
        selectedDate = Calendar.getInstance();
    }

    /**
     * Partial updates do nothing here; every change in this adapter redraws through
     * notifyDataSetChanged and full bindItem calls.
     */
    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {

    }

    // Update UI
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setListener(OnDateClickListener clickListener){
        listener = clickListener;
    }

    public final String formatDay(Calendar calendar){
        String newDate = DateUtil.getInstance().formatDate(calendar.getTime());
        // Keeps the text from index 8 to the end, so the day shown relies on formatDate placing
        // the day at that offset.
        String day = newDate.substring(8);
        return day;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new DateViewHolder(itemView);
    }

}
