package highly;

import android.content.Context;

/**
 * 带图标的提示框（{@link PopupBuilder}）：标题、正文、确认按钮 tv_dialog_btn1，可不显示第二个按钮。
 */
public class TipDialog extends PopupBuilder {

    public TipDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public static class Builder extends PopupBuilder.Builder {

        public Builder setShowSecondButton(boolean show) {
            if (!show) {
                button2 = null;
            }
            return this;
        }

        @Override
        public TipDialog build(Context context) {
            return new TipDialog(context, this);
        }
    }
}
