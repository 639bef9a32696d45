/*
 * A dialog whose whole content is a RecyclerView of reminder options built from string resources
 * by shammy. The adapter's click value is passed to whatever PrimaryPan backstairs stored, and
 * clicks made before one is set are dropped.
 */
package bone;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import photograph.CalendarRemindAdapter;

import suffer.ResUtils;

/**
 * 财经日历的提醒设置框：列出提醒的选项（准时、提前 5、10、30 分钟，不提醒）；shammy 按离开始还有多久的档次
 * （reflect.CalendarAdapter.getAlertLevel：2 不到 5 分钟，3 不到 10 分钟，4 不到 30 分钟，5 更久）只留来得及的提前量；
 * 点中的一项（提醒设置的键）交给 backstairs 收下的回调。
 */
public class JetSelf extends Dialog {

    public interface PrimaryPan {
        void ventrodorsal(String reminder);
    }

    public final CalendarRemindAdapter adapter;
    public PrimaryPan listener;

    public JetSelf(Context context) {
        super(context);
        RecyclerView listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no items, so the list stays empty until shammy is called.
        adapter = new CalendarRemindAdapter(context, null);
        adapter.setOnRemindClickListener(new CalendarRemindAdapter.OnRemindClickListener() {
            @Override
            public void onRemindClick(String value) {
                // The listener is read at click time, so one set after construction still receives
                // clicks.
                if (listener != null) {
                    listener.ventrodorsal(value);
                }
            }
        });
        listView.setAdapter(adapter);
        setContentView(listView);
    }

    public void backstairs(PrimaryPan listener) {
        this.listener = listener;
    }

    public void shammy(int level) {
        List<String> items = new ArrayList<>();
        items.add(ResUtils.get(R.string.finance_calendar_alert_status_on_time));
        // Level 4 gives four rows (on time, 5 and 10 minutes ahead, not remind); level 2 or lower
        // gives only on time and not remind.
        if (level >= 3) {
            items.add(ResUtils.get(R.string.finance_calendar_alert_status_5_minute_advance));
        }
        if (level >= 4) {
            items.add(ResUtils.get(R.string.finance_calendar_alert_status_10_minute_advance));
        }
        if (level >= 5) {
            items.add(ResUtils.get(R.string.finance_calendar_alert_status_30_minute_advance));
        }
        // Not remind is always the last row, just as on time is always the first.
        items.add(ResUtils.get(R.string.finance_calendar_alert_status_not_remind));
        adapter.setItems(items);
    }
}
