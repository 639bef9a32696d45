/*
 * Shows a row of day cells, each with a day of the month and a weekday name, and keeps one of them
 * highlighted. initData fills weekNames and dates when the adapter is built. bindItem reads a
 * Calendar per position through getDate and styles the cell whose index equals selectedIndex. A
 * tap on a cell's item_layout moves selectedIndex there, calls refresh() and then hands the
 * position and Calendar to the registered OnDateSelectedListener, if there is one.
 */
package original;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeDateAdapter extends dry.BaseRecyclerAdapter {

    public String[] weekNames;
    public ArrayList<Calendar> dates;
    public OnDateSelectedListener dateSelectedListener = null;
    /**
     * This is an index into dates, not a day number; position 3 is the fourth cell, so one cell is
     * highlighted before any tap.
     */
    public int selectedIndex = 3; //默认选中

    public HomeDateAdapter(Context context, RecyclerView dataRecycler) {
        super(context, dataRecycler);
        initData();
    }

    /**
     * 初始化数据：获取7天对应的星期日、星期一、星期二等汉字
     */
    public final void initData() {
        weekNames = NHJYApp.getResStringArray(R.array.calendar_week);
        // getWeekName indexes weekNames with the Calendar weekday, so the calendar_week array
        // needs at least seven entries in Sunday-first order.
        dates = naturally.TripDataUtil.getInstance().getWeekCalendars(7);
    }

    /**
     * 根据日期对应的字符串，获取date月中的某一天
     */
    public final String getDayOfMonth(Calendar date) {
        // Keeps the formatted text from character 8 on, so formatDate must return at least eight
        // characters; for zero-padded year-month-day text with one-character separators, what
        // remains is the two-digit day.
        return util.DateUtil.getInstance().formatDate(date.getTime()).substring(8);
    }

    /**
     * 根据日期对应的字符串，获取date是星期几
     */
    public final String getWeekName(Calendar date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives indexes 0 to
        // 6; a Tuesday, value 3, reads weekNames[2].
        int weekday = date.get(Calendar.DAY_OF_WEEK);
        return weekNames[weekday - 1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_home_date;
    }

    @Override
    public int getItemCount() {
        return dates != null ? dates.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new DateHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Calendar date = getDate(position);
        DateHolder viewHolder = (DateHolder) holder;
        holder.itemView.setTag(position);
        viewHolder.dayView.setText(getDayOfMonth(date));
        viewHolder.weekView.setText(getWeekName(date));
        //选择样式
        if (selectedIndex == position) {
            // A recycled holder may still carry the selected style, so every unselected cell is
            // explicitly reset to a plain colour and normal weight.
            viewHolder.dayView.setBackgroundResource(R.drawable.nhjy_home_date_bg);
            viewHolder.dayView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            viewHolder.dayView.setBackgroundColor(activity.getResources().getColor(R.color.nhjy_color_000));
            viewHolder.dayView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        viewHolder.itemView.setTag(position);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    /**
     * 获取指定位置的date数据，position在0到size-1之间
     *
     * @param position 日期的索引值
     */
    public Calendar getDate(int position) {
        // Positions outside 0 to size-1 give null instead of throwing.
        if (position >= 0 && position < dates.size()) {
            return dates.get(position) != null ? dates.get(position) : null;
        }
        return null;
    }

    public static OnDateSelectedListener getDateSelectedListener(HomeDateAdapter adapter) {
        return adapter.dateSelectedListener;
    }

    /**
     * Stores the index without redrawing; refreshAdapter has to follow for the highlight to move.
     * Returns the value it stored.
     */
    public static int setSelectedIndex(HomeDateAdapter adapter, int selectedIndex) {
        adapter.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static void refreshAdapter(HomeDateAdapter adapter) {
        adapter.refresh();
    }

    /**
     * 用于管理页 item中视图控件的 缓存和数据绑定
     */
    public class DateHolder extends RecyclerView.ViewHolder {
        //控件
        public TextView dayView;
        public TextView weekView;
        public View itemLayout;

        /**
         * @param itemView RecyclerView 的列表项（Item）视图
         */
        public DateHolder(final View itemView) {
            // As an inner class, the holder reads and writes the enclosing adapter's selectedIndex
            // and listener directly. The listener is set on item_layout, which is the id
            // onItemClick switches on.
            super(itemView);
            //获取控件
            dayView = (TextView) itemView.findViewById(R.id.title_view1);
            weekView = (TextView) itemView.findViewById(R.id.title_view2);
            itemLayout = itemView.findViewById(R.id.item_layout);
            //设置item点击响应
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        public void onItemClick(View v) {
            // The tag is the position stored by the last bindItem for this holder.
            int position = (int) itemView.getTag();
            Calendar date = getDate(position);
            switch (v.getId()) {
                case R.id.item_layout:
                    // The selection changes and the list refreshes before the listener runs, so
                    // the highlight moves even when no listener is set.
                    selectedIndex = position;
                    refresh();
                    if (dateSelectedListener != null) {
                        dateSelectedListener.onDateSelected(position, date);
                    }
                    break;
            }
        }
    }

    /**
     * 设置日期选择监听
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    /**
     * 监听日期选择
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int position, Calendar date);
    }
}
