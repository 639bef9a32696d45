/*
 * Bridges BaseDialog's two hooks, init and onContentInflated, to subclass hooks. init copies the
 * base's activity into context and host, runs the initLayout chain, then copies layoutId into
 * contentLayoutRes. onContentInflated records the body and the base's frame views before handing
 * the body down its own chain. All three margin setters and both listener setters write the same
 * state.
 */
package musical;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import department.OnDialogClickListener;

/**
 * 带头部、正文、底部的对话框：子类在 initLayout()（名字依次相传：initLayoutId → initConfig → setup）里给出正文布局
 * layoutId 与边距，正文填进 BaseDialog 的框架后交给 initView(View)（→ initViews → bindViews）；头部是标题，底部是按钮栏。
 * 子类把被点的视图 id 报给 clickListener。
 */
public abstract class FrameDialog extends BaseDialog {
    public int layoutId;
    public Context context;
    public FragmentActivity host;
    public View headerView;
    public View bodyView;
    public View footerView;
    public View backgroundView;
    public View rootLayout;
    public OnDialogClickListener clickListener;

    public FrameDialog(Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Both fields get the same activity object from BaseDialog.
        context = activity;
        host = activity;
        initLayout();
        // This is read only after initLayout returns, so the layoutId a subclass assigns in setup
        // is the value copied. This method does not copy it again later.
        contentLayoutRes = layoutId;
    }

    public void initLayout() {
        initLayoutId();
    }

    public void initLayoutId() {
        initConfig();
    }

    public void initConfig() {
        setup();
    }

    public void setup() {
    }

    @Override
    public void onContentInflated(View v) {
        // The body, header, footer and background fields are all filled before initView, so
        // bindViews can use any of them.
        bodyView = v;
        headerView = titleView;
        footerView = actionBar;
        // backgroundView and rootLayout both refer to the same dialogLayout.
        backgroundView = dialogLayout;
        rootLayout = dialogLayout;
        initView(v);
    }

    public void initView(View view) {
        initViews(view);
    }

    public void initViews(View view) {
        bindViews(view);
    }

    public void bindViews(View view) {
    }

    /**
     * All three margin setters do the same thing: they pass the four values straight to
     * BaseDialog's setPadding.
     */
    public void setContentMargins(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        clickListener = listener;
    }

    /**
     * Wraps the listener so that onDialogClick(id) becomes onResult(id). Since both setters write
     * clickListener, whichever setter is called last wins.
     */
    public void setOnResultListener(final util.ResultListener listener) {
        clickListener = new OnDialogClickListener() {
            @Override
            public void onDialogClick(int id) {
                listener.onResult(id);
            }
        };
    }
}
