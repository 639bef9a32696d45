/*
 * open hands the activity unchanged to the inherited openCustomerService.
 */
package money;

import android.app.Activity;

/**
 * 联系客服：SettingsActionHandler 在通知弹窗与对话框处的名字。
 */
public class PageOpener extends SettingsActionHandler {

    public void open(Activity activity) {
        openCustomerService(activity);
    }
}
