/*
 * An event object holding the Dialog that closed, stored as passed.
 */
package musical;

import android.app.Dialog;

/**
 * 对话框关闭的事件：哪一个对话框关了。
 */
public class DialogEvent {
    public Dialog dialog;

    public DialogEvent(Dialog dialog) {
        this.dialog = dialog;
    }
}
