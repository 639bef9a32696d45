/*
 * grenadier passes the activity straight to the inherited openCustomerService and adds nothing
 * else.
 */
package money;

import android.app.Activity;

/**
 * 设置项动作的另一个名字：{@link SettingsActionHandler} 本身，各成员转交它的同名方法。
 */
public class NuclearGreatest extends SettingsActionHandler {

    public void grenadier(Activity activity) {
        openCustomerService(activity);
    }
}
