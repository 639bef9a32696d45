/*
 * Shows a swipeable set of per-product quote-add pages under a tab strip, keeping one fragment per
 * product id. nombles filters the list from PrimaryPan.elaboration() into pages, seeds the cache
 * with the first page's fragment, and wires the adapter, tabs and page listener. The adapter and
 * page changes both get fragments through telecon, so each id maps to one instance. symbol and
 * fragment track the selected page and feed elaboration and the refresh paths. orphrey subscribes
 * to events through boom.JetSelf, most of which rerun magistracy.
 */
package especially.complain.conservative;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import appreciate.PrimaryPan;

import dramatically.dependent.depending.freedom.MsHeavy;

import especially.profession.gun.WelfareWorker;

import hyh.ph.bn.R;

import java.util.HashMap;

import spiritual.help.adapt.scheme.AwayBasically;

public class RoleTradeActivity extends point.JetSelf {
    public AwayBasically viewPager;
    public appreciate.JetSelf pageAdapter;
    public PrimaryPan productManager;
    public demonstration.RecordList pages;
    /**
     * Product id of the selected page; nombles replaces it with the first page's id, and
     * onPageSelected updates it.
     */
    public String symbol = newly.JetSelf.ventrodorsal("", "");
    /**
     * Fragment for the selected page; it stays null until nombles runs, which is why magistracy
     * and papillon check it.
     */
    public he.QuoteAddFragment fragment = null;
    public View view;

    /**
     * Keyed by "" + productId, so a null id is stored under "null" and a repeated id reuses one
     * fragment.
     */
    public HashMap<String, he.QuoteAddFragment> fragmentCache;
    public MsHeavy slidingTabLayoutX;

    @Override
    public int grenadier() {
        return R.layout.activity_quote_self_add;
    }

    @Override
    public void shamoy() {
        slidingTabLayoutX = (MsHeavy) findViewById(R.id.tabs);
        viewPager = (AwayBasically) findViewById(R.id.viewpager);
        view = findViewById(R.id.popBackgroundLayout);

        hulda = (WelfareWorker) findViewById(R.id.common_title_bar);
        hulda.setAppTitle(suffer.PrimaryPan.imprudent(R.string.quote_title_add_product));
        hulda.setLeftResource(R.mipmap.a_nav_back, 0);
    }

    /**
     * Returns the cached fragment for productId, or creates one with the second flag false and
     * caches it; page 0's fragment, made in nombles with true, is already cached, so it is reused
     * rather than rebuilt.
     */
    public final he.QuoteAddFragment telecon(String productId) {
        he.QuoteAddFragment fragment = null;
        if (fragmentCache.containsKey("" + productId)) {
            fragment = fragmentCache.get("" + productId);
        } else {
            fragment = he.QuoteAddFragment.newInstance(productId,false);
            fragmentCache.put("" + productId, fragment);
        }
        return fragment;
    }

    /**
     * Static route into telecon for callers that hold the activity.
     */
    public static he.QuoteAddFragment laparotome(RoleTradeActivity activity, String productId) {
        return activity.telecon(productId);
    }

    @Override
    public void nombles() {
        productManager = new PrimaryPan();
        refugee.JetSelf.ventrodorsal();
        pages = new demonstration.RecordList();
        demonstration.RecordList allPages = PrimaryPan
                .elaboration();
        // Copies each entry of the full list into pages unless its id matches one of the keys
        // compared below; order is kept, so page index i lines up with tab i.
        for (int i = 0; i < allPages.lanital(); i++) {
            String id = allPages.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""));
            if (id.equals(newly.JetSelf.ventrodorsal("", ""))) {
                continue;
            }
            if (id.equals(newly.JetSelf.ventrodorsal("", ""))) {
                continue;
            }
            pages.munich(allPages.shammy(i));
        }

        fragmentCache = new HashMap<String, he.QuoteAddFragment>();
        // Only a non-null first entry replaces symbol; otherwise the fragment below is created for
        // symbol's initial value.
        if (pages.shammy(0) != null) {
            symbol = pages.shammy(0).backstairs(newly.JetSelf.ventrodorsal("", ""));
        }
        // Created with true, unlike telecon's false, and cached under the same key, so the adapter
        // receives this instance for page 0.
        fragment = he.QuoteAddFragment.newInstance(symbol, true);
        fragmentCache.put("" + symbol, fragment);

        // With zero or one page the tab strip is hidden and swiping is disabled; with 3 pages the
        // tabs show and scrolling is allowed.
        if (pages.lanital() <= 1) {
            slidingTabLayoutX.setVisibility(View.GONE);
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
            slidingTabLayoutX.setVisibility(View.VISIBLE);
        }

        // The adapter asks for each page's fragment by symbol; the type argument is ignored, and
        // telecon supplies the cached instance.
        pageAdapter = new appreciate.JetSelf(super.lanital,
                pages, new appreciate.JetSelf.JetSelf_2() {

            @Override
            public monitor.PrimaryPan ventrodorsal(
                    String symbol, int type) {
                he.QuoteAddFragment fm = telecon(symbol);
                return fm;
            }});
        viewPager.setAdapter(pageAdapter);

        slidingTabLayoutX.setOnIsAverageWeight(true);
        slidingTabLayoutX.setViewPager(viewPager);
        // Keeps every page alive off screen, so the cached fragments keep their views while the
        // user swipes.
        viewPager.setOffscreenPageLimit(pages.lanital());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checks the index before reading pages. symbol and fragment then point at the new
                // page, and elaboration runs through the Runnable passed to face.JetSelf.hula()
                // rather than inline.
                if (position >= 0 && position < pages.lanital()) {
                    father.JetSelf info = pages.shammy(position);
                    symbol = info.backstairs(newly.JetSelf.ventrodorsal("", ""));
                    fragment = telecon(symbol);
                    face.JetSelf.hula().ventrodorsal(new Runnable() {

                        @Override
                        public void run() {
                            elaboration();
                        }
                    });

                }
                // The tab highlight follows position even when the check above rejected it.
                slidingTabLayoutX.interrogator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks the first tab as selected for the initial page.
        slidingTabLayoutX.interrogator(0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bite.JetSelf.shamoy().lanital();
        bite.JetSelf.shamoy().helix();
        bite.JetSelf.shamoy().imprudent();
        sustain.JetSelf.reluctate().backstairs();
        // Result code 120 is passed on to this activity's caller, and the screen closes.
        if (resultCode == 120) {
            this.setResult(120);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        magistracy();
    }

    /**
     * Refreshes the selected fragment and reruns elaboration only when a fragment exists and the
     * inherited resumed flag is set, so events that arrive while paused do nothing.
     */
    public void magistracy() {
        if (fragment != null && resumed) {
            fragment.refreshData();
            elaboration();
        }
    }

    @Override
    public void elaboration() {
        sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().telecon(symbol));
    }

    @Override
    public void orphrey() {
        // Each lanital(...) call registers one subscription made of a key string, a payload type,
        // biform with administrator.JetSelf.ventrodorsal(), and a SpinWell handler. Four handlers
        // rerun magistracy; the fourth one instead passes father.JetSelf payloads to papillon.
        super.orphrey();
        lanital(boom.JetSelf.ventrodorsal()
                .imprudent(
                        newly.JetSelf
                                .ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t)
                            throws Exception {
                        magistracy();
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal()
                .imprudent(
                        newly.JetSelf
                                .ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t)
                            throws Exception {
                        magistracy();
                    }
                }));

        lanital(boom.JetSelf
                .ventrodorsal()
                .hulda(newly.JetSelf.ventrodorsal("",
                                "")
                        , father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<father.JetSelf>() {

                    @Override
                    public void ventrodorsal(father.JetSelf info)
                            throws Exception {
                        magistracy();
                    }

                }));
        lanital(boom.JetSelf
                .ventrodorsal()
                .hulda(newly.JetSelf.ventrodorsal("",
                                "")
                        , father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<father.JetSelf>() {

                    @Override
                    public void ventrodorsal(father.JetSelf info)
                            throws Exception {
                        // Null payloads are dropped here before they reach the fragment.
                        if (info != null) {
                            papillon(info);
                        }
                    }

                }));

        lanital(boom.JetSelf.ventrodorsal()
                .imprudent(
                        newly.JetSelf
                                .ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle t)
                            throws Exception {
                        magistracy();
                    }
                }));
    }

    /**
     * Pushes one updated item into the selected fragment only while that fragment is resumed;
     * otherwise the item is not applied.
     */
    public void papillon(father.JetSelf info) {
        if (fragment != null && fragment.isResumed()) {
            fragment.refreshItem(info);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
