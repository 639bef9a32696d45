package true_;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * 弹窗基类：{@link BaseDialog} 的另一个名字。munich() 给出布局 id（字段 munich），ventrodorsal(View) 取视图，
 * helix() 立刻填充布局，hulda() 把窗口放到底部铺满宽度；hula 是宿主页。
 */
public abstract class JetSelf extends BaseDialog {
    public int munich;
    public FragmentActivity hula;

    public JetSelf(Context context) {
        super(context);
        if (context instanceof FragmentActivity) {
            hula = (FragmentActivity) context;
        }
    }

    public JetSelf(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof FragmentActivity) {
            hula = (FragmentActivity) context;
        }
    }

    /** 布局 id（initLayout）。 */
    public void munich() {
    }

    @Override
    public void initLayout() {
        munich();
        layoutId = munich;
    }

    /** 取视图（initView）。 */
    public void ventrodorsal(View view) {
    }

    @Override
    public void initView(View view) {
        ventrodorsal(view);
    }

    /** 立刻填充布局（initContentView）。 */
    public void helix() {
        layoutId = munich;
        initContentView();
    }

    /** 窗口放到底部（initWindow）。 */
    public void hulda() {
        initWindow();
    }
}
