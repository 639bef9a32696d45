/*
 * Exposes WaitHelper's verify under the name helix, passing the relogin flag straight through.
 */
package wait;

import android.app.Activity;

/**
 * 会话校验 {@link WaitHelper} 在调用方的名字下：helix 重新校验一次。
 */
public class JetSelf extends WaitHelper {

    public JetSelf(Activity activity) {
        super(activity);
    }

    public void helix(boolean isRelogin) {
        verify(isRelogin);
    }
}
