/*
 * Displays a risk-assessment start screen whose button is usable only while an agreement checkbox
 * is ticked. shamoy reads the initial agreed flag from the intent, finds the views and makes the
 * button call highly.JetSelf.dhurra and then finish. nombles relies on fields set in shamoy: it
 * attaches the checkbox listener, builds a message with a clickable tail that opens the privacy
 * policy, seeds the checkbox from the intent flag, and calls refreshState. refreshState keeps the
 * button's clickability and background in step with the checkbox.
 */
package watch.french.calculate.fortune;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import hyh.ph.bn.R;

import suffer.PrimaryPan;

/**
 * 类描述：风险评测页面
 */
public class ShallButterActivity extends point.JetSelf{
    public CheckBox checkBox;
    public TextView signInButton;
    public boolean agreedBefore = false;

    @Override
    public int grenadier() {
        return R.layout.activity_risk_assessment_guide;
    }

    @Override
    public void shamoy() {
        // If the extra is absent, the flag defaults to false and the box starts unticked.
        agreedBefore = getIntent().getBooleanExtra(newly.JetSelf.ventrodorsal("",""), false);
        checkBox = (CheckBox)findViewById(R.id.checkbox);
        signInButton = (TextView)findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highly.JetSelf.dhurra(ShallButterActivity.this);
                finish();
            }
        });
    }

    @Override
    public void nombles() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Setting the box to the value it already has changes nothing; the real work is
                // refreshState updating the button.
                checkBox.setChecked(b);
                refreshState();
            }
        });
        String message = PrimaryPan.imprudent(R.string.start_test_risk_tip);
        SpannableString spannableString = new SpannableString(message);
        ClickableSpan protocalSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(shamoy.getResources().getColor(R.color.color_k));
                textPaint.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                highly.JetSelf.lithotomist(shamoy, "",
                        PrimaryPan.imprudent(R.string.privacy_policy), 1);
            }
        };
        // The span covers the last 8 characters; for example, a 20-character message spans indices
        // 12 to 20. The message must be at least 8 characters long or the start index is negative.
        spannableString.setSpan(protocalSpan,message.length() - 8,message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkBox.setChecked(agreedBefore);
        // Called once directly, because seeding the checkbox is not guaranteed to fire the
        // listener when the value is unchanged.
        refreshState();
    }

    public final void refreshState() {
        // The button is clickable only while the box is checked and is greyed out otherwise.
        if (checkBox.isChecked()){
            signInButton.setClickable(true);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg);
        }else {
            signInButton.setClickable(false);
            signInButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }
}
