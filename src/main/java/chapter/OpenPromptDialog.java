/*
 * Shows a dialog that invites the user to open the notification settings. initLayout picks the
 * layout and adds side padding, and bindViews hides the action bar, shows the close area and wires
 * the open button. onClick drops rapid repeat taps, then either just dismisses or calls
 * NotificationSettings.openSettings before dismissing.
 */
package chapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cultural.ScreenUtils;
import hyh.ph.bn.R;
import musical.BaseDialog;
import recognize.ClickHelper;
import ship.NotificationSettings;

public class OpenPromptDialog extends BaseDialog {
  public TextView openButton;

  public OpenPromptDialog(Context context) {
    super(context);
    instance = this;
  }

  @Override
  public void initLayout() {
    layoutId = R.layout.dialog_notification_set;

    // horizontal padding scaled by the screen density
    int padding = (int) (15.0F * ScreenUtils.getInstance().getDensity(activity));
    // For example, a density of 3.0 gives 45 pixels on the left and right, while the top and
    // bottom stay 0.
    setContentPadding(padding, 0, padding, 0);
  }

  @Override
  public void onClick(View v) {
    // A tap that ClickHelper.isFastClick judges too soon after the previous one is ignored, so one
    // tap cannot open settings twice.
    if (ClickHelper.isFastClick()) {
      return;
    }

    int id = v.getId();

    if (id == R.id.close_btn) {
      dismiss();
    } else if (id == R.id.tv_open) {
      NotificationSettings.openSettings(activity);
      dismiss();
    }
  }

  @Override
  public void bindViews(View view) {
    actionBar.setVisibility(View.GONE);
    closeLayout.setVisibility(View.VISIBLE);

    openButton = view.findViewById(R.id.tv_open);
    openButton.setOnClickListener(this);
  }
}
