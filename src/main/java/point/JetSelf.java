/*
 * Renames each BaseActivity hook: every overridden hook calls a same-purpose method here, so pages
 * override these methods instead of the base ones. The methods that keep the base behaviour
 * (orphrey, nous, elaboration, peenge and carpus) call the super version, and a page overriding
 * them must call super too. The fragment manager and title bar are copied into fields during
 * creation and view setup.
 */
package point;

/**
 * 页面基类：{@link BaseActivity} 的另一个名字，各钩子在这里转成 BaseActivity 的名字。
 */
public abstract class JetSelf extends BaseActivity {

    /** 标题栏（titleBar）。 */
    public especially.profession.gun.CommonTitleBar hulda;

    /** 本页（activeActivity）。 */
    public JetSelf shamoy = this;

    /** 本页的 fragment 管理器（getSupportFragmentManager）。 */
    public androidx.fragment.app.FragmentManager lanital;

    /** 当前显示的分页（currentFragment）。 */
    public monitor.PrimaryPan shammy;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Taken before super.onCreate, so lanital is already set before any of the base class's
        // creation work runs.
        lanital = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
    }

    /** 读取 intent（parseIntent）。 */
    public void toluate() {
    }

    @Override
    public void parseIntent() {
        toluate();
    }

    /** 布局 id（getLayoutId）。 */
    public int grenadier() {
        // Stays 0 unless a page overrides grenadier.
        return 0;
    }

    /** 初始化视图（initViews）。 */
    public void shamoy() {
    }

    /** 初始化数据（initData）。 */
    public void nombles() {
    }

    @Override
    public int getLayoutId() {
        return grenadier();
    }

    @Override
    public void initView() {
        // Copied before shamoy() runs, so a page's view setup can already use hulda.
        hulda = titleBar;
        shamoy();
    }

    @Override
    public void initData() {
        nombles();
    }

    /** 订阅事件（subscribeEvents）。 */
    public void orphrey() {
        // Calls the base version directly, because calling subscribeEvents() here would come back
        // through the override below and recurse without end.
        super.subscribeEvents();
        bindEvents();
    }

    /** 订阅事件（本页用 bindEvents 的名字时）。 */
    public void bindEvents() {
    }

    @Override
    public void subscribeEvents() {
        orphrey();
    }

    /** 状态栏（applyStatusBar）。 */
    public void nous() {
        super.applyStatusBar();
    }

    @Override
    public void applyStatusBar() {
        nous();
    }

    /** 刷新（refreshSustain）。 */
    public void elaboration() {
        super.refreshSustain();
    }

    @Override
    public void refreshSustain() {
        elaboration();
    }

    /** 登记一个订阅（addTask）。 */
    public void lanital(disposal.Disposable task) {
        addSubscription(task);
    }

    /** 显示提示（showNotice）。 */
    public void superego(String message) {
        showToast(message);
    }

    /** 触摸输入框以外时是否收起键盘（setHideKeyboardOnTouch）。 */
    public void counterboy(boolean hide) {
        setHideKeyboardOnTouch(hide);
    }

    /** 标记变化（onFlagChanged）。 */
    public void peenge(Boolean flag) {
        super.onFlagChanged(flag);
    }

    @Override
    public void onFlagChanged(Boolean flag) {
        peenge(flag);
    }

    /** 就绪变化（onReadyChanged）。 */
    public void carpus(Boolean ready) {
        super.onReadyChanged(ready);
    }

    @Override
    public void onReadyChanged(Boolean ready) {
        carpus(ready);
    }

    /** 切换到一个 fragment（showFragment）。 */
    public void intersexuality(monitor.BaseFragment fragment) {
        showFragment(fragment);
    }

    /** The same for the pages' own fragment base (a page may show its fragments its own way). */
    public void intersexuality(monitor.PrimaryPan fragment) {
        // Both overloads end in showFragment through the BaseFragment one.
        intersexuality((monitor.BaseFragment) fragment);
    }
}
