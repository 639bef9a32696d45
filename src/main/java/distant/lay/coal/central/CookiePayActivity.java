/*
 * Shows a pull-to-refresh list of events, each row with an image, a subtitle, up to three tag
 * labels and a live countdown to the event's end time. initData creates the repository and adapter
 * and starts a refresh; onRefresh and onLoadMore both call loadEvents, whose callback stores the
 * parsed list in eventList and calls updateEmptyState, which starts the adapter's timer when there
 * are rows. The timer task sends message 13 once a second to the handler, which asks the adapter
 * to rebind each row's countdown. Offline and failed loads show the error view, and a tap or a bus
 * event retries through errorClick.
 */
package distant.lay.coal.central;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bike.Config;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import composition.NetworkUtils;

import demonstration.RecordList;

import dramatically.adjustment.depending.NetErrorView;

import especially.barrel.knock.ImageAnimView;
import especially.profession.gun.CommonTitleBar;



import highly.AppSettings;
import highly.RequestCallback;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import law.BaseRecyclerAdapter;

import point.BaseActivity;

import throughout.Parser;

import veteran.transfer.quality.absolutely.RefreshRecyclerView;

import virus.Repository;

public class CookiePayActivity extends BaseActivity implements RefreshRecyclerView.LoadingListener {

    public CommonTitleBar commonTitleBar;
    public RefreshRecyclerView listView;

    public NetErrorView netErrorLayout;
    public View emptyView;
    public ImageAnimView animLayout;
    public EventAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Created together with the activity and cancelled and nulled in releaseResources, after which
     * startTimer no longer schedules anything.
     */
    public Timer timer = new Timer();
    /**
     * At most one task is kept: startTimer cancels the old one before replacing it.
     */
    public TimerTask refreshTask;
    public Repository repository;
    public RecordList eventList;
    public TextView emptyTitle;
    /**
     * Built without a Looper argument, so it uses the looper of the thread that constructs the
     * activity. Ticks sent from the Timer's background thread are therefore handled on that
     * thread, and only message 13 does anything.
     */
    public Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // sent every second by refreshTask
                case 13:
                    // Ticks that arrive before initData has created the adapter are ignored.
                    if (adapter != null) {
                        adapter.updateCountdowns();
                    }
                    break;
            }
            return true;
        }
    }).get());

    /**
     * Retries after a network error. With no network it returns at once and the error view stays
     * visible; otherwise it hides the error view, shows the loading animation and starts a refresh
     * on the list.
     */
    public void errorClick(View view) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animLayout != null) {
            animLayout.setVisibility(View.VISIBLE);
        }
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.refresh();
            listView.setRefreshing(true);
        }
    }

    /**
     * Called from onDestroy. Cancelling the timer and its task stops new ticks, and removing every
     * callback and message drops ticks that are already queued.
     */
    public final void releaseResources() {
        //停止timer定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //取消刷新任务
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        //清空handler消息队列
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Adapter over the activity's eventList: its item count and its items are read from that field
     * on each call, so a newly loaded list takes effect on the next query.
     */
    public class EventAdapter extends BaseRecyclerAdapter {

        public but.EventItemHandler itemHandler = new but.EventItemHandler(CookiePayActivity.this.activity);

        public EventAdapter(Context context, RecyclerView listView) {
            super(context, listView);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_event_center_view;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
            return new EventHolder(view);
        }


        @Override
        public void onBindItemView(RecyclerView.ViewHolder holder, int position) {
            // On a full bind, the position is stored as the row's plain tag so the click listener
            // can look up the item later, and the holder is stored under a keyed tag. A null item
            // leaves the row as it was.
            father.JetSelf item = getItem(position);
            EventHolder finalHolder = (EventHolder) holder;
            if (item != null) {
                holder.itemView.setTag(position);
                holder.itemView.setTag(R.id.content_layout, finalHolder);
                bindItem(finalHolder, item);
            }
        }

        public final void bindItem(final EventHolder holder, father.JetSelf item) {
            bindCountdown(holder, item);
            holder.subtitleView.setText(item.getString(newly.Strings.text("", "")));
            String tags = item.getString(newly.Strings.text("", ""));
            // Tags are split on a separator constant. Without the separator, only mark1 is filled.
            // Two pieces fill mark1 and mark2, and three or more show the first three and drop the
            // rest; for example, a string with two separators gives three labels.
            if (!TextUtils.isEmpty(tags)) {
                holder.markLayout.setVisibility(View.VISIBLE);
                if (tags.contains(newly.Strings.text("", ""))) {
                    final String[] split = tags.split(newly.Strings.text("", ""));
                    if (split.length <= 2) {
                        holder.mark1.setText(split[0]);
                        holder.mark2.setText(split[1]);
                        holder.mark1.setVisibility(View.VISIBLE);
                        holder.mark2.setVisibility(View.VISIBLE);
                        holder.mark3.setVisibility(View.GONE);
                    } else {
                        holder.mark1.setText(split[0]);
                        holder.mark2.setText(split[1]);
                        holder.mark3.setText(split[2]);
                        holder.mark1.setVisibility(View.VISIBLE);
                        holder.mark2.setVisibility(View.VISIBLE);
                        holder.mark3.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mark1.setText(tags);
                    holder.mark1.setVisibility(View.VISIBLE);
                    holder.mark2.setVisibility(View.GONE);
                    holder.mark3.setVisibility(View.GONE);
                }
            } else {
                holder.markLayout.setVisibility(View.GONE);
            }
            String imgUrl = item.getString(newly.Strings.text("", ""));
            // The image is centre-cropped and then rounded with a radius argument of 8 before it
            // is loaded into the icon view.
            Glide.with(CookiePayActivity.this.activity)
                    .load(imgUrl)
                    .transform(
                            new CenterCrop(),
                            new typically.RoundedCornersTransformation(CookiePayActivity.this.activity, 8))
                    .into(holder.icon);
        }

        /**
         * Caches the row's views. The click listener is set once per holder and reads the position
         * from the row tag at click time, so it follows whatever position the holder was last
         * bound to.
         */
        public class EventHolder extends RecyclerView.ViewHolder {

            public ImageView icon;
            public TextView dayView, timeView;
            public TextView subtitleView;
            public View markLayout;
            public TextView mark1, mark2, mark3;
            public View contentLayout;

            public EventHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.item_icon);
                dayView = (TextView) itemView.findViewById(R.id.item_title);
                timeView = (TextView) itemView.findViewById(R.id.item_title3);
                subtitleView = (TextView) itemView.findViewById(R.id.item_subtitle);
                mark1 = (TextView) itemView.findViewById(R.id.item_mark1);
                mark2 = (TextView) itemView.findViewById(R.id.item_mark2);
                mark3 = (TextView) itemView.findViewById(R.id.item_mark3);
                markLayout = itemView.findViewById(R.id.mark_layout);
                contentLayout = itemView.findViewById(R.id.content_layout);
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = (int) itemView.getTag();
                        father.JetSelf item = getItem(pos);
                        if (item != null) {
                            // The click is passed on to itemHandler together with the adapter's
                            // context and the item.
                            itemHandler.onItemClick(EventAdapter.this.context, item);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reports zero until the first successful load has set eventList.
            if (eventList != null) {
                return eventList.size();
            }
            return 0;
        }

        /**
         * Returns null for out-of-range positions and for null entries, so callers can skip the
         * row.
         */
        public father.JetSelf getItem(int pos) {
            if (pos < 0 || pos >= eventList.size() || eventList == null) {
                return null;
            }
            if (eventList.get(pos) == null) {
                return null;
            } else {
                return eventList.get(pos);
            }
        }

        @Override
        public void startTimer() {
            resetSchedule();
            // 在开启定时器之前，先把上一个清理掉
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(13);
                }
            };
            if (timer != null) {
                timer.schedule(refreshTask, 1000, 1000);
            }
        }

        /**
         * Runs on each tick. Every non-null row is notified with its item as the payload, which
         * the payload overload below receives and uses to rebind only the countdown.
         */
        public void updateCountdowns() {
            for (int i = 0; i < eventList.size(); i++) {
                father.JetSelf item = eventList.get(i);
                if (item == null) {
                    continue;
                }
                notifyItemChanged(i, item);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, List payloads) {
            // The first payload is the item that updateCountdowns passed.
            father.JetSelf item = (father.JetSelf) payloads.get(0);
            if (item != null) {
                final EventHolder finalHolder;
                finalHolder = (EventHolder) holder;
                bindCountdown(finalHolder, item);
            }
        }

        /**
         * Shows the time left until the item's end time, which is parsed with a pattern constant.
         * If parsing fails, the outer catch swallows the error and both views keep their previous
         * text.
         */
        public final void bindCountdown(EventHolder holder, father.JetSelf item) {
            String endTimeStr = item.getString(newly.Strings.text("", ""));
            SimpleDateFormat sdf = new SimpleDateFormat(newly.Strings.text("", ""));
            long endTime = 0;
            try {
                // parsed time shifted by 8 hours
                endTime = sdf.parse(endTimeStr).getTime() + 8 * 60 * 60 * 1000;
                long currentTime = System.currentTimeMillis();
                long time1 = endTime - currentTime;
                String dayTime, time;
                // Once the end time has passed, both views get fixed constant texts in place of a
                // countdown.
                if (endTime <= currentTime) {
                    dayTime = newly.Strings.text("", "");
                    time = newly.Strings.text("", "");
                } else {
                    // Each unit subtracts the larger units already counted. For 90,061,000 ms
                    // left: day = 1, hour = 25 - 24 = 1, min = 1501 - 1440 - 60 = 1, sec = 90061 -
                    // 86400 - 3600 - 60 = 1.
                    long day = time1 / 86_400_000;
                    long hour = time1 / 3_600_000 - 24 * day;
                    long min = time1 / 60000 - 24 * 60 * day - 60 * hour;
                    long sec = time1 / 1000 - 24 * 60 * 60 * day - 60 * 60 * hour - 60 * min;

                    dayTime = day + "";
                    // Hours from 10 up are shown as the bare number, and lower hours get a
                    // constant prefix. The minute and second parts are appended after constant
                    // strings chosen by the same greater-than-9 test.
                    if (hour > 9) {
                        time = (hour + "");
                    } else {
                        time = newly.Strings.text("", "") + hour;
                    }
                    if (min > 9) {
                        time += newly.Strings.text("", "") + min;
                    } else {
                        time += newly.Strings.text("", "") + min;
                    }
                    if (sec > 9) {
                        time = time + newly.Strings.text("", "") + sec;
                    } else {
                        time = time + newly.Strings.text("", "") + sec;
                    }
                }
                try {
                    if (holder != null) {
                        holder.dayView.setText(dayTime);
                        holder.timeView.setText(time);
                    }
                } catch (Exception ignore) {
                }
            } catch (Exception ignore) {
            }
        }
    }

    public final void loadEvents() {
        // Requests the list for Config.eventType. onResult shows the server message only when it
        // is non-empty and the network is available.
        repository.request(this, "" + Config.eventType, new RequestCallback() {
            @Override
            public void onResult(String code, String msg) {
                if (!"".equals(msg) && NetworkUtils.isAvailable()) {
                    showMessage(msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    // The response is trimmed and parsed for the same event type. Parse exceptions
                    // are swallowed, and a null result leaves the list, the animation and the
                    // refresh indicator as they were.
                    String json = ((String) o).trim();
                    eventList = Parser.parse(json, Config.eventType);
                    if (eventList != null) {
                        updateEmptyState();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Must run after eventList is set, because the adapter count reads that field. Both branches
     * hide the animation, end the refresh and mark that no more items follow, so no load-more
     * request comes after a load. The timer starts only when there are rows to count down.
     */
    public final void updateEmptyState() {
        if (adapter.getItemCount() < 1) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.VISIBLE);
            netErrorLayout.setVisibility(View.GONE);
        } else {
            adapter.startTimer();
            emptyView.setVisibility(View.GONE);
        }
        animLayout.setVisibility(View.GONE);
        listView.refreshComplete();
        listView.setNoMore(true);
    }

    @Override
    public void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
        commonTitleBar.setAppTitle(R.string.system_hot_activity);
        listView = (RefreshRecyclerView) findViewById(R.id.list_view);
        netErrorLayout = (NetErrorView) findViewById(R.id.net_error_layout);
        emptyView = findViewById(R.id.rl_empty);
        animLayout = (ImageAnimView) findViewById(R.id.animLayout);
        emptyTitle = (TextView) findViewById(R.id.emptyTitle);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });
    }

    @Override
    public void initData() {
        repository = new Repository();
        layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        adapter = new EventAdapter(this, listView);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.setRefreshing(true);
        listView.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_center;
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.onHostResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();// 释放资源
    }

    /**
     * Error state. It keeps load-more possible through setNoMore(false), shows the error view with
     * the global error message, shows the empty background without its title, and shows msg only
     * when it is non-empty; the offline callers pass an empty string.
     */
    public final void onLoadFailed(String msg) {
        listView.refreshComplete();
        listView.setNoMore(false);
        if (netErrorLayout != null) {
            netErrorLayout.setTextValue2(AppSettings.getInstance().errorMessage);
            netErrorLayout.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.GONE);
        animLayout.setVisibility(View.GONE);
        if (!"".equals(msg)) {
            showMessage(msg);
        }
    }

    @Override
    public void onRefresh() {
        // Without a connection the load is skipped and the error state is shown; otherwise
        // load-more is disabled while the whole list is reloaded.
        if (!NetworkUtils.isConnected()) {
            onLoadFailed("");
            return;
        }
        listView.setLoadingMoreEnabled(false);
        loadEvents();
    }

    @Override
    public void onLoadMore() {
        // Load-more reloads the whole list in the same way as a refresh instead of fetching a
        // following page.
        if (!NetworkUtils.isConnected()) {
            onLoadFailed("");
            return;
        }
        listView.setLoadingMoreEnabled(false);
        loadEvents();
    }

    @Override
    public void registerEvents() {
        // Registers two bus subscriptions through addSubscription. A Boolean event retries only
        // when its value is true and the error view is visible. Exceptions inside the handler are
        // printed, not rethrown.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.Strings.text("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Boolean>() {
            @Override
            public void accept(Boolean value) {
                try {
                    if (value) {
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            errorClick(netErrorLayout);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
        // Any Bundle event on this channel retries under the same visible-error condition,
        // whatever the bundle contains.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.Strings.text("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) {
                try {
                    if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                        errorClick(netErrorLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }
}
