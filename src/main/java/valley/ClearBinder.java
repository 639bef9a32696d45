package valley;

import android.os.Handler;
import android.widget.EditText;

/**
 * 输入框的清除按钮 {@link ClearEditTextWatcher} 在地址页的名字下：bind 把清除按钮与输入变化接到输入框上。
 */
public class ClearBinder {

    public static ClearEditTextWatcher bind(EditText editText, int clearBtnViewId, Handler handler) {
        return ClearEditTextWatcher.create(editText, clearBtnViewId, handler);
    }
}
