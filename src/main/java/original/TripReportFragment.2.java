package original;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a month grid with a weekday header above it, plus the trips of the selected day in a list
 * below.
 */
public class TripReportFragment extends core.BaseFragment  {
    public View statusView;
    public RecyclerView calendarView;
    public TextView dateNowText, dataButton, monthTitle;
    public TextView emptyText;//提示文本。
    public DayTripAdapter calendarAdapter;
    public Date selectedDate;
    public String currentDate = "";

    public picker.DatePickerView datePicker;
    public RecyclerView weekView, dayView;
    public WeekHeaderAdapter weekAdapter;
    public MonthDayAdapter dayAdapter;

    public static TripReportFragment newInstance() {
        TripReportFragment fragment = new TripReportFragment();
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
        statusView = rootView.findViewById(R.id.statu_view_height);
        calendarView = (RecyclerView)rootView.findViewById(R.id.list_view);
        dataButton = (TextView)rootView.findViewById(R.id.data_btn1);
        emptyText = (TextView)rootView.findViewById(R.id.emptyTitle);
        dateNowText = (TextView)rootView.findViewById(R.id.date_now_view);
        weekView = (RecyclerView)rootView.findViewById(R.id.list_date_view);
        dayView = (RecyclerView)rootView.findViewById(R.id.list_date_view2);

        monthTitle = (TextView)rootView.findViewById(R.id.title_view);
        dataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(util.ClickUtil.isFastClick()){//点击过快
                    return;
                }
                // Passes null together with the day currently selected in the grid, in the slash
                // form used throughout this fragment.
                core.Navigator.openTrip(activity, null, currentDate);
            }
        });

        monthTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        updateStatusHeight();
    }


    @Override
    public void initData(){
        Calendar calendar= Calendar.getInstance();

        // Dashes from formatDate become slashes. The same conversion is applied when a day is
        // picked, so currentDate always has one form.
        currentDate = util.DateUtil.getInstance().formatDate(calendar.getTime()).replace("-", "/");
        dateNowText.setText(NHJYApp.getResFormatString(R.string.nhjy_home_title15, currentDate));
        // Calendar.MONTH counts from 0, so January (0) is shown as "1月".
        String text = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
        monthTitle.setText(text);

        calendarAdapter = new DayTripAdapter(activity, currentDate, calendarView, emptyText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        calendarView.setLayoutManager(layoutManager);
        calendarView.setAdapter(calendarAdapter);

        weekAdapter = new WeekHeaderAdapter(activity, weekView);
        // Seven columns, one per weekday. The day grid below uses the same count so the columns
        // line up.
        GridLayoutManager weekLayoutManager = new GridLayoutManager(activity, 7);
        weekView.setLayoutManager(weekLayoutManager);
        weekView.setAdapter(weekAdapter);

        dayAdapter = new MonthDayAdapter(activity, dayView);
        GridLayoutManager dayLayoutManager = new GridLayoutManager(activity, 7);
        dayView.setLayoutManager(dayLayoutManager);
        dayView.setAdapter(dayAdapter);
        dayAdapter.setOnDaySelectedListener(new MonthDayAdapter.OnDaySelectedListener() {
            @Override
            public void onDaySelected(int position, java.util.Calendar dateCalendar) {
                // The text, currentDate and the trip list all follow the picked day. The month
                // title does not change here.
                currentDate = util.DateUtil.getInstance().formatDate(dateCalendar.getTime()).replace("-", "/");
                dateNowText.setText(NHJYApp.getResFormatString(R.string.nhjy_home_title15, currentDate));
                if(calendarAdapter != null){
                    calendarAdapter.setDate(currentDate);
                }
            }
        });
    }

    /**
     * The picker is built once and reused. Later openings move it to the last scrolled date, or to
     * today if none has been reported.
     */
    public final void showDatePicker(){
        if(datePicker == null){
            final java.util.Calendar selectedCalendar = java.util.Calendar.getInstance();
            // Only the first two fields of the setType array are enabled, matching the year and
            // month that are read on confirm.
            datePicker = new pickerbuilder.DatePickerBuilder(activity, null).setDate(selectedCalendar).setLayoutRes(R.layout.nhjy_date_dialog1, new pickerlistener.PickerLayoutListener() {
                @Override
                public void customLayout(View view) {
                    final View confirmButton = view.findViewById(R.id.btn_confirm);
                    View cancelButton = view.findViewById(R.id.btn_cancel);
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm does nothing, and the picker stays open, until onDateChanged
                            // has reported a date at least once.
                            if (selectedDate != null) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(selectedDate);
                                String text = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
                                monthTitle.setText(text);
                                if(dayAdapter != null){
                                    // Only the title and the month grid change. currentDate and
                                    // the trip list keep the previously picked day.
                                    dayAdapter.setMonth(calendar);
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

                    // Holds the latest scrolled date, which is applied only when confirm is
                    // pressed.
                    selectedDate = date;
                }
            }).build();
        }
        else{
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
        // Only this exact request and result code pair reloads. Any other result is ignored.
        if(requestCode == 1001 && resultCode == 1200){//收到返回结果后刷新
            reloadCalendars();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment becomes visible again, so changes made elsewhere show up.
        if(!hidden){
            reloadCalendars();
        }
    }

    /**
     * Both adapters are created in initData, hence the null checks in case this runs earlier.
     */
    public final void reloadCalendars(){
        if(calendarAdapter != null){
            calendarAdapter.reload();
        }

        if(dayAdapter != null){
            dayAdapter.reload();
        }
    }

    /**
     * 更新状态栏高度占位。
     */
    public final void updateStatusHeight(){
        // 获取状态栏高度
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // Sizes the placeholder view to the status bar height so content starts below the bar.
        layoutParams.height = util.ScreenUtil.getInstance().getStatusBarHeight(statusView);
        statusView.setLayoutParams(layoutParams);
    }
}
