/*
 * Screen that adds, edits or deletes one trip record kept in a local cache file. initView reads
 * the intent extras (a preselected date and an optional existing item) and wires the fields, so
 * that each field's clear-button handler re-checks whether the submit button may be enabled.
 * initData fills the fields from the existing item (edit mode) or the preselected date (add mode),
 * and creates the JSON object that submit later fills. The date and time pickers write formatted
 * text into the fields and keep the picked hours and minutes in numeric fields. submit builds one
 * record from these, writes, updates or removes it in the cache, then sets result 1200 and closes.
 */
package com.app.nhjy_mj.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYBoldEditText;
import com.nhjyglobal.app.R;

import java.util.Calendar;
import java.util.Date;

import collapse.EditTextHelper;
import dry.BaseActivity;
import dry.KeyValue;
import util.CacheUtils;
import naturally.CommonUtil;
import naturally.TripDataUtil;
import occupy.ConfirmDialog;
import occupy.ListPopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的行程安排
 */
public class NHJYAddTripActivity extends BaseActivity {

    /**
     * Shows a different heading in edit mode than in add mode; set in initData.
     */
    private TextView titleView;
    private ImageView backButton, deleteButton;
    private NHJYBoldEditText dateInput, titleInput, customerInput, projectInput;
    private NHJYBoldEditText startTimeInput, endTimeInput;
    private TextView calButton;
    /**
     * Existing trip passed as the "dataItem" extra; null means add mode. When present, its "id" is
     * copied into every request so update and delete target it.
     */
    private KeyValue tripItem;

    /**
     * Set only in initData when tripItem is non-null; onClick reads it to choose between submit(2)
     * and submit(1).
     */
    private boolean hasTrip = false;

    /**
     * Created on the first tap of the project field and reused afterwards.
     */
    private ListPopup projectPicker;

    //开始时间-1、结束时间-2
    private int pickerMode = 1;

    /**
     * Comes from the "selectDate" extra and prefills the date field in add mode; the date picker
     * overwrites it. submit reads the field text, not this value.
     */
    private String selectedDate = "";

    /**
     * Filled by the time picker. When an existing trip is opened, they are read from its stored
     * time text until a time is picked again. Both submit and the end-time
     * check read these values, not the field text.
     */
    private int startHour = 0, startMinute = 0;
    private int endHour = 0, endMinute = 0;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_trip;
    }

    /**
     * 初始化Activity相关视图，包括标题栏、输入视图、时间选择和提交按钮
     */
    @Override
    public void initView() {
        selectedDate = getIntent().getStringExtra("selectDate");
        // getParcelableExtra returns null when the extra is absent, which leaves the screen in add
        // mode.
        tripItem = getIntent().getParcelableExtra("dataItem");

        titleView = findViewById(R.id.app_title);
        backButton = findViewById(R.id.app_back);
        deleteButton = findViewById(R.id.del_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when CommonUtil.isRapidCall() is true; deletion happens only
                // after the dialog returns true.
                if (CommonUtil.isRapidCall()){return;}
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                builder.setTitle(NHJYApp.resString(R.string.nhjy_trip_title13));
                ConfirmDialog dialog = builder.create(self);
                dialog.setCallback(new ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            submit(3);
                        }
                    }
                });
                dialog.show();
            }
        });


        dateInput = findViewById(R.id.input_view1);
        titleInput = findViewById(R.id.input_view2);
        customerInput = findViewById(R.id.input_view3);
        projectInput = findViewById(R.id.input_view4);

        startTimeInput = findViewById(R.id.input_time1);
        endTimeInput = findViewById(R.id.input_time2);
        calButton = findViewById(R.id.cal_in_button);
        // The submit button goes through the activity's own onClick; updateButtonState toggles
        // whether it is clickable.
        calButton.setOnClickListener(this);

        // 输入框回调时刷新提交按钮状态
        EditTextHelper.bindClearButton(dateInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        EditTextHelper.bindClearButton(titleInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        EditTextHelper.bindClearButton(customerInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        EditTextHelper.bindClearButton(projectInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        EditTextHelper.bindClearButton(startTimeInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        EditTextHelper.bindClearButton(endTimeInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()){return;}
                showDatePicker();
            }
        });

        projectInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()){return;}
                // The keyboard is hidden first so it does not cover the popup list.
                hideKeyboard(projectInput.getWindowToken());
                showProjectPicker();
            }
        });

        startTimeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()){return;}
                // A start time cannot be picked before the date field has text; a tip is shown
                // instead.
                String date = dateInput.getText().toString();
                if(TextUtils.isEmpty(date)){
                    showTip(NHJYApp.resString(R.string.nhjy_trip_hint3));
                    return;
                }
                // Tells the shared timeSetListener to treat the next picked time as the start
                // time.
                pickerMode = 1;
                showTimePicker();
            }
        });

        endTimeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()){return;}
                String startTime = startTimeInput.getText().toString();
                // An end time cannot be picked before a start time exists, because the end check
                // compares against startHour and startMinute.
                if(TextUtils.isEmpty(startTime)){
                    showTip(NHJYApp.resString(R.string.nhjy_trip_hint4));
                    return;
                }
                pickerMode = 2;
                showTimePicker();
            }
        });

        // Runs before any data is loaded, so the button starts disabled; initData calls it again
        // after filling the fields.
        updateButtonState();
    }

    private void updateButtonState() {
        String date = dateInput.getText().toString();
        String title = titleInput.getText().toString();
        String customer = customerInput.getText().toString();
        String project = projectInput.getText().toString();
        String startTime = startTimeInput.getText().toString();
        String endTime = endTimeInput.getText().toString();

        // Only checks that each of the six fields has text; ordering of times is checked in the
        // picker and in submit. Example: all filled except the end time gives false, so the button
        // is unclickable with the untext background.
        boolean isValid = !TextUtils.isEmpty(date) && !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(customer) && !TextUtils.isEmpty(project)
                && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime);

        if (isValid) {
            calButton.setClickable(true);
            calButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        } else {
            calButton.setClickable(false);
            calButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // Edit mode: every field and the numeric times come from the stored item.
        if(tripItem != null){
            hasTrip = true;
            dateInput.setText(tripItem.getString("date"));
            titleInput.setText(tripItem.getString("tripTitle"));
            customerInput.setText(tripItem.getString("tripCustomer"));
            projectInput.setText(tripItem.getString("tripProject"));
            startTimeInput.setText(tripItem.getString("startTime"));
            endTimeInput.setText(tripItem.getString("endTime"));
            // A stored "14:30" gives startHour 14 and startMinute 30.
            startHour = timePart(tripItem.getString("startTime"), 0);
            startMinute = timePart(tripItem.getString("startTime"), 1);
            endHour = timePart(tripItem.getString("endTime"), 0);
            endMinute = timePart(tripItem.getString("endTime"), 1);

            titleView.setText(NHJYApp.resString(R.string.nhjy_trip_title1_1));
        }else{
            dateInput.setText(selectedDate);

            titleView.setText(NHJYApp.resString(R.string.nhjy_trip_title1));
        }

        // Shared by every submit call; each call puts the same keys again, overwriting earlier
        // values.
        requestJson = new JSONObject();

        updateButtonState();
    }

    private int timePart(String time, int index) {
        try {
            // Takes the part before or after the first colon. Null text, a missing part or a
            // non-number throws a RuntimeException and yields 0, so "14" with index 1 returns 0.
            return Integer.parseInt(time.split(":")[index].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isRapidCall()){return;}
        
        int id = v.getId();
        // Only the submit button is handled here; hasTrip decides between update and add.
        if (id == R.id.cal_in_button) {
            hideKeyboard(calButton.getWindowToken());

            if(hasTrip){
                submit(2);//已有，更新
            }else{
                submit(1);//未有，新增
            }

        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so 1 is added before formatting; the result is written in
            // year/month/day order with slashes.
            dateInput.setText(year + "/" + TripDataUtil.getInstance().twoDigits(monthOfYear + 1) + "/" + TripDataUtil.getInstance().twoDigits(dayOfMonth));
            selectedDate = dateInput.getText().toString();
        }
    };

    private void showDatePicker() {
        // The dialog opens on today, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());//不早于当前日期
        datePickerDialog.show();
    }

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // One listener serves both time fields; pickerMode, set by the tapped field, picks
            // which one receives the value.
            if (pickerMode == 1) {
                //选择时间开始
                startHour = hourOfDay;
                startMinute = minute;

                // The hour is written unpadded while the minute goes through twoDigits, so
                // hour 9 appears as "9" before the colon.
                startTimeInput.setText(hourOfDay + ":" + TripDataUtil.getInstance().twoDigits(minute));

            } else {
                //选择结束时间，须晚于开始时间
                if (hourOfDay < startHour || (hourOfDay == startHour && minute <= startMinute)) {
                    // An end time equal to or before the start is rejected, leaving the old end
                    // time. With start 9:30, picking 9:30 or 8:59 shows the tip, while 9:31 is
                    // accepted.
                    showTip(NHJYApp.resString(R.string.nhjy_trip_tips4));
                    return;
                }

                // The numeric end time is stored only after it passes the check.
                endHour = hourOfDay;
                endMinute = minute;

                endTimeInput.setText(hourOfDay + ":" + TripDataUtil.getInstance().twoDigits(minute));
            }

        }

    };

    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog;
        timePickerDialog = new TimePickerDialog(this, R.style.MyDatePickerDialogTheme,
                timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * Created in initData; submit assumes it is already non-null.
     */
    private JSONObject requestJson;
    /**
     * 提交信息
     *
     * @param type 1 添加，2 更新，3 删除
     */
    private void submit(int type) {
        // Text fields are read at submit time, while the AM flags below use the numeric hours kept
        // by the pickers or by initData.
        String date = dateInput.getText().toString();
        String title = titleInput.getText().toString();
        String customer = customerInput.getText().toString();
        String project = projectInput.getText().toString();
        String startTime = startTimeInput.getText().toString();
        String endTime = endTimeInput.getText().toString();

        try {

            // Only edit mode supplies an id; in add mode this code writes no id key.
            if(tripItem != null){
                requestJson.put("id",tripItem.getString("id"));
            }

            requestJson.put("date", date);
            requestJson.put("tripTitle", title);
            requestJson.put("tripCustomer", customer);
            requestJson.put("tripProject", project);

            // Hour 12 counts as PM here: 0 through 11 give true and 12 gives false.
            if (startHour >= 12) {
                requestJson.put("amStartTime", false);
            } else {
                requestJson.put("amStartTime", true);
            }

            if (endHour >= 12) {
                requestJson.put("amEndTime", false);
            } else {
                requestJson.put("amEndTime", true);
            }

            requestJson.put("startTime", startTime);
            requestJson.put("endTime", endTime);

            // Date text plus a space plus the time text, for example the date followed by " 9:30";
            // TripDataUtil.parseDate turns this into a Date for the order check.
            String startDate = date + " " + startTime;
            String endDate = date + " " + endTime;

            requestJson.put("dateStartTime", startDate);
            requestJson.put("dateEndTime", endDate);

            // Only a start strictly after the end is rejected here; equal start and end pass this
            // check.
            if (type == 1) {
                //添加日程
                if (TripDataUtil.getInstance().parseDate(startDate).after(TripDataUtil.getInstance().parseDate(endDate))) {
                    showTip(NHJYApp.resString(R.string.nhjy_trip_tips4));
                    return;
                } else {

                    // 200 is passed to addItemWithLimit; on success or failure a tip is shown, and
                    // the screen then closes in both cases.
                    if(CacheUtils.addItemWithLimit(CacheUtils.tripCacheFile, requestJson, 200)){
                        showTip(NHJYApp.resString(R.string.nhjy_trip_tips));
                    }else{
                        showTip(NHJYApp.resString(R.string.nhjy_target_tips2));
                    }

                }
            }else if(type == 2){

                //更新日程
                if (TripDataUtil.getInstance().parseDate(startDate).after(TripDataUtil.getInstance().parseDate(endDate))) {
                    showTip(NHJYApp.resString(R.string.nhjy_trip_tips4));
                    return;
                } else {
                    // A false result from updateItem shows no tip, but the screen still closes
                    // with the result below.
                    if(CacheUtils.updateItem(CacheUtils.tripCacheFile, requestJson)){
                        showTip(NHJYApp.resString(R.string.nhjy_trip_tips3));
                    }
                }

            }else if(type == 3){
                //删除数据
                CacheUtils.deleteItem(CacheUtils.tripCacheFile,requestJson);
            }

            // Reached after any type that did not return early, including unknown types, so the
            // caller gets 1200 even when nothing was written.
            self.setResult(1200);
            self.finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showProjectPicker() {
        // Built once and reused; selected is taken from the field only at that first build.
        if (projectPicker == null) {
            // Options come from the trip_project string array; a choice writes its text into the
            // project field, which in turn drives the button check through that field's bound
            // handler.
            projectPicker = ListPopup.newInstance(this, projectInput, NHJYApp.resStringArray(R.array.trip_project), new ListPopup.SelectionListener() {
                @Override
                public void onSelected(String text) {
                    projectInput.setText(text);
                }
            });
            // Set only when the popup is first built, so a later change to the field does not
            // update the highlighted choice.
            projectPicker.selected = projectInput.getText().toString();
        }
        projectPicker.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the superclass handling; this screen starts no activity for a result
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; view setup happens through initView and initData.
        super.onCreate(savedInstanceState);
    }

}
