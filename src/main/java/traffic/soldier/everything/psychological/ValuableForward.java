package traffic.soldier.everything.psychological;

import android.text.Editable;
import android.widget.EditText;

/**
 * 输入框文字变化的回调（{@link TextWatchHelper.AfterTextChangedListener}）在下单页里的名字：ventrodorsal 收到输入框与它的文字。
 */
public class ValuableForward {

    public interface NuclearGreatest extends TextWatchHelper.AfterTextChangedListener {
        void ventrodorsal(EditText editText, Editable editable);

        @Override
        default void afterTextChanged(EditText editText, Editable editable) {
            ventrodorsal(editText, editable);
        }
    }
}
