/*
 * Builds message dialogs through static factories that all end in build. Build stores the title,
 * message, button label and listener only when they are given, and it sizes the dialog by side
 * margins. Each dialog that build creates is stored in the shared instance field, and dismiss
 * clears that field again. initDefaults picks the layout, and onBindContent fills the title and
 * message views.
 */
package bridge;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import highly.AppConfig;

import cultural.ScreenUtil;

import department.ButtonListener;

import highly.AppState;
import highly.Navigator;

import hyh.ph.bn.R;

import musical.BaseDialog;

import newly.StringDecoder;

import for_.StringUtils;

import suffer.ResUtils;

public class MessageDialog extends BaseDialog {

    public String message;
    public String title;

    /**
     * When false, dismiss still clears instance and runs both listeners, but the dialog stays on
     * screen.
     */
    public boolean shouldDismiss = true;
    public int contentGravity = Gravity.CENTER;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * The button label is empty, so build adds no button to this dialog.
     */
    public static MessageDialog create(Activity activity, String title, String message) {
        return createFull(activity,
                title,
                !StringUtils.isBlank(message) ? StringDecoder.decode("", "") : message,
                ""
        );
    }

    public static MessageDialog createFromResources(Activity activity, int title, int content, int btn) {
        // A resource id of 0 becomes an empty string, which build treats as not given.
        String t = title != 0 ? ResUtils.getString(title) : "";
        String c = content != 0 ? ResUtils.getString(content) : "";
        String b = btn != 0 ? ResUtils.getString(btn) : "";

        return createFull(activity, t, c, b);
    }

    public static void showMessage(Activity activity, String message){
        MessageDialog messageDialog = create(activity, "", message);
        // create adds no button, so the back button is added here before showing.
        messageDialog.setButton(ResUtils.getString(R.string.btn_back), true);
        instance = messageDialog;
        messageDialog.show();
    }


    public static MessageDialog createWithListener(Activity activity, String message, ButtonListener listener) {
        return createWithTitle(activity, "", message, listener);
    }

    public static MessageDialog createWithTitle(Activity activity, String title, String message, ButtonListener listener) {
        // A gravity of 0 is Android's Gravity.NO_GRAVITY; it is stored only when the message is
        // not empty.
        return build(activity, title, message, "", 0, listener);
    }

    /**
     * The title argument is passed where createWithListener expects the message, so it shows as
     * the body and the dialog has no title.
     */
    public static MessageDialog showConfirm(Activity activity, String title) {

        MessageDialog dialog = MessageDialog.createWithListener(activity, title, new ButtonListener() {
            @Override
            public void onButtonClick(int id) {

                // Only the positive button acts here. It records the privacy agreement, clears the
                // confirming flag and navigates on; any other button id does nothing.
                if (id == R.id.action_btn_pos) {
                    AppConfig.getInstance().setPrivacyAgreed(true);
                    AppState.instance().confirming = false;
                    Navigator.navigate(activity, true, 8);
                }


            }
        });

        dialog.setCancelable(false);
        dialog.show();
        instance = dialog;
        return dialog;
    }

    public static MessageDialog createFull(Activity activity, String title, String message, String btn) {
        return build(activity, title, message, btn, 0, null);
    }

    public static MessageDialog build(Activity activity, String title, String message, String btn, int contentGravity, ButtonListener buttonListener) {

        MessageDialog dialog = new MessageDialog(activity);
        if (buttonListener != null)
            dialog.setListener(buttonListener);

        // Null and empty strings both count as absent and leave the field at its default, and a
        // button is added only for a non-empty label.
        if (title != null && !title.equals(""))
            dialog.title = title;
        if (btn != null && !"".equals(btn)) {
            dialog.setButton(btn, true);
        }

        if (message != null && !message.equals("")) {
            dialog.message = message;
            // The gravity is overwritten only when there is a message; otherwise the default
            // CENTER stays.
            dialog.contentGravity = contentGravity;
        }

        // Equal side margins that leave the dialog 280 density units wide
        int w = ScreenUtil.instance().getScreenWidth(activity) - (int) (280 * ScreenUtil.instance().density(activity));

        // Halving splits the leftover width between the two sides. For example, a 1080 px screen
        // at density 3 gives 1080 - 840 = 240, so 120 px on each side. The cast drops the fraction
        // of the density product before the subtraction.
        w = w / 2;
        dialog.setMargins(w, 0, w, 0);

        instance = dialog;
        return dialog;
    }

    @Override
    public void dismiss() {
        // Cleared before the listeners run, so a listener that reads instance sees it empty.
        instance = null;

        // The dismiss listener runs before the dialog actually closes, and the close listener runs
        // after it.
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }

        if (shouldDismiss)
            super.dismiss();

        if (closeListener != null)
            closeListener.onClose(this);
    }

    @Override
    public void initDefaults() {
        // Sets the layout and the content and button flags that the base dialog reads.
        layoutRes = R.layout.dialog_action_content;

        hasContent = true;
        hasButtons = false;

    }

    @Override
    public void onBindContent(View contentView) {
        TextView text = contentView.findViewById(R.id.dialog_content_text);
        TextView titleText = contentView.findViewById(R.id.dialog_title);
        View divider = contentView.findViewById(R.id.divider_view);

        if (titleText != null) {
            // An empty or null title hides both the title and its divider.
            if (title != null && title.length() > 0) {
                titleText.setText(this.title);
                titleText.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }

        if (text != null) {
            text.setText(message);
        }
        divider.setVisibility(View.GONE);
        // Clicks on the confirm button go to this dialog's own click handling.
        confirmButton.setOnClickListener(this);
    }


}
