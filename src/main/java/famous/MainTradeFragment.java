/*
 * Runs a trade screen: a view pager of five lazily created child pages with a tab strip, a title
 * bar whose text and button actions depend on the session trade mode, a closable notice bar, a
 * coupon banner inflated on demand, and a one-time guide popup. Setup happens in a fixed order.
 * onCreate picks the starting tab, initView binds views and wires clicks, lazyLoad posts
 * setupPager to build the adapter and select that tab, and initEvents subscribes to events that
 * refresh the account view, title, notice and coupon. currentPage, currentTab, pendingSelect and
 * pageChanged are shared by page selection, selectTab and onHiddenChanged to decide when the shown
 * page is reloaded.
 */
package famous;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import consciousness.poetry.gun.song.PositionAccountInfoView;
import consciousness.seed.CountdownView;

import dramatically.dependent.depending.freedom.TradeTabStrip;

import especially.barrel.knock.SafetyAccompanyActivity;

import fund.EventCallback;

import hyh.ph.bn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import monitor.BaseFragment;

import org.json.JSONObject;

import reflect.citizen.TipsBarView;

import spiritual.help.adapt.scheme.TradeViewPager;

public class MainTradeFragment extends BaseFragment implements View.OnClickListener{

    public String initialTab = newly.StringDecoder.decode("", "");

    /**
     * Key of the tab to open. onCreate sets it from the arguments and selectTab overwrites it.
     * getPageFragment compares it with each position's key to decide which newly requested page
     * becomes currentPage.
     */
    public String currentTab = newly.StringDecoder.decode("", "");
    public View statusBarView;
    public TextView titleText;
    public TipsBarView positionNotice;
    public View noticeLayout;


    public TextView titleRightButton;
    public PositionAccountInfoView userInfoView;


    /**
     * Page the pager currently shows. It stays null before setupPager, and it can be null after
     * selectTab names a page that getPageFragment has not created yet. updateTitleBar and
     * onHiddenChanged act on it.
     */
    public BaseFragment currentPage = null;
    /**
     * Child pages for pager positions 0 to 4. getPageFragment creates each one on its first
     * request and reuses it afterwards.
     */
    public name.TradePositionFragment tradeFragment = null;
    public okay.OrderPendingFragment demoFragment = null;
    public quietly.OrderDealFragment realFragment = null;
    public pant.FourthTabFragment fragment3 = null;
    public analysis.TradeMoreFragment fragment4 = null;
    /**
     * onStop sets this to true, and onHiddenChanged clears it when it refreshes the account view
     * on show.
     */
    public boolean needsRefresh = false;


    /**
     * Attaches an empty argument bundle. getArguments() is therefore non-null in onCreate, and the
     * missing tab string there falls back to the default tab key.
     */
    public static MainTradeFragment newInstance() {
        MainTradeFragment fragment = new MainTradeFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public final void refreshTradeState() {

    }

    /**
     * selectTab sets both flags to true. setupPager clears pendingSelect, and onPageSelected
     * clears pageChanged. onHiddenChanged reads the pair to skip a second page reload after a tab
     * switch that onPageSelected has already handled.
     */
    public boolean pendingSelect = false;
    public boolean pageChanged = false;
    public especially.profession.gun.TitleBar titleBar = null;


    /**
     * Non-null while the guide popup is owned by this fragment. The action listener dismisses it
     * and sets it back to null in every branch except handing it to tradeFragment.
     */
    public dog.PopupDialog popupDialog;
    /**
     * Kept in a field so the listener can unregister itself from inside its own callback.
     */
    public ViewTreeObserver.OnGlobalLayoutListener guideListener;
    /**
     * Three checks must all pass before the guide is shown: the shamoy flag is true, the session
     * boolean is still false, and the numeric setting is at least 7. The popup is then created on
     * the next global layout of titleRightButton, so it anchors to a button that has already been
     * measured.
     */
    public void showGuideIfNeeded() {
        if(!ancient.JetSelf.shamoy) return;
        if (highly.Session.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false))
            return;

        // A setting that parses to 6.5 returns here; one that parses to 7 or more continues.
        if (quit.NumberUtils.parse(highway.Manager.getInstance().settings.getValue(newly.StringDecoder.decode("", ""))) < 7f)
            return;

        guideListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Checked again at layout time because the session flag may have been set between
                // registration and this callback.
                if (highly.Session.getInstance().getBoolean(newly.StringDecoder.decode("", ""),false))
                    return;
                if (popupDialog == null) {
                    //show guide
                    popupDialog = new dog.PopupDialog(getActivity());
                    popupDialog.setup(titleRightButton, suffer.ResUtils.getString(R.string.tips_title_to_trade), dog.PopupDialog.DEFAULT_POSITION);
                    // The popup is kept only when there is at least one position and the position
                    // page is current; in that case it is passed to tradeFragment.showSwitchTip.
                    // Every other combination dismisses it and sets the field to null.
                    popupDialog.setOnActionListener(new department.ActionListener() {
                        @Override
                        public void onAction(int id) {
                            if (currentPage!=null && tradeFragment!=null) {
                                if (highway.Manager.getInstance().positions.size()>0) {
                                    if (currentPage==tradeFragment) {
                                        tradeFragment.showSwitchTip(popupDialog);
                                    } else {
                                        popupDialog.dismiss();
                                        popupDialog = null;
                                    }
                                } else {
                                    popupDialog.dismiss();
                                    popupDialog = null;
                                }
                            } else {
                                popupDialog.dismiss();
                                popupDialog = null;
                            }
                        }
                    });
                    popupDialog.show();
                    // The flag is stored as soon as the popup is shown, so the guide is not
                    // repeated even if the user never taps it.
                    highly.Session.getInstance().putBoolean(newly.StringDecoder.decode("", ""),true);

                }
                // The listener unregisters on its first callback whether or not a popup was shown,
                // so it runs once per showGuideIfNeeded call.
                titleRightButton.getViewTreeObserver().removeOnGlobalLayoutListener(guideListener);

            }
        };
        titleRightButton.getViewTreeObserver().addOnGlobalLayoutListener(guideListener);

    }

    @Override
    public void initEvents() {
        // The account view is not refreshed while this fragment is hidden; onHiddenChanged
        // refreshes it again when the fragment is shown.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<father.JetSelf>() {
            @Override
            public void onEvent(father.JetSelf event) {
                try {
                    if (userInfoView!=null && !isHidden())
                        userInfoView.refreshAccountInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));

        // A true payload updates the title and account view even while hidden. The trade state is
        // refreshed for any payload, but only when isPageVisible() is true.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
            @Override
            public void onEvent(Boolean event) {
                try {
                    if (event) {
                        updateTitle();
                        if (userInfoView!=null)
                            userInfoView.refreshAccountInfo();
                    }
                    if (isPageVisible())
                        refreshTradeState();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));


        // The notice is re-evaluated for every event, whatever the payload.
        addDisposable(boom.JetSelf.ventrodorsal().imprudent(newly.StringDecoder.decode("", ""), father.JetSelf.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<father.JetSelf>() {
            @Override
            public void onEvent(father.JetSelf event) {
                try {
                    updateNotice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));


        // A true payload always reloads the coupon. A false payload reloads it only if the banner
        // is already inflated and visible, so a gone or never-inflated banner stays as it is.
        addDisposable(boom.JetSelf.ventrodorsal().imprudent(newly.StringDecoder.decode("", ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Boolean>() {
            @Override
            public void onEvent(Boolean event) {
                try {
                    if (event) {
                        loadCoupon();
                    } else {
                        if (couponLayout!=null) {
                            if (couponLayout.getVisibility()==View.VISIBLE)
                                loadCoupon();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));


    }

    /**
     * Sets the spacer's height to the status bar height that ScreenUtils measures. statusBarView
     * must already be bound by initView.
     */
    public final void updateStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        int statusBarHeight = cultural.ScreenUtils.getInstance().getStatusBarHeight(statusBarView);
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);

    }


    /**
     * Coupon banner views. They stay null until showCoupon inflates the ViewStub for the first
     * time.
     */
    public View couponLayout;
    public TextView couponTitle;
    public TextView couponTitle1;
    public TextView couponTitle2;
    public TextView couponTitle3;
    public TextView couponTitle4;
    public View couponInfoView;
    public CountdownView countdownView;
    public ancient.CouponLoader couponLoader;
    public ViewTreeObserver.OnGlobalLayoutListener couponListener;
    // set once the coupon request has returned
    public boolean hiddenFlag = false;
    /**
     * Works only in trade mode 1 and hides the banner in any other mode. Each call builds a new
     * CouponLoader and issues the request only after init reports success. An init failure or a
     * request error leaves both the banner and hiddenFlag unchanged, so onResume and
     * onHiddenChanged keep retrying.
     */
    public final void loadCoupon() {


        if (highly.Session.getInstance().getTradeMode()!=1) {
            if (couponLayout!=null)
                couponLayout.setVisibility(View.GONE);
            return;
        }
        couponLoader = new ancient.CouponLoader(hostActivity);
        couponLoader.init(new science.LoadCallback() {
            @Override
            public void onFailure(int code, String error) {

            }

            @Override
            public void onSuccess(int couponId) {
                couponLoader.request(new highly.RequestCallback() {
                    @Override
                    public void onError(String path, String json) {


                    }

                    @Override
                    public void onResult(Object json) {
                        // Only wrapped responses are parsed. If the status field equals the
                        // expected value and the data object is present, the data fills a new item
                        // that is shown. Otherwise the banner is hidden, and a parse exception
                        // leaves the banner as it was.
                        if (episode.JsonHelper.isWrapped(json.toString())) {
                            try {
                                father.JetSelf item = new father.JetSelf();
                                JSONObject jsonObject = new JSONObject(json.toString());
                                if (jsonObject.optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", "")) &&
                                  jsonObject.optJSONObject(newly.StringDecoder.decode("", ""))!=null) {
                                    episode.JsonHelper.fillFromJson(item,jsonObject.optJSONObject(newly.StringDecoder.decode("", "")));
                                    showCoupon(item);
                                } else {
                                    if (couponLayout!=null) couponLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {

                            }
                        }
                        // Set for any result, wrapped or not. This stops further loads from
                        // onResume and onHiddenChanged, but event-driven loads still run.
                        hiddenFlag = true;
                    }
                });
            }


        });
    }

    /**
     * Inflates the stub on the first call and caches its child views; later calls reuse them. A
     * null item hides the banner, and on a first call the stub is inflated just to be hidden.
     */
    public final void showCoupon(father.JetSelf item) {
        if (couponLayout==null) {
            ViewStub stub = (ViewStub)rootView.findViewById(R.id.coupon_using_layout);
            couponLayout = stub.inflate();
            couponTitle = (TextView) couponLayout.findViewById(R.id.coupon_title);
            couponTitle1 = (TextView) couponLayout.findViewById(R.id.coupon_title1);
            couponTitle2 = (TextView) couponLayout.findViewById(R.id.coupon_title2);
            couponTitle3 = (TextView) couponLayout.findViewById(R.id.coupon_title3);
            couponTitle4 = (TextView) couponLayout.findViewById(R.id.coupon_title4);
            countdownView = (CountdownView) couponLayout.findViewById(R.id.v_count_time);
            couponInfoView = couponLayout.findViewById(R.id.coupon_info_view);

        }
        if (item!=null) {
            couponLayout.setVisibility(View.VISIBLE);

            // The click opens the coupon screen with the item's integer id field and the fixed
            // argument 2.
            couponInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item!=null){
                        highly.Navigator.openCoupon(hostActivity, item.getInt(newly.StringDecoder.decode("", "")), 2);

                    }
                }
            });


            couponTitle.setText(suffer.ResUtils.formatString(R.string.position_coupon_title, item.getString(newly.StringDecoder.decode("", ""))));
            couponTitle1.setText(item.getString(newly.StringDecoder.decode("", "")));

            couponTitle2.setText(item.getString(newly.StringDecoder.decode("", "")));
            String grossText = item.getString(newly.StringDecoder.decode("", ""));
            String firstDeductionText = item.getString(newly.StringDecoder.decode("", ""));

            String secondDeductionText = item.getString(newly.StringDecoder.decode("", ""));

            String offsetText = item.getString(newly.StringDecoder.decode("", ""));

            String ceilingText = item.getString(newly.StringDecoder.decode("", ""));

            float gross = quit.NumberUtils.parse(grossText);
            float firstDeduction = quit.NumberUtils.parse(firstDeductionText);
            float secondDeduction = quit.NumberUtils.parse(secondDeductionText);
            float offset = quit.NumberUtils.parse(offsetText);
            float ceiling = quit.NumberUtils.parse(ceilingText);


            // The remaining amount is the gross value minus both deductions. For example, 100 - 20
            // - 5 gives 75, formatted to 2 decimals.
            float leftValue = gross - firstDeduction - secondDeduction;

            couponTitle3.setText(quit.NumberUtils.formatFloat(leftValue, 2));


            // The range is ceiling minus offset. For example, 500 - 100 gives 400, formatted to 2
            // decimals.
            float rangeValue = ceiling - offset;
            couponTitle4.setText(quit.NumberUtils.formatFloat(rangeValue, 2));

            // Counts down to 23:59:59 local time on the parsed date. If that date is today and it
            // is now 22:00:00, start receives 7,199,000 ms. A parse failure skips the countdown
            // without changing the rest of the banner.
            SimpleDateFormat dtf = new SimpleDateFormat(newly.StringDecoder.decode("", ""));
            long time = 0;
            try {
                Date date = dtf.parse(item.getString(newly.StringDecoder.decode("", "")));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                time = calendar.getTimeInMillis() - System.currentTimeMillis();
                countdownView.start(time);

            } catch (Exception e) {

            }

            // Showing the banner shifts the layout, so after its next layout tradeFragment
            // repositions its tip once; the listener then unregisters itself.
            couponListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tradeFragment!=null)
                        tradeFragment.updateTipPosition();
                    couponLayout.getViewTreeObserver().removeOnGlobalLayoutListener(couponListener);


                }
            };
            couponLayout.getViewTreeObserver().addOnGlobalLayoutListener(couponListener);

        } else {
            couponLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void initView() {
        userInfoView = (PositionAccountInfoView) rootView.findViewById(R.id.main_user_info_view);

        tabs = (TradeTabStrip)rootView.findViewById(R.id.tabs);
        viewPager = (TradeViewPager)rootView.findViewById(R.id.viewpager);
        statusBarView = rootView.findViewById(R.id.statu_view_height);
        titleText = (TextView)rootView.findViewById(R.id.app_title);
        positionNotice = (TipsBarView) rootView.findViewById(R.id.position_notice);
        noticeLayout = rootView.findViewById(R.id.notice_layout);

        titleRightButton = (TextView)rootView.findViewById(R.id.title_right_btn);

        rootView.findViewById(R.id.title_left_btn).setOnClickListener(this);
        titleRightButton.setOnClickListener(this);
        rootView.findViewById(R.id.title_right_btn2).setOnClickListener(this);
        titleBar = new especially.profession.gun.TitleBar(getActivity());
        updateTitle();
        updateStatusBarHeight();

        positionNotice.setOnClickCloseCallBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeLayout.setVisibility(View.GONE);
                highly.Session.getInstance().noticeClosed = true;
            }
        });

        updateNotice();

    }

    /**
     * The null guard covers events that arrive before initView. The notice is shown only in trade
     * mode 1, when the user has not closed it and the manager's text is non-empty; every other
     * case hides it.
     */
    public void updateNotice() {
        if (noticeLayout==null||positionNotice==null)
            return;
        if (highly.Session.getInstance().getTradeMode()==1 && !highly.Session.getInstance().noticeClosed) {

            String noticeText = highway.Manager.getInstance().getNoticeText();
            if (noticeText!=null && noticeText.length()>0) {
                noticeLayout.setVisibility(View.VISIBLE);
                positionNotice.setText(noticeText);
            } else {
                noticeLayout.setVisibility(View.GONE);
            }
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
    }




    /**
     * Creates the page for a position on its first request. If currentTab matches that position's
     * key, the page also becomes currentPage. A position outside 0 to 4 returns the current
     * currentPage. Both the adapter and onPageSelected call this method.
     */
    public final BaseFragment getPageFragment(int position) {
        if (position==0) {
            if (tradeFragment==null)
                tradeFragment = name.TradePositionFragment.newInstance();
            if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
                currentPage = tradeFragment;
            }
            return tradeFragment;
        } else if (position==1) {
            if (demoFragment==null)
                demoFragment = okay.OrderPendingFragment.newInstance();
            if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
                currentPage = demoFragment;
            }
            return demoFragment;
        } else if (position==2) {
            if (realFragment==null)
                realFragment = quietly.OrderDealFragment.newInstance();
            if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
                currentPage = realFragment;
            }
            return realFragment;
        } else if (position==3) {
            if (fragment3==null)
                fragment3 = pant.FourthTabFragment.newInstance();
            if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
                currentPage = fragment3;
            }
            return fragment3;
        } else if (position==4) {
            if (fragment4==null)
                fragment4 = analysis.TradeMoreFragment.newInstance();
            if (currentTab.equals(newly.StringDecoder.decode("", ""))) {
                currentPage = fragment4;
            }
            return fragment4;
        }
        return currentPage;
    }


    /**
     * Mode 1 shows the real title; every other mode, including 0 and 2, shows the demo title.
     */
    public final void updateTitle() {
        if(highly.Session.getInstance().getTradeMode()==1) {
            titleText.setText(suffer.ResUtils.getString(R.string.main_trade_real_title));
        } else {
            titleText.setText(suffer.ResUtils.getString(R.string.main_trade_demo_title));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trade_before;
    }

    /**
     * The left button opens the host activity's menu. The right button opens login in mode 0; in
     * other modes it opens trade for the session's selected item when its id is non-zero and the
     * item's integer field is non-zero, else for the first item, else it shows a configured
     * message. The second right button starts ActivityTradeHelper in mode 2 and opens deposit with
     * 0.0 otherwise.
     */
    public void handleClick(View view) {
        int id = view.getId();

        if (id == R.id.title_left_btn) {
            // The host must be a SafetyAccompanyActivity, otherwise this cast throws
            // ClassCastException.
            SafetyAccompanyActivity activity = (SafetyAccompanyActivity)getActivity();
            if (activity!=null)
                activity.openMenu();


        } else if (id == R.id.title_right_btn) {
            if (highly.Session.getInstance().getTradeMode()==0) {
                highly.Navigator.openLogin(hostActivity, 201, 1);
            } else {
                boolean hasSelected = false;
                int selectedid = highly.Session.getInstance().getSelectedId();
                if (selectedid!=0) {
                    father.JetSelf item = highway.Manager.getInstance().findItem(selectedid);
                    if (item!=null && item.getInt(newly.StringDecoder.decode("", "")) != 0) {
                        hasSelected = true;
                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), true, false);
                        highly.Navigator.openTrade(getActivity(), item, 1, 2);

                    }
                }
                if (!hasSelected) {
                    father.JetSelf item = highway.Manager.getInstance().getFirstItem();
                    if (item!=null){
                        storm.JetSelf.ventrodorsal().munich(newly.StringDecoder.decode("", ""), true, false);
                        highly.Navigator.openTrade(getActivity(), item, 1, 2);
                    } else {
                        bridge.DialogFactory.createMessageDialog(getActivity(), "", highly.AppConfig.getInstance().getConfig().optString(newly.StringDecoder.decode("", ""))).show();
                    }

                }

            }
        } else if (id == R.id.title_right_btn2) {
            if(highly.Session.getInstance().getTradeMode()==2) {
                activity.ActivityTradeHelper manager = new activity.ActivityTradeHelper(hostActivity);
                manager.start(1, newly.StringDecoder.decode("", ""));
            } else {
                highly.Navigator.openDeposit(hostActivity, 0.0);
            }
        }

    }

    public TradeTabStrip tabs;
    public TradeViewPager viewPager;
    public appreciate.TradePagerAdapter pagerAdapter;
    public demonstration.TabConfig tabConfig;

    /**
     * Must run after initView, since it uses userInfoView, viewPager and tabs. The adapter asks
     * getPageFragment for each page. The offscreen limit equals the tab count, so every page stays
     * attached once created.
     */
    public void setupPager() {
        userInfoView.refreshAccountInfo();
        tabConfig = appreciate.TabConfigFactory.createTradeTabs();
        pagerAdapter = new appreciate.TradePagerAdapter(fragmentManager, tabConfig, new appreciate.TradePagerAdapter.PageProvider() {
            @Override
            public BaseFragment getPage(String tabName, int position) {
                return getPageFragment(position);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        viewPager.setOffscreenPageLimit(tabConfig.getTabCount());
        viewPager.munich(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The title bar refresh is posted 100 ms later on tabs. The overlay is hidden at
                // once, and the trade tip is shown only when the position page is selected,
                // otherwise dismissed.
                currentPage = getPageFragment(i);
                pageChanged = false;
                try {
                    tabs.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateTitleBar();
                        }
                    }, 100);
                    container.OverlayManager.getInstance().hide();
                    if (currentPage==tradeFragment) {
                        tradeFragment.showCreateTip();
                    } else if (tradeFragment!=null){
                        tradeFragment.dismissTip();
                    }
                } catch (Exception e) {

                }
                // Runs after the try block, so the strip follows the pager even if the tip calls
                // throw.
                tabs.setCurrentTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // pendingSelect is cleared after selectTab because selectTab sets it to true, and setup
        // has already applied the selection.
        selectTab(currentTab);
        tabs.setCurrentTab(viewPager.getCurrentItem());
        pendingSelect = false;
        updateSubscriptions();
    }

    /**
     * Refreshes the notice, then reloads currentPage according to its type: order pages call
     * reload and the position page calls refreshCurrent. Other page types get only the notice
     * refresh.
     */
    public final void updateTitleBar() {
        try {
            updateNotice();
            if (currentPage instanceof so.BaseOrderFragment) {
                ((so.BaseOrderFragment) currentPage).reload();
            } else if (currentPage instanceof name.TradePositionFragment) {
                ((name.TradePositionFragment) currentPage).refreshCurrent();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void refreshData() {

        if (tradeFragment!=null)
            tradeFragment.refreshCurrent();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (currentPage!=null)
                currentPage.onHiddenChanged(hidden);
            if (tradeFragment!=null)
                tradeFragment.onHiddenChanged(hidden);
            if (tradeFragment!=null)
                tradeFragment.updateFilterForMode();
            if (!hidden) {
                if (currentPage !=null) {
                    // With no pending select, the page always reloads. With a pending select, it
                    // reloads only if pageChanged is still true; a false value means
                    // onPageSelected already posted the refresh.
                    if (pendingSelect) {
                        if (pageChanged)
                            updateTitleBar();
                        pageChanged = false;
                    } else {
                        updateTitleBar();
                    }
                    pendingSelect = false;

                }
                if (userInfoView!=null) {
                    needsRefresh = false;
                    userInfoView.refreshAccountInfo();
                    userInfoView.refreshAccountInfo();
                }
                updateTitle();
                updateSubscriptions();

                refreshTradeState();
                showGuideIfNeeded();
                if (!hiddenFlag)
                    loadCoupon();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Sets both flags and currentTab before matching the key. A matched key moves the pager and
     * sets currentPage from the cached field, which is null if that page is not created yet. An
     * unknown key leaves the pager where it is, but currentTab still changes.
     */
    public void selectTab(String tabName) {
        pendingSelect = true;
        pageChanged = true;
        currentTab = tabName;
        if (tabName.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(0);
            currentPage = tradeFragment;
        } else if (tabName.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(1);
            currentPage = demoFragment;
        } else if (tabName.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(2);
            currentPage = realFragment;
        } else if (tabName.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(3);
            currentPage = fragment3;

        } else if (tabName.equals(newly.StringDecoder.decode("", ""))) {
            viewPager.setCurrentItem(4);
            currentPage = fragment4;

        }
    }

    @Override
    public void lazyLoad() {
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupPager();
            }
        }, 1);
    }

    @Override
    public void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentTab = getArguments().getString(newly.StringDecoder.decode("", ""));
            if (currentTab==null || currentTab.length()<1)
                currentTab = newly.StringDecoder.decode("", "");
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void updateSubscriptions() {
        sustain.QuoteManager.getInstance().update(highway.Manager.getInstance().getEntry(newly.StringDecoder.decode("", "")));
    }

    @Override
    public void onDataRefresh(Boolean refresh) {

    }


    @Override
    public void onClick( View view) {
        handleClick(view);
    }


    @Override
    public void onStop() {
        super.onStop();
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfoView!=null) {
            userInfoView.refreshAccountInfo();
            updateTitleBar();
        }
        if (!isHidden()) {
            refreshTradeState();
            showGuideIfNeeded();
            if (!hiddenFlag)
                loadCoupon();
        }
    }

    @Override
    public void onUserVisible(Boolean visible) {
        super.onUserVisible(visible);
        if (visible) {
            container.OverlayManager.getInstance().setEnabled(true);
            if (isVisible())
                updateTitleBar();
        }
    }
}
