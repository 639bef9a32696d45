/*
 * A confirm dialog whose texts come from a Builder. The Builder is filled by chained setters and
 * read in onCreate. Any text view whose text is empty is hidden, so a dialog with one button
 * simply leaves button2 unset. Both buttons share one click handler. It passes the view id to the
 * listener, or dismisses the dialog when no listener is set. When a listener is set, closing the
 * dialog is up to that listener.
 */
package highly;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import department.TitleBarClickListener;

import hyh.ph.bn.R;

/**
 * 通用提示框：标题、正文和一两个按钮（tv_dialog_btn1 确认、tv_dialog_btn2 取消），由 {@link Builder} 建成；
 * 点按钮把按钮 id 交给监听者，没有监听者时关闭。文字为空的按钮与标题不显示。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor reads this for cancelable, and onCreate reads it again for the texts.
     * Changes made to the builder before onCreate runs still show.
     */
    public Builder builder;
    /**
     * Both setters below write this one field, so the listener set last wins.
     */
    public TitleBarClickListener listener;

    public CommonDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        setCancelable(builder.cancelable);
    }

    public void setOnButtonClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setOnDialogClickListener(TitleBarClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comfirm_note);
        // When showTitle is false, null is passed, which hides the title even if title text is
        // set.
        show((TextView) findViewById(R.id.title_view), builder.showTitle ? builder.title : null);
        show((TextView) findViewById(R.id.tv_content), builder.message);
        show((TextView) findViewById(R.id.tv_dialog_btn1), builder.button1);
        show((TextView) findViewById(R.id.tv_dialog_btn2), builder.button2);
        // Click listeners are attached even to hidden buttons. A GONE view cannot be clicked, so
        // this is harmless.
        findViewById(R.id.tv_dialog_btn1).setOnClickListener(this);
        findViewById(R.id.tv_dialog_btn2).setOnClickListener(this);
    }

    /**
     * Null or empty text gives GONE rather than INVISIBLE, so the view takes no space in the
     * layout.
     */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The id tells which button was pressed, for example R.id.tv_dialog_btn1 for confirm.
            // The dialog stays open unless the listener dismisses it.
            listener.onTitleBarClick(v.getId());
        } else {
            dismiss();
        }
    }

    /**
     * Every setter returns this builder so calls can be chained. The many alias setters all write
     * the same two button fields: setConfirmText, setPositiveText and setButton all set button1.
     * When several are called, the last call wins.
     */
    public static class Builder {
        public String title;
        public CharSequence message;
        public String button1;
        public String button2;
        /**
         * Both default to true. A title therefore shows whenever one is given, and the dialog can
         * be cancelled unless setCancelable(false) is called.
         */
        public boolean showTitle = true;
        public boolean cancelable = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContent(CharSequence content) {
            return setMessage(content);
        }

        public Builder setButtonText(String text) {
            this.button1 = text;
            return this;
        }

        public Builder setButton1Text(String text) {
            return setButtonText(text);
        }

        public Builder setButton(String text) {
            return setButtonText(text);
        }

        public Builder setPositiveText(String text) {
            return setButtonText(text);
        }

        public Builder setFirstButtonText(String text) {
            return setButtonText(text);
        }

        public Builder setConfirmText(String text) {
            return setButtonText(text);
        }

        public Builder setButton2Text(String text) {
            this.button2 = text;
            return this;
        }

        public Builder setSecondButtonText(String text) {
            return setButton2Text(text);
        }

        public Builder setCancelText(String text) {
            return setButton2Text(text);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new dialog that shares this builder object, so every dialog built from
         * it sees later field changes made before its onCreate.
         */
        public CommonDialog build(Context context) {
            return new CommonDialog(context, this);
        }

        /**
         * MessageDialog.Builder overrides only this method. Calling build on a
         * MessageDialog.Builder still returns a plain CommonDialog.
         */
        public CommonDialog create(Context context) {
            return build(context);
        }
    }
}
