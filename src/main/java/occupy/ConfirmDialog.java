/*
 * Shows a frameless confirm dialog whose title, message, button texts and cancel behaviour are
 * copied from a Builder when the dialog is constructed. init inflates the layout, wires all three
 * clickable views to this dialog's onClick and calls bindText to show or hide each text view. A
 * tap on either button reports true or false to the ResultCallback and then dismisses. The close
 * icon dismisses without a result. dismiss also clears the callback, so nothing is reported after
 * the dialog closes.
 */
package occupy;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhjyglobal.app.R;

import naturally.CommonUtil;

public class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {

    public String title = "";
    public CharSequence message;
    public String negativeText = "";

    public Context context;

    public ImageView closeView;

    /**
     * Collects the dialog's options; create passes the builder to the dialog constructor, which
     * reads the fields through the static accessors below.
     */
    public static class Builder {
        public String title;
        public CharSequence message;
        public int gravity;
        public String negativeText = "";
        public String positiveText = "";
        public boolean cancelable = true;

        public ConfirmDialog create(Context context) {
            return new ConfirmDialog(this, context);
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public static int getGravity(Builder builder) {
            return builder.gravity;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        public static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }
    }

    /**
     * The constructor overwrites this default with the builder's gravity.
     */
    public int gravity = Gravity.START;

    public String positiveText = "";

    public boolean cancelable = true;

    public TextView titleView;

    public TextView contentView;

    public static interface ResultCallback {
        void onResult(boolean res);
    }

    ;

    public ResultCallback callback;

    public Button disagreeButton;

    public Button agreeButton;

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the callback releases the listener and stops any later click from reporting a
        // result.
        callback = null;
    }

    public ConfirmDialog(Builder builder, Context context) {
        super(context, R.style.nhjy_dialog_no_frame);
        // Values are copied before init, because bindText and setCancelable in init read these
        // fields.
        this.title = Builder.getTitle(builder);
        this.message = Builder.getMessage(builder);
        this.gravity = Builder.getGravity(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.cancelable = Builder.isCancelable(builder);
        init(context);

    }

    public void init(Context context) {
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.nhjy_dialog_comfirm, null);

        disagreeButton = (Button) view.findViewById(R.id.btNoAgree);
        agreeButton = (Button) view.findViewById(R.id.btAgree);
        titleView = (TextView) view.findViewById(R.id.title_view);
        contentView = (TextView)view.findViewById(R.id.tv_content);
        closeView = (ImageView) view.findViewById(R.id.app_close);

        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // The same flag decides both back-key cancel and dismissal on a touch outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        bindText();
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        setContentView(view);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // While CommonUtil.isRapidCall() returns true the click is ignored entirely.
        if (CommonUtil.isRapidCall()) {
            return;
        }

        if (v.getId() == R.id.btNoAgree) {
            if (callback != null) {
                // The result is reported before dismiss, because dismiss sets the callback to
                // null.
                callback.onResult(false);
            }

            dismiss();
        } else if (v.getId() == R.id.btAgree) {
            if (callback != null) {
                callback.onResult(true);
            }

            dismiss();
        }else if(v.getId() == R.id.app_close){
            // The close icon reports neither true nor false.
            dismiss();
        }

    }


    public final void bindText() {
        // Title and message are hidden when empty, so a dialog with no message shows only its
        // title and buttons.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(message)){
            contentView.setText(message);
            contentView.setVisibility(View.VISIBLE);
        }else {
            contentView.setVisibility(View.GONE);
        }

        // A button is given text and made visible only when its text is non-empty; otherwise it
        // keeps the visibility set by the layout.
        if (!TextUtils.isEmpty(negativeText)) {
            disagreeButton.setText(negativeText);
            disagreeButton.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            agreeButton.setText(positiveText);
            agreeButton.setVisibility(View.VISIBLE);
        }
    }

}
