/*
 * Shows one feedback entry with its pictures, the service answer and the user's rating, and lets
 * the user rate the answer. initView binds the views and the two rating buttons, then initData
 * reads the feedback id from the launching intent and requests the detail through FeedbackApi. A
 * successful reply reaches bindDetail through showDetail, which fills the views and picks one of
 * three states: no answer, answer awaiting a rating, or answer already rated. A rating button
 * calls submitFeedback, and once the server accepts the rating a dialog offers to close the screen
 * or contact customer service.
 */
package distant.historical.explanation.discussion;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import highly.AppManager;
import highly.RequestCallback;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import whether.post.unknown.proposal.EncodeTextView;

public class FeedbackDetailActivity extends point.BaseActivity {
    public LinearLayout answerLayout;
    public EncodeTextView answerView;
    public TextView contentView;
    public TextView typeView;
    /**
     * Holds whichever rating dialog was built last; the button listeners read this field at click
     * time to dismiss it.
     */
    public highly.CommonDialog dialog;
    public infection.FeedbackApi feedbackApi = new infection.FeedbackApi();
    /**
     * Id of the entry shown, read in initData and sent again with the rating in submitFeedback.
     */
    public int feedbackId;

    public EncodeTextView judgmentTipsView;
    public LinearLayout judgmentLayout;
    public LinearLayout picturesLayout;
    public TextView timeView;

    public final void bindDetail(JSONObject object) {
        // The type label is looked up in a JSON object kept as a string in AppManager, keyed by
        // the detail's type value; a parse failure is rethrown unchecked and ends the bind.
        String tipData = AppManager.getInstance().getString(newly.StringDecoder.decode("", ""));
        try {
            JSONObject jsonObject = new JSONObject(tipData);
            typeView.setText(jsonObject.optString(object.optString(newly.StringDecoder.decode("", ""))));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The value read is divided by 1000 before formatting, so for example 1700000000000
        // reaches formatDateTime as 1700000000.
        long time = object.optLong(newly.StringDecoder.decode("", ""));
        String formatStr = recording.TimeFormatter.getInstance().formatDateTime(time / 1000);
        timeView.setText(formatStr);
        contentView.setText(object.optString(newly.StringDecoder.decode("", "")));
        JSONArray piArr = object.optJSONArray(newly.StringDecoder.decode("", ""));
        // A missing or empty array leaves the pictures row as the layout has it; otherwise one
        // image view is added per URL.
        if (piArr != null && piArr.length() > 0) {
            picturesLayout.setVisibility(View.VISIBLE);
            int count = piArr.length();
            for (int i = 0; i < count; i++) {
                String pi = piArr.optString(i);
                ImageView imageView = new ImageView(this);
                // Each thumbnail is a 72 dp square with a 16 dp gap on its right, converted to
                // pixels for the current screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(girl.DisplayUtils.dp2px(this, 72.0F), girl.DisplayUtils.dp2px(this, 72.0F));
                params.rightMargin = girl.DisplayUtils.dp2px(this, 16.0F);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide crops to the square first and then rounds the corners with radius 7, so
                // the rounding is applied to the cropped image.
                Glide.with(this).load(pi).transform(new Transformation[]{new CenterCrop(), new typically.RoundedCornersTransformation(this, 7)}).into(imageView);
                picturesLayout.addView(imageView);
            }
        }
        String answer = object.optString(newly.StringDecoder.decode("", ""));
        // With no answer there is nothing to rate, so the answer, the rating buttons and the
        // rating tip are all hidden.
        if (TextUtils.isEmpty(answer)) {
            judgmentLayout.setVisibility(View.GONE);
            answerLayout.setVisibility(View.GONE);
            judgmentTipsView.setVisibility(View.GONE);
            return;
        }
        answerLayout.setVisibility(View.VISIBLE);
        judgmentLayout.setVisibility(View.VISIBLE);
        answerView.setEncodeText(answer);
        String judge = object.optString(newly.StringDecoder.decode("", ""));
        // An empty rating, or one equal to this decoded value, means not yet rated: the rating
        // buttons stay visible and the tip is hidden.
        if (TextUtils.isEmpty(judge) || judge.equalsIgnoreCase(newly.StringDecoder.decode("", ""))) {
            judgmentLayout.setVisibility(View.VISIBLE);
            judgmentTipsView.setVisibility(View.GONE);
            return;
        }
        // From here on the entry counts as rated, so the buttons give way to a tip describing the
        // rating.
        judgmentTipsView.setVisibility(View.VISIBLE);
        judgmentLayout.setVisibility(View.GONE);
        // A rating equal to this decoded value shows a thumbs-down tip in which the customer
        // service phrase is a link.
        if (judge.equalsIgnoreCase(newly.StringDecoder.decode("", ""))) {
            judgmentTipsView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.a_thumb_down, 0, 0, 0);
            String tips = suffer.ResUtils.getString(R.string.feedback_not_satisfied_tips);
            String service = suffer.ResUtils.getString(R.string.feedback_manual_customer_service);
            SpannableString spannableString = new SpannableString(tips);
            // The link spans the service phrase where it first occurs in the tips text, from that
            // index to index plus its length.
            int start = tips.indexOf(service);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either end of
            // the phrase does not join the link.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the phrase runs the same customer service action as the second
                    // button of the not-satisfied dialog.
                    new money.SettingsActionHandler().requestPermissions(FeedbackDetailActivity.this, false);
                }

                // Overriding without calling the superclass sets only the link color, so the
                // default link underline is not drawn.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(FeedbackDetailActivity.this.getResources().getColor(R.color.color_k));
                }
            }, start, service.length() + start, 33);
            judgmentTipsView.setText(spannableString);
            // LinkMovementMethod is what makes the TextView pass taps on to the ClickableSpan.
            judgmentTipsView.setMovementMethod(LinkMovementMethod.getInstance());
            return;
        }
        // Any other non-empty rating is treated as satisfied and shown with a thumbs-up tip.
        judgmentTipsView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.a_thumb_up, 0, 0, 0);
        judgmentTipsView.setEncodeText(R.string.feedback_satisfied_tips);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives id 0, which is still sent in the request.
        this.feedbackId = intent.getIntExtra(newly.StringDecoder.decode("", ""), 0);
        this.feedbackApi.getFeedbackDetail(this, this.feedbackId, new RequestCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A null reply leaves the views as the layout has them.
                if (data != null) {
                    FeedbackDetailActivity.showDetail(FeedbackDetailActivity.this, data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the two rating buttons map to 1 for satisfied and 0
        // for not satisfied.
        super.onClick(v);
        if (v.getId() == R.id.tv_satisfied) {
            submitFeedback(1);
        } else if (v.getId() == R.id.tv_not_satisfied) {
            submitFeedback(0);
        }
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.feedback_record_detail);
        this.typeView = (TextView) findViewById(R.id.tv_feedback_type);
        this.timeView = (TextView) findViewById(R.id.tv_feedback_time);
        this.contentView = (TextView) findViewById(R.id.tv_content);
        this.picturesLayout = (LinearLayout) findViewById(R.id.ll_pictures);
        this.answerLayout = (LinearLayout) findViewById(R.id.ll_answer);
        this.judgmentLayout = (LinearLayout) findViewById(R.id.ll_judgment);
        this.answerView = (EncodeTextView) findViewById(R.id.tv_answer);
        this.judgmentTipsView = (EncodeTextView) findViewById(R.id.tv_judgment_tips);
        findViewById(R.id.tv_satisfied).setOnClickListener(this);
        findViewById(R.id.tv_not_satisfied).setOnClickListener(this);
    }

    /**
     * Static entry point used by the request callback; it only forwards to bindDetail.
     */
    public static void showDetail(FeedbackDetailActivity activity, JSONObject data) {
        activity.bindDetail(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_record_detail;
    }

    /**
     * Sends the rating and, only after the server accepts it, shows a dialog that cannot be
     * cancelled, so the user must press one of its buttons.
     */
    public final void submitFeedback(final int satisfied) {
        this.feedbackApi.submitJudgment(this, this.feedbackId, satisfied, new RequestCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Satisfied: the single OK button dismisses the dialog and closes the screen.
                if (satisfied == 1) {
                    highly.CommonDialog.Builder builder = new highly.CommonDialog.Builder();
                    builder.setShowTitle(false);
                    builder.setContent(suffer.ResUtils.getString(R.string.feedback_satisfied_tips));
                    builder.setButton1Text(suffer.ResUtils.getString(R.string.btn_ok));
                    FeedbackDetailActivity activity = FeedbackDetailActivity.this;
                    dialog = builder.build(activity);
                    dialog.setOnButtonClickListener(new department.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int id) {
                            if (id == R.id.tv_dialog_btn1) {
                                dialog.dismiss();
                                FeedbackDetailActivity.this.finish();
                            }
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                // Not satisfied: the first button closes the screen, while the second dismisses
                // the dialog and opens customer service with this screen left open.
                highly.CommonDialog.Builder builder = new highly.CommonDialog.Builder();
                builder.setShowTitle(false);
                builder.setContent(suffer.ResUtils.getString(R.string.feedback_not_satisfied_tips));
                builder.setButton1Text(suffer.ResUtils.getString(R.string.btn_close));
                builder.setButton2Text(suffer.ResUtils.getString(R.string.system_contact_service_title));
                FeedbackDetailActivity activity = FeedbackDetailActivity.this;
                dialog = builder.build(activity);
                dialog.setOnButtonClickListener(new department.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int id) {
                        if (id == R.id.tv_dialog_btn2) {
                            dialog.dismiss();
                            new money.SettingsActionHandler().requestPermissions(FeedbackDetailActivity.this, false);
                        } else if (id == R.id.tv_dialog_btn1) {
                            dialog.dismiss();
                            FeedbackDetailActivity.this.finish();
                        }
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }
}
