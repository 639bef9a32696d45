package valley;

import android.os.Handler;
import android.widget.EditText;

/**
 * ClearEditTextWatcher.create under the name the transfer-setting page and the confirm dialog call: watches an
 * input, with its clear button and the handler told of its changes.
 */
public class InputWatcher {

    public static ClearEditTextWatcher watch(EditText editText, int clearBtnViewId, Handler handler) {
        return ClearEditTextWatcher.create(editText, clearBtnViewId, handler);
    }
}
