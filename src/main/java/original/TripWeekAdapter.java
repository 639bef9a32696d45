/*
 * Fills a fixed row of weekday labels from the calendar_week2 array, one cell per entry in array
 * order. The labels are read once in the constructor. Cells get no click handling, so nothing
 * changes after binding.
 */
package original;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import java.util.List;

public class TripWeekAdapter extends dry.BaseRecyclerAdapter {
    public String[] items;
    /**
     * 构造器
     * @param context 上下文
     */
    public TripWeekAdapter(Context context, RecyclerView dataRecycler) {
        super(context, dataRecycler);
        items = NHJYApp.getResStringArray(R.array.calendar_week2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_item_trip_date1;
    }

    @Override
    public int getItemCount() {
        // Reports zero items while items is null.
        return items != null ? items.length : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        return new WeekHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        String data = getItem(position);
        WeekHolder viewHolder = (WeekHolder) holder;
        holder.itemView.setTag(position);
        viewHolder.titleView.setText(data);
        viewHolder.itemView.setTag(position);
    }

    @Override
    public void bindPayloads(RecyclerView.ViewHolder holder, List payloads) {
    }

    /**
     * 获取指定位置的数据，position在0到size-1之间
     * @param position 索引值
     */
    public String getItem(int position) {
        // Positions outside 0 to length-1 return null instead of throwing.
        if (position < 0 || position >= items.length) return null;
        return items[position];
    }
    /**
     *  用于管理页 item中视图控件的 缓存和数据绑定
     */
    public class WeekHolder extends RecyclerView.ViewHolder {
        //控件
        public TextView titleView;
        public View itemLayout;

        /**
         * @param itemView RecyclerView的 列表项（Item）视图
         */
        public WeekHolder(View itemView) {
            super(itemView);
            //获取控件
            titleView = (TextView) itemView.findViewById(R.id.title_view2);
            // itemLayout is looked up, but no listener is attached to it.
            itemLayout = itemView.findViewById(R.id.item_layout);
        }

    }
}
