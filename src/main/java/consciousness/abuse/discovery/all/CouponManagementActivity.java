/*
 * Shows a coupon screen with three tabs over a ViewPager, where each page is a
 * HistoryRecordFragment created on first request and cached in a concurrent map under a string
 * key. initView binds the tab views and the pager, and initData then sets the title, builds the
 * first page and selects it; initData reads titleBar and pager, so initView must run first. Tab
 * clicks and page swipes both end in selectTab, which restyles the tabs. The adapter, the page
 * listener and initData all obtain pages through pageFor, so each key maps to a single fragment
 * instance. A result from another screen can either refresh the cached pages or close this screen.
 */
package consciousness.abuse.discovery.all;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import especially.profession.gun.CommonTitleBar;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import monitor.BaseLazyFragment;

/**
 * 卡券管理：未使用、已使用、已过期三个标签页
 */
public class CouponManagementActivity extends point.BaseActivity {
    public CommonTitleBar titleBar;
    public TextView unusedTab, usedTab, expiredTab;
    public RelativeLayout unusedRow, usedRow, expiredRow;
    public View unusedIndicator, usedIndicator, expiredIndicator;
    public ViewPager pager;
    public String unusedKey = newly.StringDecoder.decode("", "");
    /**
     * Holds the key last passed to selectTab; initData re-applies it after the pager is set up.
     */
    public String selectedKey = newly.StringDecoder.decode("", "");
    /**
     * Reassigned in initData and on each page selection, pointing at the cached fragment for that
     * page.
     */
    public BaseLazyFragment currentPage = null;
    /**
     * Shared by pageFor, the adapter and the delayed refresh in onActivityResult; entries are only
     * added, never removed.
     */
    public ConcurrentHashMap<String, BaseLazyFragment> pages = new ConcurrentHashMap<>();

    // 按 key 缓存每个标签页的 Fragment，首次访问时创建
    private BaseLazyFragment pageFor(String key, int position) {
        // A cache hit returns the stored instance, so later calls for a key reuse the fragment
        // that was built first.
        if (pages.containsKey(key)) {
            return pages.get(key);
        }
        // The fragment is created with keyFor(position) as its argument and is stored under the
        // given key before it is returned.
        if (!TextUtils.isEmpty(key) && key.equals(newly.StringDecoder.decode("", ""))) {
            BaseLazyFragment baseLazyFragment = lot.HistoryRecordFragment.newInstance(keyFor(position));
            pages.put(key, baseLazyFragment);
            return baseLazyFragment;
        }
        if (!TextUtils.isEmpty(key) && key.equals(newly.StringDecoder.decode("", ""))) {
            BaseLazyFragment baseLazyFragment = lot.HistoryRecordFragment.newInstance(keyFor(position));
            pages.put(key, baseLazyFragment);
            return baseLazyFragment;
        }
        if (!TextUtils.isEmpty(key) && key.equals(newly.StringDecoder.decode("", ""))) {
            BaseLazyFragment baseLazyFragment = lot.HistoryRecordFragment.newInstance(keyFor(position));
            pages.put(key, baseLazyFragment);
            return baseLazyFragment;
        }
        // Reached when the key is empty or matches no branch; callers, including the adapter's
        // getItem, then receive null.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_management;
    }

    /**
     * Each label is built as localized text, a decoded piece, the number, and another decoded
     * piece, so setCounts(3, 0, 1) puts 3 in the first label, 0 in the second and 1 in the third.
     */
    public void setCounts(final int unused, final int used, final int expired) {
        // Returns without effect if it is called before initView has bound the tabs.
        if (unusedTab == null || usedTab == null || expiredTab == null) {
            return;
        }
        unusedTab.setText(suffer.ResUtils.getString(R.string.unused) + newly.StringDecoder.decode("", "") + unused + newly.StringDecoder.decode("", ""));
        usedTab.setText(suffer.ResUtils.getString(R.string.used) + newly.StringDecoder.decode("", "") + used + newly.StringDecoder.decode("", ""));
        expiredTab.setText(suffer.ResUtils.getString(R.string.expired) + newly.StringDecoder.decode("", "") + expired + newly.StringDecoder.decode("", ""));
    }

    @Override
    public void initView() {
        titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);

        unusedTab = (TextView) findViewById(R.id.tvUnusedSelect);
        unusedRow = (RelativeLayout) findViewById(R.id.rlUnusedSelect);
        unusedIndicator = findViewById(R.id.viewUnusedSelect);

        usedTab = (TextView) findViewById(R.id.tvUsedSelect);
        usedRow = (RelativeLayout) findViewById(R.id.rlUsedSelect);
        usedIndicator = findViewById(R.id.viewUsedSelect);

        expiredTab = (TextView) findViewById(R.id.tvExpiredSelect);
        expiredRow = (RelativeLayout) findViewById(R.id.rlExpiredSelect);
        expiredIndicator = findViewById(R.id.viewExpiredSelect);

        // Only the text views get listeners, so taps on the surrounding rows do not reach onClick.
        unusedTab.setOnClickListener(this);
        usedTab.setOnClickListener(this);
        expiredTab.setOnClickListener(this);

        pager = (ViewPager) findViewById(R.id.view_page);
        // With three pages, a limit of 3 keeps all of them attached once they have been created.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the tabs first and then records the page's fragment, creating and
                // caching it if needed.
                selectTab(keyFor(position));
                currentPage = pageFor(keyFor(position), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Positions 0, 1 and 2 each have their own branch; any other position falls through to the
     * final return.
     */
    private String keyFor(int position) {
        if (position == 0) {
            return newly.StringDecoder.decode("", "");
        } else if (position == 1) {
            return newly.StringDecoder.decode("", "");
        } else if (position == 2) {
            return newly.StringDecoder.decode("", "");
        }
        return newly.StringDecoder.decode("", "");
    }

    @Override
    public void initData() {
        titleBar.setAppTitle(suffer.ResUtils.getString(R.string.coupon));

        // Building page 0 here means the adapter's later getItem(0) finds it in the cache and
        // returns the same instance.
        currentPage = pageFor(keyFor(0), 0);
        pager.setCurrentItem(0);
        // Uses whatever selectedKey holds at this point, which is its field initializer unless
        // selectTab has already run.
        selectTab(selectedKey);
    }

    @Override
    public void onClick(View v) {
        // setCurrentItem fires onPageSelected only when the page actually changes, so the explicit
        // selectTab call also covers a tap on the tab that is already showing.
        int id = v.getId();
        if (id == R.id.tvUnusedSelect) {
            pager.setCurrentItem(0);
            selectTab(newly.StringDecoder.decode("", ""));
        } else if (id == R.id.tvUsedSelect) {
            pager.setCurrentItem(1);
            selectTab(newly.StringDecoder.decode("", ""));
        } else if (id == R.id.tvExpiredSelect) {
            pager.setCurrentItem(2);
            selectTab(newly.StringDecoder.decode("", ""));
        }
    }

    /**
     * key must be non-null because equals is called on it.
     */
    public void selectTab(String key) {
        selectedKey = key;
        // Every tab is first reset to grey, regular weight and a hidden indicator; at most one is
        // then highlighted, and a key that matches no branch leaves all three reset.
        unusedTab.setTextColor(getResources().getColor(R.color.color_999999));
        usedTab.setTextColor(getResources().getColor(R.color.color_999999));
        expiredTab.setTextColor(getResources().getColor(R.color.color_999999));
        unusedTab.setTypeface(Typeface.DEFAULT);
        usedTab.setTypeface(Typeface.DEFAULT);
        expiredTab.setTypeface(Typeface.DEFAULT);
        unusedIndicator.setVisibility(View.GONE);
        usedIndicator.setVisibility(View.GONE);
        expiredIndicator.setVisibility(View.GONE);
        if (key.equals(newly.StringDecoder.decode("", ""))) {
            unusedTab.setTypeface(Typeface.DEFAULT_BOLD);
            unusedTab.setTextColor(getResources().getColor(R.color.color_333333));
            unusedIndicator.setVisibility(View.VISIBLE);
        } else if (key.equals(newly.StringDecoder.decode("", ""))) {
            usedTab.setTypeface(Typeface.DEFAULT_BOLD);
            usedTab.setTextColor(getResources().getColor(R.color.color_333333));
            usedIndicator.setVisibility(View.VISIBLE);
        } else if (key.equals(newly.StringDecoder.decode("", ""))) {
            expiredTab.setTypeface(Typeface.DEFAULT_BOLD);
            expiredTab.setTextColor(getResources().getColor(R.color.color_333333));
            expiredIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page count of 3 matches the three position branches in keyFor.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Delegating to pageFor places any fragment the pager builds into pages, where the
            // refresh code can find it.
            BaseLazyFragment baseLazyFragment = pageFor(keyFor(position), position);
            return baseLazyFragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result code 211 the pager moves to page 1, and the refresh runs 500 ms later through
        // postDelayed.
        if (resultCode == 211) {
            if (pager != null) {
                pager.setCurrentItem(1);
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each block refreshes a key only if that page has already been cached
                            // and is non-null, casting it to HistoryRecordFragment first; any
                            // exception from the cast or the refresh is caught and dropped.
                            if (pages.containsKey(newly.StringDecoder.decode("", ""))) {
                                if (pages.get(newly.StringDecoder.decode("", "")) != null) {
                                    ((lot.HistoryRecordFragment) pages.get(newly.StringDecoder.decode("", ""))).onRefresh();
                                }
                            }
                            if (pages.containsKey(newly.StringDecoder.decode("", ""))) {
                                if (pages.get(newly.StringDecoder.decode("", "")) != null) {
                                    ((lot.HistoryRecordFragment) pages.get(newly.StringDecoder.decode("", ""))).onRefresh();
                                }
                            }
                            if (pages.containsKey(newly.StringDecoder.decode("", ""))) {
                                if (pages.get(newly.StringDecoder.decode("", "")) != null) {
                                    ((lot.HistoryRecordFragment) pages.get(newly.StringDecoder.decode("", ""))).onRefresh();
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                }, 500);
            }
        } else if (resultCode == 120) {
            // Result code 120 closes this activity.
            finish();
        }
    }
}
