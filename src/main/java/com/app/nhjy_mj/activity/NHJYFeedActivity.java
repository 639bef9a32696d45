/*
 * Collects feedback text: the user types into a bold edit field, and a counter, a hint and the
 * submit button's look follow the text through updateSubmitState. A clear-button helper posts
 * numeric messages to a Handler, which refreshes that state or toggles the field's selected flag.
 * Submitting hides the keyboard and swaps the button label for a progress bar. After 500 ms it
 * restores the label and shows a tip, and because hideLoading also schedules finish, the screen
 * closes about 1.5 s after the tap.
 */
package com.app.nhjy_mj.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYBoldEditText;
import com.nhjyglobal.app.R;

public class NHJYFeedActivity extends dry.BaseActivity {
    public TextView titleView;
    public ImageView backButton;
    public TextView submitButton;
    public ProgressBar progressBar;
    public NHJYBoldEditText inputText;
    public TextView countView;//计数
    public TextView hintView;//提示

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_feed;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.app_title);

        backButton = findViewById(R.id.app_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton = findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);

        countView = findViewById(R.id.title_num_view);
        inputText = findViewById(R.id.input_text);
        hintView = findViewById(R.id.tv_hint);
        // The hint text is built from a resource template and the configured maximum feedback
        // length, and updateSubmitState writes the same text back whenever the field is empty.
        hintView.setText(NHJYApp.formatResString(R.string.nhjy_feed_title2, utils.InputConfig.maxFeedbackLength));
        // Events sent by the clear-button helper of the input field
        collapse.EditTextHelper.bindClearButton(inputText, R.id.input_text_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Code 100302 re-runs updateSubmitState so the counter and button follow the text.
                // Codes 100303 and 100304 set and clear the field's selected state, which
                // state-list drawables can react to. Any other code is ignored.
                switch (msg.what) {
                    case 100302:
                        updateSubmitState();
                        break;
                    case 100303:
                        inputText.setSelected(true);
                        break;
                    case 100304:
                        inputText.setSelected(false);
                        break;
                    default:
                        break;
                }
            }
        });
        // Runs once at setup so an empty field starts with a non-clickable button, "0/200" and the
        // hint.
        updateSubmitState();

        submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        submit();
    }

    /**
     * Non-empty text makes the button clickable, gives it the theme background, shows the length
     * against a fixed 200 and blanks the hint. For example, "abc" shows "3/200". Empty text
     * reverses all three.
     */
    public final void updateSubmitState() {
        String password = inputText.getText().toString();
        if (!TextUtils.isEmpty(password)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.nhjy_corner25_theme_bg);
            int count = password.length();
            countView.setText(count + "/200");
            hintView.setText("");
        } else {
            //清空
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.nhjy_color_theme_bg_untext);
            countView.setText("0/200");
            hintView.setText(NHJYApp.formatResString(R.string.nhjy_feed_title2, utils.InputConfig.maxFeedbackLength));
        }
    }


    public final void submit() {
        // Returns at once when isRapidCall reports a repeated tap, so a double tap does not start
        // a second loading cycle.
        if (naturally.CommonUtil.isRapidCall()) return;
        hideKeyboard(submitButton.getWindowToken());
        showLoading();
        // Posting on the button's queue keeps the 500 ms delay on the UI thread, where hideLoading
        // and showTip touch views.
        submitButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                showTip(NHJYApp.getResString(R.string.nhjy_feed_title3));
            }
        }, 500);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The label is emptied so the progress bar, now visible, is what the button shows while
        // loading.
        submitButton.setText("");
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        submitButton.setText(NHJYApp.getResString(R.string.nhjy_btn_submit));
        // Every call to hideLoading schedules finish 1000 ms later, so the tip posted right after
        // it stays visible for about a second before the screen closes.
        submitButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

}
