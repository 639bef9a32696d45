package rarely;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import cultural.ScreenUtil;

import hyh.ph.bn.R;

/**
 * The two-button box ({@link ActionDialog}) the deposit list asks to confirm with: text and buttons from
 * string resources, the listener told which button was pressed; its "don't ask again" check is the hint view.
 */
public class ConfirmDialog extends ActionDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static ConfirmDialog confirm(Activity activity, int contentId, int posBtnTipId, int negBtnTipId, department.ActionListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.layoutId = R.layout.dialog_action_content;
        if (listener != null) {
            dialog.setOnActionClickListener(listener);
        }
        if (contentId != 0) {
            dialog.content = activity.getString(contentId);
        }
        if (posBtnTipId != 0) {
            dialog.setPositiveButton(activity.getString(posBtnTipId), true);
        }
        if (negBtnTipId != 0) {
            dialog.setNegativeButton(activity.getString(negBtnTipId), true);
        }
        int width = ScreenUtil.getInstance().getScreenWidth(activity);
        int dialogWidth = (int) (ScreenUtil.getInstance().getDensity(activity) * 280);
        int margin = (width - dialogWidth) / 2;
        dialog.setMargins(margin, 0, margin, 0);
        instance = dialog;
        return dialog;
    }

    public TextView getHintView() {
        return showCheckView();
    }
}
