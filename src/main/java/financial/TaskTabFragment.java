/*
 * Hosts five task-level tabs in a view pager, each page a TaskListFragment built for one level.
 * The current task's level arrives as a numeric string argument along with two parcelable record
 * lists; initView reads them, initData builds the tab list and pager, and switchTask later changes
 * the level and pushes new lists into the pages. Every page comes from getFragment, which caches
 * one fragment per level string in fragmentCache, so the pager, the task switch and the page
 * listener all act on the same instances.
 */
package financial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import especially.legal.abroad.AutoHeightViewPager;

import hyh.ph.bn.R;

import java.util.HashMap;

import monitor.BaseFragment;

import watch.again.finance.advice.FailureContainer;

public class TaskTabFragment extends BaseFragment {
    public TextView titleView;
    public FailureContainer tabs;
    public AutoHeightViewPager viewPager;
    public appreciate.ScreenPagerAdapter pagerAdapter;
    /**
     * Keyed by tab level string; setUpViewPager replaces it with a fresh map.
     */
    public HashMap<String, arm.TaskListFragment> fragmentCache;

    public String unusedArgKey = newly.StringCipher.decode("", "");
    public String taskId = newly.StringCipher.decode("", "");
    public int currentIndex = 0;
    public arm.TaskListFragment currentFragment = null;
    public ignore.LevelDialog loadingDialog;

    public demonstration.RecordList previousList;
    public demonstration.RecordList nextList;    //下一个任务

    public demonstration.RecordList tabList;
    /**
     * initView reads the string and the two parcelables back from these arguments.
     */
    public static TaskTabFragment newInstance(String param1, demonstration.RecordList param2, demonstration.RecordList param3) {
        TaskTabFragment fragment = new TaskTabFragment();
        Bundle args = new Bundle();
        args.putString(newly.StringCipher.decode("", ""), param1);
        args.putParcelable(newly.StringCipher.decode("", ""), param2);
        args.putParcelable(newly.StringCipher.decode("", ""), param3);
        fragment.setArguments(args);
        return fragment;
   }

    
    /**
     * Builds five tab entries in order, each holding a fixed value and the level name for levels 1
     * through 5 from vacation.SessionHelper.levelName.
     */
    public final void buildTabs() {
        tabList = new demonstration.RecordList();
        father.JetSelf father1 = new father.JetSelf();
        father1.put(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
        father1.put(newly.StringCipher.decode("", ""), vacation.SessionHelper.levelName(1));

        tabList.add(father1);
        father.JetSelf father2 = new father.JetSelf();
        father2.put(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
        father2.put(newly.StringCipher.decode("", ""), vacation.SessionHelper.levelName(2));
        tabList.add(father2);

        father.JetSelf father3 = new father.JetSelf();
        father3.put(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
        father3.put(newly.StringCipher.decode("", ""), vacation.SessionHelper.levelName(3));

        tabList.add(father3);
        father.JetSelf father4 = new father.JetSelf();
        father4.put(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
        father4.put(newly.StringCipher.decode("", ""), vacation.SessionHelper.levelName(4));

        tabList.add(father4);

        father.JetSelf father5 = new father.JetSelf();
        father5.put(newly.StringCipher.decode("", ""), newly.StringCipher.decode("", ""));
        father5.put(newly.StringCipher.decode("", ""), vacation.SessionHelper.levelName(5));
        tabList.add(father5);

        // Picks the first tab whose value, read with the same lookup, equals taskId; with no
        // match, currentIndex keeps its earlier value, which is 0 on first use.
        for (int i = 0; i < tabList.size(); i++) {
            father.JetSelf father = tabList.get(i);
            if (father != null && father.getString(newly.StringCipher.decode("", "")).equals(taskId)) {
                currentIndex = i;
                break;
           }
       }

   }

    @Override
    public void initView() {
        previousList = getArguments().getParcelable(newly.StringCipher.decode("", ""));
        nextList = getArguments().getParcelable(newly.StringCipher.decode("", ""));

        titleView = (TextView) rootView.findViewById(R.id.task_type_level);
        tabs = (FailureContainer) rootView.findViewById(R.id.tabs_self);
        viewPager = (AutoHeightViewPager) rootView.findViewById(R.id.viewpager_self);
        taskId = getArguments().getString(newly.StringCipher.decode("", ""));
        // taskId must parse as an integer here, or Integer.valueOf throws NumberFormatException.
        titleView.setText(suffer.ResUtils.formatString(R.string.activity_index_level_task_title, vacation.SessionHelper.levelName(Integer.valueOf(taskId).intValue())));
   }


    public arm.TaskListFragment getFragment(String tablevel, boolean isShow) {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
       }

        if (fragmentCache.containsKey(tablevel)) {
            return fragmentCache.get(tablevel);
       }

        // A tab whose level is one above taskId gets nextList and any other tab gets previousList:
        // with taskId "2", tab "3" gives id 2 and takes nextList, while tab "2" gives id 1 and
        // takes previousList.
        int id = Integer.valueOf(tablevel).intValue() - 1;
        // The level right after the current task gets the next task list
        arm.TaskListFragment fragment;
        if (taskId.equals(id + "")) {
            fragment = arm.TaskListFragment.newInstance(tablevel, taskId, nextList, viewPager);
       } else {
            fragment = arm.TaskListFragment.newInstance(tablevel, taskId, previousList, viewPager);
       }

        // Later calls for the same level return this instance, and switchTask updates it through
        // setTask instead of creating a new one.
        fragmentCache.put(tablevel, fragment);
        return fragment;
   }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog shown by showProgress is not left open after the fragment
        // is destroyed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
       }
   }

    public void showProgress(final int level, demonstration.RecordList previous, demonstration.RecordList next) {
         loadingDialog = new ignore.LevelDialog(getContext(),level);
         loadingDialog.setOnResultListener(new util.ResultListener() {
            @Override
            public void onResult(int result) {
                
           }
       });

        loadingDialog.show();
        // The dialog is shown first, then the task is switched, with the level number passed as a
        // string.
        switchTask(level + "", previous, next);
   }


    /**
     * Needs tabList from setUpViewPager, so it must not run before initData.
     */
    public final void switchTask(String tablevel, demonstration.RecordList previous, demonstration.RecordList next) {
        taskId = tablevel;
        previousList = previous;
        nextList = next;
        for (int i = 0; i < tabList.size(); i++) {
            father.JetSelf father = tabList.get(i);
            if (father != null && father.getString(newly.StringCipher.decode("", "")).equals(taskId)) {
                currentIndex = i;
                break;
           }
       }
        //设置选择
        tabs.setCurrentPosition(currentIndex);
        setCurrentPage(currentIndex);

        // getFragment creates and caches the fragment if this level has no page yet.
        arm.TaskListFragment fragment = getFragment(taskId + "", false);
        if (fragment != null) {
            fragment.setTask(tablevel, previousList);
       }

        // The key is currentIndex + 2, the 1-based position of the tab after the selected one:
        // currentIndex 1 gives key "3".
        arm.TaskListFragment fragment2 = getFragment((currentIndex + 2) + "", false);
        if (fragment2 != null) {
            fragment2.setTask(tablevel, nextList);
       }
   }

    @Override
    public void initListener() {

   }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_tab;
   }

    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
   }

    @Override
    public void initData() {
        setUpViewPager();
   }

    public final void setUpViewPager() {
        buildTabs();
        tabs.setOnIsAverageWeight(true);
        //设置缓存
        fragmentCache = new HashMap<>();

        // fragmentCache was just replaced, so this creates the fragment for the task's own level
        // before the pager asks for pages.
        currentFragment = getFragment(taskId, true);
        fragmentCache.put(taskId, currentFragment);

        // buildTabs always adds five entries, so here the tabs are shown.
        if (tabList.size() <= 1) {
            tabs.setVisibility(View.GONE);
       } else {
            tabs.setVisibility(View.VISIBLE);
       }
        // The page factory goes through getFragment, so pages reuse the cached instances instead
        // of new ones.
        pagerAdapter = new appreciate.ScreenPagerAdapter(fragmentManager, tabList, new appreciate.ScreenPagerAdapter.PageFactory() {
            @Override
            public BaseFragment createFragment(String tablevel, int position) {

                arm.TaskListFragment fragment = getFragment(tablevel, false);
                return fragment;
           }
       });

        viewPager.setAdapter(pagerAdapter);
        tabs.setCurrentPosition(currentIndex);
        tabs.setViewPager(viewPager);
        // The limit equals the tab count, so every page stays alive while off screen.
        viewPager.setOffscreenPageLimit(tabList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewPager.setPosition(position);
           }

            @Override
            public void onPageSelected(int position) {
                // Pages at or before currentIndex pass false to setScrollble, and later pages pass
                // true.
                if (position <= currentIndex) {
                    viewPager.setScrollble(false);
               } else {
                    viewPager.setScrollble(true);
               }

                // The bounds check guards the tabList lookup before the current fragment is
                // resolved by its level.
                if (position < tabList.size() && position >= 0) {
                    String tablevel = tabList.get(position).getString(newly.StringCipher.decode("", ""));
                    currentFragment = getFragment(tablevel, false);
               }

                tabs.selectTab(position);
           }

            @Override
            public void onPageScrollStateChanged(int state) {
           }
       });

        tabs.selectTab(viewPager.getCurrentItem());
        // A post 100 ms after setup moves the pager to currentIndex; the tabs were already set to
        // that index above.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(currentIndex);
           }
       }, 100);
   }
}
