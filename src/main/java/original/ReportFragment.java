/*
 * Hosts four report pages in a ViewPager with a sliding tab strip, plus a button that opens the
 * add screen for whichever page is showing. initData uses the views and selectPosition that
 * initView sets, so initView must run first. initData builds the tab list, creates the page cache,
 * and then wires up the adapter, the tabs and the page listener. Both the adapter factory and the
 * listener get pages through getFragment, which keys them by type string, so they share the same
 * instances. currentType and currentFragment follow the visible page: the button reads the type,
 * and activity results and un-hide events are passed on to the fragment.
 */
package original;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYPagerSlidingTab;
import com.nhjyglobal.app.R;

import java.util.concurrent.ConcurrentHashMap;

public class ReportFragment extends dry.BaseFragment {
    /**
     * Bundle key under which newInstance stores the starting tab index; initView reads it back.
     */
    private static final String KEY_SELECT_POSITION = "selectPosition";

    public dry.BaseFragment currentFragment = null;
    /**
     * Stores the starting tab in the arguments Bundle rather than a field, so the value comes back
     * when the fragment is recreated.
     */
    public static ReportFragment newInstance(int selectPosition) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SELECT_POSITION, selectPosition);
        fragment.setArguments(args);
        return fragment;
    }

    public View heightView;
    public ViewPager viewPager;
    public NHJYPagerSlidingTab tabs;
    public View dataButton;
    public dry.PageFragmentAdapter adapter;
    public dry.ListModel reportList;

    /**
     * Type key of the visible page; it stays "REPORT1" only until initData overwrites it from
     * reportList.
     */
    public String currentType = "REPORT1";

    /**
     * Index into reportList, so it must stay within 0 to 3 for the four entries built by
     * initReports.
     */
    public int selectPosition = 0;

    public void setCurrentPage(int currentPage) {
        // The pager is only found in initView, so a call before that is ignored.
        if(viewPager != null) {
            viewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    public void initData() {
        initReports();
        // The map has to exist before the first getFragment call two lines below.
        fragments = new ConcurrentHashMap<>();
        // For example, selectPosition 2 gives the third entry, whose key is "REPORT3".
        currentType = reportList.get(selectPosition).getString("key");
        // The start page is created and cached before the adapter exists, so the adapter later
        // receives this same instance.
        currentFragment = getFragment("",currentType, selectPosition);

        adapter = new dry.PageFragmentAdapter(childFragmentManager, reportList, new dry.PageFragmentAdapter.PageFactory() {
            @Override
            public dry.BaseFragment createPage(String key,int position) {
                // getFragment chooses by key only, so the position passed here does not affect
                // which page is built.
                Log.e(tag,"ViewPagerAdapter zoneType = "+key);
                return getFragment("",key, position);
            }
        });
        viewPager.setAdapter(adapter);
        tabs.setViewPager(viewPager);
        // A limit equal to the tab count (4) keeps every page alive when it is off screen.
        viewPager.setOffscreenPageLimit(reportList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates selectPosition, currentType, the tab highlight and currentFragment
                // together, so the button and forwarded events always target the shown page.
                selectPosition = position;
                currentType =reportList.get(selectPosition).getString("key");
                tabs.selectTab(position);
                currentFragment = getFragment("",currentType, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabs.selectTab(viewPager.getCurrentItem());
        setCurrentPage(selectPosition);
    }

    public final void adjustHeight() {
        // 调整heightView的高度
        ViewGroup.LayoutParams heightLayoutParams = heightView.getLayoutParams();
        // Sets the spacer's height to the status bar height so the content begins below the bar.
        heightLayoutParams.height = util.ScreenUtil.getInstance().getStatusBarHeight(heightView);
        heightView.setLayoutParams(heightLayoutParams);
    }

    public final void initReports() {
        // Entry order sets both the tab order and the position-to-key mapping, and the keys must
        // match the strings tested in getFragment and the button handler.
        reportList = new dry.ListModel();
        dry.KeyValue r1 = new dry.KeyValue();
        r1.put("title", NHJYApp.getResString(R.string.nhjy_report_title1));
        r1.put("key","REPORT1");
        reportList.add(r1);

        dry.KeyValue r2 = new dry.KeyValue();
        r2.put("title", NHJYApp.getResString(R.string.nhjy_report_title2));
        r2.put("key","REPORT2");
        reportList.add(r2);

        dry.KeyValue r3 = new dry.KeyValue();
        r3.put("title", NHJYApp.getResString(R.string.nhjy_report_title3));
        r3.put("key","REPORT3");
        reportList.add(r3);

        dry.KeyValue r4 = new dry.KeyValue();
        r4.put("title", NHJYApp.getResString(R.string.nhjy_report_title4));
        r4.put("key","REPORT4");
        reportList.add(r4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_report;
    }

    @Override
    public void initView() {
        // Requires the arguments written by newInstance.
        selectPosition = getArguments().getInt(KEY_SELECT_POSITION);
        heightView = view.findViewById(R.id.statu_view_height);
        dataButton = view.findViewById(R.id.data_btn1);
        dataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the click when isRapidCall returns true, as the delete button in
                // ReportRecordAdapter also does.
                if(naturally.CommonUtil.isRapidCall()) return;
                if (currentType.equals("REPORT2")) {
                    dry.PageNavigator.openAddReport2(activity, null);
                } else if (currentType.equals("REPORT3")) {
                    dry.PageNavigator.openAddReport3(activity, null);
                } else if (currentType.equals("REPORT4")) {
                    dry.PageNavigator.openAddBussiness(activity, null);
                } else {
                    dry.PageNavigator.openAddCustomer(activity, null);
                }
            }
        });

        tabs = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        // Depends on heightView having been found earlier in this method.
        adjustHeight();
    }

    // 按类型返回已缓存的页面，没有则新建并缓存
    public final dry.BaseFragment getFragment(String source, String type, int position){

        // A cache hit returns the existing instance for the type; source and position play no part
        // in the lookup.
        if(fragments.containsKey(type)) {
            Log.e(tag,"NHJYReportFragment getFragment type "+type);
            return fragments.get(type);
        } else {
            if(type.equals("REPORT2")) {
                Log.e(tag,"NHJYReportFragment getFragment type is new"+type);
                original.TripReportFragment f2 = original.TripReportFragment.newInstance();
                fragments.put(type,f2);
                return f2;
            } else if(type.equals("REPORT3"))  {
                Log.e(tag,"NHJYReportFragment getFragment type is new"+type);
                ui.StatusReportFragment f3 = ui.StatusReportFragment.newInstance();
                fragments.put(type,f3);
                return f3;
            } else if(type.equals("REPORT4"))  {
                Log.e(tag,"NHJYReportFragment getFragment type is new"+type);
                ui.SaleReportFragment f4 = ui.SaleReportFragment.newInstance();
                fragments.put(type,f4);
                return f4;
            } else {
                // Any type not matched above gets a ReportListFragment, which is cached under that
                // same key.
                Log.e(tag,"NHJYReportFragment getFragment type is new"+type);
                original.ReportListFragment f1 = ReportListFragment.newInstance();
                fragments.put(type,f1);
                return f1;
            }
        }
    }
    /**
     * Holds one page per type key; it is created in initData and filled lazily by getFragment.
     */
    public ConcurrentHashMap<String,dry.BaseFragment> fragments;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the visible report page as well, so a screen opened from that
        // page can report back to it.
        if(this.currentFragment != null) {
            this.currentFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible is passed on; this relies on initData having set
        // currentFragment.
        if(!hidden) {
            this.currentFragment.onHiddenChanged(hidden);
        }
    }
}
