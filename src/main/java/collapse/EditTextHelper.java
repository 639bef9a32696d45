/*
 * Wires an EditText to an optional clear button found in its parent and to a Handler that receives
 * event codes. bindClearButton installs the listeners, showClear recomputes the button's
 * visibility on every focus change and text edit, and send posts each code as an empty message.
 */
package collapse;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 输入框辅助：有内容且有焦点时显示清除按钮（clearId 为 0 表示没有），并把事件发给 handler：
 * 100301 清除被点，100302 文字变了，100303 获得焦点，100304 失去焦点。
 */
public class EditTextHelper {

    public static void bindClearButton(final EditText editText, int clearId, final Handler handler) {
        View parent = (View) editText.getParent();
        // A clearId of 0 or a missing parent leaves clearButton null; showClear then does nothing,
        // but focus and text codes are still sent.
        final View clearButton = clearId == 0 || parent == null ? null : parent.findViewById(clearId);
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText("") runs afterTextChanged at once, so the handler gets 100302 before
                    // 100301 and the button is hidden.
                    editText.setText("");
                    send(handler, 100301);
                }
            });
        }
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                showClear(editText, clearButton);
                send(handler, hasFocus ? 100303 : 100304);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(editText, clearButton);
                send(handler, 100302);
            }
        });
    }

    public static void showClear(EditText editText, View clearButton) {
        if (clearButton != null) {
            // Trimming makes text of only spaces count as empty: "  " hides the button, while " a"
            // shows it as long as the field has focus.
            boolean show = editText.hasFocus() && editText.getText().toString().trim().length() > 0;
            clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public static void send(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
