/*
 * Collects a report entry made of customer, date, project, status and a free-text comment, then
 * adds, edits or deletes it in the cached list util.CacheUtils.report2File. The intent extras
 * "selectDate" and "dataItem" decide the mode. initView reads them and wires the views, then
 * initData fills the fields from the given item for an edit, or only the date for an add, and
 * creates the shared payload. Fields change through a date dialog, two list popups and
 * clear-button handlers, and updateSubmitState gates the submit button on the required fields.
 * submit copies the fields into payload, runs the cache call for the chosen mode, sets result code
 * 1200 and closes.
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

public class NHJYAddReport2Activity extends dry.BaseActivity{

    public TextView titleView;

    public NHJYBoldEditText customerInput;
    public NHJYBoldEditText dateInput;
    public NHJYBoldEditText projectInput;
    public NHJYBoldEditText statusInput;
    public NHJYBoldEditText commentInput;

    public ImageView backButton;
    public ImageView deleteButton;
    public TextView submitButton;

    public ListPopup projectPicker;
    public ListPopup statusPicker;
    /**
     * Item passed as "dataItem" when an existing entry is opened; null means a new entry. submit
     * copies its "id" value into the payload.
     */
    public dry.KeyValue tripData;
    /**
     * Set true by initData only when tripData is present; onClick uses it to choose submit(2) over
     * submit(1).
     */
    public boolean isEdit = false;

    public int pickerType = 1;
    /**
     * Created once in initData and reused by every submit call, which overwrites the same keys, so
     * initData must run before any submit.
     */
    public JSONObject payload;
    /**
     * Starts as the "selectDate" extra and is replaced by the formatted text whenever a date is
     * picked; in add mode initData puts its starting value into the date field.
     */
    public String selectDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_report2;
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
                // Returns early when naturally.CommonUtil.isRapidCall() reports true; each click
                // handler in this class does the same.
                if (naturally.CommonUtil.isRapidCall()) return;

                // Deletion asks for confirmation first, and only a positive result reaches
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

        // The view ids are not in field order: input_view4 holds the comment and input_view5 holds
        // the status.
        customerInput = findViewById(R.id.input_view1);
        dateInput = findViewById(R.id.input_view2);
        projectInput = findViewById(R.id.input_view3);
        commentInput = findViewById(R.id.input_view4);
        statusInput = findViewById(R.id.input_view5);
        submitButton = findViewById(R.id.cal_in_button);

        // The activity itself handles the submit click, in onClick below.
        submitButton.setOnClickListener(this);

        // Each required field gets a clear button whose handler rechecks the submit state only for
        // message code 100302 and ignores any other code; the comment field gets no such handler.
        collapse.EditTextHelper.bindClearButton(customerInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });
        collapse.EditTextHelper.bindClearButton(dateInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });
        collapse.EditTextHelper.bindClearButton(projectInput, 0, new Handler() {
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

        // The date, project and status fields are filled through pickers rather than by typing.
        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naturally.CommonUtil.isRapidCall()) return;

                showDatePicker();
            }
        });
        projectInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naturally.CommonUtil.isRapidCall()) return;

                pickerType = 1;
                showTripProjectPicker();
            }
        });
        statusInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (naturally.CommonUtil.isRapidCall()) return;

                pickerType = 2;
                showStatusPicker();
            }
        });

        // Runs here with the fields as the layout leaves them; initData runs it again after
        // filling them.
        updateSubmitState();
    }

    // Submit is only enabled when all required fields are filled
    public final void updateSubmitState() {
        // The comment is not read, so an empty comment never blocks submit. Example: with
        // customer, date and project filled but status empty, the button is made non-clickable and
        // gets the nhjy_color_theme_bg_untext background.
        String s1 = customerInput.getText().toString();
        String s2 = dateInput.getText().toString();
        String s3 = projectInput.getText().toString();
        String s5 = statusInput.getText().toString();
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2) || TextUtils.isEmpty(s3) || TextUtils.isEmpty(s5)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        } else {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is routed here. The keyboard is hidden first, then isEdit picks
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

    @Override
    public void initData() {
        // Relies on initView having already set tripData, selectDate and the views. In edit mode
        // every field, the comment included, is read from the same keys that submit later writes.
        if (tripData != null) {
            isEdit = true;
            customerInput.setText(tripData.getString("tripCustomer"));
            dateInput.setText(tripData.getString("date"));
            projectInput.setText(tripData.getString("tripProject"));
            commentInput.setText(tripData.getString("tripComment"));
            statusInput.setText(tripData.getString("tripStatus"));
            titleView.setText(NHJYApp.getAppString(R.string.nhjy_report2_title1_1));
        } else {
            dateInput.setText(selectDate);
            titleView.setText(NHJYApp.getAppString(R.string.nhjy_report2_title1));
        }

        // Created after the fields are filled; it must exist before any submit call.
        payload = new JSONObject();
        updateSubmitState();
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker reports the month zero-based, so adding 1 turns January's 0 into 1 before
            // twoDigits formats it; the parts are joined with slashes as year/month/day.
            String dateStr = year + "/" + naturally.TripDataUtil.getInstance().twoDigits(month + 1) + "/" +
                    naturally.TripDataUtil.getInstance().twoDigits(dayOfMonth);
            dateInput.setText(dateStr);

            // Read back from the field so selectDate matches the text that is shown.
            selectDate = dateInput.getText().toString();
        }
    };

    public final void showDatePicker() {
        // The dialog opens on the device's current date, not on the date already in the field.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, dateSetListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public final void showTripProjectPicker() {
        // The popup is built on first use and then reused. Its selected value is seeded from the
        // field text only at creation, and a choice writes straight into projectInput.
        if (projectPicker == null) {
            projectPicker = ListPopup.newInstance(this, projectInput,
                    NHJYApp.getAppStringArray(R.array.trip_project), new ListPopup.SelectionListener() {
                        @Override
                        public void onSelected(String pickerData) {
                            projectInput.setText(pickerData);
                        }
                    });
            projectPicker.selected = projectInput.getText().toString();
        }
        projectPicker.show();
    }

    public final void showStatusPicker() {
        // Built once and reused like the project popup, but it lists the report_status_project
        // array and writes into statusInput.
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

    /**
     * type is 1 for add, 2 for edit and 3 for delete. Any other value skips the cache but still
     * sets the result and finishes.
     */
    public final void submit(int type) {
        String customer = customerInput.getText().toString();
        String date = dateInput.getText().toString();
        String project = projectInput.getText().toString();
        String comment = commentInput.getText().toString();
        String status = statusInput.getText().toString();

        try {
            // The id is included only when an existing item was passed in; in add mode the payload
            // carries only the field values.
            if (tripData != null) {
                payload.put("id", tripData.getString("id"));
            }
            payload.put("tripCustomer", customer);
            payload.put("date", date);
            payload.put("tripProject", project);
            payload.put("tripComment", comment);
            payload.put("tripStatus", status);
            if (type == 1) { //add
                // Passes 20 as the limit argument. A true return shows nhjy_report2_tips and false
                // shows nhjy_report2_tips2, and the activity closes after either one.
                if (util.CacheUtils.addItemWithLimit(util.CacheUtils.report2File, payload, 20)) {
                    showTip(NHJYApp.getAppString(R.string.nhjy_report2_tips));
                } else {
                    showTip(NHJYApp.getAppString(R.string.nhjy_report2_tips2));
                }
            } else if (type == 2) { //edit
                // A false result from updateItem shows no tip, but the activity still closes.
                if (util.CacheUtils.updateItem(util.CacheUtils.report2File, payload)) {
                    showTip(NHJYApp.getAppString(R.string.nhjy_report2_tips3));
                }
            } else if (type == 3) { //delete
                util.CacheUtils.deleteItem(util.CacheUtils.report2File, payload);
            }
            // Result code 1200 is set after each branch, whatever the cache call returned.
            self.setResult(1200);
            self.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
