/*
 * One GradePresenter is stored in both fields, so presenter and requestManager start out as the
 * same object. A reload runs onReload, then onRetry, then reloadData, which does nothing unless a
 * subclass overrides one of them.
 */
package formation;

import android.os.Bundle;

/**
 * 带请求对象的页面基类：{@link FormationActivity}（网络恢复时重新加载），请求对象在各页叫 presenter 或 requestManager；
 * 重新加载的钩子在各页叫 onRetry 或 reloadData。
 */
public abstract class BaseRequestActivity extends FormationActivity {
    public ancient.GradePresenter presenter;
    public ancient.GradePresenter requestManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists if the superclass's
        // creation code reaches it.
        presenter = new ancient.GradePresenter(this);
        requestManager = presenter;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onReload() {
        onRetry();
    }

    public void onRetry() {
        reloadData();
    }

    public void reloadData() {
    }
}
