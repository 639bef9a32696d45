/*
 * Lets the user set, change or delete a target value for one date, stored through CacheUtils in
 * the target cache file. initView wires the views and listeners. initData then fills the date from
 * the "selectDate" extra and looks up an existing record for it through TripDataUtil; the result
 * sets hasTarget, which decides whether the submit button adds or updates. Picking another date
 * repeats that lookup. After writing, submit sets result code 1200 and finishes the activity.
 */
package com.app.nhjy_mj.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加工作指标
 */
public class NHJYAddTargetActivity extends BaseActivity {

    private TextView titleView;
    private NHJYBoldEditText dateInput;
    private NHJYBoldEditText targetInput;
    private TextView calButton;
    /**
     * Record found for the current date, or null; its "id" is copied into the request so that
     * update and delete address the same entry.
     */
    private KeyValue targetItem;

    private ImageView backButton, deleteButton;

    /**
     * Date text in year/MM/dd form once picked; getStringExtra gives null when the launching
     * intent had no "selectDate" extra.
     */
    private String selectedDate = "";

    /**
     * True when a record exists for selectedDate; it makes the submit button update (type 2)
     * instead of add (type 1).
     */
    private boolean hasTarget = false;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_target;
    }

    /**
     * 初始化Activity相关视图，包括标题栏、输入视图和提交按钮
     */
    @Override
    public void initView() {
        selectedDate = getIntent().getStringExtra("selectDate");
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
                // Taps are dropped when CommonUtil.isRapidCall() returns true; deletion runs only
                // after the dialog reports a positive result.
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
        targetInput = findViewById(R.id.input_view2);
        calButton = findViewById(R.id.cal_in_button);
        calButton.setOnClickListener(this);

        // 输入框回调时刷新提交按钮状态
        EditTextHelper.bindClearButton(dateInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Only message code 100302 from the helper refreshes the button; other codes go to
                // the default handler and do nothing here.
                if (msg.what == 100302) {
                    updateButtonState();
                }
            }
        });

        EditTextHelper.bindClearButton(targetInput, 0, new Handler() {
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

        // Run once now so the button starts disabled while both fields are empty.
        updateButtonState();
    }

    /**
     * Enables the submit button only when both the date and the target fields hold text; otherwise
     * the button is made unclickable and given the disabled background.
     */
    private void updateButtonState() {
        String date = dateInput.getText().toString();
        String target = targetInput.getText().toString();

        // 日期和目标指标非空判断
        boolean isValid = !TextUtils.isEmpty(date) && !TextUtils.isEmpty(target);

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
        // TextUtils.isEmpty also covers a null extra, so with no date passed the form stays empty
        // and hasTarget stays false.
        if (!TextUtils.isEmpty(selectedDate)) {
            dateInput.setText(selectedDate);

            targetItem = TripDataUtil.getInstance().findRecordByDate(selectedDate);

            if (targetItem != null) {//已有目标
                hasTarget = true;
                targetInput.setText(targetItem.getString("inputTarget"));
            } else {
                hasTarget = false;
            }

        }

        // A new request object is created here and filled in place by submit, so initData must run
        // before any submit.
        requestJson = new JSONObject();

        // Recheck after prefilling, because the loaded date and target may already make the form
        // complete.
        updateButtonState();
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isRapidCall()){return;}
        
        int id = v.getId();
        if (id == R.id.cal_in_button) {
            hideKeyboard(calButton.getWindowToken());

            // The branch comes from the latest lookup: a date with a record updates that record,
            // and a date without one adds a new record.
            if (hasTarget) {
                submit(2);
            } else {
                submit(1);
            }
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear from the picker is zero-based, so 1 is added before formatting; the text
            // built here is the same key passed to findRecordByDate.
            dateInput.setText(year + "/" + TripDataUtil.getInstance().twoDigits(monthOfYear + 1) + "/" + TripDataUtil.getInstance().twoDigits(dayOfMonth));
            selectedDate = dateInput.getText().toString();
            // Changing the date repeats the lookup, so hasTarget and the target field follow the
            // newly chosen day; a day without a record clears the field.
            targetItem = TripDataUtil.getInstance().findRecordByDate(selectedDate);

            if (targetItem != null) {//已有目标
                hasTarget = true;
                targetInput.setText(targetItem.getString("inputTarget"));
            } else {
                hasTarget = false;
                targetInput.setText("");
            }
        }
    };

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Days before today cannot be chosen; the dialog opens on today's date.
        datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Created in initData and filled by submit.
     */
    private JSONObject requestJson;
    /**
     * 提交信息
     *
     * @param type 1 添加，2 更新，3 删除
     */
    private void submit(int type) {
        String date = dateInput.getText().toString();
        String inputTarget = targetInput.getText().toString();

        try {

            // Only an existing record contributes an id; an add for a new date sends only the date
            // and the target.
            if(targetItem != null){
                requestJson.put("id",targetItem.getString("id"));
            }

            requestJson.put("date", date);
            requestJson.put("inputTarget", inputTarget);

            if (type == 1) {
                //添加数据
                if (CacheUtils.addItemWithLimit(CacheUtils.targetCacheFile, requestJson, 200)) {
                    showTip(NHJYApp.resString(R.string.nhjy_target_tips));
                }else{
                    showTip(NHJYApp.resString(R.string.nhjy_target_tips2));
                }
            }else if(type == 2){
                //更新数据
                if(CacheUtils.updateItem(CacheUtils.targetCacheFile,requestJson)){
                    showTip(NHJYApp.resString(R.string.nhjy_target_tips));
                }
            }else if(type == 3){
                //删除数据
                CacheUtils.deleteItem(CacheUtils.targetCacheFile,requestJson);
            }

            // Add, update and delete all reach this line, whatever the cache call returned, so the
            // caller gets 1200 after any submission that did not throw.
            self.setResult(1200);
            self.finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
