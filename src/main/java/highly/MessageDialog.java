/*
 * A CommonDialog whose Builder also records an icon and whether a close control shows. Only the
 * Builder's create method returns a MessageDialog.
 */
package highly;

import android.content.Context;

/**
 * 消息提示：CommonDialog 在修改密码处的名字（图标、是否显示关闭，按钮点击交给 setButtonListener 的监听）。
 */
public class MessageDialog extends CommonDialog {

    public MessageDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public void setButtonListener(department.TitleBarClickListener listener) {
        setOnButtonClickListener(listener);
    }

    /**
     * Setters inherited from CommonDialog.Builder return CommonDialog.Builder. In a chain, call
     * setIcon and setShowClose before them, and use create rather than build to get a
     * MessageDialog.
     */
    public static class Builder extends CommonDialog.Builder {
        public int icon;
        public boolean showClose = true;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        @Override
        public MessageDialog create(Context context) {
            return new MessageDialog(context, this);
        }
    }
}
