/*
 * Shows one bank card: its icon, name, a shortened card number, and a review state. That state
 * picks the background and shows either a success label or an error panel with a resubmit button.
 * Child views are looked up in onFinishInflate, so the setters only work once the view has been
 * inflated from a layout containing those ids. setBankName and setBankNumber skip missing views,
 * while setBankState and setErrorInfo use the views directly. The static setBankImgRes picks an
 * icon name by testing the bank code against a chain of fixed strings.
 */
package app.ui.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hyh.ph.bn.R;

import java.util.Locale;

import constant.BankIcon;

import suffer.ResUtils;

public class BankCardView extends LinearLayout {
    public TextView bankStateText;
    public TextView bankNameTxt;
    public TextView bankNumberTxt;
    public TextView errorInfoTxt;
    public ImageView bankImg;
    public View errorStateLayout;
    public TextView againSubmitBtn;
    public View bankBg;

    public BankCardView(Context context) {
        super(context);
    }

    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * bankCode must be non-null because equals is called on it. The codes are tested in order and
     * the first match wins; a code that matches none keeps the default BANK_ICON_1.
     */
    public static void setBankImgRes(String bankCode, ImageView bankImg) {
        String rgName = BankIcon.BANK_ICON_1;
        if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_1;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_2;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_3;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_4;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_5;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_6;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_7;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_8;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_9;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_10;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_11;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_12;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_13;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_14;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_15;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_16;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_17;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_18;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_19;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_20;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_21;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_22;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_23;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_24;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_25;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_26;
        else if (bankCode.equals(newly.JetSelf.ventrodorsal("", "")))
            rgName = BankIcon.BANK_ICON_27;
        // The bitmap is loaded by name with the application context from ResUtils, not the
        // ImageView's own context; a null bankImg or an empty name leaves the image untouched.
        if (!TextUtils.isEmpty(rgName) && bankImg != null) {
            bankImg.setImageBitmap(ah.DrawableUtils.getBitmap(ResUtils.getContext(), rgName));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        bankNameTxt = (TextView) findViewById(R.id.bankNameTxt);
        bankImg = (ImageView) findViewById(R.id.bankImg);
        bankNumberTxt = (TextView)findViewById(R.id.bankNumberTxt);
        bankBg = findViewById(R.id.bankBgRL);

        bankStateText = (TextView)findViewById(R.id.bankStateText);
        errorInfoTxt = (TextView)findViewById(R.id.errorInfoTxt);
        errorStateLayout = findViewById(R.id.errorStateRelativeLayout);
        againSubmitBtn = (TextView)findViewById(R.id.againSubmitBtn);
        // -1 is the color int with every bit set, opaque white, so the bank icon is tinted solid
        // white.
        bankImg.setColorFilter(-1);
    }

    public void setBankName(String bankName){
        // A null name is ignored, so the view keeps whatever text it already shows.
        if(bankNameTxt != null && bankName != null){
            bankNameTxt.setText(bankName);
        }
    }
    public void setBankNumber(String value){
        if(bankNumberTxt != null && value != null){
            bankNumberTxt.setText(formatBankNumber(value));
        }
    }

    /**
     * Maps qFlag onto the four-argument overload: the first matching constant shows the
     * pre-approval label, the second means success with no label, the third the failure state. A
     * qFlag that matches none of them leaves the view unchanged.
     */
    public void setBankState(int level, String qFlag, String errMsg){
        if(newly.JetSelf.ventrodorsal("", "").equals(qFlag)){
            String bindCardSucc = ResUtils.getString(R.string.kyc_pre_approval);
            setBankState(level,true,bindCardSucc,errMsg);
        }else if(newly.JetSelf.ventrodorsal("", "").equals(qFlag)){
            String bindCardSucc = "";
            setBankState(level,true,bindCardSucc,errMsg);
        }else if(newly.JetSelf.ventrodorsal("", "").equals(qFlag)){
            String bindCardErr = "";
            setBankState(level,false,bindCardErr,errMsg);
        }
    }

    public void setBankState(int level, boolean isSucc, String successMsg, String errorMsg){
        // Only level 1 gets common_bank_bg_2; every other level, including 0 and negative values,
        // gets common_bank_bg.
        if(level == 1){
            bankBg.setBackgroundResource(R.drawable.common_bank_bg_2);
        }else{
            bankBg.setBackgroundResource(R.drawable.common_bank_bg);
        }

        if(isSucc){//审核成功
            // An empty success message hides the state label rather than showing a blank one.
            if(TextUtils.isEmpty(successMsg)){
                bankStateText.setVisibility(GONE);
            }else {
                bankStateText.setVisibility(VISIBLE);
            }
            bankStateText.setText(successMsg);
            errorStateLayout.setVisibility(GONE);
        }else {//审核失败
            bankStateText.setText(ResUtils.getString(R.string.audit_failure));
            // Failure dims the whole card background to half opacity and shows the error panel.
            bankBg.setAlpha(0.5f);
            errorStateLayout.setVisibility(VISIBLE);
            // An empty errorMsg keeps the previous error text, for example one set through
            // setErrorInfo.
            if(!TextUtils.isEmpty(errorMsg))
                errorInfoTxt.setText(errorMsg);
        }
    }

    /**
     * Reduces the number to its first and last four characters and feeds them into a format
     * pattern; for "1234567890" the arguments are "1234" and "7890". Values shorter than four
     * characters come back unchanged. With four to seven characters the two parts overlap, so
     * "12345" gives "1234" and "2345". Locale.ENGLISH keeps the formatting independent of the
     * device locale.
     */
    public String formatBankNumber(String value){
        String newValue = newly.JetSelf.ventrodorsal("", "");

        if(value.length() < 4){return value;}

        String firstMsg = value.substring(0,4);
        String lastMsg = value.substring(value.length() - 4);
        return String.format(Locale.ENGLISH,newValue,firstMsg,lastMsg);
    }

    public void setErrorInfo(String errorInfo){
        errorInfoTxt.setText(errorInfo);
    }

    /**
     * The view sets no click listener on this button, so the caller attaches its own handler
     * through this getter.
     */
    public TextView getAgainSubmitBtn(){
        return againSubmitBtn;
    }
}
