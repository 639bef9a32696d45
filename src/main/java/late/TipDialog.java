/*
 * A ConfirmDialog whose builder offers setter names and a create method; build is routed through
 * create, so both give back the same dialog type.
 */
package late;

import android.content.Context;

/**
 * 一个按钮的提示框：{@link ConfirmDialog} 在划转设置页处的名字，构造器的 setTitle / setMessage / setButtonText / create
 * 即 title / content / button2 / build。
 */
public class TipDialog extends ConfirmDialog {

    public TipDialog(ConfirmDialog.Builder builder, Context context) {
        super(builder, context);
    }

    public static class Builder extends ConfirmDialog.Builder {

        public Builder setTitle(String title) {
            title(title);
            return this;
        }

        public Builder setMessage(String message) {
            content(message);
            return this;
        }

        public Builder setButtonText(String button) {
            button2(button);
            return this;
        }

        public TipDialog create(Context context) {
            return new TipDialog(this, context);
        }

        /**
         * Code that holds only a ConfirmDialog.Builder still gets a TipDialog, and a subclass that
         * overrides create changes what build returns as well.
         */
        @Override
        public TipDialog build(Context context) {
            return create(context);
        }
    }
}
