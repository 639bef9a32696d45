/*
 * Each method hands straight to a MenuHelper builder: getAppModels builds the menu for the login
 * state, getSecondModels builds the full menu for the vip flag, and open handles a tap.
 */
package appreciate;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 首页模块（我的 / 更多）：{@link MenuHelper} 在模块排序页处的名字。
 */
public class AppModelRepository extends MenuHelper {

    public List<father.JetSelf> getAppModels(boolean isLogin) {
        return buildMenu(isLogin);
    }

    public List<father.JetSelf> getSecondModels(boolean vip) {
        return buildFullMenu(vip);
    }

    public void open(FragmentActivity activity, father.JetSelf item, boolean vip) {
        handleMenuClick(activity, item, vip);
    }
}
