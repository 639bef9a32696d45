/*
 * Adds only a constructor, so all of its behaviour comes from TipsDialog unchanged.
 */
package dog;

import android.content.Context;

/**
 * 锚定提示框 {@link TipsDialog} 在交易页用的名字（setup、setOnActionListener、DEFAULT_POSITION）。
 */
public class PopupDialog extends TipsDialog {

    public PopupDialog(Context context) {
        super(context);
    }
}
