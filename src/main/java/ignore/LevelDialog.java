/*
 * Shows a level-change dialog on top of the FrameDialog base. initLayout picks the layout and the
 * side margins. initView hides the header and footer, loads an icon bitmap for the level given to
 * the constructor, and fills the title with that level's name. Tapping the confirm button passes
 * its view id to clickListener, if one is set, and then dismisses.
 */
package ignore;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hyh.ph.bn.R;

import suffer.ResUtils;

public class LevelDialog extends musical.FrameDialog {
    public TextView confirmButton;
    public ImageView iconView;
    public TextView titleView;
    public int level;

    public LevelDialog(Context context, int level) {
        super(context);
        this.level = level;
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.dialog_activity_level_update;
        // Converts 15 dp to pixels, and the int cast truncates the result: a density of 2.75 gives
        // 41.25, so the left and right margins are 41 px and the top and bottom margins are 0.
        int margin = (int) (cultural.DisplayUtils.getInstance().getDensity(this.host) * 15.0f);
        setContentMargins(margin, 0, margin, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reacts here; a click from any other view neither notifies the
        // listener nor dismisses.
        if (v.getId() == R.id.tv_dialog_btn1) {
            if (clickListener != null) {
                clickListener.onDialogClick(v.getId());
            }
            dismiss();
        }
    }

    @Override
    public void initView(View view) {
        backgroundView.setBackgroundColor(Color.parseColor(newly.StringDecoder.decode("", "")));
        headerView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        confirmButton = view.findViewById(R.id.tv_dialog_btn1);
        iconView = view.findViewById(R.id.icon_view);
        titleView = view.findViewById(R.id.title_view);
        confirmButton.setOnClickListener(this);
        String iconName = "";
        // Levels 1 and 2 share the basic icon, and levels 3 to 5 each have their own; any other
        // level leaves iconName as the empty literal, which is still passed to the loader.
        switch (level) {
            case 1:
            case 2:
                iconName = nervous.IconNames.basicLevelIcon;
                break;
            case 3:
                iconName = nervous.IconNames.levelThreeIcon;
                break;
            case 4:
                iconName = nervous.IconNames.levelFourIcon;
                break;
            case 5:
                iconName = nervous.IconNames.levelFiveIcon;
                break;
        }
        iconView.setImageBitmap(ah.AssetBitmapLoader.loadBitmap(getContext(), iconName));
        titleView.setText(ResUtils.getFormattedString(R.string.activity_dialog_level_title, vacation.SessionHelper.levelName(level)));
    }
}
