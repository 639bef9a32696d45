package appreciate;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** The menu builder ({@link MenuHelper}) under the names the home quick entries use. */
public class GameHelper extends MenuHelper {

    public List<father.JetSelf> loadItems(boolean isLogin) {
        return buildMenu(isLogin);
    }

    public void showDetail(FragmentActivity activity, father.JetSelf item, boolean vip) {
        handleMenuClick(activity, item, vip);
    }
}
