package true_;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 筛选弹窗基类：创建时由 initLayout（或 onInitLayout）给出 layoutId，
 * 按它建内容视图并交给 initView 绑定。
 */
public abstract class BasePopup extends Dialog {
    public Context popupContext;
    public int layoutId;

    public BasePopup(Context context) {
        super(context);
        popupContext = context;
    }

    public void initLayout() {
        onInitLayout();
    }

    public void onInitLayout() {
    }

    public void initView(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
        View view = LayoutInflater.from(popupContext).inflate(layoutId, null);
        setContentView(view);
        initView(view);
    }
}
