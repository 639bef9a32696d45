/*
 * Hosts a configurable web page inside a fragment. onCreate reads the page arguments. initView
 * wires the title bar and error views, decorates the start URL with buildUrl and posts
 * loadInitialUrl, which starts a 20-second timeout before loading. The WebViewClient and
 * PageChromeClient callbacks then share state (firstPage, skipNextPage, hasError, loadTimedOut,
 * targetUrl, currentUrl, lastUrl) that decides whether a finished page is revealed, an error view
 * appears, or the load is retried through pageConfig. Intercepted links go through handleUrl to
 * other screens, intents or the LinkHandler, and the left title button runs goBackOrExit,
 * confirmExit and a chain of dialogs. A JavaScript bridge gives user data to same-origin pages and
 * collects image URLs, and file-chooser requests are completed from onActivityResult with
 * compressed images.
 */
package web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import composition.AppState;

import father.JetSelf;

import monitor.BaseFragment;


import codec.StringCodec;

import refugee.Flags;

import highly.AppInfo;
import highly.AppPrefs;
import highly.Navigator;
import highly.RemoteConfig;
import core.UrlConfig;

import late.ImageUtils;
import church.CompressCallback;
import cultural.DeviceUtils;

import rarely.ActionDialog;
import minor.ConfirmDialog;
import bridge.Dialogs;
import dog.TipsDialog;

import leave.StringUtils;

import hyh.ph.bn.R;

import distant.lay.minor.imagination.LineFacilityActivity;
import luck.military.essential.CustomWebView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import spiritual.LogUtil;

import especially.barrel.knock.SafetyAccompanyActivity;

import media.ChooserEvents;
import money.ContactHelper;
import media.FileChooser;

import highway.ItemRepository;

import activity.ActivityTradeHelper;

import composition.NetworkUtils;

import suffer.ResUtils;

import reflect.citizen.map.PaymentResult;

import virus.ReadRecorder;

import vacation.SessionHelper;



import department.ActionListener;
import ui.WebHostActivity;

import position.UrlDecoder;

import watch.french.quality.highway.CountDownView;
import dramatically.adjustment.depending.NetErrorView;
import consciousness.friendly.afraid.AccountLockingView;
import especially.profession.gun.CommonTitleBar;
import distant.plate.basically.discussion.WebProgressBar;

/**
 * The View.OnClickListener implementation is empty. Clicks are handled by the anonymous listeners
 * attached in initView.
 */
public class WebViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static, so one value is shared by every instance. onCreate overwrites it with
     * Flags.getVersionCode() whenever arguments exist, and buildUrl substitutes it into the URL as
     * its last placeholder replacement.
     */
    public static int retryLimit = 10;
    /**
     * Menu item consulted by the first right title button. A value of 0 makes that branch do
     * nothing.
     */
    public int itemId = 0;
    public CustomWebView webView;
    public CommonTitleBar titleBar;
    public View topDivider;
    /**
     * 加载进度条
     */
    public WebProgressBar progressBar;
    public NetErrorView errorLayout;
    public AccountLockingView tipsLayout;
    public Gson gson = new Gson();

    /**
     * onPageStarted resets this to 0. goBackOrExit walks the history only while it is 0 and exits
     * the page for any other value.
     */
    public int loadState = 0;
    public String initialUrl;
    /**
     * Stays true until the first onPageFinished whose URL equals targetUrl. While it is true,
     * finishes for other URLs (redirect steps) are ignored, and timeouts or errors may retry
     * through pageConfig.
     */
    public boolean firstPage = true;
    public String homeUrl = StringCodec.decode("", "");
    public String logTag = StringCodec.decode("", "");

    public CountDownView countDownLayout;
    /**
     * One Timer thread per fragment. startTimeout schedules on it, and onDestroy cancels it and
     * sets it to null.
     */
    public Timer timer = new Timer();
    /**
     * Only the most recently scheduled task is held, so cancelTimeout can cancel just that one.
     */
    public TimerTask timeoutTask;
    public orientation.LoginHelper loadingTracker;
    /**
     * Set when the timeout gave up and showed the error view, which keeps updateRightButton from
     * revealing the WebView. Each startTimeout clears it.
     */
    public boolean loadTimedOut = false;
    /**
     * URL of the first accepted page. goBackOrExit, onTitleLeftClick and the exit dialog reload
     * it, and goBackOrExit compares it with lastUrl to tell whether the user is still on the entry
     * page.
     */
    public String currentUrl = "";
    /**
     * Most recent URL seen. It is updated in shouldOverrideUrlLoading, in onPageFinished and on
     * every onProgressChanged tick, and the title-button and back logic match markers against it.
     */
    public String lastUrl = "";
    /**
     * onPageStarted writes this on the UI thread and getUserInfo reads it on the bridge thread.
     * volatile makes the latest started URL visible there.
     */
    private volatile String pageUrl = "";
    /**
     * Two pending upload callbacks. fileCallback comes from openFileChooser (one Uri) and
     * filePathCallbacks from onShowFileChooser (Uri array). onActivityResult feeds whichever is
     * set, and clearFileCallbacks answers null.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Created during field initialisation, so handleMessage runs on the looper of the thread that
     * built the fragment. The Timer thread only sends a message, and the view changes happen here.
     */
    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Message 1 is the only one the task from startTimeout sends.
                if (msg.what == 1) {
                    LogUtil.d(logTag, StringCodec.decode("", ""));
                    // On the first page, when pageConfig has another entry, the timeout becomes a
                    // retry. skipNextPage makes onPageFinished ignore the abandoned load, the
                    // WebView is hidden, and loadInitialUrl rebuilds targetUrl from pageConfig's
                    // base URL.
                    if (firstPage && pageConfig != null && pageConfig.hasNext()) {
                        skipNextPage = true;
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        loadInitialUrl();
                        return;
                    }
                    // Otherwise the load is abandoned. loadTimedOut keeps updateRightButton from
                    // revealing the page later, and the error view shows the host of targetUrl
                    // after the no-network text.
                    loadTimedOut = true;
                    cancelTimeout();
                    String error = StringUtils.getHostFromUrl(targetUrl);
                    String message = StringCodec.decode("", "") + error;
                    LogUtil.i(logTag, message);
                    errorLayout.setTextValue(ResUtils.getString(R.string.no_network_error3) + StringCodec.decode("", "") + error);
                    errorLayout.setVisibility(View.VISIBLE);
                    progressBar.setWebProgress(100);
                    webView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.complete();
                    }
                }
            } catch (Exception e) {
                LogUtil.e(StringCodec.decode("", ""), e);
            }
        }
    };
    /**
     * Read from the arguments in onCreate before the layout is inflated. getLayoutId and the main
     * branch of initView both depend on it: the new layout uses titleBar, the other uses
     * backImage.
     */
    public boolean useNewLayout = false;
    public String pageTitle;
    public String pageType;
    public String targetUrl;
    /**
     * Set by handleLoadError and cleared by retryLoad. While it is true, onPageFinished ignores
     * every finish, so a page loaded after an error stays hidden until a retry.
     */
    public boolean hasError = false;
    public String pageName = "";
    public ActionDialog shareDialog;
    public ActionDialog exitDialog;
    /**
     * When true, the second right button follows URL markers in initView and updateRightButton.
     * When false, it follows rightButtonText and rightButtonUrl from updateTitleBar.
     */
    public boolean rightButtonEnabled = false;
    public String pageTag;
    /**
     * Copy of the AppPrefs dark-mode value taken in initView. buildUrl and showShareDialog read
     * this copy, while confirmExit and showCountDown read AppPrefs directly.
     */
    public boolean darkMode = false;
    /**
     * 右按钮地址
     */
    public String rightButtonUrl = "";
    /**
     * 右按钮文字
     */
    public String rightButtonText = "";
    /**
     * When true, the left title button reloads currentUrl once instead of asking for exit
     * confirmation. onTitleLeftClick clears it after that reload.
     */
    public boolean reloadPending = false;
    /**
     * Raw text from the arguments. When it is non-empty, initView builds pageConfig from it, so
     * loadInitialUrl prefixes a base URL and the retry-on-failure path is enabled.
     */
    public String configText = "";
    public LinkHandler linkHandler;
    /**
     * 页面参数
     */
    public JetSelf pageArgs;
    public ImageView backImage;
    /**
     * One-shot flag set before a pageConfig retry. The next onPageFinished consumes and clears it
     * without showing anything, and onReceivedError skips its super call while the flag is set.
     */
    public boolean skipNextPage = false;
    public String pendingUrl = "";
    public ConfirmDialog confirmDialog;
    public FileChooser fileChooser;
    public TipsDialog tipDialog;
    /**
     * Kept in a field so the listener can remove itself after its first layout pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * readImageUrl fills this in arrival order, duplicates included. uniqueImageUrls filters the
     * list when an image is opened.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public UrlConfig pageConfig;
    public PageListener listener;

    @Override
    public int getLayoutId() {
        // useNewLayout must already be set, and onCreate does that from the arguments.
        return useNewLayout ? R.layout.fragment_sys_webview : R.layout.fragment_sys_webview2;
    }

    @Override
    public void initView() {
        // The snapshot is taken before buildUrl runs further down, because buildUrl picks the page
        // title pair from this field.
        darkMode = AppPrefs.getInstance().darkMode;

        titleBar = (CommonTitleBar) rootView.findViewById(R.id.main_tab_title_bar);
        topDivider = rootView.findViewById(R.id.top_divide);
        errorLayout = (NetErrorView) rootView.findViewById(R.id.error_layout);
        tipsLayout = (AccountLockingView) rootView.findViewById(R.id.locking_tips_layout);
        webView = (CustomWebView) rootView.findViewById(R.id.webview);
        progressBar = (WebProgressBar) rootView.findViewById(R.id.webProgressbar);
        countDownLayout = (CountDownView) rootView.findViewById(R.id.count_down_layout);
        linkHandler = new LinkHandler();
        if (useNewLayout) {
            if (titleBar != null) {
                if (rightButtonEnabled) {
                    titleBar.setLeftButtonVisible(true);
                    // With rightButtonEnabled, the second right button's icon depends on which
                    // decoded marker the start URL contains. Only the first marker also schedules
                    // the one-time tip over that button.
                    if (initialUrl.contains(StringCodec.decode("", ""))) {
                        titleBar.setRightResource2(R.mipmap.iv_video_title, R.string.deposit_help);
                        titleBar.setRight2Rule();
                        showTipsAfterLayout();
                    } else if (initialUrl.contains(StringCodec.decode("", ""))) {
                        titleBar.setRightResource2(R.mipmap.egjh_custom, 0);
                        titleBar.setRight2Rule();
                    }
                } else {
                    // Without rightButtonEnabled only the button color is set here. Its text
                    // arrives later through updateTitleBar.
                    titleBar.rightButton.setColorValue(getResources().getColor(R.color.color_k), getResources().getColor(R.color.color_k));
                }
                titleBar.setAppTitle(pageName);
                titleBar.setBtnClickListener(new ActionListener() {
                    @Override
                    public void onAction(int id) {
                        LogUtil.print(StringCodec.decode("", "") + lastUrl);
                        // In URL-driven mode, the second right button acts on whichever marker
                        // lastUrl contains: it loads a fixed URL in place, opens one in a new web
                        // page, or calls ContactHelper.contact. Otherwise, text equal to draw_help
                        // opens a help page, and any other text loads rightButtonUrl between two
                        // decoded pieces.
                        if (id == R.id.title_right_btn2) {
                            if (rightButtonEnabled) {
                                if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(StringCodec.decode("", ""))) {
                                    String url = StringCodec.decode("", "");
                                    webView.loadUrl(url);
                                } else if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(StringCodec.decode("", ""))) {
                                    String url = StringCodec.decode("", "");
                                    JetSelf args0 = new JetSelf();
                                    args0.putString(StringCodec.decode("", ""), url);
                                    args0.putString(StringCodec.decode("", ""), StringCodec.decode("", ""));
                                    Navigator.openWebPage(getActivity(), args0, true, false);
                                } else if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(StringCodec.decode("", ""))) {
                                    new ContactHelper().contact(getActivity());
                                }
                            } else {
                                if (!TextUtils.isEmpty(rightButtonUrl)) {
                                    if (rightButtonText.equals(ResUtils.getString(R.string.draw_help))) {
                                        String url = StringCodec.decode("", "");
                                        JetSelf args0 = new JetSelf();
                                        args0.putString(StringCodec.decode("", ""), url);
                                        args0.putString(StringCodec.decode("", ""), StringCodec.decode("", ""));
                                        Navigator.openWebPage(getActivity(), args0, true, false);
                                    } else {
                                        String url = StringCodec.decode("", "") + rightButtonUrl + StringCodec.decode("", "");
                                        webView.loadUrl(url);
                                    }
                                }
                            }
                        } else if (id == R.id.title_right_btn) {
                            // First right button. On a matching lastUrl it returns result code 311
                            // to the caller and finishes. Otherwise it opens the menu page for
                            // itemId when the repository entry has a non-zero value under the
                            // decoded key, and shows a tip when it does not.
                            if (lastUrl.contains(StringCodec.decode("", ""))) {
                                getActivity().setResult(311);
                                getActivity().finish();
                            } else if (itemId != 0) {
                                JetSelf menu = ItemRepository.getInstance().getItemById(itemId);
                                if (menu != null && menu.getInt(StringCodec.decode("", "")) != 0) {
                                    Navigator.openMenuPage(getActivity(), itemId, menu.getInt(StringCodec.decode("", "")), 0, null);
                                } else {
                                    showToast(ResUtils.getString(R.string.bulletin_quote_tips));
                                }
                            }
                        } else if (id == R.id.title_left_btn) {
                            onTitleLeftClick();
                        }
                    }
                });
                titleBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Old layout: the back image starts hidden, and tapping it only finishes the activity.
            backImage = (ImageView) rootView.findViewById(R.id.webBackImage);
            backImage.setVisibility(View.GONE);
            backImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // When the host activity shows its overlay, the back image stays hidden and
        // translateProgress moves the progress bar up by 50 dp.
        if (getActivity() != null && getActivity() instanceof WebHostActivity) {
            LinearLayout overlayLayout = ((WebHostActivity) getActivity()).overlayLayout;
            if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
                if (backImage != null) {
                    backImage.setVisibility(View.GONE);
                }
                translateProgress(-50);
            }
        }
        if (pageType.equals(StringCodec.decode("", ""))) {
            topDivider.setVisibility(View.VISIBLE);
        }
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryLoad();
            }
        });
        tipsLayout.setBtnClickListener(new AccountLockingView.OnTipClickListener() {
            @Override
            public void onTipClick(int id) {
                if (id == R.id.tv_tip1) {
                    Navigator.openLockPage(getActivity(), false);
                } else if (id == R.id.tv_tip2) {
                    new ContactHelper().contact(getActivity());
                }
            }
        });
        // 设置加载进度条
        progressBar.start();
        progressBar.setProgress(10);
        // With no connection, the error view is shown and the bar is completed at once. The load
        // below is still posted, so the timeout or error callbacks take over from there.
        if (!NetworkUtils.isConnected()) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100);
            if (progressBar != null) {
                progressBar.complete();
            }
        } else {
            errorLayout.setVisibility(View.GONE);
        }
        try {
            // Any exception from setting the window flag is swallowed so setup continues.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
        }
        ensureCacheDir();
        setupWebView();
        // pageConfig has to exist before the posted loadInitialUrl runs, because that call
        // prefixes its base URL.
        if (!TextUtils.isEmpty(configText)) {
            this.pageConfig = new UrlConfig(configText);
        }
        // URLs containing the domain held in that string resource skip buildUrl and are loaded
        // unchanged.
        if (!initialUrl.contains(ResUtils.getString(R.string.udesk_domain))) {
            initialUrl = buildUrl(initialUrl);
        }
        String strInitialUrl = initialUrl;
        LogUtil.i(logTag, StringCodec.decode("", "") + strInitialUrl);
        // 延迟执行 loadUrl
        webView.post(() -> {
            loadInitialUrl();
        });
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 加载初始 URL（根据是否有 pageConfig 处理）
     */
    public final void loadInitialUrl() {
        // Returns quietly for calls that arrive after onDestroyView has set webView to null.
        if (webView == null) {
            return;
        }
        // With pageConfig, targetUrl is its base URL followed by initialUrl: base B and initialUrl
        // "/p" give "B/p". Without pageConfig, initialUrl is used as is.
        if (pageConfig != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.pageConfig.getBaseUrl()).append(initialUrl);
            this.targetUrl = sb.toString();
        } else {
            this.targetUrl = this.initialUrl;
        }
        LogUtil.d(logTag, StringCodec.decode("", "") + this.targetUrl);
        // The timer starts before loadUrl so the 20-second window covers the whole load. targetUrl
        // is also what onPageFinished, onProgressChanged and getUserInfo compare against.
        startTimeout();
        this.webView.loadUrl(targetUrl);
        storm.JetSelf.ventrodorsal().munich(
                AppPrefs.getInstance().getUserType() + StringCodec.decode("", "") + targetUrl, false, true);
    }

    /**
     * 处理加载错误（根据页面和配置决定是重试配置或显示错误页）
     */
    public void handleLoadError(int errorCode, String description) {
        // onReceivedError passes the failing URL as description. Calls arriving after the fragment
        // is detached are ignored.
        if (!isAdded()) {
            return;
        }
        // Same rule as the timeout handler: on the first page, while pageConfig has another entry,
        // the page is reloaded instead of showing an error.
        if (firstPage && pageConfig != null && pageConfig.hasNext()) {
            skipNextPage = true;
            cancelTimeout();
            webView.setVisibility(View.GONE);
            loadInitialUrl();
            return;
        }
        // The error text is no_network_error3, a separator, the numeric code, a second separator
        // and the failing host. For example, code -2 on host h reads "<text><sep>-2<sep>h".
        skipNextPage = false;
        String error = StringUtils.getHostFromUrl(description);
        LogUtil.i(logTag, StringCodec.decode("", "") + error);
        StringBuilder sb0 = new StringBuilder();
        sb0.append(ResUtils.getString(R.string.no_network_error3));
        sb0.append(StringCodec.decode("", ""));
        sb0.append(errorCode);
        sb0.append(StringCodec.decode("", ""));
        sb0.append(error);
        errorLayout.setTextValue(sb0.toString());
        errorLayout.setVisibility(View.VISIBLE);
        progressBar.setWebProgress(100);
        webView.setVisibility(View.GONE);

        LogUtil.w(StringCodec.decode("", ""), StringCodec.decode("", ""));
        if (listener != null) {
            LogUtil.w(StringCodec.decode("", ""), StringCodec.decode("", ""));
            listener.onLoadError();
        }
        if (progressBar != null) {
            progressBar.complete();
        }
        // hasError is set last. From here on, onPageFinished ignores finishes until retryLoad
        // clears it.
        hasError = true;
    }

    /**
     * 显示标题栏，未设置页面名时使用网页标题
     */
    public final void updateTitle(String url, String title) {
        // A pageName from the arguments takes precedence; the web page title is used only when
        // pageName is empty.
        LogUtil.d(logTag, title + StringCodec.decode("", "") + url);
        if (!isAdded()) {
            return;
        }
        if (this.titleBar == null) {
            return;
        }
        titleBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(pageName)) {
            this.titleBar.setAppTitle(title);
        }
    }

    /**
     * 重试加载按钮点击处理
     */
    public void retryLoad() {
        // hasError is cleared first so onPageFinished can act on the reload that resumeLoad
        // starts.
        this.hasError = false;
        resumeLoad();
    }

    /**
     * 收到事件时，若正在显示错误页则重新加载
     */
    @Override
    public void registerEvents() {
        // Subscribes to a Bundle event; the payload is ignored. A retry starts only if the error
        // view is visible when the event arrives.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringCodec.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void accept(Bundle bundle) throws Exception {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    retryLoad();
                }
            }
        }));
    }

    /**
     * 返回处理：优先返回上一级 URL，或退出页面
     */
    public void goBackOrExit() {
        // At a homeUrl page, currentUrl is reloaded. Otherwise both URLs are cut at the first
        // decoded separator and compared: URLs that differ only after it count as the entry page,
        // so the page exits. A different page goes back in history when it can, and exits
        // otherwise.
        if (loadState == 0) {
            String message = lastUrl + StringCodec.decode("", "") + currentUrl;
            LogUtil.d(logTag, message);
            if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(homeUrl)) {
                webView.loadUrl(currentUrl);
            } else {
                String nlastUrl = !TextUtils.isEmpty(lastUrl) && lastUrl.contains(StringCodec.decode("", "")) ? lastUrl.split(StringCodec.decode("", ""))[0] : lastUrl;
                String ntargetUrl = currentUrl.contains(StringCodec.decode("", "")) ? currentUrl.split(StringCodec.decode("", ""))[0] : currentUrl;
                // An empty currentUrl means no page has been accepted yet, so there is nothing to
                // return to.
                if (TextUtils.isEmpty(currentUrl) || nlastUrl.equals(ntargetUrl)) {
                    exitPage(getActivity());
                } else if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    exitPage(getActivity());
                }
            }
        } else {
            exitPage(getActivity());
        }
    }

    public final void setupWebView() {
        // Small-WebView mode and CustomWebView.setup run before the settings are read and changed.
        CustomWebView.setSmallWebViewEnabled(true);
        webView.setup(webView);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        String sUserAgent = settings.getUserAgentString();
        // 添加 User Agent
        settings.setUserAgentString(sUserAgent + StringCodec.decode("", ""));
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSavePassword(false);
        // The app cache gets no size limit. Cache, database and geolocation data each go to a
        // directory from getDir with mode 0 (MODE_PRIVATE).
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getActivity().getDir(StringCodec.decode("", ""), 0).getPath());
        settings.setDatabasePath(getActivity().getDir(StringCodec.decode("", ""), 0).getPath());
        settings.setGeolocationDatabasePath(getActivity().getDir(StringCodec.decode("", ""), 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Compatibility mode lets HTTPS pages load some HTTP subresources.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 注入 JS 接口
        webView.addJavascriptInterface(new JsInterface(this), StringCodec.decode("", ""));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView web, String url) {
                // The filters run in order. Errors come first; on the first page, any URL other
                // than targetUrl (a redirect step) comes next; then a single skip after a
                // pageConfig retry. Only a page that passes all three is processed.
                String message = StringCodec.decode("", "") + hasError + StringCodec.decode("", "") + url;
                LogUtil.d(logTag, message);
                if (hasError) {
                    return;
                } else if (firstPage && !url.equals(targetUrl)) {
                    return;
                }
                if (skipNextPage) {
                    skipNextPage = false;
                    return;
                }
                if (backImage != null) {
                    backImage.setVisibility(View.GONE);
                }
                // The first accepted finish records currentUrl as the entry page and reports
                // success to pageConfig.
                if (firstPage) {
                    currentUrl = url;
                    firstPage = false;
                    if (pageConfig != null) {
                        pageConfig.onSuccess();
                    }
                }
                lastUrl = url;
                if (listener != null) {
                    listener.onLoadFinished();
                }
                // updateRightButton also cancels the timeout and reveals the WebView, so a page
                // becomes visible only through this path.
                updateTitle(url, web.getTitle());
                updateRightButton(lastUrl);

                if (progressBar != null) {
                    progressBar.complete();
                }
                super.onPageFinished(web, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // getUserInfo checks this URL against targetUrl.
                pageUrl = url;
                loadState = 0;
                String message = StringCodec.decode("", "") + url;
                LogUtil.d(logTag, message);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    LogUtil.log(StringCodec.decode("", "") + errorCode + StringCodec.decode("", "") + failingUrl);
                    storm.JetSelf.ventrodorsal().munich(
                            StringCodec.decode("", "") + errorCode + StringCodec.decode("", "") + failingUrl, false, true);
                    // -10 is the WebViewClient code for an unsupported URL scheme. For failing
                    // URLs with the decoded prefix, a toast is shown before the usual error
                    // handling.
                    if (failingUrl.startsWith(StringCodec.decode("", "")) && errorCode == -10) {
                        showToast(StringCodec.decode("", ""));
                    }
                    if (isAdded()) {
                        handleLoadError(errorCode, failingUrl);
                    }
                } catch (Exception e) {
                    LogUtil.d(logTag, StringCodec.decode("", "") + e.getMessage());
                }
                // super is called only when no pageConfig retry is pending.
                if (!skipNextPage) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(logTag, StringCodec.decode("", "") + url);
                storm.JetSelf.ventrodorsal().munich(StringCodec.decode("", "") + url, false, true);
                try {
                    // lastUrl is updated before handleUrl, so even links that open other screens
                    // become lastUrl for the title-button and back logic.
                    lastUrl = "" + url;
                    // Returning true keeps the WebView on its current page. When handleUrl returns
                    // false or throws, control falls through to the default handling.
                    if (isAdded() && handleUrl(url)) {
                        return true;
                    }
                } catch (Exception e) {
                    LogUtil.d(logTag, StringCodec.decode("", "") + e.getMessage());
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new PageChromeClient());
        // Remote debugging of web content is switched on for the whole process unless
        // Flags.isExternal() is true.
        if (!Flags.isExternal()) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onClick(View arg0) {

    }

    /**
     * 在 URL 上拼接并替换公共参数
     *
     * @param url url
     * @return 返回最终 URL
     */
    public final String buildUrl(String url) {
        // Null or empty input is returned unchanged. Otherwise a parameter string is appended with
        // one of two decoded joins, chosen by whether the URL already contains a decoded marker. A
        // page title and a 1/0 flag follow, and then the placeholders are replaced.
        if (url != null && url.length() > 0) {
            String withParams;
            if (url.contains(StringCodec.decode("", ""))) {
                withParams = url + StringCodec.decode("", "") + StringCodec.decode("", "");
            } else {
                withParams = url + StringCodec.decode("", "") + StringCodec.decode("", "");
            }
            String first;
            String second;
            // The title pair depends on darkMode, and two pageType values override the result. It
            // is stored in pageTitle because toAppPage passes it on later.
            if (darkMode) {
                first = "";
                second = "";
            } else {
                first = "";
                second = "";
            }
            pageTitle = StringCodec.decode(first, second);
            if (pageType.equals(StringCodec.decode("", ""))) {
                pageTitle = StringCodec.decode("", "");
            } else if (pageType.equals(StringCodec.decode("", ""))) {
                pageTitle = StringCodec.decode("", "");
            }
            // The title is added only when the URL does not already carry it, so a value supplied
            // by the caller wins.
            if (!withParams.contains(StringCodec.decode("", ""))) {
                withParams = withParams + StringCodec.decode("", "") + pageTitle;
            }
            String full;
            // The branch picks which decoded prefix carries the flag. The value is 1 when the
            // AppPrefs flag is true and 0 otherwise.
            if (pageTitle.equals(StringCodec.decode("", ""))) {
                full = withParams + StringCodec.decode("", "") + (AppPrefs.getInstance().getFlag(StringCodec.decode("", ""), false) ? 1 : 0);
            } else {
                full = withParams + StringCodec.decode("", "") + (AppPrefs.getInstance().getFlag(StringCodec.decode("", ""), false) ? 1 : 0);
            }
            // For user type 0, three replacements insert empty text where other types insert the
            // user token, the ancient.JetSelf.doings() value and userCode. Version name, MAC
            // address, version code and retryLimit go in for both. The replacements run in
            // sequence, so text inserted by one is scanned by each later replace.
            if (AppPrefs.getInstance().getUserType() == 0) {
                url = full.replace(StringCodec.decode("", ""), "")
                        .replace(StringCodec.decode("", ""), "")
                        .replace(StringCodec.decode("", ""), AppInfo.getVersionName())
                        .replace(StringCodec.decode("", ""), DeviceUtils.getInstance().getMacAddress(getActivity()))
                        .replace(StringCodec.decode("", ""), StringCodec.decode("", ""))
                        .replace(StringCodec.decode("", ""), "")
                        .replace(StringCodec.decode("", ""), "" + AppInfo.getVersion())
                        .replace(StringCodec.decode("", ""), "" + retryLimit);
            } else {
                url = full.replace(StringCodec.decode("", ""), AppPrefs.getInstance().getUserToken())
                        .replace(StringCodec.decode("", ""), ancient.JetSelf.doings())
                        .replace(StringCodec.decode("", ""), AppInfo.getVersionName())
                        .replace(StringCodec.decode("", ""), DeviceUtils.getInstance().getMacAddress(getActivity()))
                        .replace(StringCodec.decode("", ""), StringCodec.decode("", ""))
                        .replace(StringCodec.decode("", ""), AppPrefs.getInstance().userCode)
                        .replace(StringCodec.decode("", ""), "" + AppInfo.getVersion())
                        .replace(StringCodec.decode("", ""), "" + retryLimit);
            }
        }
        return url;
    }

    /**
     * 布局完成后在标题栏右侧显示一次提示弹窗
     */
    public void showTipsAfterLayout() {
        // The tip appears once until this preference is cleared: the flag is written when the tip
        // shows and checked here on entry.
        if (AppPrefs.getInstance().getBoolean(StringCodec.decode("", ""), false)) {
            return;
        }
        if (titleBar != null) {
            // Waits for a layout pass so the right button is measured before the tip is anchored
            // to it. The listener removes itself after its first call, and the tipDialog null
            // check prevents a second tip.
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tipDialog == null) {
                        tipDialog = new TipsDialog(getActivity());
                        tipDialog.show(titleBar.rightButton, ResUtils.getString(R.string.tips_title_to_learn), TipsDialog.POSITION_LEFT);
                        tipDialog.show();
                        AppPrefs.getInstance().putBoolean(StringCodec.decode("", ""), true);
                    }
                    titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                }
            };
            titleBar.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public final boolean ensurePermissions() {
        // The chooser is created lazily. ensurePermissions always returns true, and
        // onShowFileChooser hands that to the WebView as "request taken". Only a cancel releases
        // the callbacks here; grant and denial do nothing.
        if (this.fileChooser == null) {
            this.fileChooser = new FileChooser(getActivity(), this);
        }
        this.fileChooser.show(new ChooserEvents.Listener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onCancel() {
                clearFileCallbacks();
            }
        });
        return true;
    }

    /**
     * 有网络时隐藏错误页并重新加载页面
     */
    public void resumeLoad() {
        // Offline, nothing happens and the error view stays. Online, pageConfig.reset() runs
        // before loadInitialUrl, so the reload takes its base URL from the reset config.
        if (!NetworkUtils.isConnected()) return;
        if (errorLayout != null) errorLayout.setVisibility(View.GONE);
        if (webView != null) {
            if (pageConfig != null) {
                pageConfig.reset();
            }
            loadInitialUrl();
        }
    }

    public final void updateProgress(int newProgress) {
        // While the error view is visible the bar is held at complete. Above 70 percent, a back
        // image that is still visible is hidden.
        if (progressBar != null) {
            if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                progressBar.complete();
            } else {
                progressBar.setWebProgress(newProgress);
            }
        }
        if (newProgress > 70 && backImage != null && backImage.getVisibility() == View.VISIBLE) {
            backImage.setVisibility(View.GONE);
        }
    }

    public final void ensureCacheDir() {
        // mkdirs also creates missing parent folders; its return value is not checked.
        String webCachePath = ImageUtils.getExternalDirPath();
        File file = new File(webCachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void startTimeout() {
        // Each call schedules a new task 20000 ms ahead without cancelling the previous one, so
        // callers that retry call cancelTimeout first. Scheduling on a cancelled or null timer
        // throws, and the catch only logs it.
        try {
            loadTimedOut = false;
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    timeoutHandler.sendEmptyMessage(1);
                }
            };
            // 20 秒内未加载完成则按超时处理
            timer.schedule(timeoutTask, 20000L);
        } catch (Exception e) {
            LogUtil.e(StringCodec.decode("", ""), e);
        }
    }

    public void cancelTimeout() {
        // Cancelling a task that already ran has no effect, so a message it already sent still
        // reaches timeoutHandler. Nulling the field makes later calls do nothing.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    public void showCountDown() {
        // The countdown is shown only when it is hidden, lastUrl has the marker, user type is 1,
        // dark mode is off and SessionHelper has not marked the decoded key. The visibility change
        // is posted to the UI thread, while setVisibleView runs on the calling thread.
        if (countDownLayout != null && countDownLayout.getVisibility() != View.VISIBLE && lastUrl.contains(StringCodec.decode("", ""))) {
            if (AppPrefs.getInstance().getUserType() == 1 && !AppPrefs.getInstance().darkMode && !SessionHelper.isMarked(StringCodec.decode("", ""))) {
                hostActivity.runOnUiThread(() -> countDownLayout.setVisibility(View.VISIBLE));
                if (countDownLayout != null) {
                    countDownLayout.setVisibleView(true, StringCodec.decode("", ""), Gravity.TOP | Gravity.RIGHT);
                }
            }
        }
    }

    public void hideCountDown() {
        if (countDownLayout != null && countDownLayout.getVisibility() != View.GONE) {
            // Hiding and stopping the countdown timer both run on the UI thread.
            hostActivity.runOnUiThread(() -> {
                countDownLayout.setVisibility(View.GONE);
                countDownLayout.cancelTimer();
            });
        }
    }

    public final void clearFileCallbacks() {
        // Answering null tells the WebView the selection ended with no file. Only one callback is
        // answered per call, the single-Uri one first.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fileChooser != null) {
            // Forwarded so FileChooser can continue its own permission request flow.
            fileChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent srcData) {
        super.onActivityResult(requestCode, resultCode, srcData);
        // Any result other than OK, including a cancelled picker or camera, releases the pending
        // upload callbacks.
        if (resultCode != Activity.RESULT_OK) {
            clearFileCallbacks();
            return;
        }
        // Request 3 uses a returned data Uri directly. With no intent, it tries the path from
        // fileChooser.getPath and then fileChooser.photoPath. If neither names an existing file,
        // photoPath is cleared and the callbacks stay pending.
        if (requestCode == 3) {
            try {
                Uri photoUri = null;
                if (srcData != null) {
                    photoUri = srcData.getData();
                } else {
                    String imgPath = fileChooser.getPath(srcData);
                    if (TextUtils.isEmpty(imgPath) || !(new File(imgPath)).exists()) {
                        imgPath = fileChooser.photoPath;
                        if (TextUtils.isEmpty(imgPath) || !(new File(imgPath)).exists()) {
                            fileChooser.photoPath = null;
                            return;
                        }
                    }
                    photoUri = Uri.fromFile(new File(imgPath));
                }
                // Compression runs asynchronously. Both outcomes forward the Uri given to the
                // callback to whichever upload callback is set, so the page still receives a file
                // when compression fails.
                ImageUtils.compressImageAsync(hostActivity, photoUri, new CompressCallback() {
                    @Override
                    public void onError(Throwable t, Uri photoUri) {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(photoUri);
                        }
                        if (filePathCallbacks != null) {
                            filePathCallbacks.onReceiveValue(new Uri[]{photoUri});
                        }
                    }

                    @Override
                    public void onSuccess(Uri photoUri) {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(photoUri);
                        }
                        if (filePathCallbacks != null) {
                            filePathCallbacks.onReceiveValue(new Uri[]{photoUri});
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else if (requestCode == 4) {
            try {
                Uri photoUri = null;
                // Request 4 uses the Uri prepared by the chooser on Android 10 (Q) and later.
                // Older versions resolve a file path the same way as request 3.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (fileChooser.photoUri != null) {
                        photoUri = fileChooser.photoUri;
                    }
                } else {
                    String imgPath = fileChooser.getPath(srcData);
                    if (TextUtils.isEmpty(imgPath) || !(new File(imgPath)).exists()) {
                        imgPath = fileChooser.photoPath;
                        if (TextUtils.isEmpty(imgPath) || !(new File(imgPath)).exists()) {
                            fileChooser.photoPath = null;
                            return;
                        }
                    }
                    photoUri = Uri.fromFile(new File(imgPath));
                }
                ImageUtils.compressImageAsync(hostActivity, photoUri, new CompressCallback() {
                    @Override
                    public void onError(Throwable t, Uri photoUri) {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(photoUri);
                        }
                        if (filePathCallbacks != null) {
                            filePathCallbacks.onReceiveValue(new Uri[]{photoUri});
                        }
                    }

                    @Override
                    public void onSuccess(Uri photoUri) {
                        if (fileCallback != null) {
                            fileCallback.onReceiveValue(photoUri);
                        }
                        if (filePathCallbacks != null) {
                            filePathCallbacks.onReceiveValue(new Uri[]{photoUri});
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * 处理 URL，已处理时返回 true
     */
    public boolean handleUrl(String url) {
        // Returns true when the URL was consumed, and the WebView then stays put. Checks run in
        // order and the first match wins, so a matching pageType sends every link to a sub page
        // before any marker test. Only the final LinkHandler branch or an exception can yield
        // false.
        boolean hasHandled = true;
        try {
            pendingUrl = url;
            LogUtil.d(logTag, StringCodec.decode("", "") + url);
            if (pageType.equals(StringCodec.decode("", ""))) {
                JetSelf sub2url = new JetSelf();
                sub2url.putString(StringCodec.decode("", ""), StringCodec.decode("", ""));
                sub2url.putString(StringCodec.decode("", ""), url);
                sub2url.putBoolean(StringCodec.decode("", ""), Boolean.TRUE);
                Navigator.openSubPage(getActivity(), sub2url);
            } else if (url != null && url.contains(StringCodec.decode("", ""))) {
                // The marker branches below hand the URL, or a URL derived from it, to other apps
                // through intents with decoded actions.
                Intent intent = new Intent(StringCodec.decode("", ""), Uri.parse(url));
                startActivity(intent);
            } else if (url != null && url.contains(StringCodec.decode("", ""))) {
                if (DeviceUtils.getInstance().isAppInstalled(getActivity(), StringCodec.decode("", ""))) {
                    // The text from four characters past the marker's position to the end is
                    // substituted into a decoded template URI.
                    String urlName = url.substring(url.indexOf(StringCodec.decode("", "")) + 4);
                    Intent intent = new Intent(StringCodec.decode("", ""), Uri.parse(StringCodec.decode("", "").replace(StringCodec.decode("", ""), urlName)));
                    startActivity(intent);
                } else {
                    // When the app is missing, a tip dialog appears, and the URL still counts as
                    // handled.
                    Dialogs.createTip(getActivity(), 0, R.string.qq_not_found, R.string.btn_close).show();
                }
            } else if (url != null && url.contains(StringCodec.decode("", ""))) {
                try {
                    Intent intent = new Intent(StringCodec.decode("", ""), Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    // When no activity accepts the intent, the remotely configured message is
                    // shown only while the fragment is resumed, visible and attached.
                    if (isResumed() && !isHidden() && getActivity() != null) {
                        this.showToast(RemoteConfig.getInstance().getConfig().optString(StringCodec.decode("", "")));
                    }
                }
            } else if (url.contains(StringCodec.decode("", "")) || url.contains(StringCodec.decode("", ""))) {
                // URLs with either marker are consumed, but only the first marker also loads the
                // error page.
                if (url.contains(StringCodec.decode("", ""))) {
                    loadErrorPage();
                }
            } else if (url.endsWith(StringCodec.decode("", ""))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringCodec.decode("", ""), uri);
                startActivity(intent);
            } else if (url.contains(StringCodec.decode("", ""))) {
                if (!AppState.isLoggedIn()) {
                    Navigator.openLoginPage(hostActivity, true);
                } else {
                    if (AppPrefs.getInstance().getUserType() == 2) {
                        new ActivityTradeHelper(hostActivity).start(1, StringCodec.decode("", ""));
                    } else {
                        Navigator.openPayPage(hostActivity, 0.0);
                    }
                }
            } else if (url.contains(StringCodec.decode("", ""))) {
                new ContactHelper().contact(hostActivity);
            } else if (url.contains(StringCodec.decode("", ""))) {
                // Only URLs with the inner marker open anything. The piece between the first and
                // second separator is URL-decoded and launched. Other URLs matching the outer
                // marker are consumed with no action.
                if (url.contains(StringCodec.decode("", ""))) {
                    String webParam = url.split(StringCodec.decode("", ""))[1];
                    String wnU = UrlDecoder.decode(webParam);
                    Intent it = new Intent(StringCodec.decode("", ""), Uri.parse(wnU));
                    startActivity(it);
                }
            } else if (url.startsWith(StringCodec.decode("", ""))) {
                Uri uri = Uri.parse(UrlDecoder.decode(url));
                Intent intent = new Intent(StringCodec.decode("", ""), uri);
                startActivity(intent);
            } else {
                // The LinkHandler makes the final decision. When it declines and the URL is on
                // homeUrl, exit confirmation is switched off before the WebView loads the link.
                hasHandled = linkHandler.handle(getActivity(), url);
                if (!hasHandled) {
                    if (url.contains(homeUrl)) {
                        LogUtil.d(logTag, homeUrl);
                        linkHandler.needConfirm = false;
                    }
                }
            }
        } catch (Exception e) {
            hasHandled = false;
            String message = StringCodec.decode("", "") + e.getMessage();
            LogUtil.d(logTag, message);
        }
        return hasHandled;
    }

    public final void loadErrorPage() {
        // Loads a fixed decoded URL in the same WebView. It is called from handleUrl and two
        // seconds after a matching page finishes in updateRightButton.
        LogUtil.log(StringCodec.decode("", ""));
        if (webView != null) {
            webView.loadUrl(StringCodec.decode("", ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the view is created, which is why getLayoutId and initView can
        // rely on useNewLayout, pageType and initialUrl.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageArgs = getArguments().getParcelable(StringCodec.decode("", ""));
            if (pageArgs != null) {
                // 获取父页面中需要使用的参数
                pageType = pageArgs.getString(StringCodec.decode("", ""));
                pageName = pageArgs.getString(StringCodec.decode("", ""));
                initialUrl = pageArgs.getString(StringCodec.decode("", ""));
                useNewLayout = pageArgs.getBoolean(StringCodec.decode("", ""));
                rightButtonEnabled = pageArgs.getBoolean(StringCodec.decode("", ""));
                configText = pageArgs.getString(StringCodec.decode("", ""));
                pageTag = pageArgs.getString(StringCodec.decode("", ""));
            }
            // retryLimit is overwritten whenever arguments exist, even if they hold no JetSelf
            // parcel.
            retryLimit = Flags.getVersionCode();
            LogUtil.d(logTag, StringCodec.decode("", "") + initialUrl);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        sustain.JetSelf.getInstance().submit(ItemRepository.getInstance().buildRequestIds(0));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onDestroy() {
        // This branch runs only if onDestroyView left webView set.
        if (this.webView != null) {
            webView.setVisibility(View.GONE);
            this.webView.destroy();
            this.webView = null;
        }
        if (loadingTracker != null) {
            loadingTracker.release();
            loadingTracker = null;
        }
        try {
            // The timer and handler are stopped so that no pending timeout reaches views after
            // destruction. super.onDestroy runs last, inside the same try.
            cancelTimeout();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (this.timeoutHandler != null) {
                this.timeoutHandler.removeCallbacksAndMessages(null);
                this.timeoutHandler = null;
            }
            super.onDestroy();
        } catch (Exception e) {
            LogUtil.e(StringCodec.decode("", ""), e);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is detached from its parent first. Loading then stops, script and clients
        // are removed and history is cleared before destroy, so no page callback reaches the
        // fragment afterwards. The confirm dialog is cancelled because it was built on the
        // activity.
        super.onDestroyView();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(webView);
            }
            webView.setWebViewClientExtension(null);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViewsInLayout();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
    }

    /**
     * 处理返回事件
     */
    public boolean handleBack() {
        // Returns false so the host handles back when there is no WebView, the fragment is not
        // visible to the user, or there is no history. On a marker URL it leaves instead of
        // stepping back: SafetyAccompanyActivity goes home, any other activity finishes. Otherwise
        // it steps back and reports true, including when detached.
        if (webView == null || !getUserVisibleHint() || !webView.canGoBack()) return false;
        if (isAdded()) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && url.contains(StringCodec.decode("", ""))) {
                Activity m = getActivity();
                if (m instanceof SafetyAccompanyActivity) {
                    SafetyAccompanyActivity mainActivity = (SafetyAccompanyActivity) m;
                    mainActivity.goHome();
                } else {
                    m.finish();
                }
                return true;
            }
            webView.goBack();
        }
        return true;
    }

    public void updateTitleBar(final String title, final String btnText, final String url) {
        // The widget changes are posted to the UI thread, but rightButtonUrl is written at once.
        // For a short time, rightButtonUrl can therefore be newer than rightButtonText.
        if (titleBar == null || this.hostActivity == null) {
            return;
        }
        this.hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setAppTitle(title);
                rightButtonText = btnText;
                // A decoded special text shows an icon with no text color, any other text becomes
                // the label, and empty text hides the button.
                if (btnText.equals(StringCodec.decode("", ""))) {
                    titleBar.setRightResource2(R.mipmap.iv_add_title, 0);
                    titleBar.rightButton.setColorValue(0, 0);
                } else {
                    titleBar.setRightResource2(0, btnText);
                    titleBar.rightButton.setColorValue(getResources().getColor(R.color.color_k), getResources().getColor(R.color.color_k));
                }
                titleBar.setRight2Rule();
                if (TextUtils.isEmpty(btnText)) {
                    titleBar.setRightButton2(false);
                } else {
                    titleBar.setRightButton2(true);
                }
            }
        });

        this.rightButtonUrl = url;
    }

    public void confirmExit(Activity activity, boolean weather) {
        // Decision order: if the LinkHandler sets exitDirectly, the page exits at once. In dark
        // mode, weather false exits and weather true opens the share dialog. Otherwise the
        // confirmation dialog is shown, created once and reused while it exists.
        if (linkHandler.exitDirectly) {
            exitPage(getActivity());
        } else {
            if (!weather && AppPrefs.getInstance().darkMode) {
                exitPage(getActivity());
            } else {
                if (weather && AppPrefs.getInstance().darkMode) {
                    showShareDialog(activity);
                } else {
                    if (confirmDialog == null) {
                        SpannableString title;
                        // With remote config disabled and userLevel 2, the key phrase in the title
                        // is colored. If the phrase starts at index 6 and has 4 characters,
                        // characters 6 to 9 get the span.
                        if (!RemoteConfig.getInstance().isEnabled() && AppPrefs.getInstance().userLevel == 2) {
                            String remind = ResUtils.getString(R.string.deposit_index_retrun_title_for_bsize);
                            title = new SpannableString(remind);
                            String tip = ResUtils.getString(R.string.deposit_index_retrun_key_for_bsize);
                            int start = remind.indexOf(tip);
                            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D));
                            title.setSpan(span, start, start + tip.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            title = new SpannableString(ResUtils.getString(R.string.deposit_index_retrun_title));
                        }
                        String sure = ResUtils.getString(R.string.deposit_index_retrun_btn_1);
                        String delete = ResUtils.getString(R.string.deposit_index_retrun_btn_2);
                        confirmDialog = new ConfirmDialog(activity, title, sure, delete);
                        confirmDialog.setCancelable(false);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setOnButtonClickListener(new ActionListener() {
                            @Override
                            public void onAction(int id) {
                                // Positive keeps the user on the page. Negative leads to the exit
                                // dialog when weather is true, and otherwise exits. Either way the
                                // dialog is dismissed and dropped, so the next call builds a fresh
                                // one.
                                if (id == R.id.action_btn_pos) {
                                } else if (id == R.id.action_btn_neg) {
                                    if (weather) {
                                        showExitDialog(activity);
                                    } else {
                                        exitPage(getActivity());
                                    }
                                }
                                confirmDialog.dismiss();
                                confirmDialog = null;
                            }
                        });
                    }
                    if (confirmDialog != null) {
                        confirmDialog.show();
                    }
                    // Dismissing by any route sets the field to null, so confirmDialog is null
                    // whenever no dialog is on screen.
                    confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            if (confirmDialog != null) {
                                confirmDialog.cancel();
                                confirmDialog = null;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 触发关闭事件
     */
    public void exitPage(Activity activity) {
        // The exit action comes from the page arguments: one decoded action opens the main page,
        // and any other finishes the activity. Nothing happens when the activity is null or
        // already finishing.
        String action = pageArgs.getString(StringCodec.decode("", ""));
        String message = StringCodec.decode("", "") + action;
        LogUtil.d(logTag, message);
        if (activity != null && !activity.isFinishing()) {
            if (action.equals(StringCodec.decode("", ""))) {
                Navigator.openMainPage(activity, StringCodec.decode("", ""), 0);
            } else {
                activity.finish();
            }
        }
    }

    /*
     * 页面加载完成后显示页面，并设置右按钮显示或隐藏
     */
    public void updateRightButton(String url) {
        // Called from onPageFinished with lastUrl. Cancelling the timeout here marks the load as
        // done. Unless the timeout already gave up, the error view is hidden, the WebView is
        // shown, a read record is stored for pageTag, and a matching URL switches to the error
        // page 2000 ms later.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        cancelTimeout();
        if (!loadTimedOut) {
            errorLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(pageTag)) {
                new ReadRecorder().record(hostActivity, pageTag, StringCodec.decode("", ""), 2);
            }
            if (url.contains(StringCodec.decode("", ""))) {
                new Handler().postDelayed(() -> {
                    loadErrorPage();
                }, 2000L);
            }
        }
        // In URL-driven mode, each marker sets the second right button's icon or hides it. In the
        // other mode, the button is only hidden on a matching lastUrl, and updateTitleBar's
        // setting stays otherwise.
        if (rightButtonEnabled) {
            if (titleBar != null) {
                if (url.contains(StringCodec.decode("", ""))) {
                    titleBar.setRightResource2(R.mipmap.iv_video_title, R.string.deposit_help);
                    titleBar.setRightButton2(true);
                } else if (url.contains(StringCodec.decode("", ""))) {
                    titleBar.setRightResource2(R.mipmap.egjh_custom, 0);
                    titleBar.setRightButton2(true);
                } else {
                    titleBar.setRightButton2(false);
                }
            }
        } else {
            if (titleBar != null && lastUrl.contains(StringCodec.decode("", ""))) {
                titleBar.setRightButton2(false);
            }
        }
    }

    public void onTitleLeftClick() {
        // Checks run in order. A first marker asks for confirmation without the weather path. A
        // homeUrl page drops confirmation and goes back, as does needConfirm being off. Otherwise
        // a pending reload of currentUrl comes before the weather-path confirmation.
        if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(StringCodec.decode("", ""))) {
            confirmExit(hostActivity, false);
        } else if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(homeUrl)) {
            linkHandler.needConfirm = false;
            goBackOrExit();
        } else if (!linkHandler.needConfirm) {
            goBackOrExit();
        } else {
            if (reloadPending) {
                webView.loadUrl(currentUrl);
                reloadPending = false;
            } else {
                confirmExit(hostActivity, true);
            }
        }
    }

    public final void showShareDialog(Activity activity) {
        // Built once and reused. The light style is applied after show when the darkMode snapshot
        // is false.
        if (shareDialog == null) {
            shareDialog = ActionDialog.create(activity, "", ResUtils.getString(R.string.deposit_index_retrun_title_activite),
                    ResUtils.getString(R.string.deposit_index_retrun_btn_1_activite),
                    ResUtils.getString(R.string.deposit_index_retrun_btn_2_activite),
                    id -> onShareDialogClick(activity, id));
        }
        if (shareDialog != null) {
            shareDialog.setShowClose(true);
            shareDialog.show();
            if (!darkMode) {
                shareDialog.applyLightStyle();
            }
        }
    }

    private void onShareDialogClick(Activity activity, int id) {
        // Positive only closes the dialog. Negative exits and opens the data page built from the
        // LinkHandler's title, content, type and extra. The close icon chains to the exit dialog.
        // The dialog is dismissed and dropped in every case.
        if (id == R.id.action_btn_pos) {
        } else if (id == R.id.action_btn_neg) {
            exitPage(getActivity());
            PaymentResult.Data data = new PaymentResult.Data("", "", "", "", this.linkHandler.title, this.linkHandler.content);
            Navigator.openDataPage(this.hostActivity, data, this.linkHandler.type, this.linkHandler.extra);
        } else if (id == R.id.icon_view_close) {
            showExitDialog(activity);
        }
        shareDialog.dismiss();
        shareDialog = null;
    }

    public final void showExitDialog(Activity activity) {
        // Built once; the dismiss listener sets the field to null again, so a later call builds a
        // new dialog.
        if (exitDialog == null) {
            exitDialog = ActionDialog.create(activity, "", ResUtils.getString(R.string.deopsit_question_content),
                    ResUtils.getString(R.string.dialog_to_btn_contact_2),
                    ResUtils.getString(R.string.deopsit_question_yes),
                    id -> onExitDialogClick(activity, id));
        }
        if (exitDialog != null) {
            exitDialog.setShowClose(true);
            exitDialog.show();
        }
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (exitDialog != null) {
                    exitDialog.cancel();
                    exitDialog = null;
                }
            }
        });
    }

    private void onExitDialogClick(Activity activity, int id) {
        // Positive opens contact through ContactHelper. The close icon turns exit confirmation off
        // and reloads currentUrl, keeping the user on the entry page.
        if (id == R.id.action_btn_pos) {
            new ContactHelper().contact(activity);
        } else if (id == R.id.action_btn_neg) {
        } else if (id == R.id.icon_view_close) {
            linkHandler.needConfirm = false;
            if (webView != null) {
                webView.loadUrl(currentUrl);
            }
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
    }

    public final void translateProgress(int pxValue) {
        // Converts dp to pixels with the display density before translating. At density 3.0, -50
        // dp becomes -150 px, moving the bar upward.
        float res = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, getResources().getDisplayMetrics());
        progressBar.setTranslationY(res);
    }

    public final ArrayList<String> uniqueImageUrls() {
        // Keeps the first URL for each tail, where the tail starts at the last occurrence of a
        // decoded separator. Two URLs with the same tail count as one even if their earlier parts
        // differ, and first-appearance order is kept.
        ArrayList<String> imageUrlList = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (String url : imageUrls) {
            if (set.add(url.substring(url.lastIndexOf(StringCodec.decode("", ""))))) {
                imageUrlList.add(url);
            }
        }
        return imageUrlList;
    }

    public void onPageEvent(int what, String url) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Swaps the WebView out of its parent for full-screen video. It also feeds page progress to
     * the timeout and progress bar and stores upload callbacks for the file chooser.
     */
    public class PageChromeClient extends WebChromeClient {
        public View customView = null;
        public IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        // the video will play in a custom view
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // If a callback is already stored, that callback is told its view was hidden and
            // cleared, and the method returns without adding the new view.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
                return;
            }
            // The supplied view takes the WebView's place in the same parent, filling it and
            // centred.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            parms.gravity = Gravity.CENTER;
            parent.addView(view, parms);
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame serves as the video loading view.
            FrameLayout frameLayout = new FrameLayout(getActivity());
            FrameLayout.LayoutParams frameLayoutParams =
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(frameLayoutParams);
            return frameLayout;
        }

        @Override
        public void onHideCustomView() {
            // Reverses onShowCustomView: the callback is notified, the custom view removed and the
            // WebView put back into the same parent.
            if (customView != null) {
                IX5WebChromeClient.CustomViewCallback callback = customViewCallback;
                if (callback != null) {
                    callback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(webView);
                customView = null;
            }
        }

        /**
         * 监听loading进度
         */
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            // Every tick updates lastUrl. Once progress passes 60 on targetUrl, the timeout is
            // cancelled, so a slow finish after that point no longer counts as a timeout.
            lastUrl = "" + webView.getUrl();
            String message0 = StringCodec.decode("", "") + newProgress + StringCodec.decode("", "") + webView.getUrl();
            LogUtil.d(logTag, message0);
            String message1 = StringCodec.decode("", "") + targetUrl;
            LogUtil.d(logTag, message1);
            if (newProgress > 60 && webView.getUrl().equals(targetUrl)) {
                cancelTimeout();
                if (titleBar != null) {
                    // When currentUrl has the marker, the first right button shows win_point while
                    // lastUrl also has the marker, and is hidden otherwise.
                    if (currentUrl.contains(StringCodec.decode("", "")) && lastUrl.contains(StringCodec.decode("", ""))) {
                        titleBar.setRightResource(0, R.string.win_point);
                    } else if (currentUrl.contains(StringCodec.decode("", "")) && !lastUrl.contains(StringCodec.decode("", ""))) {
                        titleBar.setRightButton(false);
                    }
                }
            }
            // Progress goes to the network monitoring hook before the bar is updated.
            NBSWebChromeX5Client.initJSMonitorX5(webView, newProgress);
            updateProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> uploadFile, String accept, String capture) {
            LogUtil.i(logTag, StringCodec.decode("", "") + accept + StringCodec.decode("", "") + capture);
            // Older single-file path: it stores the callback that onActivityResult or a cancel
            // answers later, then opens the chooser.
            fileCallback = uploadFile;
            ensurePermissions();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtil.i(logTag, StringCodec.decode("", ""));
            // Stores the array callback. The true returned by ensurePermissions keeps the WebView
            // from answering the request itself.
            filePathCallbacks = filePathCallback;
            return ensurePermissions();
        }
    }

    /**
     * Page script calls these methods on a thread other than the UI thread.
     */
    public class JsInterface {
        public WeakReference<WebViewFragment> activityRef;

        public JsInterface(WebViewFragment fragment) {
            this.activityRef = new WeakReference<>(fragment);
        }

        @JavascriptInterface
        public String getUserInfo() {
            // 用户信息只交给与打开的页面同源的页面
            if (!leave.StringUtils.isSameOrigin(pageUrl, targetUrl)) {
                return "";
            }
            // The JSON map holds the user token, version name, the ancient.JetSelf.doings() value,
            // MAC address, userCode, version code, a boolean preference keyed by userId and two
            // decoded constants. Any exception also yields an empty string.
            try {
                HashMap<String, Object> param = new HashMap<>();
                param.put(StringCodec.decode("", ""), AppPrefs.getInstance().getUserToken());
                param.put(StringCodec.decode("", ""), AppInfo.getVersionName());
                param.put(StringCodec.decode("", ""), ancient.JetSelf.doings());
                param.put(StringCodec.decode("", ""), DeviceUtils.getInstance().getMacAddress(getActivity()));
                param.put(StringCodec.decode("", ""), AppPrefs.getInstance().userCode);
                param.put(StringCodec.decode("", ""), StringCodec.decode("", ""));
                param.put(StringCodec.decode("", ""), AppInfo.getVersion());
                param.put(StringCodec.decode("", ""), StringCodec.decode("", ""));
                param.put(StringCodec.decode("", ""), AppPrefs.getInstance().getBoolean(AppPrefs.getInstance().userId + StringCodec.decode("", ""), false));
                return gson.toJson(param);
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * 查看图片
         *
         * @param clickUrl 点击的图片地址
         */
        @JavascriptInterface
        public void openImage(String clickUrl) {
            // The viewer gets the de-duplicated list and the position of clickUrl in it, or 0 when
            // it is absent. For example, collected [a, b, a, c] with distinct tails gives [a, b,
            // c], and a click on c opens index 2.
            ArrayList<String> img = uniqueImageUrls();
            int index = 0;
            for (String url : img) {
                if (url.equals(clickUrl))
                    index = img.indexOf(clickUrl);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(StringCodec.decode("", ""), img);
            bundle.putInt(StringCodec.decode("", ""), index);
            intent.putExtra(StringCodec.decode("", ""), bundle);
            intent.setClass(hostActivity, LineFacilityActivity.class);
            hostActivity.startActivity(intent);
        }

        /**
         * 保存图片链接
         */
        @JavascriptInterface
        public void readImageUrl(String url) {
            LogUtil.log(StringCodec.decode("", "") + url);
            // Appends every reported URL; duplicates are filtered later by uniqueImageUrls.
            imageUrls.add(url);
        }

        @JavascriptInterface
        public void toAppPage(String url) {
            // Passes the URL, the pageTitle computed by buildUrl and the fragment's activity to
            // LinkHandler.openAppPage.
            WebViewFragment fragment = activityRef.get();
            linkHandler.openAppPage(fragment.getActivity(), pageTitle, fragment, null, url);
        }
    }

    /**
     * 处理页面回调的接口
     */
    public interface PageListener {
        /**
         * onLoadError fires from handleLoadError once no pageConfig retry remains. onLoadFinished
         * fires from onPageFinished for every accepted finish. A timeout calls neither method.
         */
        void onLoadError();

        void onLoadFinished();
    }
}
