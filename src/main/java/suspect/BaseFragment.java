/*
 * Base fragment that subscribes to events once on creation and, on every resume, runs a
 * StatusChecker whose outcome walks down one of two chains of overridable hooks. A pass goes from
 * onSuccess through each hook to onBecomeVisible, and a failure goes from onFailure through each
 * hook to onLogout. A subclass that overrides any link takes over every later link unless it calls
 * super. The other hooks are empty defaults.
 */
package suspect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ancient.StatusChecker;

import science.CheckListener;

public abstract class BaseFragment extends monitor.BaseLazyFragment {

    /**
     * Holds the simple name of the runtime subclass, not of this class.
     */
    public String tag = getClass().getSimpleName();

    public StatusChecker loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass has been created, once for each fragment creation.
        subscribeEvents();
    }

    /** 订阅页面事件（创建时一次）。 */
    public void subscribeEvents() {
    }

    /** 页面自己在建视图时调用的初始化钩子。 */
    public void initDate() {
    }

    /** 同一个钩子在委托历史页处的名字（init）。 */
    public void init() {
    }

    /** 读取参数的钩子（页面在建视图前调用）。 */
    public void initArguments() {
    }

    /** 同一个钩子在历史行情页处的名字（initParams）。 */
    public void initParams() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new checker replaces the previous one on each resume. The listener drops the code and
        // message and only picks the chain to run.
        loader = new StatusChecker(getActivity());
        loader.check(new CheckListener() {
            @Override
            public void onChecked(int code) {
                onSuccess();
            }

            @Override
            public void onCheckFailed(int code, String message) {
                onFailure();
            }
        });
    }

    /** 会话检查通过（onSuccess，各页面也叫 onNetworkConnected / onNetworkAvailable / onReload / onRefreshEvent / onBecomeVisible）。 */
    public void onSuccess() {
        onNetworkConnected();
    }

    public void onNetworkConnected() {
        onNetworkAvailable();
    }

    public void onNetworkAvailable() {
        onReload();
    }

    public void onReload() {
        onRefreshEvent();
    }

    public void onRefreshEvent() {
        onBecomeVisible();
    }

    /**
     * End of the pass chain; empty by default.
     */
    public void onBecomeVisible() {
    }

    /** 会话检查失败（onFailure，各页面也叫 onNetworkDisconnected / onNetworkLost / onNetworkError / onNetworkUnavailable / onDataError / onLoadFailed / onLogout）。 */
    public void onFailure() {
        onNetworkDisconnected();
    }

    public void onNetworkDisconnected() {
        onNetworkLost();
    }

    public void onNetworkLost() {
        onNetworkError();
    }

    public void onNetworkError() {
        onNetworkUnavailable();
    }

    public void onNetworkUnavailable() {
        onDataError();
    }

    public void onDataError() {
        onLoadFailed();
    }

    public void onLoadFailed() {
        onLogout();
    }

    /**
     * End of the failure chain; empty, so by default a failed check changes nothing.
     */
    public void onLogout() {
    }
}
