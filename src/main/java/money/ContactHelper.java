/*
 * Both methods open customer service through the inherited handler.
 */
package money;

import android.app.Activity;
import android.content.Context;

/**
 * 联系客服：SettingsActionHandler 在登录页与对话框处的名字。
 */
public class ContactHelper extends SettingsActionHandler {

    public void contact(Activity activity) {
        openCustomerService(activity);
    }

    /**
     * The Context is cast to Activity, so any other context throws ClassCastException.
     */
    public void openContact(Context context) {
        openCustomerService((Activity) context);
    }
}
