/*
 * Report tab with a filterable list of trip records, a per-project statistics view, and a nested
 * TripFragment for a calendar page. The list filters live in projectFilter and dateFilter. The
 * project popup and date dialog set them and call refreshList, which loads the adapter with both;
 * pull-to-refresh clears them. The statistics button swaps centerLayout for bottomLayout and fills
 * it with one percentage bar per project, and refreshList swaps back. setUserVisibleHint records
 * visibility so initData can start a refresh if it runs after the fragment became visible.
 */
package original;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYVerticalSeekBar;
import com.app.nhjy_mj.views.NHJYXRecyclerView;
import com.nhjyglobal.app.R;

import java.util.Calendar;
import java.util.Date;

public class TripReportFragment extends dry.BaseFragment implements View.OnClickListener, NHJYXRecyclerView.LoadingListener {

    public View centerLayout;
    public LinearLayout bottomLayout;
    public NHJYXRecyclerView listView;
    public TextView emptyTitle;
    public ReportRecordAdapter adapter;
    public TextView projectChoiceView;
    public TextView dateChoiceView;
    public TextView filterView;
    public occupy.ListPopup projectPopup;
    /**
     * Holds the last value given to setUserVisibleHint; initData reads it to decide whether to
     * start refreshing at once.
     */
    public boolean visibleToUser = false;
    /**
     * An empty string means no project filter; onRefresh and the popup's all-projects entry both
     * set it to "".
     */
    public String projectFilter = "";
    /**
     * Holds year/MM/dd text from the date dialog, or is empty when there is no date filter.
     */
    public String dateFilter = "";

    public static TripReportFragment newInstance() {
        TripReportFragment fragment = new TripReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_report2;
    }

    @Override
    public void initView() {
        listView = (NHJYXRecyclerView) view.findViewById(R.id.list_view);
        emptyTitle = (TextView) view.findViewById(R.id.emptyTitle);
        projectChoiceView = (TextView) view.findViewById(R.id.choose_view1);
        dateChoiceView = (TextView) view.findViewById(R.id.choose_view2);
        filterView = (TextView) view.findViewById(R.id.choose_view3);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        centerLayout = view.findViewById(R.id.center_layout);
        //默认
        centerLayout.setVisibility(View.VISIBLE);
        // Starts on the list; the statistics area stays hidden until choose_view3 is tapped.
        bottomLayout.setVisibility(View.GONE);
        projectChoiceView.setOnClickListener(this);
        dateChoiceView.setOnClickListener(this);
        filterView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new ReportRecordAdapter(activity, listView, emptyTitle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        // setUserVisibleHint can arrive before initData, when adapter is still null and loadList
        // does nothing; this branch starts the list's refresh state for that case.
        if (visibleToUser) {
            listView.setRefreshing(true);//自动加载
        }
    }

    @Override
    public void onClick(View view) {
        if (naturally.CommonUtil.isRapidCall()) return;
        switch (view.getId()) {
            case R.id.choose_view1: //项目类型
                showProjectPicker();
                break;
            case R.id.choose_view2:
                showDatePicker();
                break;
            case R.id.choose_view3: //差旅统计
                // The statistics rows are rebuilt on every tap, so they reflect current data; the
                // list comes back on the next refreshList.
                centerLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                buildReportRows();
                break;
            default: break;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resets both labels to their default texts and clears both filters before reloading, so a
        // pull-down always shows the unfiltered list.
        projectChoiceView.setText(NHJYApp.getResString(R.string.nhjy_report_title5));
        dateChoiceView.setText(NHJYApp.getResString(R.string.nhjy_report_title6));
        projectFilter = "";
        dateFilter = "";
        refreshList();
    }

    /**
     * Empty; every load ends with setNoMore(true), so all records arrive in a single pass.
     */
    @Override
    public void onLoadMore() {
    }

    public final void refreshList() {
        if (adapter != null && listView != null) {
            // Loads with both filters, then after 200 ms ends the refresh indicator and marks that
            // there is no more to load. It also switches back from statistics to the list.
            adapter.load(projectFilter, dateFilter);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.refreshComplete();
                    listView.setNoMore(true);
                }
            }, 200);
            centerLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again calls reload(), which does not pass projectFilter or
        // dateFilter and leaves the visible layout as it is.
        if (!hidden) {
            loadList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when request 1003 returns result code 1200.
        if (requestCode == 1003 && resultCode == 1200) {
            loadList();
        }
    }

    public final void showProjectPicker() {
        // The popup is built once and reused; its selected entry is taken from the label only at
        // creation.
        if (projectPopup == null) {
            projectPopup = occupy.ListPopup.newInstance(activity, projectChoiceView, NHJYApp.getResStringArray(R.array.trip_project2), new occupy.ListPopup.SelectionListener() {
                @Override
                public void onSelected(String name) {
                    projectChoiceView.setText(name);
                    // Choosing the nhjy_report_title11 entry clears the filter, and any other name
                    // becomes the filter; either way the label shows the chosen name.
                    if (name.equals(NHJYApp.getResString(R.string.nhjy_report_title11))) {
                        projectFilter = "";
                    } else {
                        projectFilter = name;
                    }
                    refreshList();
                }
            });
            projectPopup.selected = projectChoiceView.getText().toString();
        }
        projectPopup.show();
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            //得到选取到的年、月、日，进行补0操作
            String strYear = year + "";
            // DatePicker months start at 0, so month 0 becomes "01", and twoDigits pads day 5 to
            // "05". The result is year/MM/dd, the same slash form the other screens build.
            String strMonth = naturally.TripDataUtil.getInstance().twoDigits(month + 1);
            String strDay = naturally.TripDataUtil.getInstance().twoDigits(dayOfMonth);
            dateChoiceView.setText(strYear + "/" + strMonth  + "/" +  strDay);
            // Read back from the label, so the label and the filter hold identical text.
            dateFilter = dateChoiceView.getText().toString();
            refreshList();
        }
    };

    public final void showDatePicker() {
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        // Creates a new dialog each time, starting at today rather than at the current dateFilter;
        // nothing changes unless a date is set.
        final DatePickerDialog dateDialog = new DatePickerDialog(activity, R.style.MyDatePickerDialogTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        //弹出对话框
        dateDialog.show();
    }


    public final void buildReportRows() {
        // Cleared first, so repeated taps do not stack rows.
        bottomLayout.removeAllViews();
        // Queries with both arguments empty, so the bars count every record and ignore the list's
        // current filters.
        dry.ListModel inputs = naturally.TripDataUtil.getInstance().queryReports("", "");
        final int count = inputs.size();
        int target = 0;
        int ratio = 0;
        View view = null;
        String[] projects = NHJYApp.getResStringArray(R.array.trip_project);
        for (int i=0;i<projects.length;i++) {
            String project = projects[i];
            target = 0;
            view = LayoutInflater.from(bottomLayout.getContext()).inflate(R.layout.nhjy_view_report2, bottomLayout, false);
            TextView title1 = (TextView) view.findViewById(R.id.radio_seek_title1);
            TextView title2 = (TextView) view.findViewById(R.id.radio_seek_title2);
            title2.setText(project);
            final NHJYVerticalSeekBar horizontalSeekBar = (NHJYVerticalSeekBar) view.findViewById(R.id.radio_seek);
            // Disabled, so the bar only displays a value.
            horizontalSeekBar.setEnabled(false);
            //计算
            for (int k = 0; k < count; k++) {
                // target counts records whose tripProject equals this row's project name.
                dry.KeyValue input = inputs.get(k);
                if (input.getString("tripProject").equals(project)) {
                    target++;
                }
            }
            // Integer percentage: 3 matches out of 8 records give 300 / 8 = 37. With no records,
            // the division is skipped and ratio keeps its starting 0, which avoids dividing by
            // zero.
            if (count != 0) {
                ratio = (target * 100) / count;
            }
            // Drawables cycle by row: index 0 gives type 1, index 1 gives type 2, index 2 gives
            // type 0 and the third drawable, and index 3 gives type 1 again.
            int type = (i + 1) % 3;
            if (type == 1) {
                horizontalSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.report_seekbar1));
            } else if (type == 2) {
                horizontalSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.report_seekbar2));
            } else {
                horizontalSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.report_seekbar3));
            }
            title1.setText(ratio + "%");
            horizontalSeekBar.setProgress(ratio);
            bottomLayout.addView(view);
        }
    }

    //页面刷新
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before loading, so a later initData can still see it.
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            loadList();
        }
    }

    //加载数据
    public final void loadList() {
        // Does nothing before initData has set both fields. Otherwise it finishes in 200 ms like
        // refreshList, but without the filters or the layout switch.
        if (adapter != null && listView != null) {
            adapter.reload();
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.refreshComplete();
                    listView.setNoMore(true);
                }
            }, 200);
        }
    }

    public static NHJYXRecyclerView getListView(TripReportFragment fragment) {
        return fragment.listView;
    }

    /**
     * These setters only store the value; nothing reloads until requestRefresh or refreshList
     * runs.
     */
    public static String setProjectFilter(TripReportFragment fragment, String projectFilter) {
        fragment.projectFilter = projectFilter;
        return projectFilter;
    }

    public static String setDateFilter(TripReportFragment fragment, String dateFilter) {
        fragment.dateFilter = dateFilter;
        return dateFilter;
    }

    public static void requestRefresh(TripReportFragment fragment) {
        fragment.refreshList();
    }

    /**
     * Calendar page. Tapping a day in dayAdapter sets currentDate, updates the date label and
     * passes the date to calendarAdapter.setTripType. The month picker moves the day grid through
     * dayAdapter.setSelectedDate. dataButton opens add-trip for currentDate.
     */
    public static class TripFragment extends dry.BaseFragment  {
        public View statusView;
        public RecyclerView calendarView;
        public TextView dateNowText, dataButton, monthTitle;
        public TextView emptyText;//提示文本。
        public TripAdapter calendarAdapter;
        /**
         * Holds the last value from the picker's DateChangeListener; it is null until the picker
         * reports a change, and is kept across openings.
         */
        public Date selectedDate;
        /**
         * Slash-separated date text, set to today by initData.
         */
        public String currentDate = "";

        public picker.DatePickerView datePicker;
        public RecyclerView weekView, dayView;
        public TripWeekAdapter weekAdapter;
        public DateAdapter dayAdapter;

        public static TripFragment newInstance() {
            TripFragment fragment = new TripFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getLayoutId(){
            return R.layout.nhjy_fragment_trip_report;
        }


        @Override
        public void initView(){
            // 状态栏高度
            statusView = view.findViewById(R.id.statu_view_height);
            calendarView = (RecyclerView)view.findViewById(R.id.list_view);
            dataButton = (TextView)view.findViewById(R.id.data_btn1);
            emptyText = (TextView)view.findViewById(R.id.emptyTitle);
            dateNowText = (TextView)view.findViewById(R.id.date_now_view);
            weekView = (RecyclerView)view.findViewById(R.id.list_date_view);
            dayView = (RecyclerView)view.findViewById(R.id.list_date_view2);

            monthTitle = (TextView)view.findViewById(R.id.title_view);
            // isRapidCall drops taps that come too quickly; the add-trip page gets currentDate,
            // the last tapped day.
            dataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(naturally.CommonUtil.isRapidCall()){//点击过快
                        return;
                    }
                    dry.PageNavigator.openAddTrip(activity, null, currentDate);
                }
            });

            monthTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDatePicker();
                }
            });

            // Runs after statusView has been found, since it reads that view's layout params.
            updateStatusHeight();
        }


        @Override
        public void initData(){
            Calendar calendar= Calendar.getInstance();

            // Dashes are swapped for slashes, matching the date text built on the home screen.
            currentDate = util.DateUtil.getInstance().formatDate(calendar.getTime()).replace("-", "/");
            dateNowText.setText(NHJYApp.getResFormatString(R.string.nhjy_home_title15, currentDate));
            // Calendar.MONTH starts at 0, hence the + 1 before the month suffix.
            String text = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
            monthTitle.setText(text);

            calendarAdapter = new TripAdapter(activity, currentDate, calendarView, emptyText);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            calendarView.setLayoutManager(layoutManager);
            calendarView.setAdapter(calendarAdapter);

            weekAdapter = new TripWeekAdapter(activity, weekView);
            GridLayoutManager weekLayoutManager = new GridLayoutManager(activity, 7);
            weekView.setLayoutManager(weekLayoutManager);
            weekView.setAdapter(weekAdapter);

            dayAdapter = new DateAdapter(activity, dayView);
            GridLayoutManager dayLayoutManager = new GridLayoutManager(activity, 7);
            dayView.setLayoutManager(dayLayoutManager);
            dayView.setAdapter(dayAdapter);
            dayAdapter.setListener(new DateAdapter.OnDateClickListener() {
                @Override
                public void onDateClick(int position, java.util.Calendar dateCalendar) {
                    // The tapped day becomes currentDate in the same slash form, and the label and
                    // trip list follow it.
                    currentDate = util.DateUtil.getInstance().formatDate(dateCalendar.getTime()).replace("-", "/");
                    dateNowText.setText(NHJYApp.getResFormatString(R.string.nhjy_home_title15, currentDate));
                    if(calendarAdapter != null){
                        calendarAdapter.setTripType(currentDate);
                    }
                }
            });
        }

        public final void showDatePicker(){
            // The picker is built on first use; later calls only reset its date.
            if(datePicker == null){
                final java.util.Calendar selectedCalendar = java.util.Calendar.getInstance();
                datePicker = new pickerbuilder.DatePickerBuilder(activity, null).setDate(selectedCalendar).setLayoutRes(R.layout.nhjy_date_dialog1, new pickerlistener.PickerLayoutListener() {
                    @Override
                    public void customLayout(View view) {
                        final View confirmButton = view.findViewById(R.id.btn_confirm);
                        View cancelButton = view.findViewById(R.id.btn_cancel);
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm does nothing while selectedDate is null, so the dialog
                                // stays open until the picker has reported a change. With a date,
                                // it sets the month title, moves the day grid, then dismisses.
                                if (selectedDate != null) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTime(selectedDate);
                                    String text = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
                                    monthTitle.setText(text);
                                    if(dayAdapter != null){
                                        dayAdapter.setSelectedDate(calendar);
                                    }
                                    datePicker.dismiss();
                                }
                            }
                        });

                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 取消选择
                                datePicker.dismiss();
                            }
                        });
                    }
                }).setDialog(false).setType(new boolean[]{true, true, false, false, false, false}).setLabel("", "", "", "", "", "").setDateChangeListener(new pickerlistener.DateChangeListener() {
                    @Override
                    public void onDateChanged(Date date) {

                        // Keeps only the latest date, which the confirm button reads.
                        selectedDate = date;
                    }
                }).build();
            }
            else{
                // Reopening starts at the last picked date, or at today if there is none.
                Calendar calendar = Calendar.getInstance();
                if (selectedDate != null) {
                    calendar.setTime(selectedDate);
                }
                datePicker.setDate(calendar);
            }

            datePicker.show();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Reloads when request 1001 returns result code 1200.
            if(requestCode == 1001 && resultCode == 1200){//收到返回结果后刷新
                reloadCalendars();
            }
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Reloads every time the fragment is shown again.
            if(!hidden){
                reloadCalendars();
            }
        }

        /**
         * Reloads trips and redraws the day grid, each only if initData has created its adapter.
         */
        public final void reloadCalendars(){
            if(calendarAdapter != null){
                calendarAdapter.reload();
            }

            if(dayAdapter != null){
                dayAdapter.refresh();
            }
        }

        /**
         * 更新状态栏高度占位。
         */
        public final void updateStatusHeight(){
            // 获取状态栏高度
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            // The changed params are reassigned with setLayoutParams so the new height is applied.
            layoutParams.height = util.ScreenUtil.getInstance().getStatusBarHeight(statusView);
            statusView.setLayoutParams(layoutParams);
        }
    }
}
