/*
 * Adapts a department.PrimaryPan listener to the department.DialogCallback that PermissionDialog
 * takes. Each option id the dialog reports is passed on unchanged to the listener's ventrodorsal.
 */
package remote;

import android.content.Context;

/**
 * 权限申请提示框 {@link PermissionDialog} 的另一个名字：按钮的点击交给 department.PrimaryPan。
 */
public class JetSelf extends PermissionDialog {

    public JetSelf(Context context, String title, String content, String agreeText, String disagreeText,
            final department.PrimaryPan listener) {
        super(context, title, content, agreeText, disagreeText, new department.DialogCallback() {
            @Override
            public void onOptionSelected(int id) {
                // The listener is captured here, so a null listener fails only when an option is
                // picked.
                listener.ventrodorsal(id);
            }
        });
    }
}
