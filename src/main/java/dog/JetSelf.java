/*
 * Forwards each call to TipsDialog: show a tip at an anchor, either at a chosen position and
 * margin or in the default anchored way, and set the click listener.
 */
package dog;

import android.content.Context;
import android.view.View;

/**
 * 引导提示框：{@link TipsDialog} 在签到页处的名字（helix 挂在一个视图旁显示一段文字）。
 */
public class JetSelf extends TipsDialog {

    public JetSelf(Context context) {
        super(context);
    }

    /** Right of the anchor. */
    public static int carpus = POSITION_RIGHT_ANCHOR;

    public void grenadier(View anchor, String text, int position, int margin) {
        show(anchor, text, position, margin);
    }

    public void hulda(department.PrimaryPan listener) {
        // The method reference evaluates listener when hulda runs, so a null listener throws here
        // rather than on a later tap.
        clickListener = listener::ventrodorsal;
    }

    public void helix(View anchor, String text) {
        showAnchored(anchor, text);
    }
}
