/*
 * Builds a dialog on the shared CommonDialog, mapping the left and right button texts to its first
 * and second buttons; both listener setters register the same button click listener.
 */
package common;

import android.content.Context;

/**
 * 提示框：highly.CommonDialog 在注册、邮箱认证处的名字（图标、左右按钮，点击交给所设的监听）。
 */
public class TipsDialog extends highly.CommonDialog {

    public TipsDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public void setOnViewClickListener(department.TitleBarClickListener listener) {
        setOnButtonClickListener(listener);
    }

    public void setOnBtnClickListener(department.TitleBarClickListener listener) {
        setOnButtonClickListener(listener);
    }

    /**
     * Setters return the builder itself so calls chain; build and create both give a TipsDialog
     * made from this builder.
     */
    public static class Builder extends highly.CommonDialog.Builder {
        /**
         * Stored on the builder; the dialog receives the whole builder.
         */
        public int icon;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setLeftButton(String text) {
            setButton1Text(text);
            return this;
        }

        public Builder setRightButton(String text) {
            setButton2Text(text);
            return this;
        }

        @Override
        public TipsDialog build(Context context) {
            return new TipsDialog(context, this);
        }

        @Override
        public TipsDialog create(Context context) {
            return build(context);
        }
    }
}
