package appreciate;

import androidx.fragment.app.FragmentManager;

/** {@link ScreenPagerAdapter} over a tab list as the trade tab names it: the PageProvider gives each page. */
public class TradePagerAdapter extends ScreenPagerAdapter {

    public interface PageProvider extends PageFactory {
        monitor.BaseFragment getPage(String tabName, int position);

        @Override
        default monitor.BaseFragment createFragment(String screenId, int position) {
            return getPage(screenId, position);
        }
    }

    public TradePagerAdapter(FragmentManager fm, demonstration.TabConfig config, PageProvider provider) {
        super(fm, config.tabs, provider);
    }
}
