/*
 * Bank-card view that shows a card's name, a masked number and an authorisation state, plus an
 * error row with a resubmit button. Its child views are bound in onFinishInflate, so it only works
 * when inflated from a layout that contains those ids. A status string is mapped to a valid or
 * invalid look: the valid look uses a blue background and hides the error row, and the invalid
 * look uses a gray background and shows the row with the message.
 */
package encourage.narrow.pie.whenever;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.Locale;

import newly.Strings;

import suffer.Texts;

/**
 * 银行卡View
 */

public class PollutionPress extends LinearLayout {


    public TextView bankName;
    public TextView bankNumber;
    public TextView bankState;
    public TextView errorInfo;
    public TextView againSubmitBtn;
    public View errorLayout;
    public View bankBg;

    public PollutionPress(Context context) {
        super(context);
    }

    public PollutionPress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PollutionPress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // Views are only found after inflation, and until then every field below stays null.
        super.onFinishInflate();
        bankName = (TextView) findViewById(R.id.bankNameTxt);
        bankNumber = (TextView) findViewById(R.id.bankNumberTxt);
        bankBg = findViewById(R.id.bankBgRL);
        bankState = (TextView) findViewById(R.id.bankStateText);
        errorInfo = (TextView) findViewById(R.id.errorInfoTxt);
        errorLayout = (View) findViewById(R.id.errorStateRelativeLayout);
        againSubmitBtn = (TextView) findViewById(R.id.againSubmitBtn);
    }

    public void setBankName(String bankNameStr) {
        // A null name leaves the previous text in place rather than clearing it.
        if (bankName != null && bankNameStr != null) {
            bankName.setText(bankNameStr);
        }
    }

    public void setBankNumber(String bankNumberStr) {
        if (bankNumber != null && bankNumberStr != null) {
            bankNumber.setText(maskBankNumber(bankNumberStr));
        }
    }

    public void setBankState(String bankAuthStatus, String errorMsg) {
        if (Strings.decode("", "").equals(bankAuthStatus)) {
            // Three status values are recognised, and any other value, including null, leaves the
            // view as it was.
            setBankState(true, Texts.getString(R.string.kyc_userinfo_backinfo_status1), errorMsg);
        } else if (Strings.decode("", "").equals(bankAuthStatus)) {
            setBankState(true, "", errorMsg);
        } else if (Strings.decode("", "").equals(bankAuthStatus)) {
            setBankState(false, "", errorMsg);
        }
    }

    public String maskBankNumber(String bankNumber) {
        String str = Strings.decode("", "");
        // Numbers shorter than 4 characters are returned unmasked, because the substring calls
        // below need at least 4 characters.
        if (bankNumber.length() < 4) {
            return bankNumber;
        }
        String pre = bankNumber.substring(0, 4);
        // Example: "6222021234567890" gives pre "6222" and last "7890". For 4 to 7 characters the
        // two parts overlap, so "12345" gives "1234" and "2345".
        String last = bankNumber.substring(bankNumber.length() - 4);
        bankNumber = String.format(Locale.ENGLISH, str, pre, last);
        return bankNumber;
    }

    public void setBankState(boolean isValid, String state, String tmpErrorInfo) {
        // Unlike the single-field setters, this method does not check its views for null, so it
        // needs onFinishInflate to have bound them.
        if (isValid) {
            bankState.setText(state);
            bankBg.setBackgroundResource(R.mipmap.theme_kyc_blue_bg);
            errorLayout.setVisibility(View.GONE);
        } else {
            // The invalid branch ignores the state argument and always shows the fixed status2
            // string.
            bankState.setText(Texts.getString(R.string.kyc_userinfo_backinfo_status2));
            bankBg.setBackgroundResource(R.mipmap.ul_kyc_gray_bg);
            errorLayout.setVisibility(View.VISIBLE);
            // An empty or null message keeps whatever error text was shown before.
            if (!TextUtils.isEmpty(tmpErrorInfo)) {
                errorInfo.setText(tmpErrorInfo);
            }
        }
    }

    public TextView getAgainSubmitBtn() {
        return againSubmitBtn;
    }

    public void setErrorInfo(String error) {
        errorInfo.setText(error);
    }

}
