/*
 * Hosts a chart screen that swaps among three child chart fragments (index, time and detail)
 * inside R.id.contentFragment and drives them from a row of period tabs. The lifecycle calls
 * initView, which binds views and applies the theme, and then initData, which lays out the tabs
 * and selects the tab for the saved period. selectTab saves the period on a background task, picks
 * a tag and a child, and switchFragment hides the old child and shows the new one. Quote updates
 * pass the price precision to every existing child, but forward data only to the child on screen;
 * the nested TabAdapter reads periodTitles, selectedIndex and tabsMode live from the outer
 * fragment.
 */
package enjoy;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import distant.lay.urban.constitute.KLineChartView;

import especially.barrel.knock.ImageAnimView;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import spiritual.help.literature.wire.ColorTextView;

/**
 * 主图合约
 */
public class MainChartFragment extends BaseFragment {
    /**
     * Set from the arguments and by setIndices; it keys the QuoteCache lookup and is passed to
     * each newly created child chart.
     */
    public int symbolIndex;// 当前品种索引
    /**
     * The initial 14 is replaced in setArguments, which falls back to 2 when the bundle has no
     * value.
     */
    public int periodIndex = 14;// 当前周期索引
    /**
     * In horizontal mode this is set to the last tab, which shows a drop-down arrow, opens the
     * period menu and takes the title picked from that menu.
     */
    public int selectedIndex = 0;// 横屏模式，显示item下拉图标的位置
    public String[] periodTitles;// 周期tab的title
    /**
     * When true, tabList is shown and selectedIndex is in effect; when false, landTabList is used
     * instead.
     */
    public boolean tabsMode = true;// 周期按钮是否横铺的模式
    public boolean nightMode = true; // 夜间模式，false）白天模式 true)夜间模式
    public boolean keepState = true;
    // 页面是否对用户可见
    public boolean userVisible = false;

    /**
     * 主图tab: 周期按钮
     */
    public RecyclerView tabList;
    /**
     * 竖屏模式，左侧周期按钮
     */
    public RecyclerView landTabList;
    // 周期按钮分隔线
    public View tabsDivider;
    /**
     * Only used in selectTab, behind a null check: shown for the time and index charts when the
     * page is user-visible, and hidden for the detail chart.
     */
    public View tabsBar;
    // 底部分隔线
    public View bottomDivider;
    /**
     * Holds both animation views; when it is null, initViews, applyTheme and setAnimVisible return
     * early.
     */
    public LinearLayout animContainer;
    public ImageAnimView kchartAnim;
    public ImageAnimView viceAnim;
    /**
     * Rebuilt on every refreshTabs call, so any earlier reference stops being the live adapter
     * after the tab mode changes.
     */
    public TabAdapter periodAdapter;
    // K线框布局
    public View chartKlineLayout;
    // 更多周期的下拉菜单
    public adventure.PeriodMenuPopup menuDialog;

    /**
     * Each child is created on the first show*Fragment call and then kept for reuse; each stays
     * null until it is first shown.
     */
    public troop.IndexChartFragment indexFragment;
    public mean.TimeChartFragment timeFragment;
    public judge.DetailChartFragment detailFragment;
    /**
     * The child last shown by switchFragment; other methods compare against it to decide which
     * child gets live data.
     */
    public BaseFragment currentFragment = null;
    /**
     * Set by selectTab before a show* call; it serves both to look up an existing child in the
     * fragment manager and as the tag used when adding one.
     */
    public String currentTag = "";
    /**
     * Injected via setChartData; passed to the index child and given tick data by loadTickData.
     */
    public KLineChartView chartHost;

    /**
     * 创建实例
     *
     * @param symbolIndex
     * @param perIndex
     * @param keep
     * @return MainChartFragment
     */
    synchronized public static MainChartFragment newInstance(int symbolIndex, int perIndex, boolean keep) {
        // setArguments is overridden here, so the fields are filled from this bundle as soon as it
        // is attached, before the fragment is added anywhere.
        MainChartFragment fragment = new MainChartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(newly.StringDecoder.decode("", ""), symbolIndex);
        bundle.putInt(newly.StringDecoder.decode("", ""), perIndex);
        bundle.putBoolean(newly.StringDecoder.decode("", ""), keep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart4_index;
    }

    @Override
    public void initView() {
        // The global theme flag is read before the views are bound, so initViews and applyTheme
        // both use it.
        nightMode = wound.ThemeSettings.nightMode;
        tabList = (RecyclerView) rootView.findViewById(R.id.tabs);
        landTabList = (RecyclerView) rootView.findViewById(R.id.tabs_land);
        tabsDivider = (View) rootView.findViewById(R.id.tabs_divider);
        chartKlineLayout = (View) rootView.findViewById(R.id.chart_kline_layout);
        bottomDivider = (View) rootView.findViewById(R.id.bottom_divider);
        // Must run before applyTheme, which does nothing while animContainer is still null.
        initViews();
        applyTheme(nightMode);
    }

    @Override
    public void initData() {
        // Builds periodTitles and the adapter before selectTab runs, so the tab row exists when
        // the saved period is selected.
        applyTabsMode(tabsMode);
        // The saved period is turned back into its tab title and selected as if tapped, which also
        // shows the matching child chart.
        int priod = child.ChartSettings.getInstance().getPeriod();
        String title = wound.ChartConfig.getInstance().titleOf(priod);
        selectTab(title);
    }

    /**
     * An index child that already exists gets the host at once; one created later receives it in
     * showIndexFragment.
     */
    public void setChartData(KLineChartView listener) {
        this.chartHost = listener;

        if (indexFragment != null) {
            indexFragment.setChartHost(this.chartHost);
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Defaults are 0 for the symbol, 2 for the period and false for keepState; the shared
        // tabsHidable flag is set to true on every call.
        symbolIndex = getArguments().getInt(newly.StringDecoder.decode("", ""), 0);
        periodIndex = getArguments().getInt(newly.StringDecoder.decode("", ""), 2);
        keepState = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        child.ChartSettings.getInstance().tabsHidable = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Kept so selectTab only makes tabsBar visible while the page is visible to the user.
        userVisible = isVisibleToUser;
    }

    /**
     * Stores the new indices, applies the cached quote's precision, then passes the indices to
     * each existing child.
     */
    public void setIndices(int sym, int per) {
        symbolIndex = sym;
        periodIndex = per;

        // When the cache has no quote for this symbol, the children keep their previous precision.
        father.JetSelf mt4Obj = highway.QuoteCache.getInstance().getQuote(symbolIndex);
        if (mt4Obj != null) {
            applyTickData(mt4Obj);
        }

        if (timeFragment != null) {
            // Only the child on screen is flagged with needReload; hidden children just receive
            // the new indices.
            if (currentFragment == timeFragment) {
                timeFragment.needReload = true;
            }
            timeFragment.updateIndices(symbolIndex, periodIndex);
        }
        if (detailFragment != null) {
            detailFragment.updateIndices(symbolIndex, periodIndex);
        }
        if (indexFragment != null) {
            if (currentFragment == indexFragment) {
               indexFragment.needReload = true;
            }
            indexFragment.updateIndices(symbolIndex, periodIndex);
        }
    }

    /**
     * @param mt4Obj
     */
    public void applyTickData(father.JetSelf mt4Obj) {
        // Detail data goes only to the detail child, and only while it is shown; precision goes to
        // the index and time children whether or not they are visible.
        if (detailFragment != null && currentFragment == detailFragment) {
            detailFragment.applyTickData(mt4Obj);
        }

        if (indexFragment != null) {
            // The precision arrives as a string and goes through Integer.parseInt, so a
            // non-numeric value throws NumberFormatException.
            indexFragment.setPrecision(Integer.parseInt(mt4Obj.getValue(newly.StringDecoder.decode("", ""))));
        }

        if (timeFragment != null) {
            timeFragment.setPrecision(Integer.parseInt(mt4Obj.getValue(newly.StringDecoder.decode("", ""))));
        }
    }

    /**
     * Does nothing when the quote is null or when no child has been shown yet.
     */
    public void refreshQuote(father.JetSelf quote) {
        if (quote != null && currentFragment != null) {
            if (detailFragment != null && detailFragment == currentFragment) {
                detailFragment.refreshQuote(quote);
            }

            if (indexFragment != null) {
                indexFragment.setPrecision(Integer.parseInt(quote.getValue(newly.StringDecoder.decode("", ""))));
            }

            if (timeFragment != null) {
                timeFragment.setPrecision(Integer.parseInt(quote.getValue(newly.StringDecoder.decode("", ""))));
            }
        }
    }

    /**
     * Only the child on screen is refreshed; the index chart also gets a redraw after its refresh.
     */
    public void refreshCurrent() {
        if (timeFragment != null && timeFragment == currentFragment) {
            timeFragment.refreshChart();
        }
        if (indexFragment != null && indexFragment == currentFragment) {
            indexFragment.refreshChart();
            indexFragment.redraw();
        }
    }

    /**
     * Uses the same guard as refreshQuote; precision is set before the detail child receives the
     * quote.
     */
    public void updateSymbolData(father.JetSelf quote) {
        if (quote == null || currentFragment == null) {
            return;
        }

        if (indexFragment != null) {
            indexFragment.setPrecision(Integer.parseInt(quote.getValue(newly.StringDecoder.decode("", ""))));
        }

        if (timeFragment != null) {
            timeFragment.setPrecision(Integer.parseInt(quote.getValue(newly.StringDecoder.decode("", ""))));
        }

        if (detailFragment != null && detailFragment == currentFragment) {
            detailFragment.updateSymbolData(quote);
        }
    }

    /**
     * Only the child on screen gets the flag; a hidden child keeps whatever value it had before.
     */
    public void setFlag(boolean isFullScreen) {
        if (currentFragment != null && currentFragment == timeFragment) {
            timeFragment.fullScreen = isFullScreen;
        }
        if (currentFragment != null && currentFragment == indexFragment) {
            indexFragment.fullScreen = isFullScreen;
        }
    }

    @Override
    public void onVisibleChanged(Boolean visible) {
        // 显示或隐藏闪动动画，可见时重置子图表的停止标记
        setAnimVisible(visible);
        // A false value only hides the animation; the stopped flags are cleared only when the page
        // becomes visible.
        if (timeFragment != null && visible) {
            timeFragment.stopped = false;
        }
        if (indexFragment != null && visible) {
            indexFragment.stopped = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, initData rebuilds the tabs and reselects the saved
        // period, which shows the matching child again.
        if (!hidden) {
            initData();
        }
    }

    public void showIndexFragment() {
        // A child already registered under currentTag is reused when it has the right type;
        // otherwise the field keeps its current value.
        indexFragment = fragmentManager.findFragmentByTag(currentTag) instanceof troop.IndexChartFragment ? (troop.IndexChartFragment) fragmentManager.findFragmentByTag(currentTag) : indexFragment;
        if (indexFragment == null) {
            // A new child receives the current symbol and period through its arguments bundle.
            indexFragment = new troop.IndexChartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(newly.StringDecoder.decode("", ""), symbolIndex);
            bundle.putInt(newly.StringDecoder.decode("", ""), periodIndex);
            indexFragment.setArguments(bundle);
        }
        // The host is set on every show, because setChartData may have run after the child was
        // created.
        indexFragment.setChartHost(chartHost);
        // currentFragment is still the previous child here, so the index type is applied only when
        // moving from one index period to another, not when coming from the time or detail chart.
        if (currentFragment instanceof troop.IndexChartFragment) {
            indexFragment.setIndexType(child.ChartSettings.getInstance().getIndexType());
        }
        switchFragment(indexFragment);
    }

    public void showTimeFragment() {
        timeFragment = fragmentManager.findFragmentByTag(currentTag) instanceof mean.TimeChartFragment ? (mean.TimeChartFragment) fragmentManager.findFragmentByTag(currentTag) : timeFragment;
        if (null == timeFragment) {
            timeFragment = new mean.TimeChartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(newly.StringDecoder.decode("", ""), symbolIndex);
            bundle.putInt(newly.StringDecoder.decode("", ""), periodIndex);
            timeFragment.setArguments(bundle);
        }
        // Gives the host fresh tick data before the child appears.
        loadTickData();
        switchFragment(timeFragment);
    }

    public void showDetailFragment() {
        detailFragment = fragmentManager.findFragmentByTag(currentTag) instanceof judge.DetailChartFragment ? (judge.DetailChartFragment) fragmentManager.findFragmentByTag(currentTag) : detailFragment;
        if (null == detailFragment) {
            detailFragment = new judge.DetailChartFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(newly.StringDecoder.decode("", ""), symbolIndex);
            bundle.putInt(newly.StringDecoder.decode("", ""), periodIndex);
            detailFragment.setArguments(bundle);
        }
        loadTickData();
        switchFragment(detailFragment);
    }

    /**
     * 切换显示的子图表
     *
     *@param fragment
     */
    public void switchFragment(BaseFragment fragment) {
        // The child fragment manager is fetched on first use.
        if (fragmentManager == null) {
            fragmentManager = this.getChildFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();

        // The child is added under currentTag only when that tag is not already bound to it and it
        // has not been added; an IllegalStateException from add is caught, and the hide and show
        // below still run.
        if (fragmentManager.findFragmentByTag(currentTag) != fragment) {
            if (!fragment.isAdded()) { // 先判断是否被add过
                try {
                    fragmentTransaction.add(R.id.contentFragment, fragment, currentTag);
                } catch (IllegalStateException e) {

                }
            }
        }
        // Hide then show in one transaction; if the new child is the current one, it ends up
        // shown.
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(fragment);
        // Allows the switch even after the state has been saved; currentFragment is updated
        // whether or not the commit survives a restore.
        fragmentTransaction.commitAllowingStateLoss();

        currentFragment = fragment;
    }

    /**
     * load the tick data for the time or detail chart
     */
    public final void loadTickData() {
        // Only acts in horizontal tab mode: it clears dataLoaded and, when the cache has this
        // symbol's quote, hands it to the host.
        if (chartHost != null && tabsMode) {
            chartHost.dataLoaded = false;
            father.JetSelf mt4Obj = highway.QuoteCache.getInstance().getQuote(symbolIndex);
            if (mt4Obj != null) {
                chartHost.setTickData(mt4Obj);
            }
        }
    }

    public final void setPeriod(String title) {
        // Maps a tab title to an index into PeriodInfo.periods; for example the week title gives
        // 8. Both 4-hour titles give 6, and a title that matches none of them stays at 0, the same
        // as the 1-minute title.
        int period = 0;
        if (title.equals(suffer.ResUtils.getString(R.string.chart_period_1_mins))) {
            period = 0;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_5_mins))) {
            period = 1;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_15_mins))) {
            period = 2;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_30_mins))) {
            period = 3;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_60_mins))) {
            period = 4;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_2_hours))) {
            period = 5;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_4_hours)) || title.equals(suffer.ResUtils.getString(R.string.chart_period_4_hours_port))) {
            period = 6;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_day))) {
            period = 7;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_week))) {
            period = 8;
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_period_month))) {
            period = 9;
        }
        print.PeriodInfo para = print.PeriodInfo.periods[period];
        // A null entry skips both the save and the chart refresh.
        if (para != null) {
            child.ChartSettings.getInstance().setPeriodParam(para);
            child.ChartSettings.getInstance().saveParam();
            bite.ChartRefresher.getInstance().refresh();
        }
    }

    public final void selectTab(final String title) {

        // The period is saved on the executor, so it runs separately from the UI work below it.
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                child.ChartSettings.getInstance().setPeriod(wound.ChartConfig.getInstance().periodOf(title));
                child.ChartSettings.getInstance().savePeriod();
            }
        });

        // The detail child is reset on every tab selection, whichever chart is selected next.
        if (detailFragment != null) {
            detailFragment.reset();
        }

        // The time and detail titles get their own charts; any other title is treated as a period
        // of the index chart.
        if (title.equals(suffer.ResUtils.getString(R.string.chart_type_time))) {
            if (tabsBar != null && userVisible) {
                tabsBar.setVisibility(View.VISIBLE);
            }
            currentTag = nervous.ChartConstants.TAG_TIME;
            showTimeFragment();
        } else if (title.equals(suffer.ResUtils.getString(R.string.chart_type_detail))) {
            if (tabsBar != null) {
                tabsBar.setVisibility(View.GONE);
            }
            currentTag = nervous.ChartConstants.TAG_DETAIL;
            // The detail chart hides the animation; because setAnimVisible is delayed, it
            // disappears about 200 ms later.
            this.setAnimVisible(false);
            showDetailFragment();
        } else {
            if (tabsBar != null && userVisible) {
                tabsBar.setVisibility(View.VISIBLE);
            }
            currentTag = nervous.ChartConstants.TAG_INDEX;
            setPeriod(title);
            showIndexFragment();
        }
    }

    /**
     * Toggles a period popup anchored to tabList; the popup is built once with the current
     * drop-down title, and later calls only resync which item is selected.
     */
    public final void showMenu() {
        if (menuDialog == null) {
            menuDialog = new adventure.PeriodMenuPopup(
                    getActivity(),
                    tabList,
                    R.drawable.a_chartmenu_bg,
                    periodTitles[selectedIndex],
                    wound.ChartConfig.getInstance().periodItems(),
                    new typical.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int index, father.JetSelf curTouchLine) {
                            // The picked name replaces the drop-down slot's title, so the chosen
                            // period appears in the tab row before it is selected.
                            String title = wound.ChartConfig.getInstance().periodItemName(index);
                            periodTitles[selectedIndex] = title;
                            if (periodAdapter != null) {
                                periodAdapter.notifyDataSetChanged();
                            }
                            selectTab(title);
                        }
                    }
            );
        } else {
            menuDialog.setSelected(periodTitles[selectedIndex]);
        }

        // A second call while the popup is showing closes it.
        if (!menuDialog.isShowing()) {
            menuDialog.show(tabList);
        } else {
            menuDialog.dismiss();
        }
    }

    /**
     * 设置界面横铺还是竖排
     *
     * @param isHorizontal
     */
    public void applyTabsMode(boolean isHorizontal) {
        // tabsMode is stored first, because the backgrounds below and refreshTabs both depend on
        // the new mode.
        tabsMode = isHorizontal;

        // K-line Container background
        if (nightMode) {
            if (tabsMode) {
                chartKlineLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                animContainer.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            } else {
                animContainer.setBackgroundResource(R.drawable.chart_kline_night);
                chartKlineLayout.setBackgroundResource(R.drawable.chart_kline_night);
            }
        } else {
            if (tabsMode) {
                chartKlineLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                animContainer.setBackgroundColor(getResources().getColor(R.color.color_e));
            } else {
                animContainer.setBackgroundResource(R.drawable.chart_kline_light);
                chartKlineLayout.setBackgroundResource(R.drawable.chart_kline_light);
            }
        }

        if (isHorizontal) {
            tabList.setVisibility(View.VISIBLE);
            landTabList.setVisibility(View.GONE);
            tabsDivider.setVisibility(View.VISIBLE);
            // The last title slot acts as the drop-down slot.
            periodTitles = wound.ChartConfig.getInstance().portPeriodNames();
            selectedIndex = periodTitles.length - 1;
            // 当前周期不在按钮中时，最后一个按钮显示当前周期
            boolean inBtn = false;
            // The loop includes the last slot. If the saved period matches any title, the titles
            // stay as they are; otherwise the last slot is renamed to the saved period's title, so
            // the current period is always visible.
            for (int i = 0; i <= selectedIndex; i++) {
                if (child.ChartSettings.getInstance().getPeriod() == wound.ChartConfig.getInstance().periodOf(periodTitles[i])) {
                    inBtn = true;
                    break;
                }
            }
            if (!inBtn) {
                periodTitles[selectedIndex] = wound.ChartConfig.getInstance().titleOf(child.ChartSettings.getInstance().getPeriod());
            }
        } else {
            tabList.setVisibility(View.GONE);
            landTabList.setVisibility(View.VISIBLE);
            tabsDivider.setVisibility(View.GONE);
            // The bottom divider is hidden in vertical mode; the horizontal branch does not set it
            // back to visible.
            bottomDivider.setVisibility(View.GONE);
            // selectedIndex is left unchanged here; it has no effect because the arrow and the
            // menu both require tabsMode.
            periodTitles = wound.ChartConfig.getInstance().landPeriodNames();
        }

        refreshTabs();
    }

    /**
     * Runs from initView, before applyTabsMode, so tabsMode still has its default when the
     * background is chosen.
     */
    public final void initViews() {
        animContainer = (LinearLayout) rootView.findViewById(R.id.animLayout);
        kchartAnim = (ImageAnimView) rootView.findViewById(R.id.kchartAnim);
        viceAnim = (ImageAnimView) rootView.findViewById(R.id.viceAnim);
        if (animContainer == null) {
            return;
        }
        if (nightMode) {
            if (tabsMode) {
                animContainer.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            } else {
                animContainer.setBackgroundResource(R.drawable.chart_kline_night);
            }
        } else {
            if (tabsMode) {
                animContainer.setBackgroundColor(getResources().getColor(R.color.color_e));
            } else {
                animContainer.setBackgroundResource(R.drawable.chart_kline_light);
            }
        }

        // viceAnim is used without its own null check once kchartAnim is found.
        if (kchartAnim == null) {
            return;
        }

        if (nightMode) {
            kchartAnim.setImageSrc(ah.ResourceLoaderLegacy.getDrawable(suffer.ResUtils.getContext(), nervous.ChartConstants.KCHART_ANIM_NIGHT));
            viceAnim.setImageSrc(ah.ResourceLoaderLegacy.getDrawable(suffer.ResUtils.getContext(), nervous.ChartConstants.VICE_ANIM_NIGHT));
        } else {
            kchartAnim.setImageSrc(ah.ResourceLoaderLegacy.getDrawable(suffer.ResUtils.getContext(), nervous.ChartConstants.KCHART_ANIM_LIGHT));
            viceAnim.setImageSrc(ah.ResourceLoaderLegacy.getDrawable(suffer.ResUtils.getContext(), nervous.ChartConstants.VICE_ANIM_LIGHT));
        }
    }

    /**
     * 更新周期显示item
     */
    public final void refreshTabs() {
        // The span count equals the number of titles, so every tab sits in one row; an empty title
        // array would make GridLayoutManager throw.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, periodTitles.length);

        if (tabsMode) {
            if (tabList != null) {
                tabList.setLayoutManager(layoutManager);
                // A new adapter is built on each call and takes the current theme.
                periodAdapter = new TabAdapter(activity);
                periodAdapter.setNightMode(nightMode);
                tabList.setAdapter(periodAdapter);
            }
        } else {
            if (landTabList != null) {
                landTabList.setLayoutManager(layoutManager);
                periodAdapter = new TabAdapter(activity);
                periodAdapter.setNightMode(nightMode);
                landTabList.setAdapter(periodAdapter);
            }
        }
    }

    public void applyTheme(boolean isNightMode) {
        // The theme is stored even when the method returns early, so a later applyTabsMode still
        // picks the right backgrounds.
        nightMode = isNightMode;
        if (animContainer == null) {
            return;
        }

        // Skips styling while the fragment has no activity, because the colors come from
        // getResources.
        if (activity == null) {
            return;
        }

        if (nightMode) {
            if (tabsMode) {
                chartKlineLayout.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
                animContainer.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            } else {
                animContainer.setBackgroundResource(R.drawable.chart_kline_night);
                chartKlineLayout.setBackgroundResource(R.drawable.chart_kline_night);
            }
            tabList.setBackgroundResource(R.drawable.chart_tab_night);
            landTabList.setBackgroundColor(getResources().getColor(R.color.color_night_bg_dark));
            tabsDivider.setBackgroundColor(getResources().getColor(R.color.color_night_line_bg));
        } else {
            if (tabsMode) {
                chartKlineLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
                animContainer.setBackgroundColor(getResources().getColor(R.color.color_e));
            } else {
                animContainer.setBackgroundResource(R.drawable.chart_kline_light);
                chartKlineLayout.setBackgroundResource(R.drawable.chart_kline_light);
            }
            tabList.setBackgroundResource(R.drawable.chart_tab_light);
            landTabList.setBackgroundColor(getResources().getColor(R.color.color_e));
            tabsDivider.setBackgroundColor(getResources().getColor(R.color.color_chart_line_bg));
        }

        // setNightMode also triggers a rebind of every tab.
        if (null != periodAdapter) {
            periodAdapter.setNightMode(nightMode);
        }
    }

    public final void setAnimVisible(final boolean show) {
        if (animContainer == null) {
            return;
        }
        // Applied after 200 ms, and only when the visibility actually changes, so repeated calls
        // with the same value do nothing.
        animContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    if (animContainer.getVisibility() == View.GONE) {
                        animContainer.setVisibility(View.VISIBLE);
                        viceAnim.setVisibility(View.VISIBLE);
                        kchartAnim.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (animContainer.getVisibility() == View.VISIBLE) {
                        animContainer.setVisibility(View.GONE);
                        viceAnim.setVisibility(View.GONE);
                        kchartAnim.setVisibility(View.GONE);
                    }
                }
            }
        }, 200);
    }

    /**
     * 周期TAB适配器
     */
    public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {

        public LayoutInflater inflater;
        public boolean night;

        public TabAdapter(Activity ctx) {
            inflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getItemCount() {
            // The count is read from the outer array live, so reassigning periodTitles changes the
            // count at the next notify.
            return periodTitles != null ? periodTitles.length : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rebinds every item so the colors follow the new theme.
         */
        public void setNightMode(boolean night) {
            this.night = night;
            notifyDataSetChanged();
        }

        public String titleAt(int position) {
            // A position out of range gives null, which setText shows as empty text.
            if (position < 0 || position >= periodTitles.length) {
                return null;
            }
            return periodTitles[position];
        }

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View root = inflater.inflate(R.layout.list_item_chart_tab, parent, false);
            TabAdapter.TabViewHolder holder = new TabAdapter.TabViewHolder(root);
            return holder;
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            // A holder without its title view is left unbound.
            if (null == holder.titleView) {
                return;
            }

            holder.titleView.setText(titleAt(position));
            // The position is stored as a tag so the click handler can find its title.
            holder.titleView.setTag(position);

            // The ColorTextView color pair depends only on the night flag.
            if (tabsMode) {
                if (night) {
                    holder.titleView.setColorValue(getResources().getColor(R.color.color_657081), getResources().getColor(R.color.color_e));
                } else {
                    holder.titleView.setColorValue(getResources().getColor(R.color.color_c), theme.ThemeManager.getInstance().themeColorA);
                }
            } else {
                if (night) {
                    holder.titleView.setColorValue(getResources().getColor(R.color.color_657081), getResources().getColor(R.color.color_e));
                } else {
                    holder.titleView.setColorValue(getResources().getColor(R.color.color_c), theme.ThemeManager.getInstance().themeColorA);
                }
            }

            // Only the drop-down slot in horizontal mode shows the arrow.
            if (tabsMode && position == selectedIndex) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.jku_pro_arraw_down_light, 0);
            } else {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The tab whose title maps to the saved period is drawn selected and bold, and its
            // underline is selected too.
            if (child.ChartSettings.getInstance().getPeriod() == wound.ChartConfig.getInstance().periodOf(titleAt(position))) {
                holder.titleView.setSelected(true);
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.lineView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
                holder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.lineView.setSelected(false);
            }
        }

        /**
         * ViewHolder
         */
        public class TabViewHolder extends RecyclerView.ViewHolder {
            public ColorTextView titleView;
            public View lineView;

            public TabViewHolder(View itemView) {
                super(itemView);
                // Both views are looked up once per holder; the click listener is set here, not in
                // onBindViewHolder.
                titleView = (ColorTextView) itemView.findViewById(R.id.item_title);
                lineView = (View) itemView.findViewById(R.id.item_line);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleClick();
                    }
                });
            }

            public void handleClick() {
                // Taps are ignored while ClickGuard refuses or while ChartLock is locked.
                if (!composition.ClickGuard.canClick()) {
                    return;
                }
                if (container.ChartLock.getInstance().isLocked()) {
                    return;
                }
                // The position comes from the tag set in onBindViewHolder.
                int position = (int) titleView.getTag();
                // The drop-down slot opens the menu even when it is already the current period;
                // any other tab selects its period only when that period differs from the saved
                // one.
                if (tabsMode && position == selectedIndex) {
                    MainChartFragment.this.showMenu();
                } else if (child.ChartSettings.getInstance().getPeriod() != wound.ChartConfig.getInstance().periodOf(titleAt(position))) {
                    MainChartFragment.this.selectTab(titleAt(position));
                }
                // Rebinds every tab after the tap so that the selection, bold text and arrow are
                // drawn again.
                TabAdapter.this.notifyDataSetChanged();
            }
        }

    }

}
