package fishing;

import android.app.Activity;

/**
 * 页面发起的一件后台工作的底子：记着发起的页面（hulda）和结果的接收者；子类在 {@link #imprudent} 里开工。
 */
public class JetSelf {
    public Activity hulda;
    public state.Callback listener;

    public void imprudent(state.Callback listener) {
        this.listener = listener;
    }
}
