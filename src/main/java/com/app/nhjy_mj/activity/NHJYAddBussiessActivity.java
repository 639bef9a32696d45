/*
 * Shows a form for one business-trip record and saves it to a local cache file, either as a new
 * entry or as an edit of the record passed in the intent extra "dataItem". initView reads the
 * intent extras, binds the seven inputs and wires their listeners, and initData then fills the
 * form from those extras, so initView must run first. The date fields share one DatePickerDialog
 * listener, and the pickerTarget field tells it which field is being set. Each save, update or
 * delete goes through submit, which copies all fields into params, calls CacheUtils, sets result
 * 1200 and closes the screen.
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

import dry.BaseActivity;
import dry.KeyValue;
import dry.PageNavigator;
import dry.ListModel;

import occupy.ConfirmDialog;
import occupy.ListPopup;
import occupy.PopupSelector;

import collapse.EditTextHelper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;


import naturally.CommonUtil;
import naturally.TripDataUtil;
import util.CacheUtils;

public class NHJYAddBussiessActivity extends BaseActivity {

    public NHJYBoldEditText dateInput;
    public NHJYBoldEditText customerInput;
    public NHJYBoldEditText tripProjectInput;
    public NHJYBoldEditText statusInput;
    public NHJYBoldEditText tripCommentInput;
    public NHJYBoldEditText dateStartInput;
    public NHJYBoldEditText dateEndInput;
    public TextView submitButton;
    public TextView titleView;
    public View projectArrow;
    public ImageView backButton;
    public ImageView deleteButton;

    public ListPopup statusPicker;
    public PopupSelector tripProjectPicker;

    /**
     * Record being edited, read from the intent; when it is null the screen adds a new record, and
     * when set, submit copies its "id" into params.
     */
    public KeyValue dataItem;

    /**
     * Request body built by submit; it is created once in initData and reused, and each put
     * overwrites the earlier value for the same key.
     */
    public JSONObject params;

    /**
     * Says which field the next date pick fills: 1 for the main date, 2 for the start date, 3 for
     * the end date; each date field's click handler sets it just before opening the picker.
     */
    public int pickerTarget = 1;
    /**
     * Set only by initData when dataItem exists; onClick uses it to choose an update (2) over an
     * add (1).
     */
    public boolean isEdit = false;
    /**
     * selectedDate first holds the "selectDate" extra and later mirrors the main date field;
     * startDate holds the main date picked in this session, and endDate holds the last start or
     * end pick.
     */
    public String selectedDate = "", startDate = "", endDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_business;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initData() {
        // In edit mode every field comes from the record's keys and the title uses the edit
        // string; otherwise only the main date is pre-filled from the "selectDate" extra.
        if (dataItem != null) {
            isEdit = true;
            dateInput.setText(dataItem.getString("date"));
            customerInput.setText(dataItem.getString("tripCustomer"));
            tripProjectInput.setText(dataItem.getString("tripProject"));
            statusInput.setText(dataItem.getString("tripStatus"));
            tripCommentInput.setText(dataItem.getString("tripComment"));
            dateStartInput.setText(dataItem.getString("dateStartTime"));
            dateEndInput.setText(dataItem.getString("dateEndTime"));
            titleView.setText(NHJYApp.getResString(R.string.nhjy_report4_title1_1));
        } else {
            dateInput.setText(this.selectedDate);
            titleView.setText(NHJYApp.getResString(R.string.nhjy_report4_title1));
        }
        params = new JSONObject();

        // Runs after the fields are filled so an edited record that has all seven values opens
        // with an active submit button.
        updateSubmitState();
    }

    /**
     * target 1 adds, 2 updates, 3 deletes; any other value still puts the fields into params but
     * makes no cache call, and the screen then closes.
     */
    public final void submit(int target) {
        String date = dateInput.getText().toString();
        String customer = customerInput.getText().toString();
        String project = tripProjectInput.getText().toString();
        String status = statusInput.getText().toString();
        String comment = tripCommentInput.getText().toString();
        String dateStart = dateStartInput.getText().toString();
        String dateEnd = dateEndInput.getText().toString();

        try {
            // Only an edited record has an id, so new entries are stored without an "id" key.
            if (dataItem != null) {
                params.put("id", dataItem.getString("id"));
            }
            params.put("date", date);

            params.put("tripCustomer", customer);
            params.put("tripProject", project);
            params.put("tripStatus", status);

            params.put("tripComment", comment);
            params.put("dateStartTime", dateStart);
            params.put("dateEndTime", dateEnd);

            if (target == 1) {
                // The add reports success or failure through its boolean and shows a different tip
                // for each; the 20 is passed through to CacheUtils as its limit.
                if (CacheUtils.addItemWithLimit(CacheUtils.bussinessFile, params, 20)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_tips));
                } else {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_tips2));
                }
            } else if (target == 2) {
                // A false result from the update shows no tip, yet the code below still sets the
                // result and finishes.
                if (CacheUtils.updateItem(CacheUtils.bussinessFile, params)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_tips3));
                }
            } else if (target == 3) {// 删除
                CacheUtils.deleteItem(CacheUtils.bussinessFile, params);
            }
            // Result 1200 is set after every target, including delete, before the screen closes.
            self.setResult(1200);
            self.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showStatusPicker() {
        // The popup is built once; its pre-selected value is taken from the field only at that
        // moment, and later calls just show the same instance.
        if (null == statusPicker) {
            statusPicker = ListPopup.newInstance(this, statusInput, NHJYApp.getResStringArray(R.array.report_sale_project), new ListPopup.SelectionListener() {
                @Override
                public void onSelected(String sv) {
                    statusInput.setText(sv);
                }
            });
            statusPicker.selected = statusInput.getText().toString();
        }
        statusPicker.show();
    }

    /**
     * The button becomes clickable only when all seven fields are non-empty; for example, a blank
     * comment alone keeps it disabled with the inactive background.
     */
    public final void updateSubmitState() {
        String date = dateInput.getText().toString();
        String customer = customerInput.getText().toString();
        String project = tripProjectInput.getText().toString();
        String status = statusInput.getText().toString();
        String comment = tripCommentInput.getText().toString();
        String dateStart = dateStartInput.getText().toString();
        String dateEnd = dateEndInput.getText().toString();

        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(customer) || TextUtils.isEmpty(project) || TextUtils.isEmpty(status) || TextUtils.isEmpty(comment)
                || TextUtils.isEmpty(dateStart) || TextUtils.isEmpty(dateEnd)) {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        } else {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        }

    }

    @Override
    public void initView() {
        // dataItem and selectedDate must be read here, before initData runs, because initData
        // branches on them.
        selectedDate = getIntent().getStringExtra("selectDate");
        dataItem = getIntent().getParcelableExtra("dataItem");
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
                // isRapidCall is used in each click handler here to drop a tap that comes too soon
                // after the last one.
                if (CommonUtil.isRapidCall()) return;
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                builder.setTitle(NHJYApp.getResString(R.string.nhjy_trip_title13));
                ConfirmDialog dialog = builder.create(self);
                dialog.setCallback(new ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean confirm) {
                        // Deletion runs only after the user confirms; cancelling leaves the record
                        // untouched.
                        if (confirm) {
                            submit(3);
                        }
                    }
                });
                dialog.show();
            }
        });

        dateInput = findViewById(R.id.input_view1);
        customerInput = findViewById(R.id.input_view2);
        tripProjectInput = findViewById(R.id.input_view3);
        statusInput = findViewById(R.id.input_view4);
        tripCommentInput = findViewById(R.id.input_view5);
        dateStartInput = findViewById(R.id.input_view6);
        dateEndInput = findViewById(R.id.input_view7);
        projectArrow = findViewById(R.id.input_view3_arraw);
        submitButton = findViewById(R.id.cal_in_button);
        // setOnClickListener also makes the view clickable, so updateSubmitState at the end of
        // this method has to run after it to disable an incomplete form.
        submitButton.setOnClickListener(this);

        EditTextHelper.bindClearButton(dateInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only messages with what equal to 100302 re-check the submit state; any other
                // message from the clear-button helper is ignored.
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }

        });

        EditTextHelper.bindClearButton(customerInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }

        });

        EditTextHelper.bindClearButton(tripProjectInput, 0, new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }

        });

        EditTextHelper.bindClearButton(statusInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });

        EditTextHelper.bindClearButton(tripCommentInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });

        EditTextHelper.bindClearButton(dateStartInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitState();
                }
            }
        });

        EditTextHelper.bindClearButton(dateEndInput, 0, new Handler() {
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
                if (CommonUtil.isRapidCall()) return;
                pickerTarget = 1;
                showDatePicker();
            }
        });

        projectArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) return;
                // When records of type 1 exist, the user picks a project from them; otherwise the
                // add-project screen opens instead.
                ListModel buDa = TripDataUtil.getInstance().getRecordsForType(1);
                if (buDa != null && buDa.size() > 0) {
                    showProjectPicker(buDa);
                } else {
                    dry.PageNavigator.openAddProject(self, 1);
                }
            }
        });

        statusInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) return;
                showStatusPicker();
            }
        });

        dateStartInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) return;
                // The start and end dates are checked against the main date, so both pickers stay
                // closed until the main date is filled and show a hint instead.
                if (TextUtils.isEmpty(dateInput.getText().toString())) {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_hint2));
                    return;
                }
                pickerTarget = 2;
                showDatePicker();
            }
        });

        dateEndInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) return;
                if (TextUtils.isEmpty(dateInput.getText().toString())) {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_hint2));
                    return;
                }
                pickerTarget = 3;
                showDatePicker();
            }
        });

        // Sets the initial button state now that every field and listener is bound.
        updateSubmitState();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1006 is the only request code handled; a result of 1200 with data writes its
            // "inputTarget" value into the project field.
            case 1006:
                if (resultCode == 1200 && data != null) {
                    String callbackValue = data.getStringExtra("inputTarget");
                    tripProjectInput.setText(callbackValue);
                    if (!TextUtils.isEmpty(callbackValue)) {
                        // Puts the cursor after the inserted text, which is skipped for an empty
                        // value.
                        tripProjectInput.setSelection(callbackValue.length());
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isRapidCall()) return;
        if (v.getId() == R.id.cal_in_button) {
            // The keyboard is hidden before submit, because submit finishes the activity.
            hideKeyboard(submitButton.getWindowToken());
            if (isEdit) {
                submit(2);
            } else {
                submit(1);
            }
        }
    }

    public final void showProjectPicker(ListModel list) {
        // As with the status popup, the list passed on the first call is the one kept; later calls
        // reuse that popup and ignore the argument.
        if (null == tripProjectPicker) {
            tripProjectPicker = PopupSelector.create(this, tripProjectInput, list, new PopupSelector.SelectionListener() {
                @Override
                public void onSelected(String sv) {
                    tripProjectInput.setText(sv);
                }
            });
            tripProjectPicker.selected = tripProjectInput.getText().toString();
        }
        tripProjectPicker.show();
    }

    public final void showDatePicker() {
        // A new dialog is built on each call and opens on the current date; which field it fills
        // depends on pickerTarget at the moment the date is set.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.show();
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months start at 0, so index 0 is passed to twoDigits as 1, and the parts
            // are joined with "/" to match the "yyyy/MM/dd" pattern parsed below.
            String destDate = year + "/" + TripDataUtil.getInstance().twoDigits(monthOfYear + 1) + "/" + TripDataUtil.getInstance().twoDigits(dayOfMonth);
            // A main-date pick is kept in startDate, which later start and end picks are compared
            // against.
            if (pickerTarget == 1) {
                startDate = destDate;
                dateInput.setText(startDate);

            } else if (pickerTarget == 2) {
                endDate = destDate;

                Date dayTime = TripDataUtil.getInstance().parseDate(startDate, "yyyy/MM/dd");
                Date endTime = TripDataUtil.getInstance().parseDate(endDate, "yyyy/MM/dd");

                // A start date earlier than the main date shows a tip and returns, leaving the
                // field unchanged and skipping the selectedDate refresh; endDate has already been
                // overwritten by then.
                if (endTime.before(dayTime)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_tips4));
                    return;
                }

                dateStartInput.setText(destDate);
            } else if (pickerTarget == 3) {
                endDate = destDate;

                Date dayTime = TripDataUtil.getInstance().parseDate(startDate, "yyyy/MM/dd");
                Date endTime = TripDataUtil.getInstance().parseDate(endDate, "yyyy/MM/dd");

                // The end date is compared with the main date, not with the start field, and an
                // earlier date is rejected the same way.
                if (endTime.before(dayTime)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_tips4));
                    return;
                }

                dateEndInput.setText(destDate);
            }
            // Each accepted pick refreshes selectedDate from the main date field.
            selectedDate = dateInput.getText().toString();
        }
    };

}
