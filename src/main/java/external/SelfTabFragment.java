/*
 * Hosts a tab strip and a lockable view pager whose pages are child fragments, built from a tab
 * list and cached in a map keyed by each tab's string. setupViewPager runs on a true Boolean event
 * or on refresh. It fills the cache, wires an adapter that draws on the same cache, and restores
 * the selection kept in the shared TabSelection instance. currentFragment, set on page selection
 * or by selectTab, is the single target of the later pause, resume, reload and update calls made
 * by subscribed events and lifecycle callbacks. Most of those calls are gated by the visible flag,
 * which onHiddenChanged maintains.
 */
package external;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import dramatically.dependent.depending.freedom.PagerTabLayout;

import fund.EventCallback;

import hyh.ph.bn.R;

import java.util.HashMap;

import monitor.BaseFragment;

import reflect.combination.derive.wood.LockableViewPager;

/**
 * 自我页面主Tab容器
 */
public class SelfTabFragment extends monitor.PrimaryPan {
    public String tag = newly.StringDecoder.decode("", "");
    public PagerTabLayout tabLayout;
    public LockableViewPager viewPager;
    public demonstration.RecordList pages;
    public appreciate.ScreenPagerAdapter adapter;
    public HashMap<String, thought.SelfPageFragment> fragments;
    public thought.SelfPageFragment currentFragment = null;

    /**
     * Overwritten with PageConfig.getPageLimit() on every setupViewPager call.
     */
    public int pageLimit = 10;
    /**
     * Starts as the string "14" and is replaced by the selected tab's key on page selection or in
     * selectTab.
     */
    public String currentKey = String.valueOf(14);
    public Handler handler = new Handler();
    /**
     * Stays true until the first onPageSelected; onHiddenChanged sets it back to true whenever the
     * fragment is shown again. onPageScrolled uses it to choose which event to post.
     */
    public boolean initialSelect = true;
    /**
     * Holds !hidden from onHiddenChanged and gates the event handlers, onResume and
     * onVisibleChanged.
     */
    public boolean visible = true;

    @Override
    public void dispatchPause() {
        // Only the current page is paused; other cached pages are left alone.
        if (currentFragment != null) {
            currentFragment.dispatchPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void initViews() {
        tabLayout = rootView.findViewById(R.id.tabs_self);
        viewPager = rootView.findViewById(R.id.all_viewpager_self);
    }

    @Override
    public void subscribeEvents() {
        // Only a true payload rebuilds the pager; false is ignored.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            setupViewPager();
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // Resumes the current page only while this fragment is not hidden.
                        if (currentFragment != null && visible) {
                            currentFragment.resumeContent();
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // Pauses before reloading, so the page's content is stopped before it is
                        // loaded again.
                        if (currentFragment != null && visible) {
                            currentFragment.dispatchPause();
                            currentFragment.reloadContent();
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        spiritual.AppLog.log(tag, newly.StringDecoder.decode("", ""));
                        if (currentFragment != null && visible) {
                            currentFragment.dispatchPause();
                            currentFragment.reloadContent();
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void accept(father.JetSelf data) throws Exception {
                        // Unlike the two handlers above, this reloads without a prior pause.
                        if (currentFragment != null && visible) {
                            currentFragment.reloadContent();
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<father.JetSelf>() {
                    @Override
                    public void accept(father.JetSelf data) throws Exception {
                        // Besides visibility, this also requires the fragment to be resumed and a
                        // non-null payload. It passes on only one value read from the payload.
                        if (currentFragment != null && isResumed() && visible && data != null) {
                            currentFragment.updateContent(data.getValue(newly.StringDecoder.decode("", "")));
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), String.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<String>() {
                    @Override
                    public void accept(String key) throws Exception {
                        if (currentFragment != null && visible) {
                            currentKey.equals(key);
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the current page is paused and then resumed, restarting its content.
        if (currentFragment != null && visible) {
            currentFragment.dispatchPause();
            currentFragment.resumeContent();
        }
    }

    public final void setupViewPager() {
        // Both the limit and the tab list are fetched again on each call, so a refresh picks up a
        // changed tab set.
        pageLimit = refugee.PageConfig.getPageLimit();
        pages = appreciate.TabProvider.getTabs();
        tabLayout.setOnIsAverageWeight(true);

        int pagesCount = pages.size();
        // A new map replaces the old one, so each rebuild creates fresh instances for every key,
        // all with visible false.
        fragments = new HashMap<>();
        for (int i = 0; i < pagesCount; i++) {
            String key = pages.get(i).getString(newly.StringDecoder.decode("", ""));
            getOrCreateFragment(key, false);
        }

        // With zero or one tab the strip is hidden and swiping locked. For example, 1 page gives
        // GONE plus lock true, while 3 pages give VISIBLE and unlocked.
        if (pages.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setLock(true);
        } else {
            viewPager.setLock(false);
            tabLayout.setVisibility(View.VISIBLE);
        }

        // The factory looks up the cache by the item title. When the title matches a tab key, it
        // gets the instance created in the loop above; otherwise a new one is cached.
        adapter = new appreciate.ScreenPagerAdapter(getChildFragmentManager(), pages, new appreciate.ScreenPagerAdapter.PageFactory() {
            @Override
            public BaseFragment createFragment(String itemTitle, int position) {
                return getOrCreateFragment(itemTitle, false);
            }
        });

        viewPager.setAdapter(adapter);
        // Uses the page count, not pageLimit, so every page is kept alive once created.
        viewPager.setOffscreenPageLimit(pagesCount);
        // The linked flag is set before the pager is attached to the strip.
        tabLayout.pagerLinked = true;
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                initialSelect = false;
                int selectedIndex = highly.TabSelection.getInstance().getSelectedIndex();
                // An out-of-range index leaves currentKey and currentFragment unchanged, but it is
                // still stored and highlighted below.
                if (index >= 0 && index < pages.size()) {
                    father.JetSelf page = pages.get(index);
                    currentKey = page.getString(newly.StringDecoder.decode("", ""));
                    if (index == selectedIndex) {
                        currentFragment = getOrCreateFragment(currentKey, true);
                    } else {
                        currentFragment = getOrCreateFragment(currentKey, false);
                    }
                    // listener stays null until setListener is called.
                    if (listener != null) {
                        listener.onTabSelected(index);
                    }
                }
                highly.TabSelection.getInstance().setSelectedIndex(index);
                tabLayout.updateSelection(index);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Posts one of two events on every scroll callback, depending on whether a page
                // has been selected yet.
                if (initialSelect) {
                    boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new Bundle());
                } else {
                    boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new Bundle());
                }

                // The tab click listener is set here, inside the scroll callback, each time that
                // callback fires.
                tabLayout.setClickChangeListener(new PagerTabLayout.OnTabClickListener() {
                    @Override
                    public void onTabClick(int position) {
                        boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new Bundle());
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is ViewPager.SCROLL_STATE_IDLE, so this posts once scrolling settles.
                if (state == 0) {
                    boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), new Bundle());
                }
            }
        });

        // The strip highlights the pager's current item, then the pager moves to the stored index.
        // When that index differs, onPageSelected sets currentKey and currentFragment.
        tabLayout.updateSelection(viewPager.getCurrentItem());
        int selectedTab = highly.TabSelection.getInstance().getSelectedIndex();
        viewPager.setCurrentItem(selectedTab);
    }

    public thought.SelfPageFragment getOrCreateFragment(String key, boolean visible) {
        // The map is created lazily, so selectTab can call this before setupViewPager has built
        // the cache.
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        // A cached key is returned as is, whatever visible is passed. For example, a key first
        // created with true and later requested with false yields the same instance. The flag
        // applies only at creation.
        if (fragments.containsKey(key)) {
            return fragments.get(key);
        }
        thought.SelfPageFragment fragment = thought.SelfPageFragment.newInstance(key, visible);
        fragments.put(key, fragment);
        return fragment;
    }

    /**
     * The parameter shadows the field. Only tabs already in the cache are notified, and the one
     * whose key equals currentKey is flagged as current. pages must already be set by
     * setupViewPager.
     */
    public void updateTabsVisibility(boolean visible) {
        int count = pages.size();
        for (int i = 0; i < count; i++) {
            String key = pages.get(i).getString(newly.StringDecoder.decode("", ""));
            if (fragments != null && fragments.get(key) != null) {
                boolean isCurrentTab = currentKey.equals(key);
                fragments.get(key).updateVisibility(visible, isCurrentTab);
            }
        }
    }

    public void selectTab(int index) {
        if (viewPager != null) {
            // currentKey and currentFragment are set before moving the pager, so they are valid
            // even if no page change callback fires. If onPageSelected does fire, it sets them
            // again.
            currentKey = pages.get(index).getString(newly.StringDecoder.decode("", ""));
            currentFragment = getOrCreateFragment(currentKey, false);
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The tracker is notified first, then the current page is paused, prepared and
            // resumed, in that order.
            container.VisibilityTracker.getInstance().onUserVisible();
            if (currentFragment != null) {
                currentFragment.dispatchPause();
                currentFragment.prepareContent();
                currentFragment.resumeContent();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_self_tab;
    }

    @Override
    public void refresh() {
        // A refresh rebuilds the whole pager through setupViewPager.
        setupViewPager();
    }

    @Override
    public void refreshState() {
        super.refreshState();
    }

    /**
     * 切换Fragment时回调
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    public OnTabSelectedListener listener;

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public static SelfTabFragment newInstance() {
        SelfTabFragment fragment = new SelfTabFragment();
        // An empty Bundle is attached so the arguments are non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both flags follow !hidden. The hidden state is then forwarded to the current page before
        // refreshState runs.
        this.visible = !hidden;
        this.initialSelect = !hidden;
        if (currentFragment != null) {
            currentFragment.onHiddenChanged(hidden);
        }
        refreshState();
    }

    @Override
    public void onVisibleChanged(Boolean visible) {
        // Only a true value acts. The current page is paused only if this fragment is not hidden
        // and that page is resumed.
        if (visible) {
            container.VisibilityTracker.getInstance().setVisible(true);
            if (this.visible && currentFragment != null && currentFragment.isResumed()) {
                currentFragment.dispatchPause();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending callbacks are cleared before the handler reference is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
