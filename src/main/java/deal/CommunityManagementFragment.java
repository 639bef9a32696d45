/*
 * Hosts three community tabs in a ViewPager and builds each tab's child fragment once, on demand,
 * caching it by tab key. Tab clicks and page swipes both go through the pager. The pager's page
 * listener then restyles the tab strip and records the page now shown in currentFragment, which
 * the refresh paths use. initView must run before initData, because initData drives the pager and
 * tab views, and the tip methods need the dataApi that initData creates. A "my question" badge is
 * fetched from or cleared through dataApi, and tipState mirrors it.
 */
package deal;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import especially.barrel.knock.SafetyAccompanyActivity;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import monitor.BaseFragment;

import newly.StringCodec;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class CommunityManagementFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Created in initData; updateTipVisibility and resetTip use it, so they must not run before
     * initData.
     */
    public ancient.CommunityApi dataApi;
    public TextView timeText;
    public RelativeLayout timeTab;
    public View timeIndicator;

    public TextView answersText;
    public RelativeLayout answersTab;
    public View answersIndicator;

    public TextView myQuestionText;
    public RelativeLayout myQuestionTab;
    public View myQuestionIndicator;

    public View communityQuestionView;
    public ViewPager viewPager;
    public String defaultKey = StringCodec.decode("", "");
    /**
     * Key of the selected tab: first read from the arguments in initView, then overwritten by
     * every updateTabStyle call.
     */
    public String currentTab = StringCodec.decode("", "");

    /**
     * The child fragment of the page now shown; onRefresh forwards to it, and it stays null until
     * setCurrentTab or a page selection sets it.
     */
    public BaseFragment currentFragment = null;
    /**
     * One fragment per tab key, so the pager adapter, setCurrentTab and page selection all receive
     * the same instance and a refresh reaches the page actually displayed.
     */
    public ConcurrentHashMap<String, BaseFragment> fragmentCache = new ConcurrentHashMap<String, BaseFragment>();

    public View myQuestionTips;

    /** 1 when the "my question" tip badge should be shown. */
    public int tipState = 0;
    /**
     * Stores the starting tab under the argument key that initView reads back with the same decode
     * call.
     */
    public static CommunityManagementFragment newInstance(String currentTab) {
        CommunityManagementFragment fragment = new CommunityManagementFragment();
        Bundle args = new Bundle();
        args.putString(StringCodec.decode("", ""), currentTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_management;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            currentTab = getArguments().getString(StringCodec.decode("", ""));
        }
        timeText = (TextView)rootView.findViewById(R.id.tvTimeSelect);
        timeTab = (RelativeLayout)rootView.findViewById(R.id.rlTimeSelect);
        timeIndicator = rootView.findViewById(R.id.viewTimeSelect);

        answersText = (TextView)rootView.findViewById(R.id.tvAnswersSelect);
        answersTab = (RelativeLayout)rootView.findViewById(R.id.rlAnswersSelect);
        answersIndicator = rootView.findViewById(R.id.viewAnswersSelect);

        myQuestionText = (TextView)rootView.findViewById(R.id.tvMyQuestionSelect);
        myQuestionTab = (RelativeLayout)rootView.findViewById(R.id.rlMyQuestionSelect);
        myQuestionIndicator = rootView.findViewById(R.id.viewMyQuestionSelect);
        timeText.setOnClickListener(this);
        answersText.setOnClickListener(this);
        myQuestionText.setOnClickListener(this);

        communityQuestionView = rootView.findViewById(R.id.community_question_view);
        communityQuestionView.setOnClickListener(this);
        myQuestionTips = rootView.findViewById(R.id.myQuestionTips);
        viewPager = (ViewPager)rootView.findViewById(R.id.view_page);
        // With three pages, a limit of 3 keeps every page attached once created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end here, so the tab strip and currentFragment follow
                // the pager, whatever caused the change.
                updateTabStyle(
                        tabKeyOf(CommunityManagementFragment.this, position));
                currentFragment =
                        fragmentOf(CommunityManagementFragment.this, tabKeyOf(CommunityManagementFragment.this, position)) ;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps the tab key to page index 0, 1 or 2; an unmatched key leaves the page unchanged but
     * still looks up currentFragment, which is then null.
     */
    public void setCurrentTab(String currentTab) {
        if (currentTab.equals(StringCodec.decode("", ""))) {
            viewPager.setCurrentItem(0);
        } else if (currentTab.equals(StringCodec.decode("", ""))) {
            viewPager.setCurrentItem(1);
        } else if (currentTab.equals(StringCodec.decode("", ""))) {
            viewPager.setCurrentItem(2);
        }
        currentFragment = getFragment(currentTab);
    }

    @Override
    public void initData() {
        ancient.CommunityApi DataApi = new ancient.CommunityApi(getActivity());
        this.dataApi = DataApi;
        // setCurrentTab runs first so the pager and currentFragment are set, then updateTabStyle
        // styles the strip, since a page-change callback may not fire when the page index is
        // unchanged.
        setCurrentTab(currentTab);
        updateTabStyle(currentTab);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes after the ask-question screen opened in onClick (request code 317), after
        // request code 310, or when the result code is 200 or 316.
        if(requestCode == 317 || requestCode == 310 || resultCode == 200 || resultCode == 316){
            onRefresh();
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvTimeSelect) {
            viewPager.setCurrentItem(0);
        }else if (v.getId() == R.id.tvAnswersSelect) {
            viewPager.setCurrentItem(1);
        }else if (v.getId() == R.id.tvMyQuestionSelect) {
            viewPager.setCurrentItem(2);
        }else if(v.getId() == R.id.community_question_view){
            // Only the "ask" view checks the user state. State 1 opens login. State 2 asks for
            // confirmation and then switches the home activity to another tab. Any other state
            // opens the ask-question screen with request code 317, which onActivityResult then
            // answers with a refresh.
            if (highly.UserManager.getInstance().getUserState() == 1) {
                highly.PageRouter.openLogin(activity, 0, "");
            } else if (highly.UserManager.getInstance().getUserState() == 2) {
                be.DialogHelper.showConfirmDialog(activity, suffer.ResUtils.getString(R.string.change_real_account_title), suffer.ResUtils.getString(R.string.btn_change_trade_real), new department.OnDialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The home activity is looked up in the object cache by class name plus a
                        // suffix; when it is absent, confirming does nothing.
                        SafetyAccompanyActivity homeActivity = (SafetyAccompanyActivity) approach.ObjectCache.findActivity(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (homeActivity != null) {
                            homeActivity.switchTab(StringCodec.decode("", ""), "");
                            homeActivity.applyTab();
                        }
                    }
                });
            }else{
                highly.PageRouter.openAskQuestion(activity, 317, 2);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            onRefresh();
            updateTipVisibility();
        }
    }

    /**
     * Only the two community fragment types can refresh; any other page, or a null
     * currentFragment, is ignored, and exceptions from the child refresh are caught and dropped.
     */
    public final void onRefresh(){
        try{
            if(currentFragment != null && currentFragment instanceof popular.CommunityFragment){
                popular.CommunityFragment videoFrag = (popular.CommunityFragment)currentFragment;
                videoFrag.onRefresh();
            }else if(currentFragment != null && currentFragment instanceof approximately.CommunityFragment){
                approximately.CommunityFragment repliesFrag = (approximately.CommunityFragment)currentFragment;
                if(repliesFrag != null && repliesFrag instanceof approximately.CommunityFragment) {
                    repliesFrag.onRefresh();
                }
            }
        }catch(Exception e){
        }

    }

    /**
     * FragmentPagerAdapter calls getItem only for pages the child fragment manager does not
     * already hold; the cache in getFragment still keeps instances stable across those calls.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            // Fixed at three pages, matching the three indices tabKeyAt handles.
            return 3;
        }

        @Override
        public Fragment getItem(int index) {
            return fragmentOf(CommunityManagementFragment.this, tabKeyOf(CommunityManagementFragment.this, index));
        }
    }
    /**
     * Indices 0 to 2 each return a decoded tab key; any other index falls through to a fallback
     * key.
     */
    public final String tabKeyAt(int index){
        if (index == 0) {
            return StringCodec.decode("", "");
        } else if (index == 1) {
            return StringCodec.decode("", "");
        } else if (index == 2) {
            return StringCodec.decode("", "");
        }
        return StringCodec.decode("", "");
    }
    /**
     * Looks in the cache first; on a miss it compares the tab with each decoded key in turn,
     * creates the matching community fragment (the first key uses the popular package type, the
     * other two the approximately package type), caches it and returns it. Empty or unmatched tabs
     * return null and nothing is cached.
     */
    public final BaseFragment getFragment(String tab){
        if(fragmentCache.containsKey(tab)){
            return fragmentCache.get(tab);
        }else{
            if(!TextUtils.isEmpty(tab) && tab.equals(StringCodec.decode("", ""))){
                BaseFragment fragForVideo = popular.CommunityFragment.newInstance(tab);
                fragmentCache.put(tab, fragForVideo);
                return fragForVideo;
            }else if(!TextUtils.isEmpty(tab) && tab.equals(StringCodec.decode("", ""))){
                BaseFragment fragForReplies = approximately.CommunityFragment.newInstance(tab);
                fragmentCache.put(tab, fragForReplies);
                return fragForReplies;
            }else if(!TextUtils.isEmpty(tab) && tab.equals(StringCodec.decode("", ""))){
                BaseFragment fragForReplies = approximately.CommunityFragment.newInstance(tab);
                fragmentCache.put(tab, fragForReplies);
                return fragForReplies;
            }
        }
        return null;
    }

    /**
     * A cached tipState of 1 shows the badge with no request. Otherwise the server is asked each
     * time; on success its integer field decides between showing and hiding the badge, and the
     * result is also passed to boom.JetSelf. On failure, tipState and the badge stay as they were.
     */
    public void updateTipVisibility(){
        if(tipState == 1){
            myQuestionTips.setVisibility(View.VISIBLE);
            return;
        }
        dataApi.requestTipState(getActivity(), 1, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                org.json.JSONObject tipsJsonObj = (org.json.JSONObject)o;
                if(tipsJsonObj != null){
                    tipState = tipsJsonObj.optInt(StringCodec.decode("", ""));
                    if(tipState == 1){
                        myQuestionTips.setVisibility(View.VISIBLE);
                        boom.JetSelf.ventrodorsal().hula(StringCodec.decode("", ""), true);
                    }else{
                        myQuestionTips.setVisibility(View.GONE);
                        boom.JetSelf.ventrodorsal().hula(StringCodec.decode("", ""),false);
                    }
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }

    /**
     * A tipState of 0 only hides the badge locally. Otherwise the server-side state is cleared,
     * and tipState is reset to 0 only after that succeeds, so a failed clear leaves the badge
     * showing and a later call tries again.
     */
    public void resetTip() {
        if(tipState == 0){
            myQuestionTips.setVisibility(View.GONE);
            return;
        }
        dataApi.clearTipState(getActivity(), new highly.RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                tipState = 0;
                myQuestionTips.setVisibility(View.GONE);
                boom.JetSelf.ventrodorsal().hula(StringCodec.decode("", ""),false);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {

            }
        });
    }


    /**
     * First resets all three tabs to regular type, the unselected color and hidden indicators,
     * then highlights only the tab that matches. If no key matches, every tab stays unselected and
     * the ask view keeps its previous visibility.
     */
    public void updateTabStyle(String tabKey) {
        currentTab = tabKey;
        timeText.setTextColor(getResources().getColor(R.color.color_c));
        answersText.setTextColor(getResources().getColor(R.color.color_c));
        myQuestionText.setTextColor(getResources().getColor(R.color.color_c));

        timeText.setTypeface(Typeface.DEFAULT);
        answersText.setTypeface(Typeface.DEFAULT);
        myQuestionText.setTypeface(Typeface.DEFAULT);
        timeIndicator.setVisibility(View.GONE);
        answersIndicator.setVisibility(View.GONE);
        myQuestionIndicator.setVisibility(View.GONE);
        if (tabKey.equals(StringCodec.decode("", ""))) {
            timeText.setTypeface(Typeface.DEFAULT_BOLD);
            timeText.setTextColor(getResources().getColor(R.color.color_b));
            // The ask view is hidden on the first tab and shown on the other two.
            communityQuestionView.setVisibility(View.GONE);
            timeIndicator.setVisibility(View.VISIBLE);
            updateTipVisibility();
        } else if (tabKey.equals(StringCodec.decode("", ""))) {
            answersText.setTypeface(Typeface.DEFAULT_BOLD);
            answersText.setTextColor(getResources().getColor(R.color.color_b));
            communityQuestionView.setVisibility(View.VISIBLE);
            answersIndicator.setVisibility(View.VISIBLE);
            updateTipVisibility();
        } else if (tabKey.equals(StringCodec.decode("", ""))) {
            myQuestionText.setTypeface(Typeface.DEFAULT_BOLD);
            myQuestionText.setTextColor(getResources().getColor(R.color.color_b));
            communityQuestionView.setVisibility(View.VISIBLE);
            myQuestionIndicator.setVisibility(View.VISIBLE);
            // Opening the "my question" tab clears its badge; the other two tabs refresh it
            // instead.
            resetTip();
        }


    }

    /**
     * Static bridges that the anonymous page listener and the inner adapter use to reach this
     * fragment's lookups.
     */
    public static BaseFragment fragmentOf(CommunityManagementFragment fragment, String tab) {
        return fragment.getFragment(tab);
    }

    public static String tabKeyOf(CommunityManagementFragment fragment, int index) {
        return fragment.tabKeyAt(index);
    }
}
