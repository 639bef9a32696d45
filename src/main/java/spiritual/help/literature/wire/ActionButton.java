/*
 * Plain AppCompatTextView with the two framework constructors; its text, look and clicks come from
 * layout attributes and callers.
 */
package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 对话框底部的动作按钮（确定 / 取消）。
 */
public class ActionButton extends AppCompatTextView {

    public ActionButton(Context context) {
        super(context);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
