package game;

import android.app.Activity;

/**
 * 软键盘监听 {@link KeyboardWatcher} 在这些页面的名字下（attach/observe 与 Listener）。
 */
public class KeyboardObserver extends KeyboardWatcher {

    public KeyboardObserver(Activity activity) {
        super(activity);
    }
}
