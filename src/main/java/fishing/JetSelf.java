/*
 * Holds the state of one background job. imprudent only records the result callback, and munich
 * drops the activity reference while the callback, subscription and Gson instance stay in place.
 */
package fishing;

import android.app.Activity;

/**
 * 页面发起的一件后台工作的底子：记着发起的页面（hulda）、结果的接收者和子类的订阅（hula）；子类在 {@link #imprudent} 里开工，munich 放下页面。
 */
public class JetSelf {
    public Activity hulda;
    public state.Callback listener;
    public disposal.Disposable hula;
    public com.google.gson.Gson ventrodorsal = new com.google.gson.Gson();

    public void imprudent(state.Callback listener) {
        this.listener = listener;
    }

    public void munich() {
        hulda = null;
    }
}
