/*
 * Puts a createView hook into CommonTitleBar's view building and keeps clickCallback in step with
 * the listener given to setBtnClickListener.
 */
package especially.profession.gun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标题栏的基类名（createView、clickCallback 的名字）：{@link CommonTitleBar} 本身；子类在 createView 里取自己的视图，
 * 自己的按钮把点击交给 clickCallback，也就是页面设下的标题栏回调。
 */
public class BaseTitleBar extends CommonTitleBar {

    public department.ClickCallback clickCallback;

    public BaseTitleBar(Context context) {
        super(context);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View initView(Context context) {
        // Building always goes through createView, so a subclass overriding it replaces the
        // parent's view.
        return createView(context);
    }

    public View createView(Context context) {
        // This calls super.initView, not initView; calling initView would loop back into
        // createView without end.
        return super.initView(context);
    }

    @Override
    public void setBtnClickListener(final department.TitleBarClickListener listener) {
        super.setBtnClickListener(listener);
        // A null listener clears clickCallback; otherwise each click id goes on to
        // onTitleBarClick.
        clickCallback = listener == null ? null : new department.ClickCallback() {
            @Override
            public void onClick(int id) {
                listener.onTitleBarClick(id);
            }
        };
    }
}
