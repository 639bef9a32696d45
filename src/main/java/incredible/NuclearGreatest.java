/*
 * Shows a calendar page of events in a RecyclerView, lets the user narrow them by category, value
 * status, importance and type, and writes chosen reminders into the device calendar through
 * CalendarContract. A pull-to-refresh runs onRefresh, which calls loadEventsFromServer. Its
 * callbacks pass either the result or an error flag through updateList to showList. showList
 * merges reminder settings already stored in the calendar and hands the list to showEvents, which
 * switches between the list and the empty view. Tapping an item checks calendar permission and
 * then opens the reminder dialog or one of two permission dialogs; a chosen reminder reaches
 * onReminderSelected, which updates the row and updates or inserts a calendar entry. The events
 * field keeps the last unfiltered list, and both filtering and the header's filter options read
 * it.
 */
package incredible;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

import department.SpinWell;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;
import especially.profession.gun.WelfareWorker;

import highly.SilentGate;
import highly.WishMoral;

import hyh.ph.bn.R;

import illness.JetSelf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import monitor.PrimaryPan;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

/**
 * 日历界面
 */
public class NuclearGreatest extends PrimaryPan {
    //header
    public enterprise.JetSelf calendarHeader;

    //空界面
    public View emptyView, statusBarView,  emptyTitle;

    /**
     * Set true by onRefresh and refreshData and false by the load-more callback.
     */
    public boolean refreshing = false;

    //加载
    public ManagerUsed loadingLayout;

    //异常
    public MapTraditional errorLayout;

    //顶部标题
    public WelfareWorker titleBar;

    //提醒弹框
    public bone.JetSelf reminderDialog;

    //拒绝授权弹框
    public WishMoral refuseDialog;
    //授权弹框
    public WishMoral grantDialog;
    //当前点击的事件
    public operate.JetSelf.PrimaryPan currentEvent;
    //当前点击的位置
    public int position;

    //RecyclerView
    public NonethelessAircraft recyclerView;


    //adapter
    public reflect.JetSelf adapter;

    /**
     * Last list given to showEvents, or an empty list after an error. filterEvents and the
     * header's option builder read it, and applyFilter restores it when the filter is cleared.
     */
    public List<operate.JetSelf.PrimaryPan> events;
    //过滤器
    public JetSelf filter = new JetSelf();
    // 筛选后是否无数据
    public boolean noEvents = false;
    // 是否显示状态栏
    public boolean showStatusBar = false;


    /**
     * Builds the fragment with the status-bar flag stored in its arguments; helix reads the flag
     * back when the views are bound.
     */
    public static NuclearGreatest newInstance(boolean showStatusBar) {
        NuclearGreatest fragment = new NuclearGreatest();
        Bundle bundle = new Bundle();
        bundle.putBoolean(newly.JetSelf.ventrodorsal("", ""), showStatusBar);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to newInstance with the same flag.
     */
    public static NuclearGreatest deviation(boolean showStatusBar) {
        return newInstance(showStatusBar);
    }


    /**
     * Layout inflated by the base class; every view id looked up in helix must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar_new;
    }

    /**
     * Binds all views from the inflated root helix and wires the list, the refresh listener, the
     * header callbacks and the error retry. Every later method dereferences these fields, so this
     * must run before nous, refreshData or any load callback. Without an arguments bundle,
     * showStatusBar stays false and the title is empty.
     */
    @Override
    public void helix() {
        String title;
        if (getArguments() != null) {
            showStatusBar = getArguments().getBoolean(newly.JetSelf.ventrodorsal("", ""));
            // The title bar is only changed when this string is non-empty; otherwise it keeps the
            // visibility set in the layout.
            title = getArguments().getString(newly.JetSelf.ventrodorsal("", ""));
        } else {
            title = "";
        }
        statusBarView = helix.findViewById(R.id.statu_view_height);
        // The spacer keeps its layout height unless the flag is set.
        if (showStatusBar) {
            adjustStatusBarHeight();
        }
        titleBar = helix.findViewById(R.id.title_bar);
        emptyView = helix.findViewById(R.id.rl_empty);
        emptyTitle = helix.findViewById(R.id.emptyTitle);
        errorLayout = helix.findViewById(R.id.net_error_layout);
        loadingLayout = helix.findViewById(R.id.animLayout);
        calendarHeader = new enterprise.JetSelf(helix.findViewById(R.id.rl_head),
                helix.findViewById(R.id.view_calendar), getActivity());
        //RecyclerView
        recyclerView = helix.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new reflect.JetSelf(getActivity());
        // Row clicks pass the adapter position and the event on to onItemClick, which stores both
        // for the reminder flow.
        adapter.nous((p, event) -> onItemClick(p, event));
        // Paging starts off. showEvents and applyFilter turn it on for non-empty lists, but they
        // always set no-more to true, so the list never asks for a further page.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new NonethelessAircraft.PrimaryPan() {
            @Override
            public void onRefresh() {
                // When the last filter left no rows, a refresh skips the server and only calls
                // shamoy on the list, which also follows every load result. This keeps the empty
                // filtered view from being replaced by a reload.
                refreshing = true;
                if (!noEvents) {
                    loadEventsFromServer();
                } else {
                    recyclerView.shamoy();
                }
            }

            @Override
            public void ventrodorsal() {
                // 加载更多
                refreshing = false;
            }
        });

        // Header callbacks: munich reacts to a new date, ventrodorsal builds the filter options,
        // and hula applies a chosen filter.
        calendarHeader.grenadier(new enterprise.JetSelf.SpinWell() {
            @Override
            public void munich(Calendar date) {
                // A new date shows the empty container with the loading animation and hides the
                // list, the error view and the empty title. It stores the date in filter, which
                // loadEventsFromServer sends through filter.imprudent(). It then clears noEvents
                // so the next refresh goes to the server.
                emptyView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                filter.backstairs(date);
                noEvents = false;
                //获取事件
                refreshData();
            }

            @Override
            public JetSelf ventrodorsal() {
                // Returns null when there is nothing to build options from, so the header gets no
                // filter object before the first successful load.
                if (events == null || events.isEmpty()) {
                    return null;
                }

                // Each non-empty country goes to ft.ventrodorsal once, in first-seen order. For
                // example, countries A, B, A and an empty one yield A then B, because the second A
                // is already in ft.countries and the empty one is skipped.
                JetSelf ft = new JetSelf();
                for (operate.JetSelf.PrimaryPan event : events) {
                    if (event != null && !TextUtils.isEmpty(event.country)) {
                        // 已添加过的分类不重复添加
                        if (ft.countries != null && ft.countries.contains(event.country)) {
                            continue;
                        }
                        ft.ventrodorsal(event.country);
                    }
                }
                return ft;
            }

            @Override
            public void hula(JetSelf filterData) {
                applyFilter(filterData);
            }
        });

        // Tapping the error view retries through showLoading, which also checks
        // composition.JetSelf.hula() first.
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
            }
        });
        //设置title
        if (!TextUtils.isEmpty(title)) {
            titleBar.setLeftButtonVisible(false);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setAppTitle(title);
        }

    }



    /**
     * Stores the event and position before any dialog opens, because onReminderSelected and
     * showReminderDialog read currentEvent, and the permission path reaches showReminderDialog
     * later. If grenadier on the two permission names returns true, the reminder dialog opens.
     * Otherwise, if ventrodorsal on the single permission returns true, the refuse dialog opens;
     * in the remaining case the grant dialog opens.
     */
    private void onItemClick(int position, operate.JetSelf.PrimaryPan event) {
        SpinWell spinwell = new SpinWell();
        boolean denyForever = spinwell.grenadier(shammy, new String[]{newly.JetSelf.ventrodorsal("",
                ""), newly.JetSelf.ventrodorsal("", "")});
        currentEvent = event;
        this.position = position;
        boolean permissionGrand = spinwell.ventrodorsal(shammy, newly.JetSelf.ventrodorsal("", ""));
        if (denyForever) {
            showReminderDialog();
        } else if (permissionGrand) {
            showRefuseDialog(shammy);
        } else {
            showPermissionDialog(shammy);
        }
    }

    /**
     * Saves the chosen reminder on the event and refreshes its row. It then builds the event time
     * from the adapter's date plus the hour and minute from event.time. Finally it updates the
     * matching calendar entry, or inserts one when no stored entry carries the event's id.
     */
    private void onReminderSelected(String reminder) {
        // 保存提醒配置
        currentEvent.alertType = reminder;
        // 更新UI
        adapter.biedermeier(position, currentEvent);
        // 创建或更新日历事件
        Calendar eventDate = adapter.helix();
        // Hour and minute stay 0 when event.time lacks the separator or a part fails to parse, so
        // the entry falls at midnight of the adapter's date. A time split into "9" and "30" gives
        // 09:30.
        int hour=0 ;
        int minute=0;
        if (currentEvent.time.contains(newly.JetSelf.ventrodorsal("", ""))) {
            try {
              hour = Integer.parseInt(currentEvent.time.split(newly.JetSelf.ventrodorsal("",
                        ""))[0]);
            minute = Integer.parseInt(currentEvent.time.split(newly.JetSelf.ventrodorsal("", ""))[1]);

            } catch (Exception ignored) {

            }
        }
        eventDate.set(Calendar.HOUR_OF_DAY, hour);
        eventDate.set(Calendar.MINUTE, minute);

        //  处理事件创建或更新
        boolean isEventInCalendar = false;
        wedding.JetSelf.JetSelf_2 existingEvent = null;

        // The entries come from wedding.JetSelf.ventrodorsal. An entry matches when its munich()
        // equals the event's ventrodorsal(), and the first match wins.
        List<wedding.JetSelf.JetSelf_2> calendarEvents = wedding.JetSelf.ventrodorsal(shammy);

        for (wedding.JetSelf.JetSelf_2 dbEvent : calendarEvents) {
            if (dbEvent.munich() != null && dbEvent.munich().equals(currentEvent.ventrodorsal())) {
                isEventInCalendar = true;
                existingEvent = dbEvent;
                break;
            }
        }

        // existingEvent is non-null here, because the flag is only set together with it.
        if (isEventInCalendar) {
            // 更新已存在的事件
            updateEvent(existingEvent.hula(), currentEvent, eventDate, reminder);
        } else {
            // 创建新事件
            insertEvent(currentEvent, eventDate, reminder);
        }
        // Closes the dialog only after the calendar write; an exception caught inside updateEvent
        // or insertEvent still reaches this line.
        reminderDialog.dismiss();
    }

    /**
     * One reminder value deletes the entry by id and returns. Three other values move the reminder
     * time 5, 10 or 30 minutes earlier, and any other value leaves it at the event time. It then
     * rewrites the event row and replaces its reminder rows. Provider errors are logged, not
     * thrown. The shift changes the caller's Calendar in place.
     */
    public void updateEvent(Long existingEventId, operate.JetSelf.PrimaryPan event, Calendar eventDate, String reminder) {
        // 事件时间
        long eventTimeMillis = eventDate.getTimeInMillis();
        if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
            //删除事件
            try {
                Uri deleteEventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, existingEventId);
                shammy.getContentResolver().delete(deleteEventUri, null, null);
            } catch (Exception e) {
                Log.e(hula, newly.JetSelf.ventrodorsal("", "") +e.getMessage() );
            }
            return;
        } else {
            //设置事件提醒时间
            if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
                // With the event at 10:00, this offset stores 09:55 in the first time column,
                // while eventTimeMillis keeps 10:00.
                eventDate.add(Calendar.MINUTE, -5);
            } else if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
                eventDate.add(Calendar.MINUTE, -10);
            } else if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
                eventDate.add(Calendar.MINUTE, -30);
            }
        }
        // Read after the shift; eventTimeMillis was read before it, so the two values differ by
        // the chosen offset.
        long reminderTimeMillis = eventDate.getTimeInMillis();

        try {
            ContentResolver cr = shammy.getContentResolver();
            //  更新事件
            ContentValues eventValues = new ContentValues();
            // The title is indicator when event.hula() is true and title otherwise, the same rule
            // insertEvent uses.
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), event.hula() ? event.indicator : event.title);
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), reminderTimeMillis);
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), eventTimeMillis);
            eventValues.put(newly.JetSelf.ventrodorsal("",
                    ""), event.ventrodorsal());
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), reminder);
            Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, existingEventId);
            cr.update(updateUri, eventValues, null, null);
            // 设置或更新提醒
            Uri remindersUri = CalendarContract.Reminders.CONTENT_URI;
            ContentValues reminderValues = new ContentValues();
            reminderValues.put(newly.JetSelf.ventrodorsal("", ""), existingEventId);
            reminderValues.put(newly.JetSelf.ventrodorsal("",
                    ""), 1);
            reminderValues.put(newly.JetSelf.ventrodorsal("",
                    ""), 0);
            // Removing the event's reminder rows before inserting keeps a single reminder row per
            // event instead of adding one on every change.
            cr.delete(remindersUri, newly.JetSelf.ventrodorsal("", ""), new String[]{String.valueOf(existingEventId)});
            cr.insert(remindersUri, reminderValues);
        } catch (Exception e) {
            Log.e(hula, newly.JetSelf.ventrodorsal("", "") +e.getMessage() );
        }
    }


    /**
     * Stores the list as the unfiltered events, hands it to the adapter and calls
     * calendarHeader.lanital(). It then shows either the empty title or the list. In the list
     * case, filter.hulda() goes to adapter.shamoy.
     */
    public final void showEvents(List<operate.JetSelf.PrimaryPan> list) {
        events = list;
        adapter.nombles(events);
        calendarHeader.lanital();
        if (adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyTitle.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView.setLoadingMoreEnabled(false);
            // Both branches set no-more to true, so the list never pages further.
            recyclerView.setNoMore(true);
        } else {
            emptyView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setNoMore(true);
            adapter.shamoy(filter.hulda());
        }
    }

    /**
     * Does nothing while the error view is visible. A null filter, or one whose helix() is true,
     * restores the full events through showList, which also merges stored reminders. Otherwise the
     * adapter gets the result of filterEvents, which is null when events is null or empty.
     * noEvents records an empty result so that onRefresh does not reload.
     */
    public final void applyFilter(JetSelf f) {
        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (f == null || f.helix()) {
            showList(events, false);
            return;
        }
        List<operate.JetSelf.PrimaryPan> list = filterEvents(f);
        adapter.nombles(list);
        if (adapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            noEvents = true;
            recyclerView.setLoadingMoreEnabled(false);
            recyclerView.setNoMore(true);
        } else {
            emptyView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.setNoMore(true);
            noEvents = false;
        }
    }
    /**
     * Sets the spacer height to the value cultural.JetSelf.shamoy().shammy returns for this view.
     */
    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = cultural.JetSelf.shamoy().shammy(statusBarView); //动态获取状态栏的高度
        statusBarView.setLayoutParams(params);
    }

    /**
     * Starts the list refreshing as soon as the page is set up. A tap on the empty view starts it
     * again.
     */
    @Override
    public void nous() {
        recyclerView.setRefreshing(true);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.setRefreshing(true);
            }
        });


    }

    /**
     * Sends the filter's request data to virus.JetSelf().shammy. A failure callback and an
     * exception on the success path both end in showList's error branch. A result that is not a
     * List throws in the cast and is handled as a failure. shamoy is called on the list in every
     * outcome before the list is updated.
     */
    public final void loadEventsFromServer() {
        new virus.JetSelf().shammy(getActivity(), filter.imprudent(), new highly.ByMexican() {

            @Override
            public void hula(String code, String msg) {
                recyclerView.shamoy();
                recyclerView.setNoMore(true);
                updateList(NuclearGreatest.this, null, true);
            }

            @Override
            public void ventrodorsal(Object data) {
                try {
                    recyclerView.shamoy();
                    updateList(NuclearGreatest.this, (List<operate.JetSelf.PrimaryPan>) data,
                            false);
                } catch (Exception e) {
                    recyclerView.shamoy();
                    recyclerView.setNoMore(true);
                    updateList(NuclearGreatest.this, null, true);
                }

            }
        });
    }

    /**
     * Stops at once when composition.JetSelf.hula() returns false. Otherwise it swaps the error
     * view for the loading animation, clears noEvents and starts a refresh.
     */
    public void showLoading() {
        if (!composition.JetSelf.hula()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        noEvents = false;
        refreshData();
    }

    /**
     * Only marks the list as refreshing; the load itself runs from the refresh listener.
     */
    public void refreshData() {
        recyclerView.setRefreshing(true);
        refreshing = true;
    }


    /**
     * False before helix has built the header.
     */
    public boolean isCalendarReady() {
        return calendarHeader != null && calendarHeader.helix();
    }

    /**
     * The error branch shows the error text from SilentGate and hides the rest. It replaces events
     * with a new empty list and clears the adapter, so a later filter has nothing to work on. The
     * other branch needs a non-null list, because it calls list.size().
     */
    public final void showList(List<operate.JetSelf.PrimaryPan> list, boolean error) {
        if (error) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            emptyTitle.setVisibility(View.GONE);
            errorLayout.setTextValue2(SilentGate.abattage().shammy);
            errorLayout.setVisibility(View.VISIBLE);
            events = new ArrayList<>();
            if (adapter != null) {
                adapter.nombles(events);
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // The adapter is null before helix runs, so a load result arriving earlier is dropped.
        if (adapter == null) {
            return;
        }
        // 用已写入日历的提醒设置更新列表
        List<wedding.JetSelf.JetSelf_2> calendarEvents = wedding.JetSelf.ventrodorsal(shammy);

        // Copies the stored alert type onto each event whose id matches an entry's munich(). For
        // example, an entry for id 42 sets alertType on the event whose ventrodorsal() is 42. The
        // inner loop stops at the first match, so each entry updates at most one event.
        for (wedding.JetSelf.JetSelf_2 dbEvent : calendarEvents) {
            //遍历事件列表，匹配到了，就获取数据
            String eventId = dbEvent.munich();
            for (int i = 0; i < list.size(); i++) {
                operate.JetSelf.PrimaryPan event = list.get(i);
                if (eventId != null && eventId.equals(event.ventrodorsal())) {
                    event.alertType = dbEvent.ventrodorsal();
                    list.set(i, event);
                    break;
                }
            }
        }
        showEvents(list);
    }

    /**
     * Keeps an event only if it passes every set criterion, checked in order: country, status,
     * importance and type. A null or empty criterion imposes nothing. Null events are skipped, and
     * a null or empty events list gives null rather than an empty list.
     */
    public List<operate.JetSelf.PrimaryPan> filterEvents(JetSelf ft) {
        if (events == null || events.isEmpty()) {
            return null;
        }

        List<operate.JetSelf.PrimaryPan> eventList = new ArrayList<>();
        for (operate.JetSelf.PrimaryPan event : events) {
            if (event == null) {
                continue;
            }
            // 分类
            if (ft.countries != null && !ft.countries.isEmpty()) {
                if (!ft.countries.contains(event.country)) {
                    continue;
                }
            }
            //金额
            if (newly.JetSelf.ventrodorsal("", "").equals(ft.status)) {
                if (!event.hula() || !TextUtils.isEmpty(event.publishedValue)) {
                    continue;
                }
            } else if (newly.JetSelf.ventrodorsal("", "").equals(ft.status)) {
                if (!event.hula() || TextUtils.isEmpty(event.publishedValue)) {
                    continue;
                }
            }
            // 状态
            if (ft.importances != null && !ft.importances.isEmpty()) {
                // When this marker is among the importances, events above 3 always pass and those
                // at 3 or below must be listed. For example, with the marker and "2", importance 5
                // and 2 pass but 1 is dropped. Without the marker, the exact importance must be
                // listed.
                if (ft.importances.contains(newly.JetSelf.ventrodorsal("", ""))) {
                    if (event.importance <= 3) {
                        if (!ft.importances.contains(String.valueOf(event.importance))) {
                            continue;
                        }
                    }
                } else {
                    if (!ft.importances.contains(String.valueOf(event.importance))) {
                        continue;
                    }
                }
            }
            //类型
            List<String> types = ft.types;

            // Each of the flags hula(), munich() and hulda() drops the event when that flag is
            // true and its type value is missing from types. An event with all three false passes
            // any non-empty types list.
            if (types != null && !types.isEmpty()) {
                if (!types.contains(newly.JetSelf.ventrodorsal("", "")) && event.hula()) {
                    continue;
                }
                if (!types.contains(newly.JetSelf.ventrodorsal("", "")) && event.munich()) {
                    continue;
                }
                if (!types.contains(newly.JetSelf.ventrodorsal("", "")) && event.hulda()) {
                    continue;
                }
            }
            eventList.add(event);
        }
        return eventList;
    }

    /**
     * One reminder value returns without writing anything. Otherwise the reminder time is shifted
     * as in updateEvent. The event goes into the first calendar the selection returns, with the
     * default time zone id, and its row id is read back to attach one reminder row. Provider
     * errors are logged, not thrown.
     */
    public void insertEvent(operate.JetSelf.PrimaryPan event, Calendar eventDate, String reminder) {
        // 事件时间
        long eventTimeMillis = eventDate.getTimeInMillis();
        if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
            return;
        } else {
            //设置事件提醒时间
            if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
                eventDate.add(Calendar.MINUTE, -5);
            } else if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
                eventDate.add(Calendar.MINUTE, -10);
            } else if (reminder.equals(newly.JetSelf.ventrodorsal("", ""))) {
                eventDate.add(Calendar.MINUTE, -30);
            }
        }
        long reminderTimeMillis = eventDate.getTimeInMillis();

        try {
            //  获取日历提供者
            ContentResolver cr = shammy.getContentResolver();

            //  查询日历
            String[] calendarProjection =
                    {newly.JetSelf.ventrodorsal("", "")};
            String calendarSelection = newly.JetSelf.ventrodorsal("", "");
            Cursor calendarCursor = cr.query(CalendarContract.Calendars.CONTENT_URI,
                    calendarProjection,
                    calendarSelection,
                    null,
                    null);
            // A null cursor or no matching calendar logs and returns before any row is written.
            if (calendarCursor == null || !calendarCursor.moveToFirst()) {
                Log.e(hula, newly.JetSelf.ventrodorsal("", ""));
                return;
            }
            long calId = calendarCursor.getLong(calendarCursor.getColumnIndex(newly.JetSelf.ventrodorsal("", "")));
            calendarCursor.close();

            //  插入事件
            long eventId = -1;
            String title = event.hula() ? event.indicator : event.title;
            ContentValues eventValues = new ContentValues();
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), calId);
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), title);
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), reminderTimeMillis);
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), eventTimeMillis);
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), TimeZone.getDefault().getID());
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), event.ventrodorsal());
            eventValues.put(newly.JetSelf.ventrodorsal("", ""), reminder);
            Uri eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, eventValues);
            Cursor eventCursor = cr.query(eventUri,
                    new String[]{newly.JetSelf.ventrodorsal("", "")},
                    null, null, null);
            if (eventCursor != null && eventCursor.moveToFirst()) {
                // eventId stays -1 when the read-back finds no row, and in that case no reminder
                // row is inserted.
                eventId = eventCursor.getLong(eventCursor.getColumnIndex(newly.JetSelf.ventrodorsal("", "")));
                eventCursor.close();
            } else {
                Log.e(hula, newly.JetSelf.ventrodorsal("", ""));
            }

            //  添加提醒
            if (eventId != -1) {
                ContentValues reminderValues = new ContentValues();
                reminderValues.put(newly.JetSelf.ventrodorsal("", ""), eventId);
                reminderValues.put(newly.JetSelf.ventrodorsal("",
                        ""), 1);
                reminderValues.put(newly.JetSelf.ventrodorsal("",
                        ""), 0);
                cr.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues);
            }
        } catch (Exception e) {
            Log.e(hula, newly.JetSelf.ventrodorsal("", "") +e.getMessage() );
        }
    }

    @Override
    public void counterboy() {
        // munich registers this subscription. A true value with an empty adapter loads the events,
        // so an already filled list is not reloaded.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""),
                Boolean.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (adapter != null && adapter.getItemCount() < 1) {
                                loadEvents(NuclearGreatest.this);
                            }
                        }
                    }
                }));


        // A Bundle event arriving while the error view is visible retries through showLoading.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""),
                Bundle.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) throws Exception {
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            showLoading();
                        }
                    }
                }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // When laparotome().hulda() is 1 and its helix flag is false, vacation.JetSelf.munich
            // is called with 55 each time the page is shown.
            if (highly.ChairHand.laparotome().hulda() == 1 && !highly.ChairHand.laparotome().helix) {
                vacation.JetSelf.munich(getActivity(), newly.JetSelf.ventrodorsal("", ""), 55);
            }
            // A shown page retries after an error only when composition.JetSelf.munich() is true.
            if (composition.JetSelf.munich()) {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    showLoading();
                }
            }
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                // Both branches call refreshData, so a visible page refreshes once its views are
                // bound. The null checks keep a call that arrives before helix from dereferencing
                // unbound views.
                if (composition.JetSelf.munich() && emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
                    refreshData();
                } else {
                    if (recyclerView != null) {
                        refreshData();
                    }
                }

                if (highly.ChairHand.laparotome().hulda() == 1 && !highly.ChairHand.laparotome().helix) {
                    vacation.JetSelf.munich(getActivity(), newly.JetSelf.ventrodorsal("", ""), 55);
                }
            }
        }

    /** Back on the calendar page: an open reminder dialog closes first; true when the page had nothing open. */
    public boolean oligarchic() {
        if (reminderDialog != null && reminderDialog.isShowing()) {
            reminderDialog.dismiss();
            return false;
        }
        return true;
    }

    /**
     * Creates the dialog once and reuses it. Each call sets the dialog type from adapter.shammy,
     * using today, the adapter's date and the event time. It also registers the selection callback
     * again, so the selection goes to onReminderSelected for the current event.
     */
    public final void showReminderDialog() {
        if (reminderDialog == null) {
            reminderDialog = new bone.JetSelf(shammy);
        }

        Calendar today = Calendar.getInstance();
        Calendar eventDate = adapter.helix();
        int type = adapter.shammy(today, eventDate, currentEvent.time);
        reminderDialog.shammy(type);

        reminderDialog.backstairs(reminder -> {
            onReminderSelected(reminder);
        });
        if (!reminderDialog.isShowing()) {
            reminderDialog.show();
        }
    }

    /**
     * Built once and reused. Button 1 opens the app settings and closes the dialog; button 3 only
     * closes it.
     */
    public void showRefuseDialog(Context context) {
        if (refuseDialog == null) {
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
            builder.backstairs(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_refuse_title));
            builder.imprudent(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_refuse_content));
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_refuse_confirm));
            builder.munich(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_refuse_cancel));
            refuseDialog = builder.hulda(context);
            refuseDialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int which) {
                    if (which == R.id.tv_dialog_btn1) {
                        openAppSettings();
                        refuseDialog.dismiss();
                    } else if (which == R.id.tv_dialog_btn3) {
                        refuseDialog.dismiss();
                    }
                }
            });
        }

        if (!refuseDialog.isShowing()) {
            refuseDialog.show();
        }
    }

    /**
     * Built once, so the context captured here is reused by later calls. Button 1 closes the
     * dialog and requests the permission; button 2 closes it and opens the refuse dialog.
     */
    public void showPermissionDialog(Context context) {
        if (grantDialog == null) {
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan().shammy(true);
            builder.lanital(R.mipmap.theme_dialog_comfirm);
            builder.backstairs(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_title));
            builder.imprudent(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_content));
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_grant));
            builder.hula(suffer.PrimaryPan.imprudent(R.string.finance_calendar_permission_refuse));
            grantDialog = builder.hulda(context);
            grantDialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int which) {
                    if (which == R.id.tv_dialog_btn1) {
                        grantDialog.dismiss();
                        requestPermission(NuclearGreatest.this);
                    } else if (which == R.id.tv_dialog_btn2) {
                        grantDialog.dismiss();
                        showRefuseDialog(context);
                    }
                }
            });
        }
        if (!grantDialog.isShowing()) {
            grantDialog.show();
        }
    }

    public final void openAppSettings() {
        // Targets this app's own package, taken from DeviceConfig.getPackageName, and starts with
        // request code 7, the same code the permission request uses.
        Intent intent = new Intent(newly.JetSelf.ventrodorsal("",
                ""));
        Uri uri = Uri.fromParts(newly.JetSelf.ventrodorsal("",
                ""), DeviceConfig.getPackageName(shammy), null);
        intent.setData(uri);
        startActivityForResult(intent, 7);
    }

    public final void requestCalendarPermission() {
        // A denial opens the refuse dialog; a grant opens the reminder dialog for the event stored
        // by onItemClick.
        SpinWell.JetSelf callback = new SpinWell.JetSelf() {
            @Override
            public void hula() {
                showRefuseDialog(shammy);
            }

            @Override
            public void ventrodorsal() {
                showReminder(NuclearGreatest.this);
            }

        };
        new SpinWell().interrogator(shammy, newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("",
                ""), 7, callback);
    }


    /**
     * Static forwarders used by the callbacks; each calls the matching instance method on the
     * fragment it is given.
     */
    public static void showReminder(NuclearGreatest serverMessageFragment) {
        serverMessageFragment.showReminderDialog();
    }

    public static void loadEvents(NuclearGreatest serverMessageFragment) {
        serverMessageFragment.loadEventsFromServer();
    }

    /**
     * b true selects showList's error branch, and the list may then be null.
     */
    public static void updateList(NuclearGreatest serverMessageFragment, List<operate.JetSelf.PrimaryPan> pans,
                                   boolean b) {
        serverMessageFragment.showList(pans,b);
    }

    public static void requestPermission(NuclearGreatest serverMessageFragment) {
        serverMessageFragment.requestCalendarPermission();
    }

    /**
     * Applies a filter exactly as the header's hula callback does.
     */
    public static void updateFilter(NuclearGreatest serverMessageFragment, JetSelf filterData) {
        serverMessageFragment.applyFilter(filterData);
    }

    /**
     * Opens the system settings page for this app, as the refuse dialog's first button does.
     */
    public static void startAppSettings(NuclearGreatest serverMessageFragment) {
        serverMessageFragment.openAppSettings();
    }

}
