/*
 * Keeps a clear button beside a text box in step with the box: the button shows only while the box
 * has focus and holds non-blank text, and tapping it empties the box. create() takes the box's
 * parent, and bindViews() looks up the box and the button by id inside that parent and attaches a
 * focus listener and a click listener. create() then registers the instance as the box's text
 * watcher. afterTextChanged() applies the same visibility rule on each edit and also switches the
 * box between its input and hint text sizes. Focus changes, edits and clear taps are each reported
 * to the optional handler as an empty message.
 */
package valley;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import veteran.journalist.sign.politics.BoldEditText;

/**
 * 带删除、清除功能的EditText。
 * 使用方法：
 * watcher = ClearEditTextWatcher.create(mEditText, R.id.iv_clear_btn, null);  //iv_clear_btn与mEditText相邻放置即可
 */
public class ClearEditTextWatcher implements TextWatcher{

    /**
     * Parent in which bindViews() resolves both ids; when it is null, nothing is looked up or
     * wired.
     */
    public View parentView = null;
    /**
     * Stays null when the id is not found under the parent, and then the clear button is left
     * unbound as well.
     */
    public BoldEditText editText = null;
    public ImageView clearButton = null;

    //输入框输入内容时的状态监听
    public Handler handler = null;

    /**
     * 构造方法，也可通过create()构造类实例
     * @param parentView 输入框的父View
     * @param editTextViewId 输入框的ViewId
     * @param clearBtnViewId 清除按钮的ViewId
     * @param handler 输入框内容变化事件中的消息处理器，可为null
     */
    public ClearEditTextWatcher(View parentView, int editTextViewId, int clearBtnViewId, Handler handler) {
        this.handler = handler;
        this.parentView = parentView;
        // Only looks up and wires the views; the constructor alone does not register the text
        // watcher, so afterTextChanged() runs only for instances built through create().
        bindViews(editTextViewId, clearBtnViewId);
    }

    /**
     * 建造方法
     * @param editText 输入框
     * @param clearBtnViewId 清除按钮的ViewId
     * @param handler 输入框内容变化事件中的消息处理器，可为null
     * @return ClearEditTextWatcher类实例
     */
    public static ClearEditTextWatcher create(android.widget.EditText editText, int clearBtnViewId, Handler handler) {
        // Both ids are resolved inside the parent, so a box without a parent cannot be used; the
        // caller then gets null and has to check for it.
        if(editText == null || editText.getParent() == null) {
            return null;
        }

        View parentView = (View)editText.getParent();
        ClearEditTextWatcher watcher = new ClearEditTextWatcher(parentView, editText.getId(), clearBtnViewId, handler);

        // The watcher is added only when the box was found, because afterTextChanged() uses
        // editText without a null check.
        if(watcher.editText != null) {
            watcher.editText.addTextChangedListener(watcher);
        }

        return watcher;
    }

    /**
     * 建造方法（不使用输入内容变化消息处理器）
     * @param editText 输入框
     * @param clearBtnViewId 清除按钮的ViewId
     * @return ClearEditTextWatcher类实例
     */
    public static ClearEditTextWatcher createWithoutHandler(android.widget.EditText editText, int clearBtnViewId) {
        return create(editText, clearBtnViewId, null);
    }


    /**
     * 绑定视图元素
     * @param editTextViewId 输入框的ViewId
     * @param clearBtnViewId 清除按钮的ViewId
     */
    public final void bindViews(int editTextViewId, int clearBtnViewId) {
        if(this.parentView == null) {
            return;
        }

        this.editText = this.parentView.findViewById(editTextViewId);
        // Returning here also skips the clear-button lookup, so clearButton stays null and no
        // button is hidden or wired.
        if(this.editText == null || false == this.editText instanceof EditText) {
            return;
        }

        //键盘焦点变化的监听
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //只接受指定的输入框元素（只有一个）
                if (v == ClearEditTextWatcher.this.editText) {

                    if (ClearEditTextWatcher.this.clearButton != null) {
                        //判断焦点状态以及输入框内容是否为空
                        if (hasFocus && ClearEditTextWatcher.this.editText.getText().toString().trim().length() > 0) {
                            //输入框获得焦点且内容不为空，显示清除按钮
                            ClearEditTextWatcher.this.clearButton.setVisibility(View.VISIBLE);
                        } else {
                            //无焦点，或内容为空，隐藏清除按钮
                            ClearEditTextWatcher.this.clearButton.setVisibility(View.GONE);
                        }
                    }

                    //消息处理
                    if (ClearEditTextWatcher.this.handler != null) {
                        if (hasFocus) {
                            ClearEditTextWatcher.this.handler.sendEmptyMessage(100303);  //获得焦点
                        } else {
                            ClearEditTextWatcher.this.handler.sendEmptyMessage(100304);  //失去焦点
                        }
                    }
                }
            }
        });

        this.clearButton = this.parentView.findViewById(clearBtnViewId);
        if(this.clearButton != null) {

            // Starts hidden because at binding time the box has not yet been judged to be focused
            // and non-blank.
            this.clearButton.setVisibility(View.GONE);

            //点击清除按钮的监听
            this.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //只接受指定的清除按钮元素（只有一个）
                    if (ClearEditTextWatcher.this.clearButton == v) {
                        //执行清除功能
                        ClearEditTextWatcher.this.editText.setText("");  //清空输入框
                        //消息处理
                        if (ClearEditTextWatcher.this.handler != null) {
                            // With the watcher registered, setText("") has already run
                            // afterTextChanged() synchronously, so the handler queues 100302
                            // before this 100301 and the button is already hidden.
                            ClearEditTextWatcher.this.handler.sendEmptyMessage(100301);  //清除按钮点被击
                        }
                    }
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    //输入框内容变化的监听
    @Override
    public void afterTextChanged(Editable s) {

        // The trim makes whitespace-only input such as "   " count as empty, so the button stays
        // hidden for it.
        if(this.clearButton != null) {
            //判断焦点状态以及输入框内容是否为空
            if(this.editText.hasFocus() && this.editText.getText().toString().trim().length() > 0) {
                //输入框获得焦点且内容不为空，显示清除按钮
                this.clearButton.setVisibility(View.VISIBLE);
            }
            else {
                //无焦点，或内容为空，隐藏清除按钮
                this.clearButton.setVisibility(View.GONE);
            }
        }

        //输入部分要用大号字体
        if (this.editText.getText().toString().trim().length() > 0) {
            // Size follows the same trimmed test, so "  " keeps hintSize while "a" switches to
            // inputSize.
            this.editText.setTextSize(editText.inputSize);
            //粗体
            if (this.editText.selectBold) {
                // Fake bold is set through the paint here and cleared in the else branch, in both
                // cases only when selectBold is true, so boxes without it keep their paint
                // unchanged.
                this.editText.getPaint().setFakeBoldText(true);
            }
        } else {
            editText.setTextSize(editText.hintSize);
            //非粗体
            if (this.editText.selectBold) {
                this.editText.getPaint().setFakeBoldText(false);
            }
        }

        //消息处理
        if (this.handler != null) {
            // Sent on every change, including the one made by the clear button.
            this.handler.sendEmptyMessage(100302);  //用户输入的文字变化了
        }
    }
}
