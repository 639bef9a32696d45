package traffic.soldier.everything.psychological;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框文字变化的回调：每次改动之后，把输入框和它的文字交给监听者。
 */
public class TextWatchHelper {

    public interface AfterTextChangedListener {
        void afterTextChanged(EditText editText, Editable editable);
    }

    public static void watch(final EditText editText, final AfterTextChangedListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.afterTextChanged(editText, s);
                }
            }
        });
    }
}
