/*
 * Hosts a tabbed pager of QuoteAddFragment pages, one for each entry from PageLoader.loadPages
 * except two filtered types. initData builds the filtered list, creates the first page eagerly and
 * gives ScreenPagerAdapter a factory that returns cached fragments through getOrCreatePage.
 * currentKey and currentPage track the selected tab. Page selection and the events subscribed in
 * subscribeEvents lead to refreshIfReady, dispatchPage or refreshSustain, which act only on that
 * current page. Result code 120 from a child screen is passed back to the caller.
 */
package especially.legal.complete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;


import appreciate.PageLoader;

import appreciate.ScreenPagerAdapter;



import dramatically.dependent.depending.freedom.MsHeavy;

import especially.profession.gun.CommonTitleBar;


import fund.EventCallback;

import general.Cache;


import hyh.ph.bn.R;

import java.util.HashMap;

import newly.Decoder;

import point.BaseActivity;


import reflect.combination.derive.wood.LockableViewPager;

import suffer.ResUtils;


import he.QuoteAddFragment;

import demonstration.RecordList;

import father.JetSelf;

public class CollectiveScenarioActivity extends BaseActivity {

    public MsHeavy tabs;
    public LockableViewPager viewPager;
    public ScreenPagerAdapter pagerAdapter;
    public View popBackground;
    public RecordList pages;
    public HashMap<String, QuoteAddFragment> pageCache;
    public PageLoader pageLoader;
    /**
     * Stays null until initData creates the first page, which is why refreshIfReady checks it.
     */
    public QuoteAddFragment currentPage = null;
    public String currentKey = Decoder.decode("", "");

    @Override
    public int getLayoutId() {
        return R.layout.activity_quote_self_add;
    }

    @Override
    public void initView() {
        tabs = (MsHeavy) findViewById(R.id.tabs);
        viewPager = (LockableViewPager) findViewById(R.id.viewpager);
        popBackground = findViewById(R.id.popBackgroundLayout);
        titleBar = (CommonTitleBar) findViewById(R.id.common_title_bar);
        titleBar.setAppTitle(ResUtils.getString(R.string.float_title_add_product));
        titleBar.setLeftResource(R.mipmap.a_nav_back, 0);
    }

    @Override
    public void initData() {
        pageLoader = new PageLoader();
        refugee.JetSelf.ventrodorsal();

        pages = new RecordList();
        RecordList rawPages = PageLoader.loadPages();
        // Keep every page except the two excluded types.
        for (int i = 0; i < rawPages.size(); i++) {
            // Kept entries stay in their original order, so tab positions match their order in the
            // loaded list.
            JetSelf p = rawPages.get(i);
            String type = p.getString(Decoder.decode("", ""));
            if (type.equals(Decoder.decode("", "")) || type.equals(Decoder.decode("", ""))) continue;
            pages.add(p);
        }

        Cache.getInstance().refresh();

        pageCache = new HashMap<>();
        // If the first entry is null, currentKey keeps its initial value, but a first page is
        // still created and cached under it.
        if (pages.get(0) != null) {
            currentKey = pages.get(0).getString(Decoder.decode("", ""));
        }
        // The first page is created with true; every later page comes from getOrCreatePage with
        // false, so only the opening page gets that flag.
        currentPage = QuoteAddFragment.newInstance(currentKey, true);
        // Appending "" turns a null key into the string "null", so puts and lookups in
        // getOrCreatePage use the same map key.
        pageCache.put(currentKey + "", currentPage);
        // With one page or fewer the tabs are hidden and swiping is locked through setLock;
        // otherwise both are enabled.
        if (pages.size() <= 1) {
            tabs.setVisibility(View.GONE);
            viewPager.setLock(true);
        } else {
            viewPager.setLock(false);
            tabs.setVisibility(View.VISIBLE);
        }
        ScreenPagerAdapter.PageFactory factory = new ScreenPagerAdapter.PageFactory() {
            @Override
            public monitor.BaseFragment createFragment(String pageKey, int position) {
                return getOrCreatePage(pageKey);
            }
        };
        pagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager(), pages, factory);
        viewPager.setAdapter(pagerAdapter);

        tabs.setOnIsAverageWeight(true);
        tabs.setViewPager(viewPager);
        // The offscreen limit equals the page count, so once created each page stays attached
        // instead of being destroyed when it is far from the current tab.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The bounds check guards the list lookup; the tab strip is still moved to i
                // either way. refreshSustain is handed to the schedule call instead of running
                // inline, after currentKey has been updated.
                if (i >= 0 && i < pages.size()) {
                    JetSelf p = pages.get(i);
                    currentKey = p.getString(Decoder.decode("", ""));
                    currentPage = getOrCreatePage(currentKey);
                    administrator.JetSelf.ventrodorsal().schedule(new Runnable() {
                        @Override
                        public void run() {
                            refreshSustain();
                        }
                    });
                }
                tabs.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        tabs.setCurrentTab(0);
    }

    /**
     * Returns one fragment per key: the first request creates and caches it, and later ones return
     * that same instance, so the adapter and the selection listener share pages.
     */
    public final QuoteAddFragment getOrCreatePage(String pageKey) {
        if (pageCache.containsKey(pageKey + "")) {
            return pageCache.get(pageKey + "");
        }
        QuoteAddFragment fragment = QuoteAddFragment.newInstance(pageKey, false);
        pageCache.put(pageKey + "", fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfReady();
    }

    public void refreshIfReady() {
        // Does nothing while currentPage is null or resumed is false; onResume calls this again,
        // so the current page is refreshed when the activity comes back.
        if (currentPage != null && resumed) {
            currentPage.refreshData();
            refreshSustain();
        }
    }

    @Override
    public void subscribeEvents() {
        // Each subscription is registered through addDisposable; four of them call refreshIfReady,
        // and one passes a non-null JetSelf to dispatchPage.
        super.subscribeEvents();
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        refreshIfReady();
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        refreshIfReady();
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {
                    @Override
                    public void accept(JetSelf product) throws Exception {
                        refreshIfReady();
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<JetSelf>() {
                    @Override
                    public void accept(JetSelf product) throws Exception {
                        if (product != null) {
                            dispatchPage(product);
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle objects) throws Exception {
                        refreshIfReady();
                    }
                }));
    }

    public void dispatchPage(JetSelf page) {
        // Only the current page, and only while it is resumed, receives the item; other cached
        // pages are not updated.
        if (currentPage != null && currentPage.isResumed()) {
            currentPage.refreshItem(page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bite.JetSelf.shamoy().lanital();
        bite.JetSelf.shamoy().helix();
        bite.JetSelf.shamoy().imprudent();
        sustain.JetSelf.getInstance().backstairs();
        // Code 120 is set as this activity's own result before it closes, so the same code reaches
        // the screen that opened it.
        if (resultCode == 120) {
            setResult(120);
            finish();
        }
    }

    @Override
    public void refreshSustain() {
        // Reads currentKey when it is called, which is why the selection listener sets currentKey
        // before scheduling this refresh.
        sustain.JetSelf.getInstance().papillon(highway.JetSelf.getInstance().telecon(currentKey));
    }
}
