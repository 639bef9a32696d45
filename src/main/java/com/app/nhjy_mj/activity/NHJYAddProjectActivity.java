/*
 * Collects one text entry and adds it to one of two local cache files, chosen by the "fromPage"
 * extra, then hands the text back to the caller. initView reads fromPage (default 1), finds the
 * views and wires the handlers. initData picks the titles and hint for that page and creates
 * requestJson, which submit needs. The submit button is enabled only while the field holds text,
 * and tapping the label opens the project list with the same fromPage.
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

import dry.PageNavigator;

import naturally.CommonUtil;
import util.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NHJYAddProjectActivity extends dry.BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public TextView inputLabel;
    public NHJYBoldEditText inputField;
    public TextView subtitleView;
    public TextView submitButton;
    public JSONObject requestJson;
    /**
     * A value of 1 selects the first set of strings and projectCacheFile; any other value selects
     * the second set and projectCacheFile2.
     */
    public int fromPage;

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_add_project;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        fromPage = getIntent().getIntExtra("fromPage", 1);

        titleView = findViewById(R.id.app_title);
        backButton = findViewById(R.id.app_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inputLabel = findViewById(R.id.input_view1);
        inputField = findViewById(R.id.input_view2);
        subtitleView = findViewById(R.id.title_view1);
        submitButton = findViewById(R.id.cal_in_button);
        submitButton.setOnClickListener(this);

        // The helper's message 100302 rechecks whether the button may be enabled.
        collapse.EditTextHelper.bindClearButton(inputField, 0, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 100302) {
                    updateSubmitButton();
                }
            }
        });

        inputLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isRapidCall()) {
                    return;
                }
                dry.PageNavigator.openProject(NHJYAddProjectActivity.this, fromPage);
            }
        });

        // The field is still empty here, so the button starts disabled.
        updateSubmitButton();
    }

    @Override
    public void initData() {
        if (fromPage == 1) {
            titleView.setText(NHJYApp.getResString(R.string.nhjy_my_item1));
            subtitleView.setText(NHJYApp.getResString(R.string.nhjy_target_title6));
            inputLabel.setText(NHJYApp.getResString(R.string.nhjy_target_title8));
            inputField.setHint(NHJYApp.getResString(R.string.nhjy_target_hint6));
        } else {
            titleView.setText(NHJYApp.getResString(R.string.nhjy_my_item3));
            subtitleView.setText(NHJYApp.getResString(R.string.nhjy_target_title6_2));
            inputLabel.setText(NHJYApp.getResString(R.string.nhjy_target_title8_2));
            inputField.setHint(NHJYApp.getResString(R.string.nhjy_target_hint6_2));
        }

        // submit writes into requestJson, so it must be created here first.
        requestJson = new JSONObject();
        updateSubmitButton();
    }

    @Override
    public void onClick(View v) {
        if (CommonUtil.isRapidCall()) {
            return;
        }

        if (v.getId() == R.id.cal_in_button) {
            hideKeyboard(submitButton.getWindowToken());
            submit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateSubmitButton() {
        String inputValue = inputField.getText().toString();
        // Any non-empty text enables submitting, including text made only of spaces.
        if (!TextUtils.isEmpty(inputValue)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
        }
    }

    public final void submit() {
        String inputValue = inputField.getText().toString();
        try {
            // requestJson is reused across calls, so this key is overwritten each time rather than
            // added twice.
            requestJson.put("inputTarget", inputValue);

            // Both branches call addItemWithLimit with 20; a false result shows the shared tips2
            // message instead of the page-specific success tip.
            if (fromPage == 1) {
                if (CacheUtils.addItemWithLimit(CacheUtils.projectCacheFile, requestJson, 20)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_target_tips3));
                } else {
                    showTip(NHJYApp.getResString(R.string.nhjy_target_tips2));
                }
            } else {
                if (CacheUtils.addItemWithLimit(CacheUtils.projectCacheFile2, requestJson, 20)) {
                    showTip(NHJYApp.getResString(R.string.nhjy_target_tips4));
                } else {
                    showTip(NHJYApp.getResString(R.string.nhjy_target_tips2));
                }
            }

            // Result 1200 with "inputTarget" is returned even when the cache refused the item; the
            // customer screen reads this extra to fill its info field.
            Intent intent = new Intent();
            intent.putExtra("inputTarget", inputValue);
            self.setResult(1200, intent);
            self.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
