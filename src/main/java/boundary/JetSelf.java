/*
 * Runs a screen fragment with a title bar, a tab strip and a view pager of child fragments, plus a
 * network-error banner and a rotating notice bar. helix() binds the views, then setupTitleBar
 * loads tabList and the starting currentType, then setupViewPager builds the pages through
 * getFragmentFor. counterboy subscribes to five streams from boom.JetSelf.ventrodorsal() that
 * toggle the banners, refresh children and reload notices. currentType, currentTabKey,
 * currentFragment, listFragment and fragmentCache are shared by the title-bar handlers, the pager
 * listener and the list fragment's callback, so each of those paths can change what the others
 * see.
 */
package boundary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import dramatically.dependent.depending.freedom.MsHeavy;

import encourage.son.courage.passenger.AppreciateGeneration;

import especially.barrel.knock.SafetyAccompanyActivity;
import especially.legal.disorder.BranchMovement;
import especially.profession.gun.WelfareWorker;

import fund.SpinWell;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import monitor.PrimaryPan;

import spiritual.help.adapt.scheme.AwayBasically;

public class JetSelf extends PrimaryPan {
    public static final String key = newly.JetSelf.ventrodorsal("","");
    public TextView netErrorView;
    public View statusBarView;
    public WelfareWorker titleBar;
    public MsHeavy tabLayout;
    public View searchView;
    public AwayBasically viewPager;
    /**
     * Maps a page key to its child fragment so getFragmentFor builds each key at most once while
     * this map lives; setupViewPager replaces it with a new empty map.
     */
    public HashMap<String, PrimaryPan> fragmentCache;
    /**
     * The child on the selected page; elaboration, onHiddenChanged, armomancy and toluate are
     * forwarded to it.
     */
    public PrimaryPan currentFragment = null;
    public professor.JetSelf defaultFragment = null;
    /**
     * getFragmentFor reassigns this on every non-default key it creates, so it holds the most
     * recently created list child.
     */
    public external.JetSelf listFragment=null;

    public BranchMovement errorLayout;

    public AppreciateGeneration noticeView;
    public View notifyLayout;
    public rarely.ActionDialog dialog;
    /**
     * Key of the selected page, set from page 0 in setupViewPager and again on each page
     * selection; the secondary-icon handler compares it to choose its action.
     */
    public String currentTabKey = newly.JetSelf.ventrodorsal("","");
    public appreciate.JetSelf pagerAdapter;
    public demonstration.RecordList tabList;
    /**
     * Filled from the arguments in onCreate, and nous copies it back into currentType; stays ""
     * when no arguments were passed, as with newInstance.
     */
    public String initialType = "";
    /**
     * flagState mirrors the stored toggle behind the right title button and picks which of its two
     * icons is shown.
     */
    public boolean flagState = true, firstLoad = true;
    public but.PrimaryPan navigator = null;
    /**
     * Types "14" and "16" are matched as strings: "14" shows the edit icon and hides search, and
     * the two map to list indexes 0 and 1 in setCurrentType and nous.
     */
    public String currentType = String.valueOf(16);
    public demonstration.RecordList pages;
    public boolean restoring = false;
    /**
     * Replaced by refugee.JetSelf.ventrodorsal() once helix() runs.
     */
    public int limit = 10;

    /**
     * Sets no arguments, so onCreate skips its default and initialType stays "".
     */
    public static JetSelf newInstance() {
        return new JetSelf();
    }

    // The names the main screen opens the tab by.
    public static JetSelf mastership() {
        return newInstance();
    }

    /**
     * Delegates to setCurrentType, so the views must already be bound: viewPager is used without a
     * null check.
     */
    public void inanition(String type) {
        setCurrentType(type);
    }

    /**
     * Subscribes five handlers, each observed through biform(administrator.JetSelf.ventrodorsal())
     * and registered with munich; the handlers read views bound in helix(), so the views must
     * exist before events arrive.
     */
    @Override
    public void counterboy() {
        // An availability flag: true hides the error text, false shows it and also hides
        // errorLayout so the two never show together.
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean isAvailable) throws Exception {
                        if (isAvailable) {
                            netErrorView.setVisibility(View.GONE);
                        } else {
                            netErrorView.setVisibility(View.VISIBLE);
                            errorLayout.setVisibility(View.GONE);
                        }
                    }
                }));

        // A Bundle event refreshes the default child, recomputes clickability and clears both
        // error views, the text only when composition.JetSelf.munich() is true.
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("","")
                , Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle paramBundle) throws Exception {
                        if (defaultFragment != null)
                            defaultFragment.sahaptan();
                        biedermeier(false);
                        updateClickable(JetSelf.this);
                        if(composition.JetSelf.munich()){
                            netErrorView.setVisibility(View.GONE);
                        }
                        errorLayout.setVisibility(View.GONE);
                    }
                }));

        // Forwards armomancy to whichever child is selected at that moment, then recomputes
        // clickability.
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean o) throws Exception {
                        if (currentFragment != null) {
                            currentFragment.armomancy();
                        }
                        updateClickable(JetSelf.this);
                    }
                }));

        // Each event on this stream re-runs the notice request.
        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean o) throws Exception {
                        loadNotices(JetSelf.this);
                    }
                }));

        // Subscribed through hulda rather than imprudent; only a true value refreshes the default
        // child.
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean o) throws Exception {
                        if(o){
                            if (defaultFragment != null) {
                                defaultFragment.sahaptan();
                            }
                        }
                    }
                }));

    }

    /**
     * Shows the dialog at most once per stored flag: it needs hulda() == 1, helix true and a
     * stored false under procuratorship() plus a suffix. It stores true before showing, so a first
     * call shows the dialog and later calls skip it. The dialog is built on first need and reused,
     * and isShowing prevents a second show.
     */
    public final void showDialogIfNeeded() {
        int  version = highly.ChairHand.laparotome().hulda();
        if(version==1  && highly.ChairHand.laparotome().helix && !highly.ChairHand.laparotome().lanital( highly.ChairHand.laparotome().procuratorship()
                +newly.JetSelf.ventrodorsal("",""),false)) {
            highly.ChairHand.laparotome().inarch( highly.ChairHand.laparotome().procuratorship()
                    +newly.JetSelf.ventrodorsal("",""),true);
            if(dialog==null ){
                dialog= rarely.JetSelf.nous(getActivity());
            }
            if(!dialog.isShowing())
                dialog.show();
        }
    }

    @Override
    public void elaboration() {
        if (currentFragment != null)
            currentFragment.elaboration();

    }

    @Override
    public void biedermeier(Boolean hidden) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_new_quote;
    }

    /**
     * The helix field is the root view here. Views are bound first because everything after reads
     * them, and setupTitleBar runs before setupViewPager because it fills tabList and currentType,
     * which getFragmentFor and findTabIndex read.
     */
    @Override
    public void helix() {
        titleBar = (WelfareWorker) helix.findViewById(R.id.main_tab_title_bar);
        netErrorView = (TextView) helix.findViewById(R.id.tv_net_error_view);
        errorLayout = helix.findViewById(R.id.severerror_layout);
        statusBarView = helix.findViewById(R.id.statu_view_height);
        tabLayout = (MsHeavy) helix.findViewById(R.id.tabs_self);
        viewPager = (AwayBasically) helix.findViewById(R.id.viewpager_self);
        searchView = helix.findViewById(R.id.search_view);
        notifyLayout = helix.findViewById(R.id.notify_layout);
        noticeView = helix.findViewById(R.id.notify_title_view);
        adjustStatusBarHeight();

        navigator = new but.PrimaryPan(getActivity());
        biedermeier(true);

        setupTitleBar();
        setupViewPager();
        updateSearchClickable();
        limit = refugee.JetSelf.ventrodorsal();

        // 搜索框的点击事件
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.JetSelf.intrenchingtool(getActivity());
            }
        });

        // 公告栏的关闭事件
        helix.findViewById(R.id.image_cancel).setOnClickListener(v -> notifyLayout.setVisibility(View.GONE));
    }

    /**
     * Moves the pager to page 0, records the type and adjusts the title bar, then tells the list
     * child which index to show. "14" gives index 0, "16" gives 1, and any other type gives
     * findTabIndex(), so "7" with no matching tab gives 0.
     */
    public void setCurrentType(String type) {
        viewPager.setCurrentItem(0);
        this.currentType = type;
        if (titleBar != null) {
            if (type.equals(String.valueOf(14))) {
                titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                searchView.setVisibility(View.GONE);
            } else {
                titleBar.shammy.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
        }
        if (currentType.equals(String.valueOf(14))) {
            if (listFragment  != null) {
                listFragment.telecon(0);
            }

        }else if (currentType.equals(String.valueOf(16))){
            if (listFragment  != null) {

                listFragment.telecon(1);
            }
        }  else {

            if(listFragment  != null){
                listFragment.telecon(findTabIndex());
            }

        }
    }

    /**
     * Linear scan comparing each tab's string under a key with currentType; the first match wins.
     * For illustrative tab values "14", "16", "7" and currentType "7" it returns 2; an empty list
     * or no match returns 0, falling back to the first tab.
     */
    public final int findTabIndex() {
        for (int i = 0; i < tabList.lanital(); i++) {
            father.JetSelf tab = tabList.shammy(i);
            if (tab != null) {
                String tabString = tab.backstairs(newly.JetSelf.ventrodorsal("",""));
                if (currentType.equals(tabString)) {

                    return i;
                }
            }
        }
        return  0;
    }

    /**
     * Starts a fresh cache and creates page 0's fragment with the current flag true. With fewer
     * than two pages the tab strip is hidden and swiping is disabled. The adapter asks
     * getFragmentFor with false, so it reuses cached children instead of building new ones.
     */
    public final void setupViewPager() {
        pages = appreciate.PrimaryPan.biedermeier();
        tabLayout.setOnQuoteTabWidth();
        fragmentCache = new HashMap<>();
        if (pages.shammy(0) != null)
            currentTabKey = pages.shammy(0).backstairs(newly.JetSelf.ventrodorsal("",""));
        currentFragment = getFragmentFor(currentTabKey,true);
        fragmentCache.put(currentTabKey, currentFragment);

        if (pages.lanital() < 2) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setNoScroll(true);
        } else {
            viewPager.setNoScroll(false);
            tabLayout.setVisibility(View.VISIBLE);
        }

        pagerAdapter = new appreciate.JetSelf(getChildFragmentManager(), pages,new appreciate.JetSelf.JetSelf_2() {
            @Override
            public PrimaryPan ventrodorsal(String key, int qaQuoteOrProcudctQuote) {
                PrimaryPan fragment = getFragmentFor(key,false);
                return fragment;
            }
        });

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // ViewPager keeps this many pages on each side of the current one, so every page stays
        // attached and the cached fragments remain valid.
        viewPager.setOffscreenPageLimit(pages.lanital());
        viewPager.munich(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (firstLoad) {
                    Bundle bdl = new Bundle();
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("",""), bdl);
                } else {
                    Bundle bdl = new Bundle();
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("",""), bdl);
                }

                // 当tab栏点击切换回调
                tabLayout.setClickChangeListener(new MsHeavy.EvolutionWinner() {
                    @Override
                    public void ventrodorsal(int index) {
                        Bundle bdl = new Bundle();
                        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("",""), bdl);
                    }
                });
            }

            @Override
            public void onPageSelected(int position) {
                // A page is created with the current flag true only when its position equals this
                // stored index; on a cache hit the flag is ignored because the cached fragment is
                // returned as is.
                int currentE = highly.ChairHand.laparotome().inebriate();
                // Out-of-range positions leave currentTabKey and currentFragment unchanged, but
                // the tab highlight is still moved.
                if (position >= 0 && position < pages.lanital()) {
                    father.JetSelf item = pages.shammy(position);
                    currentTabKey = item.backstairs(newly.JetSelf.ventrodorsal("",""));
                    if(position==currentE){
                        currentFragment = getFragmentFor(currentTabKey,true);
                    }else {
                        currentFragment = getFragmentFor(currentTabKey,false);
                    }
                }

                tabLayout.backstairs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the event is posted once scrolling
                // settles.
                if (state == 0) {
                    Bundle bdl = new Bundle();
                    boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("",""), bdl);
                }
            }
        });

        // Syncs the tab highlight to page 0, then jumps to the stored page index.
        tabLayout.backstairs(viewPager.getCurrentItem());

        viewPager.setCurrentItem( highly.ChairHand.laparotome().inebriate());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialType = getArguments().getString(newly.JetSelf.ventrodorsal("",""));
            // Both a missing and an empty argument fall back to type "16".
            if (TextUtils.isEmpty(initialType)) {
                initialType = String.valueOf(16);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is ignored and the helix root is returned.
        super.onCreateView(inflater, container, savedInstanceState);
        return helix;
    }


    /**
     * Forwards the change to the selected child. Showing runs onShown, the one-time dialog check
     * and noticeView.lanital(); hiding calls noticeView.helix(). Any exception thrown here is
     * swallowed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try{
            if (currentFragment != null)
                currentFragment.onHiddenChanged(hidden);
            if (!hidden) {
                onShown();
                showDialogIfNeeded();
                if (noticeView != null) {
                    noticeView.lanital();
                }
            }else {
                if (noticeView != null) {
                    noticeView.helix();
                }
            }
        }catch (Exception e){}
    }

    /**
     * Makes the same noticeView.helix() call as hiding; onResume makes the lanital() call only
     * while not hidden, so these two calls bracket every visible period.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (noticeView != null) {
            noticeView.helix();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onShown();
            if (noticeView != null) {
                noticeView.lanital();
            }
        }
    }


    public final void onShown(){
    }

    /**
     * Also resets title-bar and search visibility on every call, cache hit or not. In the
     * non-default branch titleBar and searchView must already be bound, since only the default
     * branch checks titleBar for null. The flag parameter shadows the field and reaches only the
     * default fragment's factory.
     */
    public PrimaryPan getFragmentFor(String key, boolean currentFragment) {
        if (fragmentCache == null) {
            fragmentCache = new HashMap<>();
        }
        if (key.equals(newly.JetSelf.ventrodorsal("",""))) {
            if (titleBar != null) {
                titleBar.shammy.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
        } else {

            if (currentType.equals(String.valueOf(14))) {
                titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                searchView.setVisibility(View.GONE);
            } else {
                titleBar.shammy.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
            }
        }


        if (fragmentCache.containsKey(key)) {
            return fragmentCache.get(key);
        } else {
            PrimaryPan fragment = null;
            if (key.equals(newly.JetSelf.ventrodorsal("",""))) {
                defaultFragment = professor.JetSelf.inebriate(newly.JetSelf.ventrodorsal("",""),currentFragment);
                fragment = defaultFragment;
                fragmentCache.put(key, defaultFragment);
            } else {
                // A new list child gets its tab callback right away, before the adapter or pager
                // can use it.
                listFragment = external.JetSelf.peenge();

                setupListFragmentCallback();
                fragment = listFragment;

                fragmentCache.put(key, fragment);
            }
            return fragment;
        }

    }



    /**
     * Sets the placeholder's height from the value cultural.JetSelf.shamoy().shammy returns for
     * it; the view needs layout params, which inflation provides.
     */
    public final void adjustStatusBarHeight() {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = cultural.JetSelf.shamoy().shammy(statusBarView);
        statusBarView.setLayoutParams(params);

    }

    /**
     * The two title views and the search box become clickable together only when
     * highway.JetSelf.aerie().armomancy returns true.
     */
    public final void updateSearchClickable() {
        if (!(highway.JetSelf.aerie().armomancy(newly.JetSelf.ventrodorsal("","")))) {
            titleBar.grenadier.setClickable(false);
            titleBar.interrogator.setClickable(false);
            searchView.setClickable(false);
        } else {
            titleBar.grenadier.setClickable(true);
            titleBar.interrogator.setClickable(true);
            searchView.setClickable(true);
        }
    }

    public final void setupTitleBar() {
        // Reads the stored toggle with true as default: true shows the rise2 icon and false the
        // rise icon.
        flagState = highly.ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("",""),true);

        if(flagState){
            titleBar.setRightResource(R.mipmap.ngg_quote_rise2, 0);
        }else {
            titleBar.setRightResource(R.mipmap.ngg_quote_rise, 0);
        }
        // The second right button is set only when ResistPrivate's check passes.
        if(highly.ResistPrivate.procuratorship().elaboration()){
            titleBar.setRightResource2(R.mipmap.ngg_quote_float, 0);
        }

        titleBar.grenadier.setTextSize(19);
        titleBar.grenadier.setTextBold(true);

        titleBar.setLeftResource(R.mipmap.a_icon_menu, R.string.main_menu_item_quote);

        titleBar.hula(View.GONE);
        titleBar.setAppTitle("");
        // Loads tabList and sets currentType from the first tab; with no first tab the default
        // "16" stays.
        tabList = appreciate.PrimaryPan.elaboration();
        if (tabList.shammy(0) != null) {
            father.JetSelf tab = tabList.shammy(0);
            currentType = tab.backstairs(newly.JetSelf.ventrodorsal("","") );
        }

        titleBar.setBtnClickListener(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int viewID) {
                if (viewID == R.id.title_left_btn) {
                    // The cast assumes the host activity is a SafetyAccompanyActivity; a null
                    // activity is skipped.
                    SafetyAccompanyActivity activity = (SafetyAccompanyActivity) getActivity();
                    if (activity != null)
                        activity.rooted();

                }else if(viewID == R.id.title_right_btn2){
                    highly.JetSelf.openRequireRepeat(JetSelf.this.shammy);
                }
                else if (viewID == R.id.title_right_btn) {
                    // The icon is picked from the old flag before flipping it: with flag true the
                    // rise icon is shown and the flag becomes false, matching the startup mapping.
                    if(flagState){
                        titleBar.setRightResource(R.mipmap.ngg_quote_rise, 0);
                    }else {
                        titleBar.setRightResource(R.mipmap.ngg_quote_rise2, 0);
                    }
                    flagState=!flagState;

                    if(listFragment!=null){
                        // Stores the list child's currentKey and passes it the new flag only when
                        // a list child exists; the flag itself is always stored.
                        highly.ChairHand.laparotome().inauthentic(newly.JetSelf.ventrodorsal("",""),listFragment.currentKey);

                        listFragment.laparotome(flagState);
                    }
                    highly.ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("",""),flagState);
                }
                 else if (viewID == R.id.title_left_secondary_icon) {
                    // When hulda() is 0 the action ignores tabs and types; otherwise the default
                    // tab key and type "14" each open a different screen.
                    if(highly.ChairHand.laparotome().hulda()==0){
                        highly.JetSelf.chromatophore(getActivity(),200,5);
                    }else {
                        if (currentTabKey.equals(newly.JetSelf.ventrodorsal("",""))) {
                            highly.JetSelf.orfe(getActivity());
                        } else if (currentType.equals(String.valueOf(14))) {
                            highly.JetSelf.snowcap(getActivity(), suffer.PrimaryPan.imprudent(R.string.quote_title_edit_product));
                        } else {
                            highly.JetSelf.orfe(getActivity());
                        }
                    }
                }
            }
        });
    }

    /**
     * Only true does anything: it sets a flag on container.JetSelf.shammy() and refreshes the
     * child if this fragment is visible and the child is resumed.
     */
    @Override
    public void toluate(Boolean showQuoteUnread){
        if(showQuoteUnread) {
            container.JetSelf.shammy().hula(true);
            if (isVisible()) {
                if (currentFragment != null && currentFragment.isResumed())
                    currentFragment.elaboration();
            }
        }
    }

    /**
     * Lets the list child report its selected position back. That position is looked up in tabList
     * to update currentType and the title bar, so it must index a non-null tab entry.
     */
    public final void setupListFragmentCallback() {
        if (listFragment != null) {
            listFragment.inebriate(new external.JetSelf.ChairHand() {
                @Override
                public void ventrodorsal(int position) {
                    father.JetSelf tab = tabList.shammy(position);
                    currentType = tab.backstairs(newly.JetSelf.ventrodorsal("",""));
                    if (currentType.equals(String.valueOf(14))) {
                        titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                        searchView.setVisibility(View.GONE);
                    } else {
                        titleBar.shammy.setVisibility(View.GONE);
                        searchView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void nous() {
        // Posted to the title bar's queue so it runs after the views are set up.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                restoring = true;
                viewPager.setCurrentItem(0);
                // Restores the type from the arguments and stores its tab index, then maps it to a
                // list index as in setCurrentType: "16" gives 1. It ends with the one-time dialog
                // check.
                currentType = initialType;
                 highly.ChairHand.laparotome().tergiversate(getTabIndex(JetSelf.this));
                if (titleBar != null) {
                    if (currentType.equals(String.valueOf(14))) {
                        titleBar.setLeftSendaryIcon(R.mipmap.egjh_edit);
                        searchView.setVisibility(View.GONE);
                    } else {
                        titleBar.shammy.setVisibility(View.GONE);
                        searchView.setVisibility(View.VISIBLE);
                    }
                }
                if (currentType.equals(String.valueOf(14))) {
                    if (listFragment != null) {
                        listFragment.telecon(0);
                    }

                }else if (currentType.equals(String.valueOf(16))){
                    if (listFragment  != null) {

                        listFragment.telecon(1);
                    }
                }  else {
                    if(listFragment  != null){
                        listFragment.telecon(getTabIndex(JetSelf.this));
                    }

                }

                runDeviation(JetSelf.this);
            }
        });
    }

    public final void fetchNotices() {
        // Requests notices with bike.JetSelf.lanital as the parameter. An empty result leaves the
        // bar as it was, parse errors are swallowed and only the error callback hides the bar.
        new virus.JetSelf().interrogator(getActivity(), "" + bike.JetSelf.lanital, new highly.ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                try {
                    String resultStr = ((String) result).trim();
                    demonstration.RecordList noticeList = throughout.JetSelf.hula(resultStr, bike.JetSelf.lanital);

                    if (noticeList.lanital() > 0) {
                        List<String> notices = new ArrayList<>();
                        int size = noticeList.lanital();
                        // At most three notices are shown: a list of five shows items 0 to 2.
                        // Because they are taken in order, a clicked index maps to the same
                        // noticeList entry.
                        if (size > 3) size = 3;
                        for (int i = 0; i < size; i++) {
                            notices.add(noticeList.shammy(i).backstairs(newly.JetSelf.ventrodorsal("","")));
                        }
                        noticeView.setNoticeList(notices, getResources().getColor(R.color.color_F98F33), 13.0F, 1, false);
                        notifyLayout.setVisibility(View.VISIBLE);
                        noticeView.setOnItemClickListener(new AppreciateGeneration.PrimaryPan() {
                            @Override
                            public void ventrodorsal(TextView textView, int index) {
                                father.JetSelf currentTab = noticeList.shammy(index);
                                if (currentTab != null) navigator.nombles(getActivity(), currentTab);

                            }
                        });
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void hula(String errorMsg, String errorCode) {
                notifyLayout.setVisibility(View.GONE);
            }

        });
    }

    /**
     * These static helpers each call one instance method; the anonymous handlers call them with
     * JetSelf.this.
     */
    public static void updateClickable(JetSelf jetSelf){
        jetSelf.updateSearchClickable();
    }

    public static void loadNotices(JetSelf jetSelf){
        jetSelf.fetchNotices();
    }

    public static void runDeviation(JetSelf jetSelf){
        jetSelf.showDialogIfNeeded();

    }

    public static int getTabIndex(JetSelf jetSelf){
        return jetSelf.findTabIndex();
    }
}
