/*
 * Extends the popup dialog with an icon, a gravity and a second button. The builder collects these
 * values, and build or create passes the builder to the constructor, which copies icon and gravity
 * after the parent has taken the rest. The second button is only looked up in onCreate, so
 * negativeButton stays null until the dialog has been created.
 */
package highly;

import android.content.Context;

/**
 * 下单结果等提示框（musical.PopupDialog）与它的 {@link Builder}：确认按钮 tv_dialog_btn1，另一按钮 tv_dialog_btn2，盈亏另起一行写在正文后。
 */
public class PopupBuilder extends musical.PopupDialog {
    public android.widget.TextView negativeButton;

    public PopupBuilder(Context context, Builder builder) {
        super(context, builder);
        icon = builder.icon;
        gravity = builder.gravity;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        negativeButton = (android.widget.TextView) findViewById(hyh.ph.bn.R.id.tv_dialog_btn2);
    }

    public static class Builder extends CommonDialog.Builder {
        public int icon = 0;
        /**
         * Defaults that stay in effect unless setIcon or setGravity is called before build.
         */
        public int gravity = -1;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setPositiveText(String text) {
            setButtonText(text);
            return this;
        }

        public Builder setNegativeText(String text) {
            setButton2Text(text);
            return this;
        }

        public Builder setProfit(String profit) {
            // Adds the profit as a new line after any message already set, or uses it as the whole
            // message when none is set. For example, message "Done" and profit "+5" give
            // "Done\n+5".
            setMessage(message == null ? profit : message + "\n" + profit);
            return this;
        }

        @Override
        public PopupBuilder build(Context context) {
            return new PopupBuilder(context, this);
        }

        @Override
        public PopupBuilder create(Context context) {
            // Returns exactly what build does.
            return build(context);
        }
    }
}
