package true_;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 选择弹窗基类：构造时由 initLayout 给出 layoutId，随即建内容视图并交给 initView 绑定，
 * 所以子类的构造里已能用绑定好的视图。
 */
public abstract class BasePopupDialog extends Dialog {
    public Activity activity;
    public int layoutId;
    public View contentView;

    public BasePopupDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        initLayout();
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        initView(contentView);
    }

    public void initLayout() {
    }

    public void initView(View view) {
    }
}
