/*
 * Edits a second report form of date, customer, status, title and project, and adds, updates or
 * deletes the entry in util.CacheUtils.report3File. initView takes the "selectDate" and "dataItem"
 * extras and wires the views. initData then fills the fields either from the passed item (edit
 * mode) or with the date alone (add mode), and creates the payload object that submit reuses. The
 * date dialog, a status popup and clear-button handlers change the fields, and updateSubmitState
 * enables submit only when date, customer, status and title are non-empty. submit writes the
 * fields into payload, runs the matching cache call, sets result code 1200 and finishes.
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

import occupy.ListPopup;

import org.json.JSONException;
import org.json.JSONObject;

public class NHJYAddReport3Activity extends dry.BaseActivity{

    public NHJYBoldEditText customerInput;
    public NHJYBoldEditText statusInput;
    public NHJYBoldEditText dateInput;
    public NHJYBoldEditText projectInput;
    public NHJYBoldEditText titleInput;

    public ImageView backButton;
    public ImageView deleteButton;
    public TextView submitButton;
    public TextView titleView;

    /**
     * Turned on by initData only when a "dataItem" was passed; onClick uses it to choose between
     * edit and add.
     */
    public boolean isEdit = false;
    public ListPopup statusPicker;
    /**
     * Null for a new entry; otherwise submit copies its "id" into the payload.
     */
    public dry.KeyValue tripData;

    /**
     * Holds the "selectDate" extra, then the formatted text of each picked date; in add mode it is
     * the date field's starting value.
     */
    public String selectDate = "";
    /**
     * Built in initData and shared by every submit call, which overwrites the same keys each time.
     */
    public JSONObject payload;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_report3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initView() {
        selectDate = getIntent().getStringExtra("selectDate");
        tripData = getIntent().getParcelableExtra("dataItem");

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
                // Returns early when naturally.CommonUtil.isRapidCall() reports true, as the other
                // click handlers here do.
                if (naturally.CommonUtil.isRapidCall()) return;

                // Deletion runs only after the dialog reports a positive result, which calls
                // submit(3).
                occupy.ConfirmDialog.Builder builder = new occupy.ConfirmDialog.Builder();
                builder.setTitle(NHJYApp.getAppString(R.string.nhjy_trip_title13));
                occupy.ConfirmDialog confirmDialog = builder.create(self);
                confirmDialog.setCallback(new occupy.ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean isComplete) {
                        if (isComplete) {
                            submit(3);
                        }
                    }
                });
                confirmDialog.show();
            }
        });

        // Here input_view1 is the date and input_view4 the title, an order that differs from the
        // other report form.
        dateInput = findViewById(R.id.input_view1);
        customerInput = findViewById(R.id.input_view2);
        statusInput = findViewById(R.id.input_view3);
        titleInput = findViewById(R.id.input_view4);
        projectInput = findViewById(R.id.input_view5);
        submitButton = findViewById(R.id.cal_in_button);

        submitButton.setOnClickListener(this);

        // Only the four required fields get clear buttons, and only message code 100302 triggers a
        // recheck. projectInput has no clear handler, no picker and no part in the submit check.
        collapse.EditTextHelper.bindClearButton(dateInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });
        collapse.EditTextHelper.bindClearButton(customerInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });
        collapse.EditTextHelper.bindClearButton(statusInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });
        collapse.EditTextHelper.bindClearButton(titleInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naturally.CommonUtil.isRapidCall()) return;

                showDatePicker();
            }
        });
        // The keyboard is hidden before the status popup opens, since the popup replaces typing
        // for this field.
        statusInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naturally.CommonUtil.isRapidCall()) return;

                hideKeyboard(statusInput.getWindowToken());
                showStatusPicker();
            }
        });

        // First check, against the fields as the layout leaves them; initData repeats it after
        // filling them.
        updateSubmitState();
    }

    // Submit is only enabled when all required fields are filled
    public final void updateSubmitState() {
        // The title counts as required here, while the project does not. Example: date, customer
        // and status filled with an empty title gives a non-clickable button on the
        // nhjy_color_theme_bg_untext background.
        String s1 = dateInput.getText().toString();
        String s2 = customerInput.getText().toString();
        String s3 = statusInput.getText().toString();
        String s4 = titleInput.getText().toString();
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)
                || TextUtils.isEmpty(s3) || TextUtils.isEmpty(s4)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        } else {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        }
    }

    @Override
    public void initData() {
        // Needs initView to have run first for tripData, selectDate and the views. The keys read
        // here are the same ones submit writes, so an edited item keeps its layout.
        if (tripData != null) {
            isEdit = true;
            dateInput.setText(tripData.getString("date"));
            customerInput.setText(tripData.getString("tripCustomer"));
            statusInput.setText(tripData.getString("tripStatus"));
            titleInput.setText(tripData.getString("tripTitle"));
            projectInput.setText(tripData.getString("tripProject"));
            titleView.setText(NHJYApp.getAppString(R.string.nhjy_report3_title1_1));
        } else {
            dateInput.setText(selectDate);
            titleView.setText(NHJYApp.getAppString(R.string.nhjy_report3_title1));
        }

        // The payload is only created here, so submit depends on initData having run.
        payload = new JSONObject();
        updateSubmitState();
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // The month from DatePicker is zero-based, so month + 1 turns January's 0 into 1
            // before twoDigits pads it, giving year/month/day.
            String dateStr = year + "/" + naturally.TripDataUtil.getInstance().twoDigits(month + 1) + "/" +
                    naturally.TripDataUtil.getInstance().twoDigits(dayOfMonth);
            dateInput.setText(dateStr);

            // Copied back from the field so selectDate holds the displayed text.
            selectDate = dateInput.getText().toString();
        }
    };

    public final void showDatePicker() {
        // The dialog starts on the device's current date rather than on the date in the field.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, dateSetListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public final void showStatusPicker() {
        // Created on first use and then reused. Its selected value is taken from the field only at
        // creation, and a pick writes directly into statusInput.
        if (statusPicker == null) {
            statusPicker = ListPopup.newInstance(this, statusInput,
                    NHJYApp.getAppStringArray(R.array.report_status_project), new ListPopup.SelectionListener() {
                        @Override
                        public void onSelected(String pickerData) {
                            statusInput.setText(pickerData);
                        }
                    });
            statusPicker.selected = statusInput.getText().toString();
        }
        statusPicker.show();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button reaches this branch. The keyboard is hidden, then isEdit chooses
        // edit (2) or add (1).
        if (naturally.CommonUtil.isRapidCall()) return;
        if (v.getId() == R.id.cal_in_button) {
            hideKeyboard(submitButton.getWindowToken());

            if (isEdit) {
                submit(2);
            } else {
                submit(1);
            }
        }
    }


    /**
     * type is 1 for add, 2 for edit and 3 for delete. Other values skip the cache but still set
     * the result and finish.
     */
    public final void submit(int type) {
        String date = dateInput.getText().toString();
        String customer = customerInput.getText().toString();
        String status = statusInput.getText().toString();
        String title = titleInput.getText().toString();
        String project = projectInput.getText().toString();

        try {
            // In edit mode the item's id is copied in; an add carries only the field values.
            if (tripData != null) {
                payload.put("id", tripData.getString("id"));
            }
            payload.put("date", date);
            payload.put("tripCustomer", customer);
            payload.put("tripStatus", status);
            payload.put("tripTitle", title);
            payload.put("tripProject", project);
            if (type == 1) { //add
                // 20 is passed as the limit argument. A true result shows nhjy_report3_tips and
                // false shows nhjy_report3_tips2, and the activity closes either way.
                if (util.CacheUtils.addItemWithLimit(util.CacheUtils.report3File, payload, 20)) {
                    showTip(NHJYApp.getAppString(R.string.nhjy_report3_tips));
                } else {
                    showTip(NHJYApp.getAppString(R.string.nhjy_report3_tips2));
                }
            } else if (type == 2) { //edit
                // When updateItem returns false no tip appears, but the activity still closes.
                if (util.CacheUtils.updateItem(util.CacheUtils.report3File, payload)) {
                    showTip(NHJYApp.getAppString(R.string.nhjy_report3_tips3));
                }
            } else if (type == 3) { //delete
                util.CacheUtils.deleteItem(util.CacheUtils.report3File, payload);
            }
            // Result code 1200 is returned after every branch, regardless of the cache call's
            // outcome.
            self.setResult(1200);
            self.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
