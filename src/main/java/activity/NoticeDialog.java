/*
 * Subclass of ActivityTradeHelper that only renames start as showNotice; all behaviour lives in
 * the parent.
 */
package activity;

import android.app.Activity;

/**
 * 按动作码打开页面的 {@link ActivityTradeHelper} 在优惠券与通知处的名字：showNotice 即 start。
 */
public class NoticeDialog extends ActivityTradeHelper {

    public NoticeDialog(Activity activity) {
        super(activity);
    }

    /**
     * Passes mode and key to start unchanged.
     */
    public void showNotice(int mode, String key) {
        start(mode, key);
    }
}
