package nose;

import android.widget.TextView;

import consciousness.poetry.confident.thinking.TitleTopTabView;

/**
 * The order screen with two tab forms (market, pending), under the names its screens use: the shown tab's tag,
 * the tip line, the tab bar, the fragment lookup and the result the next handler message is about. Message 2
 * (a form's result) shows the screen's action dialog, message 3 (an order to confirm) its exit dialog.
 */
public abstract class BaseTabActivity extends BaseOrderActivity {

    public String currentTag = "";
    public TextView hintView;
    public TitleTopTabView tabView;
    public boolean fromExternal = false;
    public int businessId;
    public int channel;
    public boolean awaitingResult = false;
    public boolean awaitingRefresh = false;
    public point.BaseActivity.Fragments fragmentSwitcher = fragmentHelper;
    public ResultStore resultStore = new ResultStore();

    public class ResultStore extends TradeSession {
        public TradeSession current() {
            return this;
        }
    }

    /** The title's product: the quotes it needs. */
    public void updateHeader() {
        refreshTitle();
    }

    @Override
    public void initTabs() {
        hintView = errorText;
        tabView = tabBar;
        restoreTab();
    }

    public void restoreTab() {
    }

    @Override
    public void refresh() {
        reloadFragments();
    }

    public void reloadFragments() {
    }

    @Override
    public void onPageUpdated(father.JetSelf page) {
        dispatchRefresh(page);
    }

    public void dispatchRefresh(father.JetSelf page) {
    }

    /** The tab's fragment is kept under the tab's tag, so that it is found again. */
    @Override
    public void showFragment(monitor.BaseFragment fragment) {
        fragmentTag = currentTag;
        super.showFragment(fragment);
    }

    @Override
    public void onItemLoaded(father.JetSelf item) {
        showActionDialog(item);
    }

    @Override
    public void onItemPending(father.JetSelf item) {
        showExitDialog(item);
    }
}
