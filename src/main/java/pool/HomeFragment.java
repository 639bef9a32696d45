/*
 * Builds the home screen: a banner carousel, an event strip, a chat entry, a product quote view,
 * quick entries, an account status bar and a ViewPager of channel pages under a collapsing
 * AppBarLayout. initView binds the views and wires their listeners; initData then builds the
 * channel list and pager adapter and reads views that initView assigned, so initView must run
 * first. The page listener keeps currentFragment pointed at the cached page of the selected
 * channel, and the refresh paths (pull-to-refresh, the callbacks in registerEvents, onResume,
 * onHiddenChanged) reload banner, events and chat info and send a type-specific refresh to that
 * page. onOffsetChanged turns the app bar's scroll offset into tab pinning, toolbar alpha, icon
 * colour and a posted top state.
 */
package pool;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import cite.StatusBarStyle;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import consciousness.friendly.trail.RegionalCold;

import distant.historical.jew.document.ChatEntryView;
import distant.lay.minor.vision.QuickEntryView;

import dramatically.adjustment.tired.ChannelTabLayout;
import dramatically.dependent.recent.testify.ProductQuoteView;
import dramatically.publication.considerable.scream.HomeRefreshLayout;
import dramatically.quality.song.province.EventBannerView;

import especially.barrel.knock.SafetyAccompanyActivity;

import expectation.EventReceiver;
import expectation.EventSubscriber;

import explosion.truth.branch.grain.PageIndicator;

import hyh.ph.bn.R;

import java.util.concurrent.ConcurrentHashMap;

import money.PageOpener;

import monitor.BaseFragment;

import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements EventSubscriber, EventReceiver, AppBarLayout.OnOffsetChangedListener {
    /**
     * Read from the selected channel's record and passed as the title argument of
     * getChannelFragment, so it is also the fragmentCache key of the current page.
     */
    public String currentTitle;   // 当前选中的标签
    public Banner banner;
    public ChatEntryView chatEntryView;
    public appreciate.ChannelConfig channelConfig;
    public EventBannerView eventView;
    public dog.GuideTip guideTip;        // 新手引导提示框
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public HomeRefreshLayout refreshLayout;
    /**
     * Resolved through getChannelFragment whenever a page is selected; refresh, scroll and
     * unread-count code branch on its runtime type, and every use checks it first because it stays
     * null until initData runs.
     */
    public BaseFragment currentFragment = null;   // 保存的最后一次选择的频道
    /**
     * Created at the end of initData; refreshAll calls check(true) and refreshOnShow calls
     * check(false), and both skip it while it is still null.
     */
    public wait.PopupChecker popupChecker = null;
    public ImageView customButton, menuButton, messageButton;
    public TextView chatRedDot;
    public TextView messageRedDot; // 通知小红点
    /**
     * Log tag shared by updateAccountStatus, refreshAll, refreshBannerState and updateRedDots.
     */
    public static final String TAG = newly.StringDecoder.decode("", "");
    public TextView refreshHeadText;
    public LinearLayout refreshHead;
    public ProgressBar refreshProgress; // 进度条
    public Toolbar toolbar;
    public demonstration.RecordList channels;
    /**
     * The first onResume only clears this flag; every later resume runs refreshOnShow (when not
     * hidden) and restarts the banner, quote view and event view.
     */
    public boolean firstResume = true;   // 初次加载不刷新
    public View statusBarView;
    public RelativeLayout bannerTop;
    public ChannelTabLayout tabLayout;
    /**
     * initView shows it for accounts that are not verified and hides it otherwise;
     * updateAccountStatus only writes to it while it is visible.
     */
    public RegionalCold accountStatusBar;   // 首页登录条
    /**
     * Stores the tab string in the arguments under a decoded key; onCreate reads it back into
     * initialTab and, when it is numeric, into currentIndex, so newInstance("2") opens on the
     * third channel.
     */
    public static HomeFragment newInstance(String tab) {
        HomeFragment st = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newly.StringDecoder.decode("", ""), tab);
        st.setArguments(bundle);
        return st;
    }

    @Override
    public void reloadData() {
        // The base reload runs first; then the quote view is reset, the chat unread badge is
        // cleared to zero and a quote-list page reloads its own data.
        super.reloadData();
        final String tagName = newly.StringDecoder.decode("", "");
        spiritual.Logger.debug(tagName);
        if (productView != null) {
            productView.reset();
        }
        if (chatEntryView != null) {
            chatEntryView.setUnreadCount(0);
        }
        if (currentFragment instanceof weapon.QuoteListFragment) {
            ((weapon.QuoteListFragment) currentFragment).loadData();
        }
        // Runs last, so the reset quote view receives the chat entry's quote codes again.
        updateQuotes();
    }

    // 更新账户状态
    public void updateAccountStatus(final int count) {
        spiritual.Logger.info(TAG, newly.StringDecoder.decode("", "") + count);
        // Only a bar that is already visible gets the new count; a bar hidden in initView for a
        // verified account stays hidden, so the setVisibility(VISIBLE) below never changes its
        // state.
        if (null != accountStatusBar && accountStatusBar.getVisibility() == View.VISIBLE) {
            accountStatusBar.setAccountStatus(count, newly.StringDecoder.decode("", ""));
            accountStatusBar.setVisibility(View.VISIBLE);
        }
        // Quick entries reload on every call, but the banner state only refreshes while this
        // fragment is not hidden.
        refreshQuickEntry();
        if (!isHidden()) {
            refreshBannerState();
        }
    }

    // 注册事件监听
    @Override
    public void registerEvents() {
        // Each of the ten registrations here chains hulda with a decoded key and a payload type,
        // then biform, then procuratorship with a callback, and hands the result to addDisposable.
        // All but one callback catch any exception and print its stack trace, so a failing refresh
        // stays inside onChanged.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        try {
                            // The Boolean is unboxed here, so a null payload throws and lands in
                            // the catch. On true this runs almost the same steps as refreshAll,
                            // but the session check passes false and neither the quote view reset
                            // nor the popup check is done.
                            if (b) {
                                counselor.SessionHelper.checkSession(getActivity(), false);
                                refreshOnShow();
                                loadBanner();
                                loadEvents();
                                loadChatInfo();
                                if (currentFragment != null) {
                                    // The else-if chain means only the first matching type is
                                    // refreshed: news pages reset and load, flash pages load their
                                    // first page, calendar and JetSelf pages refresh, and analysis
                                    // pages reset their paging.
                                    if (currentFragment instanceof cope.NewsItemFragment) {
                                        ((cope.NewsItemFragment) currentFragment).resetAndLoad();
                                    } else if (currentFragment instanceof apple.FlashFragment) {
                                        ((apple.FlashFragment) currentFragment).loadFirstPage();
                                    } else if (currentFragment instanceof escape.CalendarFragment) {
                                        ((escape.CalendarFragment) currentFragment).refresh();
                                    } else if (currentFragment instanceof confidence.JetSelf) {
                                        ((confidence.JetSelf) currentFragment).refresh();
                                    } else if (currentFragment instanceof housing.HomeAnalysisFragment) {
                                        ((housing.HomeAnalysisFragment) currentFragment).resetPage();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>() {
                    @Override
                    public void onChanged(Bundle bundle) {
                        try {
                            // The full reload only happens while the fragment is active; the page
                            // refresh below depends on the static session flag and runs even when
                            // inactive.
                            if (isActive()) {
                                reloadData();
                            }
                            // Only analysis and JetSelf pages get a refresh here, and only after
                            // the session helper marks the session ready.
                            if (counselor.SessionHelper.sessionReady && null != currentFragment) {
                                if (currentFragment instanceof housing.HomeAnalysisFragment) {
                                    ((housing.HomeAnalysisFragment) currentFragment).resetPage();
                                }
                                if (currentFragment instanceof confidence.JetSelf) {
                                    ((confidence.JetSelf) currentFragment).refresh();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // The payload is not read; an active fragment logs and reloads everything.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>() {
                    @Override
                    public void onChanged(Bundle bundle) {
                        try {
                            if (isActive()) {
                                spiritual.Logger.info(newly.StringDecoder.decode("", ""),
                                        newly.StringDecoder.decode("", ""));
                                reloadData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        // The record payload is ignored; only activity decides whether to reload.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<father.JetSelf>() {
                    @Override
                    public void onChanged(father.JetSelf data) {
                        try {
                            if (isActive()) reloadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<father.JetSelf>() {
                    @Override
                    public void onChanged(father.JetSelf data) {
                        try {
                            // A null record is skipped; otherwise an int read under a decoded key
                            // becomes the unread count passed to updateUnreadCount.
                            if (isActive() && null != data) {
                                updateUnreadCount(data.getInt(newly.StringDecoder.decode("", "")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        // Unlike the bundle callback above, the page refresh here needs no session-ready flag and
        // runs whether or not the fragment is active.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        try {
                            spiritual.Logger.info(newly.StringDecoder.decode("", ""),
                                    newly.StringDecoder.decode("", ""));
                            if (isActive()) reloadData();
                            if (null != currentFragment) {
                                if (currentFragment instanceof housing.HomeAnalysisFragment) {
                                    ((housing.HomeAnalysisFragment) currentFragment).resetPage();
                                }
                                if (currentFragment instanceof confidence.JetSelf) {
                                    ((confidence.JetSelf) currentFragment).refresh();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // Only refreshOnShow runs, so banner, events and chat info are not reloaded by this
        // callback.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        try {
                            spiritual.Logger.info(newly.StringDecoder.decode("", ""),
                                    newly.StringDecoder.decode("", ""));
                            if (isActive()) refreshOnShow();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        // The payload is ignored; the quote view is closed and quick entries and banner reload
        // after the user id is logged.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        try {
                            spiritual.Logger.info(newly.StringDecoder.decode("", ""),
                                    newly.StringDecoder.decode("", ""));
                            spiritual.Logger.info(newly.StringDecoder.decode("", ""),
                                    newly.StringDecoder.decode("", "") + highly.UserStore.getInstance().getUserId());
                            if (null != productView) {
                                productView.close();
                            }
                            // The static pending flag is consumed here: the first callback after
                            // it is set shows the success toast and clears it, so later callbacks
                            // stay silent.
                            if (appreciate.ChannelConfig.switchPending) {
                                appreciate.ChannelConfig.switchPending = false;
                                showToast(suffer.ResUtils.getString(R.string.switch_success));
                            }
                            refreshQuickEntry();
                            loadBanner();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Only logs, and only on true; this callback has no try/catch.
                        if (aBoolean) {
                            spiritual.Logger.info(newly.StringDecoder.decode("", ""),
                                    newly.StringDecoder.decode("", ""));
                        }
                    }
                }));

        // Reloads just the chat entry; loadChatInfo returns at once when the user is not logged
        // in.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Bundle>() {
                    @Override
                    public void onChanged(Bundle bundle) {
                        try {
                            loadChatInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    // 重新加载首页所有数据
    public void refreshAll() {
        Log.i(TAG, newly.StringDecoder.decode("", ""));
        // Passes true, where the first Boolean callback in registerEvents passes false; the quote
        // view is also reset before the banner, event and chat requests are sent.
        counselor.SessionHelper.checkSession(getActivity(), true);
        if (null != productView) productView.reset();
        loadBanner();
        loadEvents();
        loadChatInfo();
        // A forced popup check, unlike refreshOnShow's check(false).
        if (null != popupChecker) popupChecker.check(true);
        if (currentFragment != null) {
            if (currentFragment instanceof cope.NewsItemFragment) {
                ((cope.NewsItemFragment) currentFragment).resetAndLoad();
            } else if (currentFragment instanceof apple.FlashFragment) {
                ((apple.FlashFragment) currentFragment).loadFirstPage();
            } else if (currentFragment instanceof escape.CalendarFragment) {
                ((escape.CalendarFragment) currentFragment).refresh();
            } else if (currentFragment instanceof confidence.JetSelf) {
                ((confidence.JetSelf) currentFragment).refresh();
            } else if (currentFragment instanceof housing.HomeAnalysisFragment) {
                ((housing.HomeAnalysisFragment) currentFragment).resetPage();
            }
        }
    }

    @Override
    public void updateQuotes() {
        // Copies the chat entry's quote codes into the quote view; both views must be bound, so
        // this does nothing before initView.
        if (productView != null && chatEntryView != null) {
            productView.setQuoteCodes(chatEntryView.getQuoteCodes());
        }
    }

    /**
     * Set by onCreate from a numeric tab argument and by switchChannel; initData opens this page.
     * The page listener doesn't update it, so after a swipe it still holds the last index set by
     * those two.
     */
    public int currentIndex = 0;  // 当前在首页的位置
    @Override
    public void initView() {
        // Every lookup assumes fragment_main_home contains these ids; later methods dereference
        // most of these fields without checking them.
        banner = rootView.findViewById(R.id.home_banner);
        pageIndicator = rootView.findViewById(R.id.scrollPoints);
        tabLayout = rootView.findViewById(R.id.tabs);
        bannerTop = rootView.findViewById(R.id.home_banner_top);
        viewPager = rootView.findViewById(R.id.viewpager);
        refreshLayout = rootView.findViewById(R.id.refresh_root);
        appBarLayout = rootView.findViewById(R.id.AppFragment_AppBarLayout);
        customButton = rootView.findViewById(R.id.title_right_btn);
        menuButton = rootView.findViewById(R.id.title_left_btn);
        chatRedDot = rootView.findViewById(R.id.item_redcount);
        statusBarView = rootView.findViewById(R.id.statu_view_height);
        messageButton = rootView.findViewById(R.id.title_right_btn2);
        messageRedDot = rootView.findViewById(R.id.title_right_red2);
        productView = rootView.findViewById(R.id.ll_product_layout);
        eventView = rootView.findViewById(R.id.event_layout);
        chatEntryView = rootView.findViewById(R.id.chat_layout);
        quickEntryView = rootView.findViewById(R.id.account_quick_entry);
        accountStatusBar = rootView.findViewById(R.id.real_statu_layout);
        refreshHeadText = rootView.findViewById(R.id.tv_refresh_head);
        coordinatorLayout = rootView.findViewById(R.id.CoordinatorLayout);
        collapsingToolbar = rootView.findViewById(R.id.AppFragment_CollapsingToolbarLayout);
        refreshHead = rootView.findViewById(R.id.rl_refresh_head);
        refreshProgress = rootView.findViewById(R.id.pb_refresh_head);
        toolbar = rootView.findViewById(R.id.app_bar_layout);
        // bannerHelper and homeApi are created here, so loadBanner, loadEvents, reportBannerPage
        // and refreshBannerState depend on initView having run.
        bannerHelper = new but.BannerHelper(getActivity());
        homeApi = new virus.HomeApi();
        // 初始化banner
        initBanner();
        // Only pull-to-refresh is used; load-more and load-all stay off.
        refreshLayout.setLoadMoreEnabled(false);
        refreshLayout.setLoadAllEnabled(false);
        refreshLayout.setView(refreshHead, refreshHeadText, refreshProgress);
        // The refresh listener is registered through setOnScrollChangeListener, and its onRefresh
        // reloads the whole screen via refreshAll.
        refreshLayout.setOnScrollChangeListener(new HomeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
        // Opens the page, writes 0 to a stored int under a decoded key and hides the chat red dot
        // straight away instead of waiting for updateRedDots.
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PageOpener().open(getActivity());
                highly.UserStore.getInstance().putInt(newly.StringDecoder.decode("", ""), 0);
                spiritual.Logger.info(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
                chatRedDot.setVisibility(View.GONE);
            }
        });

        // 左上角键点击事件
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity must be a SafetyAccompanyActivity for this cast; the null
                // check covers a fragment that is no longer attached.
                SafetyAccompanyActivity activity = (SafetyAccompanyActivity) getActivity();
                if (null != activity) activity.openMenu();
            }
        });

        // 右侧消息按钮点击事件
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highly.PageRouter.openMessages(getActivity());
            }
        });

        // 产品按钮点击事件
        productView.setBtnClickListener(new department.OnActionListener() {
            @Override
            public void onAction(int state) {
                // A quote-list page refreshes its own quotes; any other page falls back to feeding
                // the chat entry's codes into the quote view.
                if (null != currentFragment && currentFragment instanceof weapon.QuoteListFragment) {
                    ((weapon.QuoteListFragment) currentFragment).updateQuotes();
                } else {
                    updateQuotes();
                }
            }
        });
        // 状态栏高度适配
        fitStatusBar();
        // 初始化新手引导
        showMenuGuide();
        // 设置首页登录条
        accountStatusBar.setFromPage(newly.StringDecoder.decode("", ""));
        // This visibility is what later gates updateAccountStatus: a verified account's bar stays
        // hidden.
        if (highly.AccountState.getInstance().isVerified()) {
            accountStatusBar.setVisibility(View.GONE);
        } else {
            accountStatusBar.setVisibility(View.VISIBLE);
        }
    }

    // 已创建的频道页面缓存
    public ConcurrentHashMap<String, BaseFragment> fragmentCache;
    /**
     * Set up in loadBanner with one dot per image URL and moved in the banner's page listener.
     */
    public PageIndicator pageIndicator;
    public but.BannerHelper bannerHelper;
    public virus.HomeApi homeApi = null;
    /**
     * Stays empty without arguments; onCreate may also set it to null when the key is missing,
     * which the TextUtils.isEmpty checks treat as empty.
     */
    public String initialTab = "";
    /**
     * Kept in a field so onGlobalLayout can remove the same listener after its first call.
     */
    public ViewTreeObserver.OnGlobalLayoutListener guideLayoutListener;
    public ViewPager viewPager;
    public appreciate.ScreenPagerAdapter pagerAdapter;
    public QuickEntryView quickEntryView;
    /**
     * Tracks which icon set is applied, so onOffsetChanged swaps icons only when the offset
     * crosses the threshold, not on every scroll step.
     */
    public boolean whiteIcons = true;
    public ProductQuoteView productView;
    /**
     * scrollToTop also clears this flag when it posts 0.
     */
    public boolean topStatePosted = false;    // 是否已发送滚动状态 避免重复发送

    @Override
    public void initData() {
        // currentIndex is used directly as an index into the channel list, so it must name an
        // existing channel.
        channelConfig = new appreciate.ChannelConfig();
        channels = channelConfig.getChannels();
        currentTitle = channels.get(currentIndex).getString(newly.StringDecoder.decode("", ""));
        // The cache exists before the adapter is built, because every page the factory creates is
        // looked up and stored through it.
        fragmentCache = new ConcurrentHashMap<>();
        pagerAdapter = new appreciate.ScreenPagerAdapter(fragmentManager, channels, new appreciate.ScreenPagerAdapter.PageFactory() {
            @Override
            public BaseFragment createFragment(String title, int index) {
                // An out-of-range index leaves code and id empty. Note the order: the code goes in
                // as channelCode and the id as channelName.
                String code = "";
                String id = "";
                if (index >= 0 && index < channels.size()) {
                    father.JetSelf item = channels.get(index);
                    id = item.getString(newly.StringDecoder.decode("", ""));
                    code = item.getString(newly.StringDecoder.decode("", ""));
                }
                return getChannelFragment(code, id, title, index);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // More than six channels gets average-weight tabs: seven channels gives true, six gives
        // false.
        if (channels.size() > 6) {
            tabLayout.setOnIsAverageWeight(true);
        } else {
            tabLayout.setOnIsAverageWeight(false);
        }
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the pager, including pages reached by
                // swiping.
                tabLayout.selectTab(viewPager.getCurrentItem());
                String title = "";
                if (position >= 0 && position < channels.size()) {
                    father.JetSelf item = channels.get(position);
                    currentTitle = item.getString(newly.StringDecoder.decode("", ""));
                    title = item.getString(newly.StringDecoder.decode("", ""));
                    // The local named title is passed as the channelCode argument and currentTitle
                    // as the cache key, so an already cached page is returned without creating a
                    // new one.
                    currentFragment = getChannelFragment(title, item.getString(newly.StringDecoder.decode("", "")), currentTitle, position);
                    // updateQuotes is skipped only when the channel value equals one decoded code.
                    if (!title.equals(newly.StringDecoder.decode("", ""))) {
                        updateQuotes();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 设置toolbar隐藏监听
        appBarLayout.addOnOffsetChangedListener(this);
        // Highlights the tab of the pager's current item before the initial index is applied
        // below.
        tabLayout.selectTab(viewPager.getCurrentItem());
        if (null != viewPager) {
            // Setting the item that is already current (such as 0) does not notify the page
            // listener, so currentTitle and currentFragment are resolved here directly.
            viewPager.setCurrentItem(currentIndex);
            father.JetSelf item = channels.get(currentIndex);
            currentTitle = item.getString(newly.StringDecoder.decode("", ""));
            currentFragment = getChannelFragment(item.getString(newly.StringDecoder.decode("", "")), item.getString(newly.StringDecoder.decode("", ""))
                    , currentTitle, currentIndex);
        }
        // Created only now, so a refreshOnShow or refreshAll before this point skips the popup
        // check.
        popupChecker = new wait.PopupChecker(getActivity());
        // A numeric initial tab collapses the app bar so the chosen channel page is in view, for
        // example "3".
        if (!TextUtils.isEmpty(initialTab) && episode.DataUtil.isNumber(initialTab)) {
            appBarLayout.setExpanded(false);
        }
        // Red dots come from stored values, so they are set once here without any request.
        updateRedDots();
    }

    // 跳转频道
    public void switchChannel(String stat) {
        // Only a non-empty numeric string is acted on; "2" stores index 2 and, once the pager
        // exists, selects it and collapses the app bar, while anything else is ignored.
        if (!TextUtils.isEmpty(stat)) {
            if (episode.DataUtil.isNumber(stat)) {
                int index = Integer.valueOf(stat);
                // Stored before the pager check, so a call made before initData still picks the
                // page initData opens.
                this.currentIndex = index;
                if (null != viewPager) {
                    viewPager.setCurrentItem(index);
                    appBarLayout.setExpanded(false);
                }
            }
        }
    }

    // 根据频道类型获取（或缓存）频道页面
    public final BaseFragment getChannelFragment(String channelCode, String channelName, String title, int index) {
        // Pages are cached by title, not by code, so two channels with the same title resolve to
        // the same fragment instance.
        if (fragmentCache.containsKey(title)) {
            spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
            return fragmentCache.get(title);
        } else {
            BaseFragment plugin = null;
            // Codes are compared in order and the first match wins; each branch stores its new
            // instance under the title before returning it.
            if (!TextUtils.isEmpty(channelCode) && channelCode.equals(newly.StringDecoder.decode("", ""))) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
                plugin = apple.FlashFragment.newInstance();
                fragmentCache.put(title, plugin);
            } else if (!TextUtils.isEmpty(channelCode) && channelCode.equals(newly.StringDecoder.decode("", ""))) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
                plugin = escape.CalendarFragment.create();
                fragmentCache.put(title, plugin);
            } else if (!TextUtils.isEmpty(channelCode) && channelCode.equals(newly.StringDecoder.decode("", ""))) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
                plugin = confidence.JetSelf.newInstance();
                fragmentCache.put(title, plugin);
            } else if (!TextUtils.isEmpty(channelCode) && channelCode.equals(newly.StringDecoder.decode("", ""))) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
                plugin = housing.HomeAnalysisFragment.newInstance();
                fragmentCache.put(title, plugin);
            } else if (!TextUtils.isEmpty(channelCode) && channelCode.equals(newly.StringDecoder.decode("", ""))) {
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
                // Quote-list pages are created with the title and true.
                plugin = weapon.QuoteListFragment.newInstance(title, true);
                fragmentCache.put(title, plugin);
            } else {
                // 默认频道页面
                spiritual.Logger.debug(newly.StringDecoder.decode("", "") + title);
                // The default branch reads one more string from channels.get(index), so here the
                // index must be a valid channel position.
                plugin = cope.NewsItemFragment.newInstance(title, channelCode, channelName, channels.get(index).getString(newly.StringDecoder.decode("", "")));
                fragmentCache.put(title, plugin);
                spiritual.Logger.debug(newly.StringDecoder.decode("", ""));
            }
            return plugin;
        }
    }

    /**
     * Starts pinned, so the first offset callback at 0 (expanded) unpins it and applies the side
     * margins and bordered background.
     */
    public boolean tabsPinned = true;    // 标记 频道栏处于哪个状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment inside the condition sets initialTab whenever arguments exist, even to a
        // non-numeric value; currentIndex changes only for a numeric one, and initData later reads
        // both.
        if (null != getArguments() && !TextUtils.isEmpty(initialTab = getArguments().getString(newly.StringDecoder.decode("", ""))) && episode.DataUtil.isNumber(initialTab)) {
            currentIndex = Integer.valueOf(initialTab);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the refresh layout and drops the reference once the fragment is destroyed.
        if (null != refreshLayout) {
            refreshLayout.release();
            refreshLayout = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown: quotes update, the banner and quote view start, the event view plays and the
        // popup check runs. Hidden: all three stop and any guide tip is dismissed.
        if (!hidden) {
            updateQuotes();
            if (null != banner) banner.start();
            refreshOnShow();
            if (null != productView) {
                productView.setRunning(true);
            }
            if (null != eventView) eventView.setPlaying(true);
        } else {
            if (null != banner) banner.stop();
            if (null != productView) {
                productView.setRunning(false);
            }
            if (null != eventView) eventView.setPlaying(false);
            if (guideTip != null) {
                guideTip.dismiss();
                // Clearing the field lets showPointGuide build a new tip later instead of reusing
                // a dismissed one.
                guideTip = null;
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //折叠高度变化监听
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) { // toolbar完全折叠
            if (!tabsPinned) {
                setTabsPinned(true);
            }
            refreshLayout.setScrollStatus(false);
        } else if (verticalOffset == 0) { // 展开
            refreshLayout.setScrollStatus(true);
            if (tabsPinned) {
                setTabsPinned(false);
            }
        } else {  // 中间状态
            refreshLayout.setScrollStatus(false);
            if (tabsPinned) {
                setTabsPinned(false);
            }
        }
        // The threshold is four status-bar heights: with a 24 px bar it is 96 px, so an offset of
        // -100 gives dark icons and the opaque colour.
        if (statusBarView.getLayoutParams().height * 4 < Math.abs(verticalOffset)) {
            if (whiteIcons) {
                useDarkIcons();
            }
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_e));
        } else {
            if (!whiteIcons) {
                useLightIcons();
            }
            // Below the threshold the colour's alpha scales with four times the scrolled share:
            // offset -48 with a 400 px range gives 48*4/400 = 0.48, so an opaque colour gets alpha
            // 122.
            toolbar.setBackgroundColor(applyAlpha(getResources().getColor(R.color.color_e), Math.abs(verticalOffset * 1f) * 4 / appBarLayout.getTotalScrollRange()));
        }
        // The 300 dp threshold is converted with the screen density (900 px at density 3); the
        // flag makes 1 post once when crossing down and 0 once when coming back.
        if (Math.abs(verticalOffset) >= (int)(cultural.ScreenUtil.getInstance().getDensity(getContext()) * 300)) {
            if (!topStatePosted) {
                topStatePosted = true;
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), 1);
            }
        } else {
            if (topStatePosted) {
                topStatePosted = false;
                boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), 0);
            }
        }
    }

    /**
     * 按比例调整颜色透明度
     */
    public int applyAlpha(int color, float fraction) {
        // Keeps red, green and blue and only scales the existing alpha; the compound assignment
        // truncates to int, so alpha 255 with fraction 0.48 becomes 122.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = Color.alpha(color);
        alpha *= fraction;
        return Color.argb(alpha, red, green, blue);
    }

    public final void fitStatusBar() {
        // initView calls this before initData registers the offset listener, so onOffsetChanged
        // reads the fitted status-bar height as its threshold base.
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        int height = cultural.ScreenUtil.getInstance().getStatusBarHeight(statusBarView);
        layoutParams.height = height;
        statusBarView.setLayoutParams(layoutParams);
    }

    // 设置频道栏宽度和背景
    public void setTabsPinned(boolean stata) {
        tabsPinned = stata;
        // Fresh 44 dp layout params replace the old ones on each call; pinned tabs get no margins
        // and the plain colour, unpinned tabs get 12 dp margins on both sides and the bordered
        // drawable.
        LinearLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cultural.ScreenUtil.getInstance().dpToPx(44, getActivity()));
        int margion;
        if (stata) {
            margion = 0;
        } else {
            margion = cultural.ScreenUtil.getInstance().dpToPx(12, getActivity());
        }
        layoutParams.rightMargin = margion;
        layoutParams.leftMargin = margion;
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setBackgroundResource(stata ? R.color.color_e : R.drawable.border_left_right_common_1);
    }

    public void refreshQuickEntry() {
        if (quickEntryView != null) {
            // Null before initView binds the view.
            quickEntryView.reload();
        }
    }

    public final void refreshOnShow() {
        if (productView != null) {
            // Unlike refreshAll, this does not reload the banner, events or chat info; the popup
            // check here is not forced.
            productView.reset();
        }
        if (popupChecker != null) {
            popupChecker.check(false);
        }
    }

    public final void refreshBannerState() {
        if (bannerHelper != null) {
            spiritual.Logger.info(TAG, newly.StringDecoder.decode("", ""));
            // Passes the static update type from the banner config on every call.
            bannerHelper.update(bike.BannerConfig.updateType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes restart what onStop paused.
        if (firstResume) {
            firstResume = false;
        } else {
            // 页面从后台切换回来后重载
            if(!isHidden()) refreshOnShow();
            if (null != banner) {
                banner.start();
            }
            if (null != productView) {
                productView.setRunning(true);
            }
            if (null != eventView) eventView.setPlaying(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume and onHiddenChanged: all three views stop together so the carousel
        // and quote view don't run in the background.
        if (null != banner) {
            banner.stop();
        }
        if (null != productView) {
            productView.setRunning(false);
        }
        if (null != eventView) eventView.setPlaying(false);
    }

    /**
     * Created lazily with one flag per banner item on the first report.
     */
    public boolean[] reportedPages = null;

    // 每个轮播页只上报一次
    public final void reportBannerPage(int index) {
        // Out-of-range indices fall back to 0: with three items, -1 or 5 both report item 0.
        demonstration.RecordList home_tabs = bannerHelper.items;
        if (index < 0 || index >= home_tabs.size()) {
            index = 0;
        }
        if (null == reportedPages) {
            reportedPages = new boolean[home_tabs.size()];
            for (int i = 0; i < home_tabs.size(); i++) {
                reportedPages[i] = false;
            }
        }
        father.JetSelf homeTabsData = home_tabs.get(index);
        int tabsId = homeTabsData.getInt(newly.StringDecoder.decode("", ""));
        // Each index is reported once, with an int id read from its item under a decoded key,
        // through a new HomeApi instance.
        if (!reportedPages[index]) {
            reportedPages[index] = true;
            virus.HomeApi plugin = new virus.HomeApi();
            plugin.reportView(hostActivity, tabsId, newly.StringDecoder.decode("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    // 加载活动栏数据
    public void loadEvents() {
        // A non-empty list fills and shows the event view; a null or empty response, a failed cast
        // or a failed request hides it.
        homeApi.requestEvents(hostActivity, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    demonstration.RecordList response = (demonstration.RecordList) o;
                    if (null != response && response.size() > 0) {
                        eventView.setData(response);
                        eventView.setVisibility(View.VISIBLE);
                    } else {
                        eventView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    eventView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {
                eventView.setVisibility(View.GONE);
            }
        });
    }

    // 更新红点显示
    public void updateRedDots() {
        // Two stored counts drive the dots; user type 0 hides both dots whatever the counts are.
        int statues = highly.UserStore.getInstance().getInt(newly.StringDecoder.decode("", ""));
        int putongStatus = highly.UserStore.getInstance().getInt(newly.StringDecoder.decode("", ""));


        Log.i(TAG, newly.StringDecoder.decode("", "") + statues +
                newly.StringDecoder.decode("", "") + putongStatus
        );
        // The message dot uses the sum: counts 3 and 0 with user type 1 show only the message dot,
        // while 0 and 2 show both dots.
        if (statues + putongStatus > 0) {
            if (highly.UserStore.getInstance().getUserType() == 0) {
                messageRedDot.setVisibility(View.GONE);
            } else {
                messageRedDot.setVisibility(View.VISIBLE);
            }
        } else {
            messageRedDot.setVisibility(View.GONE);
        }
        if (putongStatus > 0) {
            if (highly.UserStore.getInstance().getUserType() == 0) {
                chatRedDot.setVisibility(View.GONE);
            } else {
                chatRedDot.setVisibility(View.VISIBLE);
            }
        } else {
            chatRedDot.setVisibility(View.GONE);
        }
    }

    public final void useDarkIcons() {
        // Sets the flag before anything else, so onOffsetChanged doesn't call this again while the
        // offset stays past the threshold.
        whiteIcons = false;
        menuButton.setImageResource(R.mipmap.a_icon_menu);
        customButton.setImageResource(R.mipmap.egjh_custom);
        messageButton.setImageResource(R.mipmap.egjh_home_message);
        try {
            // Any exception from the status-bar style is swallowed, so the icon swap above still
            // stands.
            StatusBarStyle.with(hostActivity).darkFont(true).build().apply();
        } catch (Exception e) {
        }
    }

    public final void useLightIcons() {
        // Mirror of useDarkIcons: the flag is set first and the white icons are applied even if
        // the status-bar call throws.
        whiteIcons = true;
        try {
            StatusBarStyle.with(hostActivity).darkFont(false).build().apply();
        } catch (Exception e) {
        }
        menuButton.setImageResource(R.mipmap.a_icon_menu_white);
        customButton.setImageResource(R.mipmap.egjh_custom_white);
        messageButton.setImageResource(R.mipmap.egjh_home_message_white);
    }

    // 轮播图点击
    public class BannerClickListener implements OnBannerListener {
        @Override
        public void OnBannerClick(Object data, int position) {
            try {
                if (null != bannerHelper && null != bannerHelper.items) {
                    father.JetSelf item = bannerHelper.items.get(position);
                    if (null == item) {
                        return;
                    }
                    bannerHelper.openItem(getActivity(), item);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 轮播图初始化
     */
    public final void initBanner() {
        // The banner fills the screen width at a 1080:630 ratio: 1080 px wide gives 630 px high,
        // 720 gives 420.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        float width = cultural.ScreenUtil.getInstance().getScreenWidth(getActivity());
        layoutParams.width = (int) width;
        layoutParams.height = (int) (width / 1080f * 630f);
        String tag = newly.StringDecoder.decode("", "");
        spiritual.Logger.debug(tag + layoutParams.width + newly.StringDecoder.decode("", "") + layoutParams.height);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != pageIndicator) {
                    // Both the indicator and the report use position - 1, so banner position 1
                    // maps to item 0, and a report index outside the list falls back to 0 in
                    // reportBannerPage.
                    pageIndicator.select(position - 1);
                }
                try {
                    reportBannerPage(position - 1);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Pages rotate every 5000 ms.
        banner.setLoopTime(5000);
    }

    // 加载新手引导
    public void showMenuGuide() {
        // A stored flag under a decoded key, once true, skips the menu guide for good.
        if (highly.UserStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
            return;
        }
        //视图刷新监听
        guideLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (null == guideTip) {
                    guideTip = new dog.GuideTip(hostActivity);
                    guideTip.anchorTo(menuButton, suffer.ResUtils.getString(R.string.tips_title_home_menu));
                    guideTip.setOnActionListener(new department.OnActionListener() {
                        @Override
                        public void onAction(int state) {
                            showPointGuide();
                        }
                    });
                    guideTip.show();
                    // Stored right after showing, so the menu guide appears at most once even if
                    // it is never acted on.
                    highly.UserStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
                }
                // Removes itself after the first layout pass; the null check above keeps a second
                // tip from being built.
                menuButton.getViewTreeObserver().removeOnGlobalLayoutListener(guideLayoutListener);
            }
        };
        menuButton.getViewTreeObserver().addOnGlobalLayoutListener(guideLayoutListener);
    }

    // 菜单引导之后显示快捷入口的引导
    public void showPointGuide() {
        // Once the point-guide flag is set, any open tip is dismissed and cleared and nothing more
        // is shown.
        if (highly.UserStore.getInstance().getBoolean(newly.StringDecoder.decode("", ""), false)) {
            if (guideTip != null) {
                guideTip.dismiss();
                guideTip = null;
            }
            return;
        } else if (guideTip == null) {
            // Reuses the tip left by the menu guide when there is one.
            guideTip = new dog.GuideTip(hostActivity);
        }
        if (quickEntryView != null) {
            // Anchors to the quick entry at index 2; if that entry is missing, nothing is shown
            // and the flag is not stored, so the guide can run on a later call.
            View infoAndQuickLay = quickEntryView.getEntryView(2);
            if (infoAndQuickLay != null) {
                guideTip.attachTo(infoAndQuickLay, suffer.ResUtils.getString(R.string.tips_title_point), dog.GuideTip.POINT_GRAVITY);
                guideTip.setOnActionListener(new department.OnActionListener() {
                    @Override
                    public void onAction(int state) {
                        if (guideTip != null) {
                            guideTip.dismiss();
                            guideTip = null;
                        }
                    }
                });
                // The reused tip may still be showing from the menu guide, so show is only called
                // when it is not.
                if (!guideTip.isShowing()) {
                    guideTip.show();
                }
                highly.UserStore.getInstance().putBoolean(newly.StringDecoder.decode("", ""), true);
            }
        }
    }

    @Override
    public void onEventMain(fear.AppEvent event) {
    }

    @Override
    public void onEvent(fear.AppEvent event) {
    }

    // 加载聊天入口数据
    public void loadChatInfo() {
        // Logged-out users get no request, and the chat entry keeps its current state.
        if (!highly.AccountState.getInstance().isLoggedIn()) {
            return;
        }
        new ancient.ChatApi(hostActivity).requestChatInfo(hostActivity, 1, new highly.RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject response = (JSONObject) o;
                    demonstration.RecordList list = new demonstration.RecordList();
                    // Only the first record of the array read under a decoded key is used.
                    episode.DataUtil.fillList(list, response.optJSONArray(newly.StringDecoder.decode("", "")));
                    if (list.size() > 0) {
                        father.JetSelf item = list.get(0);
                        int showType = item.getInt(newly.StringDecoder.decode("", ""));
                        boolean isShow = false;
                        // Type 1 always shows the entry; type 2 shows it only while one count is
                        // below the other, so 3 and 5 show it and 5 and 5 hide it.
                        if (showType == 1 || (showType == 2 && item.getInt(newly.StringDecoder.decode("", ""))
                                < item.getInt(newly.StringDecoder.decode("", "")))) {
                            // 设置内容
                            chatEntryView.bind(item);
                            // Runs after bind, so the quote view gets the codes of the record just
                            // bound.
                            updateQuotes();
                            chatEntryView.setVisibility(View.VISIBLE);
                            isShow = true;
                        } else {
                            chatEntryView.setVisibility(View.GONE);
                        }
                        // Both flags always get the same value as the entry's visibility.
                        highly.UserStore.getInstance().chatVisible = isShow;
                        highly.UserStore.getInstance().chatEnabled = isShow;
                    } else {
                        chatEntryView.setVisibility(View.GONE);
                        highly.UserStore.getInstance().chatVisible = false;
                        highly.UserStore.getInstance().chatEnabled = false;
                    }
                    // After any successful parse, FALSE is posted with hula under a decoded key,
                    // whether or not the entry is shown.
                    boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), Boolean.FALSE);
                } catch (Exception e) {
                    // Any parse or bind error hides the entry and clears both flags; a failed
                    // request below only hides it and leaves the flags unchanged.
                    chatEntryView.setVisibility(View.GONE);
                    highly.UserStore.getInstance().chatVisible = false;
                    highly.UserStore.getInstance().chatEnabled = false;
                }
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {
                chatEntryView.setVisibility(View.GONE);
            }
        });
    }

    // 加载轮播图
    public final void loadBanner() {
        // The banner position is sent as a string; the response is a string that bannerHelper
        // parses into image URLs and items.
        homeApi.requestBanner(getActivity(), bike.BannerConfig.bannerPosition + "", new highly.RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                try {
                    String notice = ((String) o).trim();                                                              //去首尾空格
                    if (bannerHelper == null) return;
                    bannerHelper.parse(notice);
                    // An empty list gets one blank URL, so the adapter and indicator still have a
                    // single page.
                    if (bannerHelper.imageUrls.size() == 0) {
                        bannerHelper.imageUrls.add(" ");
                    }
                    banner.setVisibility(View.VISIBLE);
                    banner.setBackgroundResource(R.color.color_e);
                    banner.setAdapter(new BannerImageAdapter<String>(bannerHelper.imageUrls) {

                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            Glide.with(getActivity())
                                    .load(data)
                                    .into(holder.imageView);
                        }
                    });

                    banner.setOnBannerListener(new BannerClickListener());
                    // One indicator dot per URL, starting at dot 0; any exception in this block
                    // leaves the previous banner unchanged, as does a failed request.
                    pageIndicator.setup(getContext(), bannerHelper.imageUrls.size(), 0, (R.drawable.unselected_radius_new), (R.drawable.selected_radius_new), false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {
            }
        });
    }

    // 回到顶部
    public void scrollToTop() {
        // Logs whether it is running on the main looper.
        spiritual.Logger.info(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "") + (Looper.getMainLooper() == Looper.myLooper()));
        if (currentFragment != null) {
            // Only news, flash and calendar pages actually scroll; JetSelf pages refresh and
            // analysis pages reset their paging instead.
            if (currentFragment instanceof cope.NewsItemFragment) {
                ((cope.NewsItemFragment) currentFragment).scrollToTop();
            } else if (currentFragment instanceof apple.FlashFragment) {
                ((apple.FlashFragment) currentFragment).scrollToTop();
            } else if (currentFragment instanceof escape.CalendarFragment) {
                ((escape.CalendarFragment) currentFragment).scrollToTop();
            } else if (currentFragment instanceof confidence.JetSelf) {
                ((confidence.JetSelf) currentFragment).refresh();
            } else if (currentFragment instanceof housing.HomeAnalysisFragment) {
                ((housing.HomeAnalysisFragment) currentFragment).resetPage();
            }
        }
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // Setting the behaviour's offset to 0 expands the app bar at once, without animation.
            if (Math.abs(appBarLayoutBehavior.getTopAndBottomOffset()) > 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        // Clears the flag and posts 0 even if 0 was already posted, so listeners always see the
        // top state after this call.
        topStatePosted = false;
        boom.JetSelf.ventrodorsal().hula(newly.StringDecoder.decode("", ""), 0);
    }

    // 更新未读数
    @Override
    public void updateUnreadCount(int state) {
        super.updateUnreadCount(state);
        // The quote view only hears of the change while the fragment is resumed and visible; the
        // chat badge and a quote-list page are updated every time.
        if (null != productView && isResumed() && !isHidden()) {
            productView.onUnreadChanged(state);
        }
        if (null != chatEntryView) chatEntryView.setUnreadCount(state);
        if (currentFragment instanceof weapon.QuoteListFragment) {
            ((weapon.QuoteListFragment) currentFragment).updateUnreadCount(state);
        }
    }
}
