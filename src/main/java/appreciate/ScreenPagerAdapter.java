/*
 * Turns a RecordList into pager pages, one page per record. The page count is the list size, or
 * zero when the list is null. Each page's title is a string read from its record under a decoded
 * key. Each fragment is built by the PageFactory from that same string and the page position. Both
 * pages and factory are public fields set by the constructor.
 */
package appreciate;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

/**
 * Pager adapter that creates its fragments through a PageFactory.
 */
public class ScreenPagerAdapter extends FragmentPagerAdapter {

    /** Creates a fragment for a given screen id and position. */
    public interface PageFactory {
        monitor.BaseFragment createFragment(String screenId, int position);
    }

    public demonstration.RecordList pages;
    public PageFactory factory;

    public ScreenPagerAdapter(FragmentManager fm, demonstration.RecordList pages, PageFactory factory) {
        super(fm);
        this.pages = pages;
        this.factory = factory;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the list gives an empty title instead of an index error.
        if (position >= 0 && position < pages.size()) {
            return pages.get(position).getString(newly.StringDecoder.decode("",""));
        }
        return "";
    }

    @Override
    public monitor.BaseFragment getItem(int position) {
        String id = pages.get(position).getString(newly.StringDecoder.decode("",""));
        return factory.createFragment(id, position);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }
}
