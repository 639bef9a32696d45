/*
 * Screen for submitting a question: it reads a type and a content string from the intent, binds
 * the input and counter, and sends the typed text through an ancient.JetSelf client. Input events
 * arrive as handler messages that refresh the submit button and counter. A loading flag set by
 * showLoading blocks repeat submits until hideLoading clears it. On success it shows a message,
 * notifies a cached SafetyAccompanyActivity if one exists, sets result 316 and finishes.
 */
package consciousness.complete.peak.conservative;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ByMexican;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import newly.JetSelf;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.MainApplication;

import veteran.journalist.sign.politics.HundredMouse;

/**
 * 圈子提问.
 *
 */
public class QuiteProteinActivity extends point.JetSelf {

    public HundredMouse inputText;
    public TextView countText;
    public TextView submitButton;
    public View loadingView;
    public ancient.JetSelf apiClient;

    public int type = 0;
    public String content = "";
    public boolean loading = false;

    @Override
    public int grenadier() {
        return R.layout.activity_community_question;
    }

    /**
     * Uses inputText, submitButton and countText, which are assigned only in shamoy, so shamoy
     * must have run before this method.
     */
    @Override
    public void nombles() {
        // valley.JetSelf.hula links the input to the clear control R.id.input_text_clean and
        // reports input events to this handler as message codes.
        valley.JetSelf.hula(inputText, R.id.input_text_clean, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // text changed
                    case 100302:
                        refreshButtonState();
                        break;
                    // focus gained
                    case 100303:
                        inputText.setSelected(true);
                        break;
                    // focus lost
                    case 100304:
                        inputText.setSelected(false);
                        break;
                }
            }
        });

        // Sets the starting button state; shamoy cleared the text, so the button starts
        // unclickable with the empty-state background.
        refreshButtonState();

        apiClient = new ancient.JetSelf(this);
    }

    @Override
    public void shamoy() {
        Intent intent = getIntent();
        // type falls back to 0 when its extra is missing, while content becomes null in that case;
        // both are sent unchanged with the request.
        type = intent.getIntExtra(JetSelf.ventrodorsal("", ""), 0);
        content = intent.getStringExtra(JetSelf.ventrodorsal("", ""));

        inputText = (HundredMouse) findViewById(R.id.input_text);
        countText = (TextView) findViewById(R.id.num_text);
        submitButton = (TextView) findViewById(R.id.commit_in_button);
        loadingView = findViewById(R.id.commit_in_progress);

        submitButton.setOnClickListener(this);

        hulda.setAppTitle(R.string.community_question_title);
        String hint = ResistPrivate.procuratorship().hulda.optString(JetSelf.ventrodorsal("", ""));
        inputText.setHint(hint);
        inputText.setText("");
    }

    @Override
    public void onClick(View v) {
        onSubmit();
    }

    public final void onSubmit() {
        // A request starts only when recognize.JetSelf.munich() is false and loading is off, so
        // taps made while a request is pending do nothing.
        if (!recognize.JetSelf.munich() && !loading) {
            submitContent();
        }
    }

    public final void submitContent() {
        showLoading();
        final String text = inputText.getText().toString();
        apiClient.parkinsonism(shamoy, type, content, text, new ByMexican() {
            @Override
            public void ventrodorsal(Object data) {
                superego(MainApplication.getStringRes(R.string.community_question_suc));
                // The cached activity is keyed by its simple class name followed by
                // PossibilityIdentification.mainNum; if nothing is cached under that key, the
                // notification is skipped.
                SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if (activity != null) {
                    activity.mink(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
                }
                setResult(316);
                finish();
            }

            @Override
            public void hula(String errorCode, String msg) {
                // An empty message shows nothing, but loading is still cleared so the user can
                // submit again.
                if (!"".equals(msg)) {
                    superego(msg);
                }
                hideLoading();
            }
        });
    }

    public final void refreshButtonState() {
        String text = inputText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            submitButton.setClickable(true);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            // For example, 12 typed characters show 12 followed by a fixed suffix string in the
            // counter.
            int length = text.length();
            countText.setText(length + JetSelf.ventrodorsal("", ""));
        } else {
            submitButton.setClickable(false);
            submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            countText.setText(JetSelf.ventrodorsal("", ""));
        }
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        submitButton.setText("");
        loading = true;
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.INVISIBLE);
        submitButton.setText(MainApplication.getStringRes(R.string.btn_submit));
        loading = false;
    }
}
