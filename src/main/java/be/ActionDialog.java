/*
 * Shows a confirmation dialog with a title, an optional message, and positive and negative
 * buttons. showDialog creates one with finishOnPositive false, stores it in the shared
 * BaseDialog.instance, and shows it. Any click disables the pressed button and dismisses the
 * dialog. The positive button then passes its id to the callback. With no callback and
 * finishOnPositive set, it instead notifies a cached activity and finishes the host activity
 * unless the host is of that type.
 */
package be;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import department.ActionCallback;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class ActionDialog extends musical.BaseDialog {

    public TextView contentText;

    public ActionCallback callback;
    public String content;
    public boolean finishOnPositive;
    public String title;
    public ActionDialog(Context context, boolean finish, String content, String title, ActionCallback callback) {
        super(context);
        this.finishOnPositive = finish;
        this.content = content;
        this.title = title;
        this.callback = callback;
    }

    /**
     * Show dialog like AlertDialog.
     * @param context Context
     * @param content String
     * @param title String
     * @param callback ActionCallback
     */
    public static void showDialog(Activity context, String content, String title,
                                  ActionCallback callback) {
        musical.BaseDialog.instance = new ActionDialog(context, false, content, title, callback);
        musical.BaseDialog.instance.show();
    }

    @Override
    public void initParams() {
        layoutId = R.layout.dialog_action_content;
        negativeText = suffer.ResUtils.getString(R.string.str_btn_cancel);

        // Pads the content 15 density-independent pixels on each side; a density of 2.0 gives 30
        // px.
        int pad = (int) (cultural.ScreenUtils.getInstance().getDensity(activity) * 15);
        setContentPadding(pad, 0, pad, 0);
    }

    @Override
    public void initContentView(View content) {
        ((TextView) content.findViewById(R.id.dialog_title)).setText(this.title);
        contentText = (TextView) content.findViewById(R.id.dialog_content_text);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // content must not be null here. An empty string leaves the text view as the layout
        // defines it.
        if (this.content.length() > 0) {
            contentText.setText(this.content);
        }
    }

    @Override
    public void onClick(View v) {
        // Disabling the pressed button stops repeated taps from running the handler again.
        v.setClickable(false);
        v.setEnabled(false);
        dismiss();
        if (v.getId() == R.id.action_btn_pos) {
            dismiss();
            if (callback != null) {
                callback.onAction(v.getId());
            } else {
                dismiss();
                if (finishOnPositive) {
                    // The key is the class's simple name joined with mainNum. The lookup can find
                    // nothing, hence the null check.
                    SafetyAccompanyActivity gameActivity=(SafetyAccompanyActivity) approach.ObjectCache.find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (gameActivity!=null){
                        gameActivity.handleAction(newly.StringCipher.decode("", ""),"");
                    }
                    if (!(activity instanceof SafetyAccompanyActivity)){
                        // RESULT_FIRST_USER is 1, so the caller receives result code 120.
                        activity.setResult(Activity.RESULT_FIRST_USER+119);
                        activity.finish();
                    }

                }
            }
        } else if (v.getId() == R.id.action_btn_neg) {
            dismiss();
        }

    }

}
