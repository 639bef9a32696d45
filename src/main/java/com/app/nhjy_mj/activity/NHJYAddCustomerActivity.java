/*
 * Edits one customer record through a form of eleven text fields and saves it to the local
 * customer cache file. initView reads the optional "dataItem" and "selectDate" extras, finds the
 * views and wires the click handlers. initData relies on those views: it fills the fields from
 * dataItem (edit mode) or seeds the type field, then creates requestJson, which submit needs. The
 * type, customer and status fields gate the submit button through updateSubmitButton, and popups
 * fill the type, source, status and info fields. submit collects every field into requestJson,
 * then adds, updates or deletes through CacheUtils, returns result 1200 and closes.
 */
package com.app.nhjy_mj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYBoldEditText;
import com.nhjyglobal.app.R;

import dry.ListModel;
import dry.PageNavigator;

import occupy.ListPopup;

import naturally.CommonUtil;
import util.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NHJYAddCustomerActivity extends dry.BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public ImageView deleteButton;
    public NHJYBoldEditText typeInput;
    public NHJYBoldEditText customerInput;
    public NHJYBoldEditText phoneInput;
    public NHJYBoldEditText emailInput;
    public NHJYBoldEditText addressInput;
    public NHJYBoldEditText projectInput;
    public NHJYBoldEditText titleInput;
    public NHJYBoldEditText statusInput;
    public NHJYBoldEditText companyInput;
    public NHJYBoldEditText infoInput;
    public NHJYBoldEditText commentInput;
    public ImageView arrowView;
    public TextView submitButton;
    /**
     * Created in initData and reused by every submit call; it carries an "id" only when dataItem
     * exists.
     */
    public JSONObject requestJson;
    /**
     * Set only when dataItem arrives; onClick uses it to choose submit(2) over submit(1).
     */
    public boolean isEditMode = false;
    /**
     * Comes from the "selectDate" extra; in add mode it prefills the type field.
     */
    public String selectedDate = "";
    /**
     * Record being edited, or null for a new customer; its "id" is copied into the request for
     * update and delete.
     */
    public dry.KeyValue dataItem;
    /**
     * Each picker popup is built on first use and then reused, so its item list and initial
     * selection are fixed at that moment.
     */
    public ListPopup typePicker;
    public ListPopup statusPicker;
    public ListPopup sourcePicker;
    public occupy.PopupSelector infoPicker;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_customer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Either extra may be absent; a null dataItem leaves the screen in add mode when initData
        // runs.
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

        // Deleting asks for confirmation first and calls submit(3) only on a positive answer.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) {
                    return;
                }

                occupy.ConfirmDialog.Builder builder = new occupy.ConfirmDialog.Builder();
                builder.setMessage(NHJYApp.getResString(R.string.nhjy_trip_title13));
                occupy.ConfirmDialog dialog = builder.create(self);
                dialog.setCallback(new occupy.ConfirmDialog.ResultCallback() {
                    @Override
                    public void onResult(boolean isTrue) {
                        if (isTrue) {
                            submit(3);
                        }
                    }
                });
                dialog.show();
            }
        });

        typeInput = findViewById(R.id.input_view1);
        customerInput = findViewById(R.id.input_view2);
        phoneInput = findViewById(R.id.input_view3);
        emailInput = findViewById(R.id.input_view4);
        addressInput = findViewById(R.id.input_view5);
        projectInput = findViewById(R.id.input_view6);
        titleInput = findViewById(R.id.input_view7);
        statusInput = findViewById(R.id.input_view8);
        companyInput = findViewById(R.id.input_view9);
        infoInput = findViewById(R.id.input_view10);
        commentInput = findViewById(R.id.input_view11);
        arrowView = findViewById(R.id.input_view10_arraw);
        submitButton = findViewById(R.id.cal_in_button);
        submitButton.setOnClickListener(this);

        // Only type, customer and status get this hook, matching the three fields
        // updateSubmitButton requires; message 100302 from the helper triggers the recheck.
        collapse.EditTextHelper.bindClearButton(typeInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitButton();
                }
            }
        });

        collapse.EditTextHelper.bindClearButton(customerInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitButton();
                }
            }
        });

        collapse.EditTextHelper.bindClearButton(statusInput, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitButton();
                }
            }
        });

        typeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) {
                    return;
                }
                showTypePicker();
            }
        });

        projectInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) {
                    return;
                }
                showSourcePicker();
            }
        });

        statusInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) {
                    return;
                }
                showStatusPicker();
            }
        });

        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) {
                    return;
                }
                // Records of type 2 feed the info popup; when none are stored, the add-project
                // screen is opened with argument 2 instead.
                ListModel listItem = naturally.TripDataUtil.getInstance().getRecordsForType(2);
                if (listItem == null || listItem.size() <= 0) {
                    dry.PageNavigator.openAddProject(self, 2);
                } else {
                    showInfoPicker(listItem);
                }
            }
        });

        // The fields are still empty here, so the button starts disabled; initData rechecks after
        // filling them.
        updateSubmitButton();
    }

    @Override
    public void initData() {
        if (dataItem != null) {
            isEditMode = true;
            typeInput.setText(dataItem.getString("tripType"));
            customerInput.setText(dataItem.getString("tripCustomer"));
            phoneInput.setText(dataItem.getString("tripPhone"));
            emailInput.setText(dataItem.getString("tripEmail"));
            addressInput.setText(dataItem.getString("tripAddress"));
            projectInput.setText(dataItem.getString("tripProject"));
            titleInput.setText(dataItem.getString("tripTitle"));
            statusInput.setText(dataItem.getString("tripStatus"));
            companyInput.setText(dataItem.getString("tripCompany"));
            infoInput.setText(dataItem.getString("tripInfo"));
            commentInput.setText(dataItem.getString("tripComment"));
            titleView.setText(NHJYApp.getResString(R.string.nhjy_cus_title1_1));
        } else {
            // In add mode the type field is prefilled with the selectDate extra, which may be
            // null.
            typeInput.setText(selectedDate);
            titleView.setText(NHJYApp.getResString(R.string.nhjy_cus_title1));
        }
        // submit writes into requestJson, so it must be created here before any submit can run.
        requestJson = new JSONObject();
        // In edit mode the button becomes active only if the stored type, customer and status are
        // all non-empty.
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isRapidCall()) {
            return;
        }

        // Edit mode updates the existing record (2); otherwise a new one is added (1).
        if (v.getId() == R.id.cal_in_button) {
            hideKeyboard(submitButton.getWindowToken());
            if (isEditMode) {
                submit(2);
            } else {
                submit(1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1006 with result 1200 and an "inputTarget" extra fills the info field;
        // 1200 with "inputTarget" is what NHJYAddProjectActivity.submit returns. The cursor then
        // moves to the end of the new text.
        if (requestCode == 1006
                && resultCode == 1200
                && data != null) {
            String reportStr = data.getStringExtra("inputTarget");
            infoInput.setText(reportStr);
            if (!TextUtils.isEmpty(reportStr)) {
                infoInput.setSelection(reportStr.length());
            }
        }
    }

    public final void showTypePicker() {
        if (typePicker == null) {
            typePicker = ListPopup.newInstance(this, typeInput,
                    NHJYApp.getResArray(R.array.report_type_project), new ListPopup.SelectionListener() {
                        @Override
                        public void onSelected(String value) {
                            typeInput.setText(value);
                        }
                    });
            // selected is set only here, when the popup is created; later shows reuse the popup
            // without reseeding it from the field.
            typePicker.selected = typeInput.getText().toString();
        }

        typePicker.show();
    }

    public final void showStatusPicker() {
        if (statusPicker == null) {
            statusPicker = ListPopup.newInstance(this, statusInput,
                    NHJYApp.getResArray(R.array.report_status_project), new ListPopup.SelectionListener() {
                        @Override
                        public void onSelected(String value) {
                            statusInput.setText(value);
                        }
                    });
            statusPicker.selected = statusInput.getText().toString();
        }

        statusPicker.show();
    }

    public final void showSourcePicker() {
        if (sourcePicker == null) {
            sourcePicker = ListPopup.newInstance(this, projectInput,
                    NHJYApp.getResArray(R.array.report_source_project), new ListPopup.SelectionListener() {
                        @Override
                        public void onSelected(String value) {
                            projectInput.setText(value);
                        }
                    });
            sourcePicker.selected = projectInput.getText().toString();
        }

        sourcePicker.show();
    }

    public final void showInfoPicker(ListModel listItem) {
        if (infoPicker == null) {
            // The list passed in is used only when the popup is first created; later calls reuse
            // that list even if the stored records have changed.
            infoPicker = occupy.PopupSelector.create(this, infoInput, listItem,
                    new occupy.PopupSelector.SelectionListener() {
                        @Override
                        public void onSelected(String value) {
                            infoInput.setText(value);
                        }
                    });
            infoPicker.selected = infoInput.getText().toString();
        }

        infoPicker.show();
    }

    /**
     * Only type, customer and status are required; the other eight fields may be empty. The button
     * is disabled through setClickable, and its background switches between the active and
     * inactive drawables.
     */
    public final void updateSubmitButton() {
        String typeValue = typeInput.getText().toString();
        String customerValue = customerInput.getText().toString();
        String statusValue = statusInput.getText().toString();
        if (!TextUtils.isEmpty(typeValue)
                && !TextUtils.isEmpty(customerValue)
                && !TextUtils.isEmpty(statusValue)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        }
    }

    // 1: add, 2: update, 3: delete
    public final void submit(int i) {
        // Field values are read as they stand, with no check here; add and update depend on the
        // button gating, while delete (mode 3) sends the same fields whatever they hold.
        String tripType = typeInput.getText().toString();
        String tripCustomer = customerInput.getText().toString();
        String tripPhone = phoneInput.getText().toString();
        String tripEmail = emailInput.getText().toString();
        String tripAddress = addressInput.getText().toString();
        String tripProject = projectInput.getText().toString();
        String tripTitle = titleInput.getText().toString();
        String tripStatus = statusInput.getText().toString();
        String tripCompany = companyInput.getText().toString();
        String tripInfo = infoInput.getText().toString();
        String tripComment = commentInput.getText().toString();
        try {
            // The id is included whenever dataItem exists, so in add mode the request carries no
            // id.
            if (dataItem != null) {
                requestJson.put("id", dataItem.getString("id"));
            }
            requestJson.put("tripType", tripType);
            requestJson.put("tripCustomer", tripCustomer);
            requestJson.put("tripPhone", tripPhone);
            requestJson.put("tripEmail", tripEmail);
            requestJson.put("tripAddress", tripAddress);
            requestJson.put("tripProject", tripProject);
            requestJson.put("tripTitle", tripTitle);
            requestJson.put("tripStatus", tripStatus);
            requestJson.put("tripCompany", tripCompany);
            requestJson.put("tripInfo", tripInfo);
            requestJson.put("tripComment", tripComment);

            // Mode 1 calls addItemWithLimit with 20; a false result shows the report4 tip instead
            // of the saved tip. Mode 2 shows a tip only when updateItem returns true, and mode 3
            // ignores what deleteItem returns.
            if (i == 1) {
                if (CacheUtils.addItemWithLimit(CacheUtils.customerFile, requestJson, 20)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_cus_tips));
                } else {
                    showTip(NHJYApp.getResString(R.string.nhjy_report4_tips2));
                }
            } else if (i == 2) {
                if (CacheUtils.updateItem(CacheUtils.customerFile, requestJson)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_cus_tips3));
                }
            } else if (i == 3) {
                CacheUtils.deleteItem(CacheUtils.customerFile, requestJson);
            }
            // Every mode sets result 1200 and finishes, whether or not the cache call succeeded;
            // only a JSONException skips this and keeps the screen open.
            self.setResult(1200);
            self.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
