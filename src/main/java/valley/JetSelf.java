package valley;

import android.os.Handler;
import android.widget.EditText;

/**
 * ClearEditTextWatcher under its other name: binds an input to the clear button beside it.
 */
public class JetSelf {

    public static ClearEditTextWatcher hula(EditText editText, int clearBtnViewId, Handler handler) {
        return ClearEditTextWatcher.create(editText, clearBtnViewId, handler);
    }

    public static ClearEditTextWatcher ventrodorsal(EditText editText, int clearBtnViewId) {
        return ClearEditTextWatcher.createWithoutHandler(editText, clearBtnViewId);
    }
}
