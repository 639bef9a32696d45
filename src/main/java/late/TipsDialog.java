/*
 * TipDialog under another name; its builder returns a TipsDialog from both create and build.
 */
package late;

import android.content.Context;

/**
 * 一个按钮的提示框：{@link TipDialog} 在账户信息栏处的名字。
 */
public class TipsDialog extends TipDialog {

    public TipsDialog(ConfirmDialog.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends TipDialog.Builder {

        @Override
        public TipsDialog create(Context context) {
            return new TipsDialog(this, context);
        }

        /**
         * Overridden only to narrow the return type; it still delegates to create.
         */
        @Override
        public TipsDialog build(Context context) {
            return create(context);
        }
    }
}
