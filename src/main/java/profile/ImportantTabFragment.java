/*
 * Hosts a tab strip over a `ViewPager` whose pages come from a tab list that `TabRepository`
 * loads. Pages are built lazily through `getOrCreatePage` and cached by tag, so each tag maps to
 * one fragment. The strip is first bound to a throwaway pager that only supplies titles. The real
 * adapter is attached in a posted runnable, which then applies the selection and hides the loading
 * animation. `updateSelection` can jump to the first tab flagged 1, and `onHiddenChanged`
 * refreshes whichever page was last selected.
 */
package profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import dramatically.dependent.depending.freedom.TabStripView;

import especially.barrel.knock.ImageAnimView;

import hyh.ph.bn.R;

import incredible.NuclearGreatest;

import java.util.concurrent.ConcurrentHashMap;

import monitor.BaseFragment;

public class ImportantTabFragment extends monitor.PrimaryPan {
    public ViewPager viewPager;
    public TabStripView tabLayout;
    public appreciate.ScreenPagerAdapter pagerAdapter;
    /**
     * One fragment per tag; it is created in `initData` and consulted before any new page is
     * built.
     */
    public ConcurrentHashMap<String, BaseFragment> pageCache;
    public appreciate.TabRepository pageData;
    public demonstration.RecordList tabData;
    /**
     * Assigned in `onPageSelected`; until then it is null, and `onHiddenChanged` skips the page
     * refresh.
     */
    public BaseFragment currentPage = null;
    public ImageAnimView loadingAnim;
    public int currentIndex = 0;
    public String currentTag;
    public boolean preferSelected;

    /**
     * The arguments bundle is empty, so `initData` reads index 0 and `preferSelected` false from
     * it.
     */
    public static ImportantTabFragment newInstance() {
        ImportantTabFragment fragment = new ImportantTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        tabLayout = rootView.findViewById(R.id.tabs);
        viewPager = rootView.findViewById(R.id.viewpager);
        loadingAnim = rootView.findViewById(R.id.newImageAnim);
    }

    /**
     * Sets the flag and reapplies it at once; `updateSelection` handles null tab data and a null
     * pager.
     */
    public void markPreferred() {
        preferSelected = true;
        updateSelection();
    }


    @Override
    public void initData() {
        // Posted so the page view is sent after the current layout pass, not during `initData`.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                sendPageView();
            }
        });
        currentIndex = getArguments().getInt(newly.StringDecoder.decode("", ""));
        preferSelected = getArguments().getBoolean(newly.StringDecoder.decode("", ""), false);
        pageData = new appreciate.TabRepository();
        tabData = pageData.loadTabs();
        // With no tabs, the rest of setup is skipped, so no adapter is attached and the loading
        // animation stays visible.
        if (tabData.size() == 0) return;

        // Six or more tabs turn average weighting off; one to five turn it on.
        if (tabData.size() > 5) {
            tabLayout.setOnIsAverageWeight(false);
        } else {
            tabLayout.setOnIsAverageWeight(true);
        }
        // `currentIndex` must be below `tabData.size()` here, or the lookup fails before any page
        // exists.
        currentTag = tabData.get(currentIndex).getString(newly.StringDecoder.decode("", ""));
        pageCache = new ConcurrentHashMap<>();
        pagerAdapter = new appreciate.ScreenPagerAdapter(fragmentManager, tabData, new appreciate.ScreenPagerAdapter.PageFactory() {
            @Override
            public BaseFragment createFragment(String key, int position) {
                String mPage = "", pageType = "";
                // An out-of-range position leaves both strings empty, which sends
                // `getOrCreatePage` to its default branch.
                if (position >= 0 && position < tabData.size()) {
                    father.JetSelf info = tabData.get(position);
                    mPage = info.getString(newly.StringDecoder.decode("", ""));
                    pageType = info.getString(newly.StringDecoder.decode("", ""));
                }
                return getOrCreatePage(pageType, mPage, key, position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 0 && position < tabData.size()) {
                    father.JetSelf tabInfo = tabData.get(position);
                    currentTag = tabInfo.getString(newly.StringDecoder.decode("", ""));
                    String mPage = tabInfo.getString(newly.StringDecoder.decode("", ""));
                    BaseFragment mFragment = getOrCreatePage(mPage, tabInfo.getString(newly.StringDecoder.decode("", "")), currentTag, position);
                    currentPage = mFragment;
                }
                // The strip follows the pager's current item even when the position is out of
                // range.
                tabLayout.setSelectedTab(viewPager.getCurrentItem());
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This pager only gives the strip a count and titles, so tab labels can show before the
        // real adapter is attached in the posted runnable.
        ViewPager realViewPager = new ViewPager(getActivity());
        realViewPager.setAdapter(new address.BasePagerAdapter() {
            @Override
            public int getCount() {
                return tabData.size();
            }

            public CharSequence getPageTitle(int position) {
                if (position >= 0 && position < tabData.size()) {
                    return tabData.get(position).getString(newly.StringDecoder.decode("", ""));
                }
                return "";
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }
        });
        tabLayout.setViewPager(realViewPager);
        tabLayout.setSelectedTab(0);

        // Deferred to the next frame: the real adapter is attached, the strip is rebound to it,
        // the selection is applied, and the loading animation is hidden.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);
                tabLayout.setSelectedTab(viewPager.getCurrentItem());
                updateSelection();
                loadingAnim.setVisibility(View.GONE);

            }
        });
    }

    /**
     * When `preferSelected` is set, picks the first tab whose flag equals 1; flags [0,1,1] give
     * index 1. If none match, `currentIndex` is kept. The pager then moves to that index.
     */
    public final void updateSelection() {
        if (preferSelected) {
            if (tabData != null && tabData.getItems() != null && tabData.getItems().size() > 0) {
                for (int i = 0; i < tabData.getItems().size(); i++) {
                    father.JetSelf item = (father.JetSelf) tabData.getItems().get(i);
                    if (item.getInt(newly.StringDecoder.decode("", "")) == 1) {
                        currentIndex = i;
                        break;
                    }
                }
            }
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(currentIndex);
        }
    }

    /**
     * A cached page for the tag is returned as is. Otherwise the first argument is compared with
     * two constants to pick one of two page types, and anything else falls through to
     * `calculate.JetSelf`. That fallback reads `tabData` at `index`, so `index` must be in range
     * there.
     */
    public final BaseFragment getOrCreatePage(String mPage, String key, String tag, int index) {
        if (pageCache.containsKey(tag)) {
            return pageCache.get(tag);
        }

        BaseFragment page;
        if (!TextUtils.isEmpty(mPage) && mPage.equals(newly.StringDecoder.decode("", ""))) {
            page =   search.TradeNewsFragment.newInstance("", false);
        }else

        if (!TextUtils.isEmpty(mPage) && mPage.equals(newly.StringDecoder.decode("", ""))) {
            page =   NuclearGreatest.newInstance(false);
        } else {
            page = calculate.JetSelf.newInstance(tag,mPage,key, tabData.get(index).getString(newly.StringDecoder.decode("","")));
        }
        // Stored under the tag, so later calls for the same tag reuse this instance.
        pageCache.put(tag, page);
        return page;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On being shown again, the page view is logged, the hidden state is forwarded to the
        // current page, and that page is refreshed through its own type's `refreshData`.
        if (!hidden) {
            sendPageView();
            if (currentPage != null) {
                currentPage.onHiddenChanged(hidden);
                if (currentPage instanceof search.TradeNewsFragment) {
                    ((search.TradeNewsFragment) currentPage).refreshData();
                }else if (currentPage instanceof NuclearGreatest) {
                    NuclearGreatest pageFg =    ((NuclearGreatest) currentPage);
                    pageFg.refreshData();
                } else if (currentPage instanceof calculate.JetSelf) {
                    ((calculate.JetSelf) currentPage).refreshData();
                }
            }
        }
    }

    public void setCurrentPage(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void sendPageView() {
        // Sends the request ids built with 0 to the tracker.
        sustain.JetSelf.getInstance().submit(highway.ItemRepository.getInstance().buildRequestIds(0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_important;
    }
}
