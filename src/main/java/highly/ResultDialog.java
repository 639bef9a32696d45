package highly;

import android.content.Context;

/**
 * 结果提示：CommonDialog 在重置密码处的名字（图标、是否显示取消）。
 */
public class ResultDialog extends CommonDialog {

    public ResultDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public static class Builder extends CommonDialog.Builder {
        public int icon;
        public boolean showCancel = true;

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        @Override
        public ResultDialog create(Context context) {
            return new ResultDialog(context, this);
        }
    }
}
