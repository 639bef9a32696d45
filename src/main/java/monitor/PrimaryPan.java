package monitor;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import disposal.Disposable;

/**
 * 页面碎片基类的另一个名字：{@link BaseFragment} 本身（shammy 是宿主 activity），子类用的钩子名字各接到它的一步：
 * helix（根视图与 initView）、nous（initData）、counterboy（registerEvents）、
 * 显示时的 armomancy 与 elaboration，munich 收下要在销毁时解除的订阅。
 */
public abstract class PrimaryPan extends BaseFragment {
    public View helix;
    public FragmentActivity shammy;
    /** 日志标签。 */
    public String hula = getClass().getSimpleName();
    /** 上次显示时网络是否不通（首次显示前视作不通：联网后第一次显示即加载）。 */
    public boolean offline = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shammy = activity;
    }

    @Override
    public void initView() {
        helix = rootView;
        helix();
    }

    public void helix() {
    }

    @Override
    public void initData() {
        nous();
    }

    public void nous() {
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        counterboy();
    }

    public void counterboy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            armomancy();
            elaboration();
        }
        android.net.ConnectivityManager manager = activity == null ? null
                : (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        if (!connected) {
            inebriate();
        } else if (offline) {
            fluvioglacial();
        }
        offline = !connected;
    }

    /** 显示时网络不通。 */
    public void inebriate() {
    }

    /** 网络恢复后再次显示：重新加载。 */
    public void fluvioglacial() {
    }

    /** 页面正在显示。 */
    public boolean hulda() {
        return isFragmentVisible();
    }

    public void armomancy() {
    }

    public void elaboration() {
    }

    public void munich(Disposable d) {
        addDisposable(d);
    }

    /** A short message to the user (BaseFragment's showToast). */
    public void reluctate(String message) {
        showToast(message);
    }
}
