/*
 * Adds a constructor and ALIGN_DEFAULT. ALIGN_DEFAULT takes the value of DEFAULT_POSITION once,
 * when the class loads.
 */
package dog;

import android.content.Context;

/**
 * 锚定提示框 {@link TipsDialog} 在资产页用的名字（bindTip、setTipClickListener、ALIGN_DEFAULT）。
 */
public class TipPopup extends TipsDialog {

    public static int ALIGN_DEFAULT = DEFAULT_POSITION;

    public TipPopup(Context context) {
        super(context);
    }
}
