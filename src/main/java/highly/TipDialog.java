package highly;

import android.content.Context;

/**
 * 带图标的提示框（{@link PopupBuilder}）：标题、正文、确认按钮 tv_dialog_btn1，可不显示第二个按钮。
 */
public class TipDialog extends PopupBuilder {

    /** 正文（tv_content），显示后可改它的样式。 */
    public android.widget.TextView messageView;

    public TipDialog(Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = (android.widget.TextView) findViewById(hyh.ph.bn.R.id.tv_content);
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

        @Override
        public TipDialog create(Context context) {
            return build(context);
        }
    }
}
