/*
 * Shows a row of chart-period tabs above a content area that holds either a time-share chart child
 * fragment or a K-line chart child fragment. initData builds the tab grid from ChartConfig's
 * period names and calls showTab with the label of the stored period. Tab clicks reach showTab
 * through TabViewHolder.onTabClick and openTab. showTab saves the period code and subscribes on a
 * background executor, sets currentTab as the child's fragment tag, and picks the child kind.
 * showChildFragment then hides the previous child and shows the chosen one, and updateArgs pushes
 * new arguments into children that already exist.
 */
package support;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import especially.barrel.knock.ImageAnimView;

import hyh.ph.bn.R;

import monitor.BaseFragment;

import spiritual.help.literature.wire.ColorTextView;

//1分 5分 30分 2小时 1天 1周...
public class KlineFragment extends BaseFragment {

    /**
     * Passed to findProduct in updateArgs and put into each new child's arguments; setArguments
     * sets it to 0 when the key is missing.
     */
    public int primaryArg;
    /**
     * The initializer only holds until setArguments runs; that method falls back to 2, not 14,
     * when the key is missing.
     */
    public int secondaryArg = 14;
    public RecyclerView tabsView;
    public String[] tabNames;
    public View tabsDivider;
    public View klineLayout;
    //分时
    public dirt.TimeChartFragment timeFragment;
    //k线
    public east.KlineChartFragment periodFragment;
    public LinearLayout animLayout;
    public ImageAnimView kchartAnim;

    /**
     * The child now on screen; showChildFragment hides it before showing the next child, and
     * showPeriodFragment checks its type to decide whether to restore chart state.
     */
    public BaseFragment currentFragment = null;

    /**
     * Tag used to add and find the child; showTab sets it to timeTag or klineTag before the child
     * is looked up, so each chart kind is stored under one tag.
     */
    public String currentTab = "";

    /**
     * Read from arguments in setArguments, with false when the key is missing.
     */
    public boolean flagArg = true;

    public TabAdapter tabAdapter;

    /**
     * The three values go into a Bundle, and the setArguments override below reads them back into
     * the fields straight away.
     */
    public static synchronized KlineFragment newInstance(int primaryArg, int secondaryArg, boolean flagArg) {
        KlineFragment fragment = new KlineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(newly.StringDecoder.decode("", ""), primaryArg);
        bundle.putInt(newly.StringDecoder.decode("", ""), secondaryArg);
        bundle.putBoolean(newly.StringDecoder.decode("", ""), flagArg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_top_kline;
    }

    /** Whether the order ticket goes with the chart (the host's switch; newInstance's third argument). */
    public void setNeedTicket(Boolean needTicket) {
        flagArg = needTicket;
    }

    public void setTabEnabled(Boolean enabled) {
        setNeedTicket(enabled);
    }

    /**
     * Saves the new arguments, applies the product's parameters, then forwards the arguments to
     * each child that already exists. A child that is the one on screen gets its shown flag set
     * before it is forwarded.
     */
    public void updateArgs(int primaryArg, int secondaryArg) {
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;

        //同步参数
        father.JetSelf params = highway.ProductRepository.getInstance().findProduct(primaryArg);
        // applyParams parses two values from these params with Integer.parseInt, so a non-numeric
        // value throws NumberFormatException here.
        applyParams(params);

        if (timeFragment != null) {
            if (currentFragment == timeFragment) {
                //当前展示的分时图
                timeFragment.resumedFlag = true;
            }
            timeFragment.updateCodeAndDay(primaryArg, secondaryArg);
        }
        if (periodFragment != null) {
            if (currentFragment == periodFragment) {
                //当前展示的K线图
                periodFragment.currentlyShown = true;
            }
            periodFragment.updateArgs(primaryArg, secondaryArg);
        }
    }

    @Override
    public void initViews() {
        tabsView = (RecyclerView) rootView.findViewById(R.id.tabs);
        tabsDivider = rootView.findViewById(R.id.tabs_divider);
        klineLayout = rootView.findViewById(R.id.chart_kline_layout);
        animLayout = (LinearLayout) rootView.findViewById(R.id.animLayout);
        kchartAnim = (ImageAnimView) rootView.findViewById(R.id.kchartAnim);
        kchartAnim.setImageSrc(ah.ImageLoader.load(suffer.ResUtils.getContext(), nervous.ChartConstants.animImage));
    }


    @Override
    public void initData() {
        // The span count equals the number of tabs, so all tabs sit in one row; for example, eight
        // names give eight columns of equal width.
        tabNames = wound.ChartConfig.getInstance().portPeriodNames();
        GridLayoutManager tabLayoutManager = new GridLayoutManager(activity, tabNames.length);
        if (tabsView != null) {
            tabsView.setLayoutManager(tabLayoutManager);
            tabAdapter = new TabAdapter(activity);
            tabsView.setAdapter(tabAdapter);
        }
        // Turns the stored period code back into its tab label and opens that tab, so the saved
        // period is selected on every call.
        showTab(wound.ChartConfig.getInstance().periodLabel(child.ChartSettings.getInstance().getPeriod()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, initData rebuilds the adapter and calls showTab,
        // which also subscribes again.
        if (!hidden) {
            //显示
            initData();
        }
    }

    @Override
    public void onUserVisible(Boolean isVisibleToUser) {
        // The animation layout is shown or hidden 200 ms later by setAnimVisible.
        setAnimVisible(isVisibleToUser);

        if (timeFragment != null && isVisibleToUser) {
            // Clears the child's flag when the page becomes visible.
            timeFragment.skipNextLoad = false;
        }

        if (periodFragment != null && isVisibleToUser) {
            // Clears the child's inactive flag when the page becomes visible.
            periodFragment.inactive = false;
        }
    }


    /**
     * The period save and the subscribe call run on the executor, so they can finish after the
     * child fragment below has been shown.
     */
    public final void showTab(final String tabName) {
        //唤起
        face.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                child.ChartSettings.getInstance().setPeriod(wound.ChartConfig.getInstance().periodCode(tabName));
                //订阅
                child.ChartManager.getInstance().subscribe();
            }
        });
        // Only the time-chart label opens the time-share child; every other label is treated as a
        // K-line period.
        if (tabName.equals(suffer.ResUtils.getString(R.string.chart_type_time))) {
            //分时
            currentTab = nervous.ChartConstants.timeTag;
            showTimeFragment();
        } else {
            //k线
            currentTab = nervous.ChartConstants.klineTag;
            selectPeriod(tabName);
            showPeriodFragment();
        }
    }

    /**
     * Gets the child fragment manager on first use, then hides the old child and shows the new one
     * in a single transaction.
     */
    public void showChildFragment(BaseFragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // Adds the fragment only when no fragment has this tag yet and it is not already added. If
        // add throws IllegalStateException, the exception is dropped and hide and show still run.
        if (fragmentManager.findFragmentByTag(currentTab) == null && !fragment.isAdded()) {
            try {
                fragmentTransaction.add(R.id.contentFragment, fragment, currentTab);
            } catch (IllegalStateException e) {

            }
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(fragment);
        // Unlike commit, this commit does not throw after the host state has been saved; the
        // change can then be lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void showTimeFragment() {
        // Reuses the child found under the current tag; only a newly created child gets an
        // arguments Bundle.
        timeFragment = (dirt.TimeChartFragment) (fragmentManager.findFragmentByTag(currentTab));
        if (timeFragment == null) {
            timeFragment = new dirt.TimeChartFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt(newly.StringDecoder.decode("", ""), primaryArg);
            bundle.putInt(newly.StringDecoder.decode("", ""), secondaryArg);
            timeFragment.setArguments(bundle);
        }

        showChildFragment(timeFragment);
    }

    public void showPeriodFragment() {
        periodFragment = (east.KlineChartFragment) fragmentManager.findFragmentByTag(currentTab);
        if (periodFragment == null) {
            periodFragment = new east.KlineChartFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt(newly.StringDecoder.decode("", ""), primaryArg);
            bundle.putInt(newly.StringDecoder.decode("", ""), secondaryArg);
            periodFragment.setArguments(bundle);
        }
        // Clears the chart data before the child is shown.
        periodFragment.setChartData(null);
        // currentFragment still holds the previous child here. Restoring ChartManager's state
        // happens only when moving from one K-line tab to another; coming from the time chart
        // starts without it.
        if (currentFragment instanceof east.KlineChartFragment) {
            //上次是K线
            periodFragment.restoreState(child.ChartManager.getInstance().getChartState());
        }
        showChildFragment(periodFragment);
    }

    /**
     * Maps a tab label to an index into PeriodInfo.periods by comparing it with each period
     * string. Both 4-hour labels give 6. A label that matches nothing keeps 0, the same as the
     * 1-minute tab; the day label gives 7.
     */
    public final void selectPeriod(String tabName) {
        int periodIndex = 0;
        if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_1_mins))) {
            periodIndex = 0;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_5_mins))) {
            periodIndex = 1;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_15_mins))) {
            periodIndex = 2;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_30_mins))) {
            periodIndex = 3;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_60_mins))) {
            periodIndex = 4;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_2_hours))) {
            periodIndex = 5;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_4_hours))
                || tabName.equals(suffer.ResUtils.getString(R.string.chart_period_4_hours_port))) {
            periodIndex = 6;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_day))) {
            periodIndex = 7;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_week))) {
            periodIndex = 8;
        } else if (tabName.equals(suffer.ResUtils.getString(R.string.chart_period_month))) {
            periodIndex = 9;
        }
        // A null entry in the table skips the save and the history clear below.
        print.PeriodInfo period = print.PeriodInfo.periods[periodIndex];
        if (period != null) {
            child.ChartSettings.getInstance().setPeriodParam(period);
            child.ChartSettings.getInstance().saveParam();
            // After the new period is saved, the stored K-line history is cleared.
            bite.KLineStore.getInstance().clearHistory();
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // The defaults are 0 and 2, and the flag is false when its key is absent; the keys match
        // those written in newInstance.
        primaryArg = getArguments().getInt(newly.StringDecoder.decode("", ""), 0);
        secondaryArg = getArguments().getInt(newly.StringDecoder.decode("", ""), 2);
        flagArg = getArguments().getBoolean(newly.StringDecoder.decode("", ""));
        // Resets ChartManager's loaded flag each time new arguments are set.
        child.ChartManager.getInstance().loaded = false;
    }

    public boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Each child that exists gets one integer parsed from params: the K-line child through
     * applyParam and the time child through setRangeMode.
     */
    public void applyParams(father.JetSelf params) {
        if (periodFragment != null)
            periodFragment.applyParam(Integer.parseInt(params.getValue(newly.StringDecoder.decode("", ""))));
        if (timeFragment != null)
            timeFragment.setRangeMode(Integer.parseInt(params.getValue(newly.StringDecoder.decode("", ""))));
    }

    public class TabAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public TabAdapter(Activity context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_chart_tab, parent, false);
            return new TabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            TabViewHolder holder = (TabViewHolder) viewHolder;
            ColorTextView title = holder.title;
            if (title != null) {
                title.setText(tabNameAt(position));
                // The position is stored as the tag so that onTabClick can read which tab was
                // clicked.
                title.setTag(position);
                title.setColorValue(getResources().getColor(R.color.color_c), theme.ThemeManager.getInstance().themeColorA);
                // A tab is selected when its period code equals the stored period; the selected
                // tab gets bold text and a selected underline, and all other tabs go back to
                // normal.
                if (child.ChartSettings.getInstance().getPeriod() == wound.ChartConfig.getInstance().periodCode(tabNameAt(position))) {
                    title.setSelected(true);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    holder.line.setSelected(true);
                } else {
                    title.setSelected(false);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    holder.line.setSelected(false);
                }
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Returns zero items when no names have been loaded yet.
            return tabNames != null ? tabNames.length : 0;
        }

        public String tabNameAt(int position) {
            // Returns null for a position outside the names array instead of throwing.
            return position < 0 || position >= tabNames.length ? null : tabNames[position];
        }

        public class TabViewHolder extends RecyclerView.ViewHolder {
            public ColorTextView title;
            public View line;

            public TabViewHolder(View itemView) {
                super(itemView);
                title = (ColorTextView) itemView.findViewById(R.id.item_title);
                line = itemView.findViewById(R.id.item_line);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTabClick();
                    }
                });
            }

            /**
             * Shows a message and does nothing else when there is no network. Fast repeat clicks
             * are ignored. Clicking the tab that is already selected opens nothing, but the list
             * is still rebound.
             */
            public void onTabClick() {
                if (!composition.NetworkUtils.isConnected()) {
                    ((point.BaseActivity) activity).showMessage(suffer.ResUtils.getString(R.string.no_network_error2));
                    return;
                }
                if (recognize.ClickHelper.isFastClick())
                    return;

                int clickedIndex = (int) title.getTag();
                if (child.ChartSettings.getInstance().getPeriod() != wound.ChartConfig.getInstance().periodCode(tabNameAt(clickedIndex))) {
                    openTab(TabAdapter.this.getFragment(), tabNameAt(clickedIndex));
                }
                // Rebinding every item moves the bold text and underline to the selected tab.
                notifyDataSetChanged();
            }
        }

        final KlineFragment getFragment() {
            return KlineFragment.this;
        }
    }

    /**
     * Static entry point used by the adapter to open a tab on the given fragment.
     */
    public static void openTab(KlineFragment tabFragment, String tabName) {
        tabFragment.showTab(tabName);
    }

    //延时显示或隐藏加载动画
    public final void setAnimVisible(final boolean visible) {
        // Returns without doing anything before initViews has found the layout.
        if (animLayout == null) {
            return;
        }
        // After 200 ms, both views change only if the layout is in the opposite state. A layout
        // that is INVISIBLE is left as it is, and several calls run in the order they were posted.
        animLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    if (animLayout.getVisibility() == View.GONE) {
                        animLayout.setVisibility(View.VISIBLE);
                        kchartAnim.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (animLayout.getVisibility() == View.VISIBLE) {
                        animLayout.setVisibility(View.GONE);
                        kchartAnim.setVisibility(View.GONE);
                    }
                }
            }
        }, 200);
    }

}
