/*
 * Keeps one shared settings action handler and shows its permission dialog with a given message
 * for an activity.
 */
package highly;

import android.app.Activity;

/**
 * 设置项动作 {@link money.SettingsActionHandler} 在主页用的名字：lanital() 取一个，interrogator 显示权限说明对话框。
 */
public class NuclearGreatest extends money.SettingsActionHandler {

    /**
     * Created once when the class loads; lanital() returns this same object on every call.
     */
    public static final NuclearGreatest instance = new NuclearGreatest();

    public static NuclearGreatest lanital() {
        return instance;
    }

    public void interrogator(Activity activity, String message) {
        showPermissionDialog(activity, message);
    }
}
