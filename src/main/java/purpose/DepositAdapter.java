/*
 * Shows a list of deposit records in a RecyclerView and redraws the rows once a second. setData
 * fills dataList and calls refresh, which notifies the base adapter and schedules a TimerTask on
 * refreshTimer. Each tick posts message 15 to refreshHandler, whose callback runs refreshItems on
 * the handler's thread. refreshItems sends each non-null record back as a payload through
 * notifyItemChanged; bindPayload reapplies only the default label and button state, while bindItem
 * fills every text field. dataList, read by getItem and getItemCount, is the one store shared by
 * binding, click handling and the timer path.
 */
package purpose;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import suffer.ResUtils;

public class DepositAdapter extends law.BaseRecyclerAdapter {

    /**
     * Created once in the constructor and changed in place: setData clears and refills it, and
     * replaceData appends to it.
     */
    public demonstration.RecordList dataList;

    public ancient.ImageHelper imageLoader;
    public View emptyView;

    /**
     * One Timer per adapter, created at construction; its own thread runs each tick, so view work
     * is handed to refreshHandler.
     */
    public Timer refreshTimer = new Timer();
    /**
     * The periodic task now scheduled, or null before the first refresh; refresh cancels it before
     * building a new one, so only one tick chain runs.
     */
    public TimerTask refreshTask;

    public DepositAdapter(Activity activity, RecyclerView mRecyclerView, View emptyView) {
        super(activity, mRecyclerView);
        this.dataList = new demonstration.RecordList();
        this.emptyView = emptyView;
        imageLoader = new ancient.ImageHelper(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_depo_not_pay;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
        return new DepositViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        DepositViewHolder tempHolder = (DepositViewHolder) holder;
        final father.JetSelf info = getItem(position);
        if (info != null) {
            // onButtonClick reads this position tag back; it is set on every bind because holders
            // are recycled across positions.
            tempHolder.itemView.setTag(position);
            // Restores the defaults first, so state left on this recycled holder by a previous
            // record does not leak into this row.
            resetHolder(tempHolder, info);

            tempHolder.amountText.setText(info.getValue(newly.StringDecoder.decode("", "")));

            String payTips = ResUtils.formatString(R.string.depo_depo_item_name, info.getValue(newly.StringDecoder.decode("", "")));
            String t = info.getValue(newly.StringDecoder.decode("", ""));
            // When the extra value is empty, the tips view is hidden and nothing is appended, so
            // nameText shows only the formatted name.
            if (!TextUtils.isEmpty(t)) {
                payTips += t;
                tempHolder.tipsText.setVisibility(View.VISIBLE);
            } else {
                tempHolder.tipsText.setVisibility(View.GONE);
            }
            tempHolder.nameText.setText(payTips);

            tempHolder.idText.setText(ResUtils.formatString(R.string.depo_depo_item_id, info.getValue(newly.StringDecoder.decode("", ""))));

            tempHolder.button1.setText(info.getValue(newly.StringDecoder.decode("", "")));

            // Picks the amount label by comparing a record value with the app_tmp_title5 text; if
            // that value is null, equals throws NullPointerException.
            if (info.getValue(newly.StringDecoder.decode("", "")).equals(ResUtils.getString(R.string.app_tmp_title5))) {
                tempHolder.amountTypeText.setText(ResUtils.getString(R.string.app_tmp_title2));
            } else {
                tempHolder.amountTypeText.setText(ResUtils.getString(R.string.app_tmp_title1_1));
            }
            // TimeFormatter formats the time value, then replaceAll rewrites matches of a
            // StringDecoder pattern before the result fills the depo_depo_item_time template.
            tempHolder.timeText.setText(ResUtils.formatString(R.string.depo_depo_item_time, tie.TimeFormatter.format(info.getValue(newly.StringDecoder.decode(
                    "", ""))).replaceAll(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""))));
        }
    }

    public final void resetHolder(DepositViewHolder tempHolder, father.JetSelf info) {
        // Puts a holder back to its baseline: the two type labels and buttons 2 to 4 are hidden,
        // button2 is disabled and grey, and button3 is disabled with tag true. Both the full bind
        // and the payload bind call this, so each timer tick returns rows to this state.
        if (null != tempHolder) {
                tempHolder.typeLabel.setVisibility(View.GONE);
                tempHolder.typeTime.setVisibility(View.GONE);
                tempHolder.typeText.setText(ResUtils.getString(R.string.depo_depo_item_type1));


                tempHolder.button2.setText(ResUtils.getString(R.string.depo_depo_item_btn2_2));
                tempHolder.button2.setEnabled(false);
                tempHolder.button2.setVisibility(View.GONE);
                tempHolder.button2.setTextColor(ResUtils.getContext().getResources().getColor(R.color.color_C9CDD4));

                tempHolder.button3.setText(ResUtils.getString(R.string.depo_depo_item_btn3_1));
                tempHolder.button3.setVisibility(View.GONE);
                tempHolder.button3.setEnabled(false);
                tempHolder.button3.setTag(true);
                tempHolder.button4.setVisibility(View.GONE);
        }
    }


    /**
     * Inner rather than static, so the constructor can reach the adapter's activity and the click
     * handler can call the adapter's getItem.
     */
    public class DepositViewHolder extends RecyclerView.ViewHolder {
        public TextView typeLabel;
        public TextView typeTime;
        public TextView typeText;


        public TextView amountText;
        public TextView amountTypeText;
        public TextView nameText;
        public TextView idText;
        public TextView timeText;
        public TextView tipsText;
        public ImageView iconView;

        public TextView button1;
        public TextView button2;
        public TextView button3;
        public TextView button4;

        public DepositViewHolder(View view) {

            super(view);

            typeLabel = (TextView) view.findViewById(R.id.tv_type1);
            typeTime = (TextView) view.findViewById(R.id.tv_type_time);
            typeText = (TextView) view.findViewById(R.id.tv_type);


            amountText = (TextView) view.findViewById(R.id.vt_money);
            amountTypeText = (TextView) view.findViewById(R.id.tv_money_type);
            nameText = (TextView) view.findViewById(R.id.tv_money_name);
            idText = (TextView) view.findViewById(R.id.tv_money_id);
            timeText = (TextView) view.findViewById(R.id.tv_money_time);
            tipsText = (TextView) view.findViewById(R.id.tv_money_tips);
            iconView = (ImageView) view.findViewById(R.id.image_icon);

            button1 = (TextView) view.findViewById(R.id.view_btn1);
            button2 = (TextView) view.findViewById(R.id.view_btn2);
            button3 = (TextView) view.findViewById(R.id.view_btn3);
            button4 = (TextView) view.findViewById(R.id.view_btn4);

            // The icon is decoded once per holder creation, not on each bind, so every row shows
            // the same deposit icon.
            iconView.setImageBitmap(ah.BitmapUtils.decode(activity, nervous.IconData.DEPOSIT_ICON));

            // Buttons 2 to 4 share one handler; button1 gets no listener here.
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(v);
                }
            });
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(v);
                }
            });
            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(v);
                }
            });
        }

        public void onButtonClick(View view) {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            // Relies on bindItem having tagged itemView with an Integer; an untagged view would
            // make this unboxing cast throw.
            int position = (int) itemView.getTag();
            getItem(position);
        }
    }

    @Override
    public void refresh() {
        // notifyRefresh runs before the timer is reset, so the first redraw does not wait for a
        // tick.
        notifyRefresh();
        // A cancelled TimerTask cannot be scheduled again, so the old one is cancelled and dropped
        // and a fresh task is built.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // run executes on the Timer's thread; it only posts message 15 so that
                // refreshItems runs on the handler's Looper thread.
                refreshHandler.sendEmptyMessage(15);
            }
        };

        if (refreshTimer != null) {
            // First tick after 1000 ms, then one every 1000 ms until the task is cancelled.
            refreshTimer.schedule(refreshTask, 1000, 1000);
        }
    }

    /**
     * The Handler(Callback) constructor binds it to the Looper of the thread that creates the
     * adapter; the what code 15 must match the one the timer task sends.
     */
    public Handler refreshHandler = new Handler(new WeakReference<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 15) {
                refreshItems();
            }
            return true;
        }
    }).get());

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, List payloads) {
        // Only the first payload is read and cast to a record; refreshItems passes the record
        // itself, so the cast holds on that path.
        father.JetSelf info = (father.JetSelf) payloads.get(0);
        DepositViewHolder tempHolder = (DepositViewHolder) holder;
        if (info != null) {
            resetHolder(tempHolder, info);
        }
    }

    public void refreshItems() {
        // Visits every index and skips null entries; each notifyItemChanged carries the record as
        // payload, so the row is rebound with the non-empty payload list that bindPayload expects.
        for (int i = 0; i < dataList.size(); i++) {
            father.JetSelf info = dataList.get(i);
            if (info != null) {
                notifyItemChanged(i, info);
            }
        }
    }

    public void setData(demonstration.RecordList list) {
        // Clears before copying so the list holds exactly the new records, then refresh restarts
        // the one-second timer.
        dataList.clear();
        dataList.addAll(list);
        refresh();
    }

    public void replaceData(demonstration.RecordList dataInfos) {
        // Appends after the existing records without clearing them or restarting the timer;
        // notifyDataSetChanged rebinds every row.
        dataList.addAll(dataInfos);
        notifyDataSetChanged();

    }

    public father.JetSelf getItem(int position) {
        // Negative or out-of-range positions yield null, which bindItem treats as nothing to draw.
        if (null != dataList && position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever records shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return null != dataList ? dataList.size() : 0;
    }
}
