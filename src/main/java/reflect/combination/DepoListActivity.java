/*
 * Hosts a two-page ViewPager whose pages are tabs identified by string keys. keyAt maps a position
 * to a key, createPage builds or reuses the fragment for that key, and applyKey recolours the tab
 * labels and sets the title bar's right button. Swipes and tab clicks both go through the pager,
 * whose listener calls applyKey and updates currentPage. initView must run before initData,
 * because selectKey and applyKey use viewPager, tabOne and tabTwo, which only initView assigns.
 * The right title button is forwarded to the current page only when that page is a
 * DepoListFragment, which then opens its time picker.
 */
package reflect.combination;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import monitor.BaseFragment;

public class DepoListActivity extends point.BaseActivity {

    public TextView tabOne;
    public RelativeLayout rlTabOne;
    public TextView tabTwo;
    public RelativeLayout rlTabTwo;
    public ViewPager viewPager;

    public String keyOne = newly.TextCipher.decode("", "");
    /**
     * Key of the tab last applied. initData selects and applies this starting value, and applyKey
     * overwrites it on each page change.
     */
    public String currentKey = newly.TextCipher.decode("", "");
    public BaseFragment currentPage = null;
    public ancient.DepoListPresenter presenter;
    /**
     * Fragments by tab key, filled lazily by createPage, so the adapter, the page listener and
     * selectKey all get the same instance for a key.
     */
    public ConcurrentHashMap<String, BaseFragment> pageCache = new ConcurrentHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_depo_list_activity;
    }

    @Override
    public void initView() {
        titleBar.setAppTitle(R.string.depo_depo_list_title);
        titleBar.setRightResource(R.mipmap.filiter_bottle, 0);
        titleBar.setRightButton(false);
        tabOne = (TextView) findViewById(R.id.tvSelect1);
        rlTabOne = (RelativeLayout) findViewById(R.id.rlSelect1);
        tabTwo = (TextView) findViewById(R.id.tvSelect2);
        rlTabTwo = (RelativeLayout) findViewById(R.id.rlSelect2);

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.view_page);
        // With only two pages, this limit keeps both alive off screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(fragmentManager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reached on swipes and on tab clicks alike: the tab colours follow the new
                // position, and currentPage points at the cached page for it.
                applyKey(keyAt(position));
                currentPage = createPage(keyAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        titleBar.setBtnClickListener(new department.TitleButtonListener() {
            @Override
            public void onButtonClick(int viewId) {
                if (viewId == R.id.title_left_btn) {
                    DepoListActivity.this.finish();
                } else if (viewId == R.id.title_right_btn) {
                    // Only the DepoListFragment page reacts to the right button; on the other page
                    // the click does nothing.
                    if (currentPage instanceof designer.DepoListFragment) {
                        ((designer.DepoListFragment) currentPage).showTimePicker();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new ancient.DepoListPresenter(this);

        // selectKey positions the pager and sets currentPage, then applyKey colours the tabs and
        // sets the title button for the same key.
        selectKey(currentKey);
        applyKey(currentKey);
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too close together are dropped. Otherwise the tab
        // switch is left to the pager, so the page listener does the highlighting.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }

        int i = v.getId();
        if (i == R.id.tvSelect1) {
            viewPager.setCurrentItem(0);

        } else if (i == R.id.tvSelect2) {
            viewPager.setCurrentItem(1);

        }
    }

    /**
     * Adapter with two fixed positions. Each page comes from createPage, so after the first call
     * getItem hands back the cached fragment for a key rather than a new one.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public FragmentManager manager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            manager = fm;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(keyAt(position));
        }
    }

    /**
     * Moves the pager to the position matching key and sets currentPage. A key matching neither
     * branch leaves the pager where it is but still looks up the page, which may then be null.
     */
    public void selectKey(String key) {

        if (key.equals(newly.TextCipher.decode("", ""))) {
            viewPager.setCurrentItem(0);
        } else if (key.equals(newly.TextCipher.decode("", ""))) {
            viewPager.setCurrentItem(1);
        }
        currentPage = createPage(key);
    }

    // Highlights the tab of the given key and sets the title bar's right button for it
    public void applyKey(String key) {
        // Both tabs are first reset to the unselected colour, so only the matched tab ends up
        // highlighted. A key matching neither branch leaves both tabs unselected and the right
        // button as it was.
        currentKey = key;
        tabOne.setTextColor(getResources().getColor(R.color.color_c));
        tabTwo.setTextColor(getResources().getColor(R.color.color_c));

        if (key.equals(newly.TextCipher.decode("", ""))) {
            tabOne.setTextColor(getResources().getColor(R.color.color_k));
            titleBar.setRightButton(false);
        } else if (key.equals(newly.TextCipher.decode("", ""))) {
            tabTwo.setTextColor(getResources().getColor(R.color.color_k));
            titleBar.setRightResource(R.mipmap.filiter_bottle, 0);
        }
    }

    /**
     * Maps pager positions 0 and 1 to their tab keys; any other position falls through to a third
     * key.
     */
    public final String keyAt(int position) {
        if (position == 0) {
            return newly.TextCipher.decode("", "");
        } else if (position == 1) {
            return newly.TextCipher.decode("", "");
        } else {
            return newly.TextCipher.decode("", "");
        }
    }

    // Pages are created once per key and reused from the cache afterwards
    public final BaseFragment createPage(String key) {
        // The cache is checked before the key is matched, so each key gets its fragment built only
        // once. Keys that match no page get null and are not cached.
        if (pageCache.containsKey(key)) {
            return pageCache.get(key);
        }
        // Empty keys are rejected before matching, so they also return null.
        if (!TextUtils.isEmpty(key) && key.equals(newly.TextCipher.decode("", ""))) {
            province.JetSelf page = province.JetSelf.newInstance();
            pageCache.put(key, page);
            return page;
        } else if (!TextUtils.isEmpty(key) && key.equals(newly.TextCipher.decode("", ""))) {
            designer.DepoListFragment page = designer.DepoListFragment.newInstance();
            pageCache.put(key, page);
            return page;
        }
        return null;
    }
}
