package money;

import android.content.Context;

/**
 * 设置项动作 {@link SettingsActionHandler} 在菜单里的名字：show 申请权限后打开客服（guarded 时防连点）。
 */
public class ActionDialog extends SettingsActionHandler {

    public void show(Context context, boolean guarded) {
        requestPermissions(context, guarded);
    }
}
