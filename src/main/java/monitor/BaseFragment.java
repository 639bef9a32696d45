package monitor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import disposal.Disposable;

/**
 * 页面 Fragment 基类：按 getLayoutId 建视图，依次调用初始化钩子，登记的订阅在销毁时取消。
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;
    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    public FragmentActivity mActivity;
    public android.content.Context context;
    /** 本页请求的标记（取消请求时按它找）。 */
    public Object requestTag = this;
    /** 日志标签。 */
    public String logTag = getClass().getSimpleName();
    public final List<Disposable> disposables = new ArrayList<>();
    public androidx.fragment.app.FragmentManager fragmentManager;
    public androidx.fragment.app.FragmentTransaction fragmentTransaction;

    public abstract int getLayoutId();

    public void initPresenter() {
        initModel();
    }

    public void initModel() {
    }

    public void initView() {
    }

    public void initViews() {
        bindViews();
    }

    public void bindViews() {
    }

    public void initListener() {
        initListeners();
    }

    public void initListeners() {
    }

    public void initData() {
        onDataReady();
        onSetup();
    }

    /** The page's first set-up once its views are bound. */
    public void onSetup() {
    }

    public void initEvents() {
    }

    public void registerEvents() {
        observeEvents();
    }

    public void observeEvents() {
        subscribeEvents();
        registerObservers();
    }

    public void registerObservers() {
    }

    /** The page's event subscriptions, made once its view is built. */
    public void subscribeEvents() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        mActivity = activity;
        hostActivity = activity;
        context = activity;
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getLayoutId(), container, false);
        initPresenter();
        initView();
        initViews();
        initListener();
        initData();
        initEvents();
        registerEvents();
        return rootView;
    }

    @Override
    public void onDestroy() {
        for (Disposable d : disposables) {
            if (!d.isDisposed()) {
                d.dispose();
            }
        }
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentVisible();
            loadOnce();
        }
        onUserVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadOnce();
            onPageResume();
        }
    }

    /** The page comes back in front (resumed while shown). */
    public void onPageResume() {
    }

    /** Hooks a page's host calls on it by name: leaving, refreshing, the list's state and data, a tab or product picked. */
    public void dispatchPause() {
    }

    public void refresh() {
    }

    public void refreshState() {
    }

    /** Told when the day/night theme changes (pages re-read wound.ThemeSettings.nightMode). */
    public void onThemeChanged() {
    }

    public void onScrolled(int newState) {
    }

    public void onPageSelected(int position) {
    }

    public void onContractChanged(int contractId) {
    }

    public void onDataLoaded() {
    }

    /** The page's list and its adapter, set up once its views are bound (before onSetup). */
    public void onDataReady() {
    }

    /** Hands the page the data it held back until it shows (a page that loads late overrides it). */
    public void applyPendingData() {
    }

    public void onUpdateTabs() {
    }

    /** The first time the page shows, lazyLoad() runs. */
    public boolean lazyLoaded = false;

    public final void loadOnce() {
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    public void lazyLoad() {
        loadData();
    }

    /** Loads the page's data (the first time it shows). */
    public void loadData() {
    }

    public void onUserVisible(Boolean visible) {
        onVisibleChanged(visible);
    }

    public void onVisibleChanged(Boolean visible) {
    }

    public boolean isPageVisible() {
        return isResumed() && !isHidden();
    }

    /** Loads the page's data again (the host's refresh of the shown page). */
    public void refreshData() {
        refreshPage();
    }

    public void refreshPage() {
    }

    public void updateSubscriptions() {
    }

    public void onDataRefresh(Boolean refresh) {
    }

    public void onFragmentVisible() {
        sendPageView();
        onVisible();
    }

    public void onVisible() {
    }

    /** Reports that the page was viewed. */
    public void sendPageView() {
    }

    /** The page's list changed its scroll state (a RecyclerView state). */
    public void onScrollStateChanged(int newState) {
    }

    /** 页面重新加载（重试）时的钩子。 */
    public void onReload() {
    }

    /** 向行情订阅本页列出的品种的钩子。 */
    public void subscribeIds() {
    }

    /** 重新加载本页（主屏刷新时），即 onReload。 */
    public void reloadData() {
        onReload();
    }

    /** 重新订阅本页的行情，即 subscribeIds。 */
    public void updateQuotes() {
        subscribeIds();
    }

    /** 未读消息数变化的钩子。 */
    public void updateUnreadCount(int count) {
    }

    /** 本页列表滚动了 dy 的钩子。 */
    public void onListScrolled(int dy) {
    }

    public void elaboration() {
        onFragmentVisible();
    }

    public void clearChildFragments() {
    }

    // Hooks the main screen passes on to its tabs; each tab overrides the ones it reacts to.
    public void toluate(Boolean result) {
        onDataRefresh(result);
    }

    public void biedermeier(Boolean result) {
    }

    public void intersexuality(Boolean result) {
    }

    public void supercontract() {
        refreshData();
    }

    public void addDisposable(Disposable d) {
        if (d != null) {
            disposables.add(d);
        }
    }

    public void addSubscription(Disposable d) {
        addDisposable(d);
    }

    public boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public boolean isFragmentVisible() {
        return isAdded() && !isHidden() && getUserVisibleHint();
    }

    public void showToast(String message) {
        if (isActive() && !TextUtils.isEmpty(message)) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }
}
