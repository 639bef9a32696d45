/*
 * Binds profit-calendar cells, one per fruit.Item, where third holds the day number and label
 * holds that day's profit as text. onBindViewHolder hides cells whose day is zero or less, writes
 * the day, and picks color mode 1 or 2 from UserSettings before calling bindItem. bindItem colors
 * the cell by the sign of the profit, swapping red and green between the two modes, and sets the
 * text from formatValue with a size based on magnitude. Days after currentDay are drawn as not
 * started, whatever their label says.
 */
package west;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import highly.UserSettings;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

import whether.post.unknown.proposal.EncodeTextView;

public class ProfitCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Days numbered above this value count as not started; with the default 0, every positive day
     * is drawn as not started.
     */
    public int currentDay = 0;
    public List<fruit.Item> items;
    public ProfitCalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置当前日期
     */
    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
        // A full rebind is needed because changing the cutoff can change the look of any cell.
        notifyDataSetChanged();
    }

    /**
     * 绑定数据
     * @param items 数据
     */
    public void setItems(List<fruit.Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public fruit.Item getItem(int position){
        // Positions past the end return null; the catch in onBindViewHolder then absorbs the
        // failure and leaves the recycled view as it was.
        if(items!=null&&items.size()>position){
            return items.get(position);
        }
        return null;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(View.inflate(context, R.layout.item_profit_calendar,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        try{
            CalendarViewHolder holder = (CalendarViewHolder) holder1;
            final fruit.Item item = getItem(position);
            // Cells with a day of zero or less are hidden, and the return skips all further
            // binding for them.
            if(item.third<=0){
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            String tradeDate= UserSettings.getInstance().getColorMode();

            holder.dateView.setText(String.format(newly.StringDecoder.decode("", ""), item.third));

            // Mode 1 is used when the color-mode string matches and mode 2 otherwise.
            if(tradeDate.equals(newly.StringDecoder.decode("", ""))){
                bindItem(1,item,holder);
            }else {
                bindItem(2,item,holder);
            }
        }catch (Exception e){

        }


    }



    public final void bindItem(int color, fruit.Item item, CalendarViewHolder myViewHolder) {
        double value = 0;
        try {
            // A label that does not parse leaves value at 0, so the cell is drawn as a zero day in
            // blue.
            value = Double.parseDouble(item.label);
        } catch (Exception e) {
        }

        // currentDay is the cutoff. For example, with currentDay 15, day 15 shows its value and
        // day 16 shows the not-started text at alpha 0.4.
        if(item.third<=currentDay){
            myViewHolder.dateView.setBackgroundResource(R.color.transparent);
            /************** 红涨绿跌 ****************/
            if (color == 1) {
                myViewHolder.gainLossView.setText( formatValue(value));
                if (value > 0) {
                    myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_red);
                    myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_red_bottom);
                } else if (value < 0) {
                    myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_green);
                    myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_green_bottom);
                } else {
                    myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_blue);
                    myViewHolder.itemView.setAlpha(0.7f);
                    myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_blue_bottom);
                }
            } else {
                myViewHolder.gainLossView.setText(formatValue(value));
                if (value > 0) {
                    myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_green);
                    myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_green_bottom);
                } else if (value < 0) {
                    myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_red);
                    myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_red_bottom);
                } else {
                    myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_blue);
                    myViewHolder.itemView.setAlpha(0.7f);
                    myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_blue_bottom);
                }
            }

            // Larger magnitudes get smaller text: 9500 gets size 10, 50000 gets size 9, and
            // anything beyond 1000000 in either direction gets size 8.
            if (value < 10000 && value > -10000) {
                myViewHolder.gainLossView.setTextSize(10);
            } else if (value < 100000  && value > -100000) {
                myViewHolder.gainLossView.setTextSize(9);
            }
            if (value > 1000000|| value < -1000000) {
                myViewHolder.gainLossView.setTextSize(8);
            }
        }else{

            myViewHolder.gainLossView.setText(ResUtils.getString(R.string.finance_profit_calendar_not_start));
            myViewHolder.itemView.setBackgroundResource(R.drawable.calendar_view_item_background_blue);
            myViewHolder.itemView.setAlpha(0.4f);
            myViewHolder.gainLossView.setBackgroundResource(R.drawable.calendar_view_item_background_blue_bottom);

        }


    }
    /**
     * Chooses a rendering by sign and by magnitude band (under 1000, under 100000, or larger);
     * zero gets a fixed string. Example: -250.5 is negative and under 1000, so it becomes "-250.5"
     * through String.valueOf; 50000 is positive and under 100000, so it becomes "50000.0".
     */
    public String formatValue(double value){
        boolean less_1000,less_100000;
        if(value<1000&&value>-1000){
            less_1000=true;
        }else{
            less_1000=false;
        }
        if(value<100000&&value>-100000){
            less_100000=true;
        }else{
            less_100000=false;
        }
        String text="";
        if(value<0){

            if(less_1000){

                if(less_100000){
                    text=String.valueOf(value);
                }else{
                    text=String.format(newly.StringDecoder.decode("", ""),value).replace(newly.StringDecoder.decode("",""),"");
                }
            }else{
                if(less_100000){
                    text=String.valueOf(value).replace(newly.StringDecoder.decode("",""),"");
                }else{
                    text=String.format(newly.StringDecoder.decode("", ""),value).replace(newly.StringDecoder.decode("",""),"");
                }
            }
        }else if(value>0){

            if(less_1000){
                if(less_100000){
                    text=newly.StringDecoder.decode("", "")+value;
                }else{
                    text=String.format(newly.StringDecoder.decode("", ""),value);
                }
            }else{
                if(less_100000){
                    text=String.valueOf(value);
                }else{
                    text=String.format(newly.StringDecoder.decode("", ""),value);
                }
            }
        }else{
            text=newly.StringDecoder.decode("", "");
        }
        // Logs the result at debug level on every call.
        Log.d(newly.StringDecoder.decode("",""),newly.StringDecoder.decode("", "")+text);
        return text;

    }

    @Override
    public int getItemCount() {
        // Returns 0 before setItems has been called, so an adapter with no data draws nothing.
        if (items == null)
            return 0;
        return items.size();
    }

    /**
     * Holds the day text view and the profit text view, both looked up once when the holder is
     * created.
     */
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public EncodeTextView dateView, gainLossView;
        public CalendarViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.item_profit_calendar_date);
            gainLossView = itemView.findViewById(R.id.item_profit_calendar_gain_loss);
        }
    }
}
