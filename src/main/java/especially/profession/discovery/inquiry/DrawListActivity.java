/*
 * Shows three list pages in a ViewPager, each with a header tab (text, indicator bar, layout),
 * plus a row of three date-range labels. initView reads an optional starting tab key from the
 * intent and wires the listeners and the pager. initData then records today's date and jumps to
 * that tab, so it needs the views initView found. panelFor builds pages lazily and caches them by
 * key, and keptOr reuses a fragment the FragmentManager restored under the pager's tag. Tapping a
 * date label pushes a start date and today's date to every page built so far, then reloads the
 * page on screen.
 */
package especially.profession.discovery.inquiry;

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

import hyh.ph.bn.R;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import range.DepositListFragment;

/**
 * Clicks from the header tabs and date labels arrive in onClick because the activity registers
 * itself as their listener; fragmentManager and titleBar are inherited, not declared here.
 */
public class DrawListActivity extends point.BaseActivity {
    /**
     * 指示器点
     */
    public View tabThreeIndicator, tabOneIndicator, tabFourIndicator;
    /**
     * 点击状态文字
     */
    public TextView tabThree, tabOne, tabFour;


    public RelativeLayout tabOneLayout, tabThreeLayout, tabFourLayout;

    /**
     * Tab 0
     */
    public DepositListFragment dayPanel;

    /**
     * Tab 1
     */
    public legacy.DepositListFragment weekPanel;

    /**
     * Tab 2
     */
    public DepositListFragment monthPanel;
    public String defaultKey = newly.StringDecoder.decode("", "");
    /**
     * 当前选项卡
     */
    public String selectedTab = newly.StringDecoder.decode("", "");
    /**
     * 当前页面
     */
    public monitor.BaseFragment currentPanel = null;
    /**
     * Tab 缓存
     */
    public ConcurrentHashMap<String, monitor.BaseFragment> panelCache = new ConcurrentHashMap<>();
    /**
     * 日期范围标签
     */
    public TextView todayTab, weekTab, monthTab;
    public ancient.ActivityHelper helper;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_list_activity;
    }

    /**
     * Stays empty until initData runs; refreshPanels always uses it as the end of the chosen
     * range.
     */
    public String dateString = "";
    public Date lastDate = null;
    /**
     * Read once in initData, so dateString keeps the day the screen opened even if it stays open
     * past midnight.
     */
    public Calendar calendar;

    @Override
    public void initData() {
        helper = new ancient.ActivityHelper(this);
        calendar = Calendar.getInstance();
        dateString = way.TimeUtil.formatDate(calendar.getTime());
        // selectPage moves the pager and sets currentPanel; highlightTab is still needed because
        // setCurrentItem on the page the pager already shows fires no onPageSelected.
        selectPage(selectedTab);
        highlightTab(selectedTab);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        // A missing or empty extra leaves selectedTab at its field value.
        String tab = intent.getStringExtra(newly.StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(tab)) {
            selectedTab = tab;
        }
        tabOne = findViewById(R.id.tvSelect1);
        tabOneLayout = findViewById(R.id.rlSelect1);
        tabOneIndicator = findViewById(R.id.viewSelect1);
        tabThree = findViewById(R.id.tvSelect3);
        tabThreeLayout = findViewById(R.id.rlSelect3);
        tabThreeIndicator = findViewById(R.id.viewSelect3);
        tabFour = findViewById(R.id.tvSelect4);
        tabFourLayout = findViewById(R.id.rlSelect4);
        tabFourIndicator = findViewById(R.id.viewSelect4);

        todayTab = findViewById(R.id.tvhistoryToday);
        weekTab = findViewById(R.id.tvhistoryTowenday);
        monthTab = findViewById(R.id.tvhistoryToMonth);
        tabOne.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        tabFour.setOnClickListener(this);

        todayTab.setOnClickListener(this);
        weekTab.setOnClickListener(this);
        monthTab.setOnClickListener(this);

        viewPager = findViewById(R.id.view_page);
        // With three pages, a limit of 3 keeps every created page alive, so the fields
        // refreshPanels writes to keep pointing at live fragments.
        viewPager.setOffscreenPageLimit(3);
        // The adapter gets its pages through panelFor, so the pager, panelCache and the
        // dayPanel/weekPanel/monthPanel fields share the same instances.
        viewPager.setAdapter(new HistoryPagerAdapter(fragmentManager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem calls, keeping the header style and
                // currentPanel in step with the visible page.
                highlightTab(pageKey(position));
                currentPanel = panelFor(pageKey(position));
            }

            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        titleBar.setBtnClickListener(new department.OnBtnClickListener() {
            @Override
            public void onBtnClick(int view) {
                // Only the left title button is handled; it closes the screen.
                if (view == R.id.title_left_btn) {
                    finish();
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // A tap that isFastClick rejects is dropped entirely, with no restyle and no refresh.
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = v.getId();
        // Header taps only move the pager; onPageSelected then does the highlighting.
        if (id == R.id.tvSelect1) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tvhistoryToday) {
            // Each date label resets all three labels, bolds itself, then passes its type to
            // refreshPanels: 1 for today, 2 for the week label, 3 for the month label.
            resetHistoryTabs();
            todayTab.setTextColor(getResources().getColor(R.color.color_k));
            todayTab.setTypeface(Typeface.DEFAULT_BOLD);
            refreshPanels(1);
        } else if (id == R.id.tvhistoryTowenday) {
            resetHistoryTabs();
            weekTab.setTextColor(getResources().getColor(R.color.color_k));
            weekTab.setTypeface(Typeface.DEFAULT_BOLD);
            refreshPanels(2);
        } else if (id == R.id.tvhistoryToMonth) {
            resetHistoryTabs();
            monthTab.setTextColor(getResources().getColor(R.color.color_k));
            monthTab.setTypeface(Typeface.DEFAULT_BOLD);
            refreshPanels(3);
        } else if (id == R.id.tvSelect3) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tvSelect4) {
            viewPager.setCurrentItem(2);
        }

    }

    /**
     * Maps pager positions 0, 1 and 2 to tab keys; any other position gets a fourth key.
     */
    public final String pageKey(int position) {
        return position == 0 ? newly.StringDecoder.decode("", "") : position == 1 ? newly.StringDecoder.decode("", "") : position == 2 ? newly.StringDecoder.decode("", "") : newly.StringDecoder.decode("", "");
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>" and calls
     * getItem only when no fragment with that tag exists, which keptOr relies on.
     */
    public class HistoryPagerAdapter extends FragmentPagerAdapter {
        public FragmentManager fragmentManager;

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Can return null if pageKey(position) matches none of the keys panelFor checks.
            return panelFor(pageKey(position));
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Checks the cache first, then compares the key in order, and the first match wins. For
     * example, a miss on the position 1 key builds a legacy.DepositListFragment, keeps the
     * restored one if present, stores it in weekPanel and caches it. An unknown key returns null
     * and caches nothing.
     */
    public final monitor.BaseFragment panelFor(String panelKey) {
        if (panelCache.containsKey(panelKey)) {
            return panelCache.get(panelKey);
        }
        if (!TextUtils.isEmpty(panelKey) && panelKey.equals(newly.StringDecoder.decode("", ""))) {
            dayPanel = keptOr(0, DepositListFragment.newInstance(newly.StringDecoder.decode("", "")));
            panelCache.put(panelKey, dayPanel);
            return dayPanel;
        }
        if (!TextUtils.isEmpty(panelKey) && panelKey.equals(newly.StringDecoder.decode("", ""))) {
            weekPanel = keptOr(1, legacy.DepositListFragment.newInstance(newly.StringDecoder.decode("", "")));
            panelCache.put(panelKey, weekPanel);
            return weekPanel;
        }
        if (!TextUtils.isEmpty(panelKey) && panelKey.equals(newly.StringDecoder.decode("", ""))) {
            monthPanel = keptOr(2, DepositListFragment.newInstance(newly.StringDecoder.decode("", "")));
            panelCache.put(panelKey, monthPanel);
            return monthPanel;
        }
        return null;
    }

    /**
     * 页面重建时 ViewPager 已恢复的该页面（按它的标签找），没有时用新建的
     */
    @SuppressWarnings("unchecked")
    public final <T extends Fragment> T keptOr(int position, T fresh) {
        // The tag matches FragmentPagerAdapter's naming, so after recreation the restored page is
        // returned. The unchecked cast assumes the fragment at that position has type T, for
        // example legacy.DepositListFragment at position 1.
        Fragment kept = fragmentManager.findFragmentByTag("android:switcher:" + R.id.view_page + ":" + position);
        return kept != null ? (T) kept : fresh;
    }

    /**
     * Stores the key in selectedTab even when it matches no tab. In that case all three headers
     * stay grey with no indicator.
     */
    public void highlightTab(String tabKey) {
        selectedTab = tabKey;
        tabOne.setTextColor(getResources().getColor(R.color.color_878C9C));
        tabThree.setTextColor(getResources().getColor(R.color.color_878C9C));
        tabFour.setTextColor(getResources().getColor(R.color.color_878C9C));
        tabOne.setTypeface(Typeface.DEFAULT);
        tabThree.setTypeface(Typeface.DEFAULT);
        tabFour.setTypeface(Typeface.DEFAULT);
        tabOneIndicator.setVisibility(View.GONE);
        tabThreeIndicator.setVisibility(View.GONE);
        tabFourIndicator.setVisibility(View.GONE);
        if (tabKey.equals(newly.StringDecoder.decode("", ""))) {
            tabOne.setTypeface(Typeface.DEFAULT_BOLD);
            tabOne.setTextColor(getResources().getColor(R.color.color_b));
            tabOneIndicator.setVisibility(View.VISIBLE);
        } else if (tabKey.equals(newly.StringDecoder.decode("", ""))) {
            tabThree.setTypeface(Typeface.DEFAULT_BOLD);
            tabThree.setTextColor(getResources().getColor(R.color.color_b));
            tabThreeIndicator.setVisibility(View.VISIBLE);
        } else if (tabKey.equals(newly.StringDecoder.decode("", ""))) {
            tabFour.setTypeface(Typeface.DEFAULT_BOLD);
            tabFour.setTextColor(getResources().getColor(R.color.color_b));
            tabFourIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置历史选项卡选择
     */
    public final void resetHistoryTabs() {
        // Only restyles the labels; the range already passed to the pages stays until
        // refreshPanels runs again.
        todayTab.setTextColor(getResources().getColor(R.color.color_c));
        weekTab.setTextColor(getResources().getColor(R.color.color_c));
        monthTab.setTextColor(getResources().getColor(R.color.color_c));
        todayTab.setTypeface(Typeface.DEFAULT);
        weekTab.setTypeface(Typeface.DEFAULT);
        monthTab.setTypeface(Typeface.DEFAULT);
    }

    /**
     * 切换到对应页面
     */
    public void selectPage(String pageKey) {
        // An unmatched key leaves the pager where it is, but currentPanel is still set from
        // panelFor, which may be null.
        if (pageKey.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(0);
        } else if (pageKey.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(1);
        } else if (pageKey.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(2);
        }
        currentPanel = panelFor(pageKey);
    }


    /**
     * 刷新历史选项卡面板
     */
    public final void refreshPanels(int type) {
        // TimeUtil supplies the range start for the chosen type, and the range always ends at
        // dateString. Pages not built yet get nothing and start with their own creation arguments.
        String str = way.TimeUtil.formatPeriodStart(type);
        if (dayPanel != null) {
            dayPanel.setDateRange(str, dateString);
        }
        if (monthPanel != null) {
            monthPanel.setDateRange(str, dateString);
        }
        if (weekPanel != null) {
            // The position 1 page has a different type, so it takes the range through setTitles
            // instead of setDateRange.
            weekPanel.setTitles(str, dateString);
        }
        // Only the page on screen is reloaded; the other pages just hold the new range.
        if (currentPanel != null && currentPanel instanceof DepositListFragment) {
            ((DepositListFragment) currentPanel).refreshFromTop();
        }
        if (currentPanel != null && currentPanel instanceof legacy.DepositListFragment) {
            ((legacy.DepositListFragment) currentPanel).scrollToTopAndRefresh();
        }
    }

}
