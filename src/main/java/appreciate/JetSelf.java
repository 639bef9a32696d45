package appreciate;

import androidx.fragment.app.FragmentManager;

/** appreciate.ScreenPagerAdapter under the names its callers use: JetSelf_2 makes each page's fragment. */
public class JetSelf extends ScreenPagerAdapter {

    public interface JetSelf_2 extends PageFactory {
        monitor.PrimaryPan ventrodorsal(String screenId, int position);

        @Override
        default monitor.BaseFragment createFragment(String screenId, int position) {
            return ventrodorsal(screenId, position);
        }
    }

    public JetSelf(FragmentManager fm, demonstration.RecordList pages, JetSelf_2 factory) {
        super(fm, pages, factory);
    }
}
