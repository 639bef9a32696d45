package contrast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.UserState;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class TaskAdapter extends law.BaseRecyclerAdapter {

    public Context context;
    public department.ActionListener listener;

    public TimerTask refreshTask;

    public Timer refreshTimer = new Timer();

    public Handler refreshHandler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 12:
                    refreshItems();
            }
            return true;
        }
    }).get());

    public demonstration.RecordList dataSource = new demonstration.RecordList();

    public TaskAdapter(Activity context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public father.JetSelf itemAt(int index) {
        if ( dataSource!= null && index >= 0 &&index < dataSource.size()) {
            return dataSource.get(index);
        } else {
            return null;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.list_item_time_task;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View root, int itemType) {
        return new TaskViewHolder(root);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int index) {
        father.JetSelf itemEntry = itemAt(index);
        TaskViewHolder tholder = (TaskViewHolder) holder;
        if (itemEntry != null) {
            holder.itemView.setTag(index);
            holder.itemView.setTag(R.id.task_time, tholder);
            bindItem(holder, index);
        }
    }

    @Override
    public void onBindPayload(RecyclerView.ViewHolder viewHolder, List payloads) {
        father.JetSelf taskent = (father.JetSelf) payloads.get(0);
        if (taskent != null) {
            bindTitle(viewHolder, taskent);
        }
    }

    public final void bindItem(RecyclerView.ViewHolder holder, int index) {
        TaskViewHolder vholder = (TaskViewHolder) holder;
        father.JetSelf itemEntry = itemAt(index);
        if (itemEntry != null) {
            vholder.titleView.setText(itemEntry.getString(newly.StringDecoder.decode("", "")));
            vholder.titleView2.setText(itemEntry.getString(newly.StringDecoder.decode("", "")));
            vholder.pointView.setText(suffer.ResUtils.format(R.string.activity_index_task_unit, itemEntry.getString(newly.StringDecoder.decode("", ""))));
            int lastIndex = getItemCount() - 1;
            if (index == lastIndex) {
                vholder.divider.setVisibility(View.GONE);
            } else {
                vholder.divider.setVisibility(View.VISIBLE);
            }
            bindTitle(holder, itemEntry);
        }
    }

    public final void bindTitle(RecyclerView.ViewHolder holder, father.JetSelf taskent) {
        TaskViewHolder vholder = (TaskViewHolder) holder;
        String interval = taskent.getString(newly.StringDecoder.decode("", ""));
        String timeStr = vacation.SessionHelper.formatDuration(interval);
        timeStr = timeStr.replace(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        timeStr = timeStr.replace(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
        vholder.timeView.setText(timeStr);
    }

    public void setDataSource(demonstration.RecordList entries) {
        dataSource.clear();
        dataSource.addAll(entries);
    }


    @Override
    public void startRefresh() {
        resetState();
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                refreshHandler.sendEmptyMessage(12);
            }
        };
        if (refreshTimer != null) {
            refreshTimer.schedule(refreshTask, 1000, 1000);
        }
    }

    public void refreshItems() {
        for (int i = 0; i < dataSource.size(); i++) {
            father.JetSelf taskent = dataSource.get(i);
            if (taskent != null) {
                notifyItemChanged(i, taskent);
            }
        }
    }

    public void stopRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    public void release() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
    }

    // The names the drawer calls the task list by.
    public void elaboration(demonstration.RecordList entries) {
        setDataSource(entries);
    }

    public void helix() {
        startRefresh();
    }

    public void shamoy() {
        refreshItems();
    }

    public void nous() {
        stopRefresh();
    }

    public void biform(final department.PrimaryPan l) {
        setListener(new department.ActionListener() {
            @Override
            public void onAction(int id) {
                l.ventrodorsal(id);
            }
        });
    }

    public void setListener(department.ActionListener listener) {
        this.listener = listener;
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView titleView2;
        public TextView pointView;
        public TextView timeView;
        public View contentLayout;
        public View divider;

        public TaskViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.task_title);
            titleView2 = itemView.findViewById(R.id.task_title2);
            pointView = itemView.findViewById(R.id.task_point);
            divider = itemView.findViewById(R.id.divide);
            timeView = itemView.findViewById(R.id.task_time);
            contentLayout = itemView.findViewById(R.id.content_layout);
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v);
                }
            });
        }

        public void onItemClick(View view) {
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }
            int position = (int) itemView.getTag();
            father.JetSelf taskEntry = itemAt(position);
            if (taskEntry != null) {
                handleItemClick(taskEntry);
            }
        }

        public final void handleItemClick(father.JetSelf taskEntry) {
            int type = taskEntry.getInt(newly.StringDecoder.decode("", ""));
            int status = UserState.getInstance().getLoginState();
            if (status == 0) {
               highly.Navigator.openPage((point.BaseActivity) context, 202,2);
            } else {
                int tstatus = taskEntry.getInt(newly.StringDecoder.decode("", ""));
                if (tstatus == 1) {
                    switch (type) {
                        case 10:
                            openActivity(16);
                            break;
                        case 9:
                            cancelFeedback();
                            break;
                    }
                    if (listener != null) {
                        listener.onAction(0);
                    }
                }
            }
        }

        public final void openActivity(int index) {
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.get(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
            if (activity != null) {
                activity.dispatch(newly.StringDecoder.decode("", ""), "" + index);
            }
        }

        public final void cancelFeedback() {
            highly.Navigator.openAmountPage(context, 0.0, false);
        }
    }
}
