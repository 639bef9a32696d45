package true_;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 弹窗的基类：子类在 initLayout()/initLayoutId() 里给出 layoutId；创建时填充该布局，
 * 交给视图的钩子（子类用的几个名字依次相传：bindView → bindViews → setupViews → onViewCreated → initViews → initView），
 * 再调 initData()；每次显示时调 refresh() 刷新界面状态。
 */
public abstract class BaseDialog extends Dialog {
    public Context context;
    public Activity activity;
    public int layoutId;
    public View rootView;
    public View contentView;
    public View titleView;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public BaseDialog(Context context) {
        super(context);
        attach(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        attach(context);
    }

    public final void attach(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    public void onCreate() {
    }

    public void initLayout() {
    }

    public void initLayoutId() {
    }

    public void bindView(View view) {
        bindViews(view);
    }

    public void bindViews(View view) {
        setupViews(view);
    }

    public void setupViews(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        initViews(view);
    }

    public void initViews(View view) {
        initView(view);
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void refresh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
        initLayout();
        initLayoutId();
        if (rootView == null) {
            initContentView();
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void initContentView() {
        rootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        contentView = rootView;
        titleView = rootView.findViewById(hyh.ph.bn.R.id.dialog_title);
        setContentView(rootView);
        bindView(rootView);
        initData();
    }

    public void initWindow() {
        android.view.Window window = getWindow();
        if (window != null) {
            window.setGravity(android.view.Gravity.BOTTOM);
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }
}
