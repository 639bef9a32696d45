/*
 * Gives ConfirmDialog and its builder setter names for a one-button dialog: the builder's setters
 * fill the base fields, and create builds the dialog from them. A button press is reported through
 * setOnDismissListener.
 */
package late;

import android.content.Context;

/**
 * 只有一个按钮的提示框 {@link ConfirmDialog} 在一键页里的名字：Builder 的 setTitle/setMessage/setButton
 * 是它的 title/content/button2，create 建出对话框；点按钮时报给 setOnDismissListener 给的回调。
 */
public class ErrorDialog extends ConfirmDialog {

    public ErrorDialog(ConfirmDialog.Builder builder, Context context) {
        super(builder, context);
    }

    public void setOnDismissListener(final department.Listener listener) {
        // Installs a click listener, not a dismiss listener, so the callback receives the clicked
        // button's id; the listener must be non-null by the time a button is pressed.
        setOnClickListener(new department.OnDialogClickListener() {
            @Override
            public void onDialogClick(int id) {
                listener.onSelect(id);
            }
        });
    }

    public static class Builder extends ConfirmDialog.Builder {

        public Builder setTitle(String title) {
            title(title);
            return this;
        }

        public Builder setMessage(String message) {
            content(message);
            return this;
        }

        public Builder setButton(String button) {
            button2(button);
            return this;
        }

        public ErrorDialog create(Context context) {
            return new ErrorDialog(this, context);
        }
    }
}
