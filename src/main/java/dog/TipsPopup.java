/*
 * Wraps TipsDialog and replaces its listener with one that hands each position to the given
 * listener's onSelect.
 */
package dog;

import android.content.Context;

/**
 * 指着某个视图的提示框（{@link TipsDialog}）在一键页里的名字：ABOVE 显示在锚点上方；
 * 点提示时报给 setOnDismissListener 给的回调。
 */
public class TipsPopup extends TipsDialog {

    /**
     * Takes POSITION_BOTTOM_CENTER's value once, when the class loads.
     */
    public static int ABOVE = POSITION_BOTTOM_CENTER;

    public TipsPopup(Context context) {
        super(context);
    }

    public void setOnDismissListener(final department.Listener listener) {
        setListener(position -> listener.onSelect(position));
    }
}
