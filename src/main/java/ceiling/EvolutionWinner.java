/*
 * Hosts a Tencent X5 web view inside a fragment: it reads launch arguments in onCreate, binds
 * views and configures the web view in helix(), builds the start URL with buildUrl, and posts
 * loadInitialPage so the first load runs after setup. Each load arms a 20-second one-shot timer.
 * The timer's task sends a message to the main-thread handler, which swaps in the error layout
 * unless progress has already passed 60 and cancelled the timer. Page callbacks keep firstUrl,
 * lastUrl, currentUrl and pageUrl current and route every navigation through onUrlChange and
 * handleUrl. Back presses, file picking (chooser, then onActivityResult, then the stored
 * ValueCallbacks) and a JavaScript bridge all read these same fields and the lazily built dialogs.
 */
package ceiling;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

import consciousness.friendly.afraid.AccountLockingView;

import distant.lay.minor.imagination.LineFacilityActivity;
import distant.plate.basically.discussion.WebProgressBar;

import dramatically.adjustment.depending.MapTraditional;

import especially.profession.gun.WelfareWorker;

import highly.ByMexican;
import highly.SpinWell;

import hyh.ph.bn.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import luck.military.essential.CustomWebView;

import monitor.PrimaryPan;

import newly.JetSelf;

import reflect.citizen.map.PaymentResult;

import shade.DepositFeedbackDialog;

import watch.delivery.service.worried.ModestCoffee;

/**
 * The empty onClick means the View.OnClickListener contract adds no behaviour; real clicks go
 * through the anonymous listeners set up in helix() and the dialogs.
 */
public class EvolutionWinner extends PrimaryPan implements View.OnClickListener {

    /**
     * launchParams comes from the fragment arguments in onCreate and is queried by key with
     * backstairs and helix; finishWith and onUrlChange read it again, so it must be non-null by
     * then. webParams is built in helix(), and its ventrodorsal flag decides whether back walks
     * web history or goes through the dialogs.
     */
    public father.JetSelf launchParams;
    public most.JetSelf webParams;

    /**
     * When non-null, helix() copies its order number and create date into webParams, and
     * loadInitialPage sends a POST with an empty body instead of a GET; setTitleForUrl and
     * showSource read it without a null check.
     */
    public PaymentResult.Data pageData;

    public WelfareWorker titleBar;
    public MapTraditional errorLayout;
    public AccountLockingView tipsLayout;

    public CustomWebView webView;
    public ImageView backImage;
    public WebProgressBar progressBar;

    public Gson gson = new Gson();
    /**
     * Reset to 0 on every onPageStarted; goBackOrFinish only tries history or the start page while
     * it is 0 and otherwise finishes at once.
     */
    public int loadCount = 0;
    /**
     * True until the first onPageFinished without an error, which records that URL as firstUrl;
     * later finishes leave firstUrl alone.
     */
    public boolean firstLoad = true;
    /**
     * Static, so every instance shares it; onCreate overwrites it from
     * refugee.JetSelf.ventrodorsal() and buildUrl writes it into the URL as text.
     */
    public static int pageLimit = 10;

    /**
     * A URL containing exitMarker makes handleUrl clear webParams.ventrodorsal, and onTitleBack
     * and goBackOrFinish treat it as a signal to go back to firstUrl rather than close.
     */
    public String exitMarker = JetSelf.ventrodorsal("", "");
    public String logTag = JetSelf.ventrodorsal("", "");

    /**
     * Optional observer: showLoadError calls onError and each error-free onPageFinished calls
     * onLoaded.
     */
    public LoadListener loadListener;

    /**
     * Each dialog is created on first use. Where a dismiss listener exists, dismissal sets the
     * field back to null so the next request builds a fresh dialog bound to the current activity.
     */
    public minor.JetSelf returnDialog;
    public rarely.ActionDialog activityDialog;
    public rarely.ActionDialog depositDialog;
    public rarely.ActionDialog backDialog;
    public DepositFeedbackDialog feedbackDialog = null;
    public ancient.JetSelf jsBridge;
    public chairman.JetSelf chooser;
    public orientation.JetSelf loadTask;

    /**
     * The Timer runs timeoutTask on its own thread after LOAD_TIMEOUT ms. loadTimedOut then stops
     * showWebAfterLoad from making a late page visible over the error layout.
     */
    public Timer timer = new Timer();
    public TimerTask timeoutTask;
    public boolean loadTimedOut = false;
    /* 页面加载超时时间[ms] */
    private static final int LOAD_TIMEOUT = 20000;
    /**
     * The only message code the handler acts on; any other what value is ignored.
     */
    private static final int SHOW_TIMEOUT_ERROR = 1;
    /**
     * firstUrl is the first page to finish, currentUrl is the built start URL as loaded, and
     * lastUrl follows the latest override, progress tick or finish. pageUrl is volatile because
     * onPageStarted writes it on the UI thread while bridge methods read it from the JavaScript
     * thread.
     */
    public String firstUrl = "";
    public String currentUrl;
    public String lastUrl = "";
    private volatile String pageUrl = "";

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    // Sets loadTimedOut first so a page finishing afterwards stays hidden, stops
                    // the timer, then shows the error text with the formatted start URL and hides
                    // the web view.
                    case SHOW_TIMEOUT_ERROR:
                        spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", ""));
                        loadTimedOut = true;
                        stopTimeout();
                        String url = leave.JetSelf.shammy(currentUrl);
                        spiritual.JetSelf.imprudent(logTag, JetSelf.ventrodorsal("", "") + url);
                        // 显示异常页面
                        errorLayout.setTextValue(suffer.PrimaryPan.imprudent(R.string.no_network_error3) + JetSelf.ventrodorsal("", "") + url);
                        storm.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", "") + currentUrl, false, true);
                        errorLayout.setVisibility(View.VISIBLE);
                        progressBar.setWebProgress(100);
                        webView.setVisibility(View.GONE);
                        if (null != progressBar) {
                            progressBar.complete();
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                spiritual.JetSelf.helix(JetSelf.ventrodorsal("", ""), e);
            }
        }
    };
    /**
     * Set by showLoadError and never reset in this class. Once an error has shown, every later
     * onPageFinished returns early and leaves the error layout in place.
     */
    public boolean errorShown = false;
    public String title = "";
    /**
     * Copied from highly.ChairHand.laparotome().helix in helix(). buildUrl uses it to pick
     * extraParam, and showActivityDialog applies the light style only when it is false.
     */
    public boolean helixEnabled = false;
    /**
     * When true, the next title-bar back while webParams.ventrodorsal is set reloads firstUrl once
     * instead of opening the back dialog.
     */
    public boolean needsReload = false;
    public String entryPoint = "";

    /**
     * entryType and pageType are compared with equals on themselves in helix(), buildUrl,
     * onPageStarted and the dialogs. They must therefore be non-null, which holds only when
     * onCreate found launchParams.
     */
    public String lastHandledUrl = "";
    public String startUrl;
    public String entryType;
    public boolean useTitleBar = false;
    public String sourceId;
    public String pageType;
    public String extraParam;
    /**
     * Filled by the bridge method readImageUrl, possibly with duplicates; uniqueImages gives the
     * de-duplicated view used by openImage.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * fileCallback serves the older openFileChooser path and filePathCallbacks serves
     * onShowFileChooser. onActivityResult delivers the picked Uri to whichever is set, and
     * cancelFileCallbacks delivers null.
     */
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallbacks;

    public View topDivider;

    @Override
    public void counterboy() {

    }

    @Override
    public void elaboration() {
        // Passes the result of highway.JetSelf.aerie().laparotome(0) to
        // sustain.JetSelf.reluctate().papillon.
        sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().laparotome(0));
    }

    @Override
    public void nous() {
        // jsBridge must exist before a feedback submit, because setTitleForUrl calls tomogram on
        // it.
        jsBridge = new ancient.JetSelf(getActivity());
    }

    @Override
    public int getLayoutId() {
        // useTitleBar comes from launchParams in onCreate, so the arguments decide which layout,
        // and which of titleBar or backImage, helix() will find.
        if (useTitleBar) {
            return R.layout.fragment_sys_webview;
        } else {
            return R.layout.fragment_sys_webview2;
        }
    }

    /**
     * Each call clears loadTimedOut and arms a new one-shot task. The task only posts
     * SHOW_TIMEOUT_ERROR, so all view changes happen in the handler.
     */
    public void startTimeout() {
        try {
            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", ""));
            loadTimedOut = false;
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(SHOW_TIMEOUT_ERROR);
                }
            };
            // Timer.schedule throws IllegalStateException once the timer has been cancelled, as
            // onDestroy does; the catch absorbs that.
            timer.schedule(timeoutTask, LOAD_TIMEOUT);
        } catch (Exception e) {
            spiritual.JetSelf.helix(JetSelf.ventrodorsal("", ""), e);
        }
    }

    /**
     * Cancelling a task that has already run does nothing, so this is called freely: from the
     * timeout message itself, from showLoadError, once progress passes 60, and from onDestroy.
     */
    public void stopTimeout() {
        spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", ""));
        if (null != timeoutTask) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Reads a scene value from launchParams. One scene value hands the activity to
     * highly.JetSelf.arpent; any other scene sets result code 213 and finishes. Doing nothing for
     * a null or finishing activity makes repeated calls from several paths harmless.
     */
    public void finishWith(Activity activity) {
        String scene = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
        spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + scene);
        if (null != activity && !activity.isFinishing()) {
            if (scene.equals(JetSelf.ventrodorsal("", ""))) {
                highly.JetSelf.arpent(activity, JetSelf.ventrodorsal("", ""), 0);
            } else {
                activity.setResult(213);
                activity.finish();
            }
        }
    }

    public void showLoadError(int errorCode, String url) {
        // Only runs while attached, because it reads string resources and fragment views. It stops
        // the timer first so the timeout message cannot fire over the error text, which includes
        // the error code and the formatted URL.
        if (isAdded()) {
            stopTimeout();
            String formatUrl = leave.JetSelf.shammy(url);
            spiritual.JetSelf.imprudent(logTag, JetSelf.ventrodorsal("", "") + formatUrl);
            errorLayout.setTextValue(suffer.PrimaryPan.imprudent(R.string.no_network_error3) + JetSelf.ventrodorsal("", "") + errorCode + JetSelf.ventrodorsal("", "") + formatUrl);
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100);
            webView.setVisibility(View.GONE);
            spiritual.JetSelf.hula(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
            if (loadListener != null) {
                spiritual.JetSelf.hula(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
                loadListener.onError();
            }
            if (null != progressBar) {
                progressBar.complete();
            }
            // Marks the error so later onPageFinished calls keep the web view hidden.
            errorShown = true;
        }
    }

    @Override
    public void helix() {
        this.helixEnabled = highly.ChairHand.laparotome().helix;
        titleBar = helix.findViewById(R.id.main_tab_title_bar);
        topDivider = helix.findViewById(R.id.top_divide);
        errorLayout = helix.findViewById(R.id.error_layout);
        tipsLayout = helix.findViewById(R.id.locking_tips_layout);
        webView = helix.findViewById(R.id.webview);
        progressBar = helix.findViewById(R.id.webProgressbar);

        webParams = new most.JetSelf();
        if (pageData != null) {
            // With pageData present, webParams.ventrodorsal starts true. inauthentic then refuses
            // plain history navigation and onTitleBack routes through handleBack and its dialogs.
            webParams.ventrodorsal = true;
            webParams.hula = pageData.getPaymentOrderNo();
            webParams.munich = leave.JetSelf.helix(highly.ChairHand.laparotome().backstairs);
            webParams.hulda = sourceId;
            webParams.imprudent = pageData.getPaymentCreateDate();
        }

        if (useTitleBar) {
            if (titleBar != null) {
                titleBar.setAppTitle(title);
                // Only the left title button reacts; it goes through onTitleBack, which decides
                // between history, reloading firstUrl, a dialog or finishing.
                titleBar.setBtnClickListener(new department.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int resId) {
                        spiritual.JetSelf.grenadier(JetSelf.ventrodorsal("", "") + lastUrl);
                        if (resId == R.id.title_left_btn) {
                            onTitleBack();
                        }
                    }
                });
                titleBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a title bar the layout has a back image. It starts hidden, is hidden again
            // after loads, and finishes the activity directly when tapped.
            backImage = (ImageView) helix.findViewById(R.id.webBackImage);
            backImage.setVisibility(View.GONE);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        // When the host activity is a point.JetSelf whose header bar is visible, that header
        // replaces the back image. The progress bar is moved up 50 dp, which is -150 px on a
        // density-3.0 screen.
        if (null != getActivity() && getActivity() instanceof point.JetSelf) {
            LinearLayout headBarView = ((point.JetSelf) getActivity()).hulda;
            if (null != headBarView && headBarView.getVisibility() == View.VISIBLE) {
                if (null != backImage) {
                    backImage.setVisibility(View.GONE);
                }
                setBackTranslation(-50);
            }
        }

        if (entryType.equals(JetSelf.ventrodorsal("", ""))) {
            topDivider.setVisibility(View.VISIBLE);
        }

        // Tapping the error layout opens the deposit dialog rather than retrying the load.
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDepositDialog();
            }
        });

        tipsLayout.setBtnClickListener(new AccountLockingView.OnTipClickListener() {
            @Override
            public void onTipClick(int resId) {
                // tv_tip1 maps to position 0, which opens the lock page with false. tv_tip2 maps
                // to position 1, which calls grenadier on a new money.NuclearGreatest.
                if (resId == R.id.tv_tip1) {
                    onItemClick(0);
                } else if (resId == R.id.tv_tip2) {
                    onItemClick(1);
                }
            }

            private void onItemClick(int position) {
                switch (position) {
                    case 0: {
                        highly.Navigator.openLockPage(getActivity(), false);
                        break;
                    }
                    case 1: {
                        new money.NuclearGreatest().grenadier(getActivity());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // The bar starts at 10 so it shows activity before the first real progress tick arrives.
        progressBar.start();
        progressBar.setProgress(10);

        // With no network the error layout shows at once, but the load below is still posted. If
        // that page later finishes, showWebAfterLoad hides the error layout again unless
        // showLoadError ran first.
        boolean networkStatus = composition.JetSelf.hula();
        if (!networkStatus) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(100);
            if (null != progressBar) {
                progressBar.complete();
            }
        } else {
            errorLayout.setVisibility(View.GONE);
        }

        try {
            // Sets bits 0x1000000 on the host window's flags. Any exception, including one from a
            // null activity, is ignored so setup continues.
            getActivity().getWindow().setFlags(0x1000000, 0x1000000);
        } catch (Exception e) {
        }

        ensureDownloadDir();
        initWebView();
        // startUrl is replaced in place by the built URL, and loadInitialPage reads that rewritten
        // value.
        startUrl = buildUrl(startUrl);
        spiritual.JetSelf.imprudent(logTag, JetSelf.ventrodorsal("", "") + startUrl);

        webView.post(new Runnable() {
            @Override
            public void run() {
                loadInitialPage();
            }
        });

        // createInstance must come before getInstance, which expects the manager to exist; the
        // sync then pushes cookies to storage.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
    }

    public final void ensureDownloadDir() {
        // Creates the directory path returned by late.PrimaryPan.helix() if it does not exist yet;
        // the result of mkdirs is not checked.
        String originPath = late.PrimaryPan.helix();
        File file = new File(originPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @SuppressLint("JavascriptInterface")
    public final void initWebView() {
        CustomWebView.setSmallWebViewEnabled(true);
        webView.setup(webView);
        // 设置webview的基本参数
        WebSettings tset = webView.getSettings();
        tset.setAllowFileAccess(true);
        tset.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        tset.setSupportZoom(true);
        String userAgentStringBase = tset.getUserAgentString();
        // The page sees the platform user agent with a fixed suffix appended; the suffix is
        // appended once per call.
        userAgentStringBase = userAgentStringBase + JetSelf.ventrodorsal("", "");
        tset.setUserAgentString(userAgentStringBase);

        tset.setBuiltInZoomControls(true);
        tset.setUseWideViewPort(true);
        tset.setSupportMultipleWindows(false);
        tset.setAppCacheEnabled(true);
        tset.setDomStorageEnabled(true);
        tset.setJavaScriptEnabled(true);

        tset.setGeolocationEnabled(true);
        tset.setBlockNetworkImage(false);
        tset.setSavePassword(false);
        tset.setAppCacheMaxSize(Long.MAX_VALUE);

        String appCachePath = getActivity().getDir(JetSelf.ventrodorsal("", ""), 0).getPath();

        tset.setAppCachePath(appCachePath);
        tset.setDatabasePath(getActivity().getDir(JetSelf.ventrodorsal("", ""), 0).getPath());
        tset.setGeolocationDatabasePath(getActivity().getDir(JetSelf.ventrodorsal("", ""), 0).getPath());
        tset.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        tset.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 与js交互
        webView.addJavascriptInterface(new JsInterface(this), JetSelf.ventrodorsal("", ""));

        // 为webView设置webViewClient
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + errorShown + JetSelf.ventrodorsal("", "") + url);
                storm.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", "") + url, false, true);
                // When the finished URL contains a certain string, a fixed URL is loaded into the
                // same view straight away.
                if (url.contains(JetSelf.ventrodorsal("", ""))) {
                    view.loadUrl(JetSelf.ventrodorsal("", ""));
                }
                notifyUrlChangedFor(EvolutionWinner.this, url);
                if (errorShown) {
                    return;
                }
                if (backImage != null) {
                    backImage.setVisibility(View.GONE);
                }
                if (firstLoad) {
                    firstUrl = url;
                    firstLoad = false;
                }
                lastUrl = url;
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
                updateTitleFor(EvolutionWinner.this, url, view.getTitle());
                showWebAfterLoad(lastUrl);
                if (null != progressBar) {
                    progressBar.complete();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
                loadCount = 0;
                spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + url);
                storm.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", "") + url, false, true);
                if (url.contains(JetSelf.ventrodorsal("", ""))) {
                    if (!pageType.equals(JetSelf.ventrodorsal("", ""))) {
                        finishWith(getActivity());
                        Map<String, String> map = immediate.UrlHelper.parseQuery(url);
                        highly.Navigator.openDataPage(
                                shammy,
                                new PaymentResult.Data(
                                        map.get(JetSelf.ventrodorsal("", "")),
                                        map.get(JetSelf.ventrodorsal("", "")),
                                        map.get(JetSelf.ventrodorsal("", "")),
                                        "",
                                        webParams.hula,
                                        webParams.imprudent
                                ),
                                webParams.munich,
                                webParams.hulda
                        );

                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    spiritual.JetSelf.hulda(JetSelf.ventrodorsal("", "") + errorCode + JetSelf.ventrodorsal("", "") + failingUrl);
                    storm.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", "") + errorCode + JetSelf.ventrodorsal("", "") + failingUrl, false, true);
                    showLoadError(errorCode, failingUrl);
                } catch (Exception e) {
                    spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + e.getMessage());
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                notifyUrlChangedFor(EvolutionWinner.this, url);
                spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + url);
                storm.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", "") + url, false, true);
                try {
                    lastUrl = "" + url;
                    if (isAdded()) {
                        if (handleUrl(url)) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + e.getMessage());
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new CustomChromeClient());

        if (!refugee.JetSelf.hulda()) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Handles full-screen video by swapping the web view out of its parent for the page's custom
     * view and back. It also forwards load progress and file chooser requests to the fragment.
     */
    public class CustomChromeClient extends WebChromeClient {
        public View customView = null;
        public IX5WebChromeClient.CustomViewCallback customViewCallback = null;

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            if (null != this.customViewCallback) {
                this.customViewCallback.onCustomViewHidden();
                this.customViewCallback = null;
            } else {
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                parent.addView(view, params);
                this.customView = view;
                this.customViewCallback = customViewCallback;
            }
        }

        @Override
        public void onHideCustomView() {
            // Restores the web view into the parent the custom view was in and clears both fields,
            // so the next show starts from a clean state.
            if (null != customView) {
                if (null != customViewCallback) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                parent.addView(webView);
                customView = null;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int process) {
            // lastUrl follows the view on every tick; the "" + prefix turns a null URL into the
            // text "null" rather than a null field.
            lastUrl = "" + view.getUrl();
            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + process + JetSelf.ventrodorsal("", "") + view.getUrl());
            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + process + currentUrl);
            storm.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", "") + process + JetSelf.ventrodorsal("", "") + view.getUrl(), false, true);
            // Any value above 60 cancels the pending timeout. A page that reaches 61 and then
            // stalls never shows the timeout error, while one stuck at 60 does after 20 s.
            if (process > 60) {
                stopTimeout();
            }
            NBSWebChromeX5Client.initJSMonitorX5(view, process);
            EvolutionWinner.updateProgressFor(EvolutionWinner.this, process);
            super.onProgressChanged(view, process);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams webFileChooserParams) {
            spiritual.JetSelf.imprudent(logTag, JetSelf.ventrodorsal("", ""));
            filePathCallbacks = filePathCallback;
            return chooseFileFor(EvolutionWinner.this);
        }

        @Override
        public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            spiritual.JetSelf.imprudent(logTag, JetSelf.ventrodorsal("", "") + acceptType + JetSelf.ventrodorsal("", "") + capture);
            EvolutionWinner.this.fileCallback = valueCallback;
            chooseFileFor(EvolutionWinner.this);
        }
    }

    public void showWebAfterLoad(String scene) {
        // Does nothing once the activity is finishing or the load has timed out, so a late finish
        // cannot cover the timeout error.
        if (getActivity() == null || getActivity().isFinishing() || loadTimedOut) {
            return;
        }
        errorLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // For pages whose URL contains a certain string, reloadPage runs 2000 ms later on the UI
        // thread. reloadPage checks for a null webView, so a view destroyed in the meantime just
        // skips the reload.
        if (scene.contains(JetSelf.ventrodorsal("", ""))) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadLaterFor(EvolutionWinner.this);
                }
            }, 2000);
        }
    }

    /**
     * Returns true when the URL was consumed. Two string checks swallow the URL, with a third also
     * triggering reloadPage. Two more checks decode it and start an activity with a fixed action.
     * Then webParams.munich may claim it. An exit marker only clears webParams.ventrodorsal and
     * lets the page load. Any exception, such as ActivityNotFoundException from startActivity,
     * falls back to false so the web view loads the URL itself.
     */
    public boolean handleUrl(String url) {
        try {
            lastHandledUrl = url;
            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + url);
            if (url.contains(JetSelf.ventrodorsal("", "")) || url.contains(JetSelf.ventrodorsal("", ""))) {
                if (url.contains(JetSelf.ventrodorsal("", ""))) {
                    reloadPage();
                }
                return true;
            } else if (url.contains(JetSelf.ventrodorsal("", ""))) {
                if (url.contains(JetSelf.ventrodorsal("", ""))) {
                    // String.split takes a regular expression, so the separator is matched as a
                    // pattern. If nothing follows the separator, index 1 does not exist and the
                    // exception falls through to the false return.
                    String key = url.split(JetSelf.ventrodorsal("", ""))[1];
                    Uri uri = Uri.parse(position.UrlDecoder.decode(key));
                    Intent intent = new Intent(JetSelf.ventrodorsal("", ""), uri);
                    startActivity(intent);
                }
                return true;
            } else if (url.startsWith(JetSelf.ventrodorsal("", ""))) {
                Uri uri = Uri.parse(position.UrlDecoder.decode(url));
                Intent intent = new Intent(JetSelf.ventrodorsal("", ""), uri);
                startActivity(intent);
                return true;
            }
            if (webParams.munich(getActivity(), url)) {
                return true;
            }
            if (url.contains(exitMarker)) {
                spiritual.JetSelf.shammy(logTag, exitMarker);
                webParams.ventrodorsal = false;
            }
        } catch (Exception e) {
            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + e.getMessage());
        }
        return false;
    }

    public final String buildUrl(String startUrl) {
        // A null or empty start URL comes back unchanged. Otherwise one of two fixed parameters is
        // appended, chosen by whether the URL already contains a certain string. Then extraParam
        // is appended if absent, followed by a 1-or-0 flag. Finally every placeholder is
        // substituted in a chain of replace calls.
        String url = startUrl;
        if (startUrl != null && startUrl.length() > 0) {
            if (url.contains(JetSelf.ventrodorsal("", ""))) {
                url = url + JetSelf.ventrodorsal("", "") + JetSelf.ventrodorsal("", "");
            } else {
                url = url + JetSelf.ventrodorsal("", "") + JetSelf.ventrodorsal("", "");
            }
            // extraParam starts from helixEnabled, and two entryType values override it. It is
            // appended only when the URL does not already contain it, and toAppPage later forwards
            // the same value.
            extraParam = helixEnabled ? JetSelf.ventrodorsal("", "") : JetSelf.ventrodorsal("", "");
            if (entryType.equals(JetSelf.ventrodorsal("", ""))) {
                extraParam = JetSelf.ventrodorsal("", "");
            } else if (entryType.equals(JetSelf.ventrodorsal("", ""))) {
                extraParam = JetSelf.ventrodorsal("", "");
            }
            if (!url.contains(JetSelf.ventrodorsal("", ""))) {
                url = url + JetSelf.ventrodorsal("", "") + extraParam;
            }
            if (extraParam.equals(JetSelf.ventrodorsal("", ""))) {
                // The flag is 1 when highly.ChairHand.laparotome().imprudent returns true for its
                // key with default false, else 0; the key used depends on which extraParam was
                // chosen.
                url = url + JetSelf.ventrodorsal("", "") + (highly.ChairHand.laparotome().imprudent(JetSelf.ventrodorsal("", ""), false) ? 1
                        : 0);
            } else {
                url = url + JetSelf.ventrodorsal("", "") + (highly.ChairHand.laparotome().imprudent(JetSelf.ventrodorsal("", ""), false) ?
                        1
                        : 0);
            }
            // When hulda() returns 0, two placeholders and a later one are replaced with literal
            // empty strings instead of values. Otherwise they take procuratorship(), doings() and
            // nous. The channel, the lanital value, SpinWell.helix() and pageLimit are filled in
            // both branches.
            if (highly.ChairHand.laparotome().hulda() == 0) {
                url = url.replace(JetSelf.ventrodorsal("", ""), "")
                        .replace(JetSelf.ventrodorsal("", ""), "")
                        .replace(JetSelf.ventrodorsal("", ""), new symbol.ChannelHelper().getChannel(suffer.PrimaryPan.munich()))
                        .replace(JetSelf.ventrodorsal("", ""), cultural.JetSelf.shamoy().lanital(getActivity()))
                        .replace(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""))
                        .replace(JetSelf.ventrodorsal("", ""), "")
                        .replace(JetSelf.ventrodorsal("", ""), "" + SpinWell.helix())
                        .replace(JetSelf.ventrodorsal("", ""), "" + pageLimit);
            } else {
                url = url.replace(JetSelf.ventrodorsal("", ""), highly.ChairHand.laparotome().procuratorship())
                        .replace(JetSelf.ventrodorsal("", ""), ancient.JetSelf.doings())
                        .replace(JetSelf.ventrodorsal("", ""), new symbol.ChannelHelper().getChannel(suffer.PrimaryPan.munich()))
                        .replace(JetSelf.ventrodorsal("", ""), cultural.JetSelf.shamoy().lanital(getActivity()))
                        .replace(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""))
                        .replace(JetSelf.ventrodorsal("", ""), highly.ChairHand.laparotome().nous)
                        .replace(JetSelf.ventrodorsal("", ""), "" + SpinWell.helix())
                        .replace(JetSelf.ventrodorsal("", ""), "" + pageLimit);
            }
        }
        return url;
    }

    public boolean inauthentic() {
        // Consumes back only when the view exists, is the visible page, has history, and
        // webParams.ventrodorsal is false. It still returns true after detaching without going
        // back, while true from the flag leaves back to the caller.
        if (webView != null && getUserVisibleHint() && webView.canGoBack()) {
            if (!webParams.ventrodorsal) {
                if (isAdded()) {
                    webView.goBack();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    public final boolean openChooser() {
        // The chooser is built once and reused, because onRequestPermissionsResult and
        // onActivityResult read its state later. Only cancel answers the web page here, with null;
        // grant and deny leave the callbacks waiting for the activity result.
        if (chooser == null) {
            chooser = new chairman.JetSelf(getActivity(), this);
        }
        chooser.show(new media.ChooserEvents.Listener() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
            }

            @Override
            public void onCancel() {
                clearFileCallbacksFor(EvolutionWinner.this);
            }
        });
        return true;
    }

    public final void showDepositDialog() {
        // Both action buttons go through onDepositChoice. The dismiss listener then cancels the
        // dialog and clears the field, so each call after a dismissal builds a new dialog.
        if (null == depositDialog) {
            depositDialog = rarely.ActionDialog.create(shammy, "",
                    suffer.PrimaryPan.imprudent(R.string.deposit_result_tips1),
                    suffer.PrimaryPan.imprudent(R.string.immediate_payment),
                    suffer.PrimaryPan.imprudent(R.string.deposit_to_cancel), new department.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int resId) {
                            onDepositChoice(resId);
                        }
                    });
        }
        if (null != depositDialog) {
            depositDialog.setShowClose(true);
            depositDialog.show();
        }
        depositDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (depositDialog != null) {
                    depositDialog.cancel();
                    depositDialog = null;
                }
            }
        });
    }

    /**
     * Loads a fixed URL into the view rather than calling reload(). It is a no-op once the view
     * has been destroyed and set to null.
     */
    public final void reloadPage() {
        spiritual.JetSelf.hulda(JetSelf.ventrodorsal("", ""));
        if (null != webView) {
            webView.loadUrl(JetSelf.ventrodorsal("", ""));
        }
    }

    public final void showBackDialog(Activity activity) {
        // Positive contacts through money.NuclearGreatest, negative only closes the dialog, and
        // the close icon clears webParams.ventrodorsal and finishes the screen. Every choice ends
        // with the field set to null.
        if (null == backDialog) {
            backDialog = rarely.ActionDialog.create(activity, "",
                    suffer.PrimaryPan.imprudent(R.string.deopsit_question_content),
                    suffer.PrimaryPan.imprudent(R.string.dialog_to_btn_contact_2),
                    suffer.PrimaryPan.imprudent(R.string.deopsit_question_yes), new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int resId) {
                    onBackChoice(activity, resId);
                }
            });
        }
        if (null != backDialog) {
            backDialog.setShowClose(true);
            backDialog.show();
        }
        backDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (backDialog != null) {
                    backDialog.cancel();
                    backDialog = null;
                }
            }
        });
    }

    private void onActivityChoice(Activity activity, int resId) {
        // Positive only dismisses. Negative finishes and opens the data page with empty
        // identifiers plus the stored order data. The close icon opens the back or feedback dialog
        // depending on pageType. This dialog has no dismiss listener, so only this method clears
        // activityDialog.
        if (resId == R.id.action_btn_pos) {

        } else if (resId == R.id.action_btn_neg) {
            finishWith(getActivity());
            highly.Navigator.openDataPage(
                    shammy,
                    new PaymentResult.Data(
                            "",
                            "",
                            "",
                            "",
                            webParams.hula,
                            webParams.imprudent
                    ),
                    webParams.munich,
                    webParams.hulda
            );
        } else if (resId == R.id.icon_view_close) {
            if (pageType.equals(JetSelf.ventrodorsal("", ""))) {
                showBackDialog(activity);
            } else {
                showFeedbackDialog(activity);
            }
        }
        activityDialog.dismiss();
        activityDialog = null;
    }

    private void onDepositChoice(int resId) {
        // Both buttons do the same thing: enthrallment(14) on a new ancient.JetSelf, then
        // compendium with an empty string. The close button only dismisses.
        if (resId == R.id.action_btn_pos || resId == R.id.action_btn_neg) {
            new ancient.JetSelf(shammy).enthrallment(14);
            highly.JetSelf.compendium(shammy, "");
        }
        if (depositDialog != null) {
            depositDialog.dismiss();
            depositDialog = null;
        }
    }

    private void dismissFeedback(Activity activity, DialogInterface dialog) {
        // Any dismissal of the feedback dialog, including the one ResultCallback triggers after a
        // successful submit, finishes the activity.
        if (feedbackDialog != null) {
            feedbackDialog.cancel();
            feedbackDialog = null;
        }
        activity.finish();
    }

    private void onBackChoice(Activity activity, int resId) {
        if (resId == R.id.action_btn_pos) {
            new money.NuclearGreatest().grenadier(activity);
        } else if (resId == R.id.action_btn_neg) {
        } else if (resId == R.id.icon_view_close) {
            webParams.ventrodorsal = false;
            finishWith(shammy);
        }
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog = null;
        }
    }

    public final void cancelFileCallbacks() {
        // Delivering null tells the page the pick was cancelled. Because of the else-if, one call
        // clears only one callback, the old-style one first when both are set.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        } else if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(null);
            filePathCallbacks = null;
        }
    }

    public final void onUrlChange(String url) {
        // Called on every override and every finish. A URL containing a certain string closes the
        // screen through orans with 0.0 and finishWith, unless the launch scene is one value;
        // finishWith's isFinishing check makes repeat hits harmless.
        String scene = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
        if (url.contains(JetSelf.ventrodorsal("", ""))) {
            if (!scene.equals(JetSelf.ventrodorsal("", ""))) {
                highly.JetSelf.orans(shammy, 0.0);
                finishWith(shammy);
            }
        }
    }

    private void setTitleForUrl(String url) {
        // Despite its name it submits the dialog's text through jsBridge.tomogram with the NORMAL
        // wallet type and the order number from pageData. nous() must have created jsBridge, and
        // pageData must be non-null.
        jsBridge.tomogram(ModestCoffee.WalletType.NORMAL, pageData.getPaymentOrderNo(), url, 0, "", new ResultCallback(this));
    }

    /**
     * Static so it holds its owner explicitly. Success dismisses the feedback dialog, whose
     * listener then finishes the activity. If that dismiss throws, for example because the dialog
     * is already gone, the failure text is shown instead.
     */
    public static class ResultCallback implements ByMexican {
        public final EvolutionWinner owner;

        public ResultCallback(EvolutionWinner owner) {
            this.owner = owner;
        }

        @Override
        public void ventrodorsal(Object result) {
            try {
                owner.feedbackDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                owner.reluctate(suffer.PrimaryPan.imprudent(R.string.deposit_feedback_failed));
            }
        }

        @Override
        public void hula(String errorCode, String msg) {
            owner.reluctate(suffer.PrimaryPan.imprudent(R.string.deposit_feedback_failed) + msg);
        }
    }

    public final void showFeedbackDialog(Activity activity) {
        // Submitting calls setTitleForUrl with the entered text. Because dismissal always finishes
        // the activity, this dialog is the last step on any path that opens it.
        if (feedbackDialog == null) {
            feedbackDialog = new DepositFeedbackDialog(activity, new DepositFeedbackDialog.FeedbackListener() {
                @Override
                public void onSubmit(String url) {
                    setTitleForUrl(url);
                }
            });
        }
        if (feedbackDialog != null) {
            feedbackDialog.show();
        }
        feedbackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissFeedback(activity, dialog);
            }
        });
    }

    public final void setTitle(String url, String title) {
        // The page title replaces the bar text only when the launch arguments gave no title. The
        // bar is made visible on every finished page while attached.
        spiritual.JetSelf.shammy(logTag, title + JetSelf.ventrodorsal("", "") + url);
        if (isAdded() && titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(this.title)) {
                titleBar.setAppTitle(title);
            }
        }
    }

    public final void setBackTranslation(int dpH) {
        // Converts dp to pixels with the display density before translating, so -50 dp is -100 px
        // at density 2.0 and -150 px at 3.0.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpH,
                getResources().getDisplayMetrics());
        progressBar.setTranslationY(height);
    }

    public final void showActivityDialog(Activity activity) {
        // Built once and kept until onActivityChoice clears it. The light style is applied on each
        // show while helixEnabled is false.
        if (null == activityDialog) {

            activityDialog = rarely.ActionDialog.create(activity, "",
                    suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_title_activite),
                    suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_btn_1_activite),
                    suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_btn_2_activite), new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int resId) {
                    onActivityChoice(activity, resId);
                }
            });
        }
        if (null != activityDialog) {
            activityDialog.setShowClose(true);
            activityDialog.show();
            if (!helixEnabled) {
                activityDialog.applyLightStyle();
            }
        }
    }

    /**
     * 处理返回操作
     *
     * @param fromTitleBar 为 false 时直接关闭页面
     */
    public void handleBack(Activity activity, boolean fromTitleBar) {
        // Checks run in order: webParams.helix finishes at once. The global helix flag finishes a
        // hardware back, or opens the activity or feedback dialog for a title-bar back. Only when
        // neither flag is set does the non-cancelable return dialog appear.
        if (webParams.helix) {
            finishWith(getActivity());
            return;
        }
        if (!fromTitleBar && highly.ChairHand.laparotome().helix) {
            finishWith(getActivity());
            return;
        }
        if (fromTitleBar && highly.ChairHand.laparotome().helix) {
            if (pageType.equals(JetSelf.ventrodorsal("", ""))) {
                showActivityDialog(activity);
            } else {
                showFeedbackDialog(activity);
            }
            return;
        }
        if (null == returnDialog) {
            SpannableString spanTitle;
            // In the highlighted variant, the first occurrence of the key text inside the full
            // title is coloured. With title "abcKEYdef" and key "KEY", start is 3 and the span
            // covers 3 to 6.
            if (!highly.ResistPrivate.procuratorship().supercontract() && highly.ChairHand.laparotome().munich == 2) {
                String fullText = suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_title_for_bsize);
                spanTitle = new SpannableString(fullText);
                String highlightText = suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_key_for_bsize);
                //定位关键字的位置
                int start = fullText.indexOf(highlightText);
                //设置关键字的颜色
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_E24C3D));
                spanTitle.setSpan(span, start, start + highlightText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spanTitle = new SpannableString(suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_title));
            }

            String leftStr = suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_btn_1);
            String rightStr = suffer.PrimaryPan.imprudent(R.string.deposit_index_retrun_btn_2);
            returnDialog = new minor.JetSelf(activity, spanTitle, leftStr, rightStr);
            // Not cancelable by back or outside touch, so the user must pick a button or the close
            // control.
            returnDialog.setCancelable(false);
            returnDialog.setCanceledOnTouchOutside(false);
            returnDialog.hula(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int resId) {
                    // Positive just closes the dialog and keeps the page. Negative from the title
                    // bar opens the back or feedback dialog by pageType; from the hardware back it
                    // finishes.
                    if (resId == R.id.action_btn_pos) {

                    } else if (resId == R.id.action_btn_neg) {
                        if (fromTitleBar) {
                            if (pageType.equals(JetSelf.ventrodorsal("", ""))) {
                                showBackDialogFor(EvolutionWinner.this, activity);
                            } else {
                                showFeedbackDialogFor(EvolutionWinner.this, activity);
                            }
                        } else {
                            finishWith(getActivity());
                        }
                    }
                    returnDialog.dismiss();
                    returnDialog = null;
                }
            });
        }
        if (returnDialog != null) {
            returnDialog.show();
        }
        returnDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (returnDialog != null) {
                    returnDialog.cancel();
                    returnDialog = null;
                }
            }
        });
    }

    /**
     * Keeps the first URL for each distinct tail after the last occurrence of a fixed string,
     * preserving insertion order. Two addresses ending in the same tail under different paths
     * count as one image.
     */
    public final ArrayList<String> uniqueImages() {
        ArrayList<String> srcList = new ArrayList<>();
        Set<String> pngUrlKeys = new HashSet<>();
        for (String url : imageUrls) {
            String suffix = url.substring(url.lastIndexOf(JetSelf.ventrodorsal("", "")));
            if (pngUrlKeys.add(suffix)) {
                srcList.add(url);
            }
        }
        return srcList;
    }

    /**
     * Static forwarders: each passes its arguments to the matching instance method of the given
     * fragment unchanged, letting the web clients, bridge and dialogs call back into it.
     */
    public static void clearFileCallbacksFor(EvolutionWinner winner) {
        winner.cancelFileCallbacks();
    }

    public static void updateProgressFor(EvolutionWinner winner, int process) {
        winner.setProgress(process);
    }

    public static void startLoadFor(EvolutionWinner winner) {
        winner.loadInitialPage();
    }

    public static boolean chooseFileFor(EvolutionWinner winner) {
        return winner.openChooser();
    }

    public static void notifyUrlChangedFor(EvolutionWinner winner, String url) {
        winner.onUrlChange(url);
    }

    public static void updateTitleFor(EvolutionWinner winner, String url, String title) {
        winner.setTitle(url, title);
    }

    public static void reloadLaterFor(EvolutionWinner winner) {
        winner.reloadPage();
    }

    public static void showBackDialogFor(EvolutionWinner winner, Activity activity) {
        winner.showBackDialog(activity);
    }

    public static void showFeedbackDialogFor(EvolutionWinner winner, Activity activity) {
        winner.showFeedbackDialog(activity);
    }

    public static void showDepositDialogFor(EvolutionWinner winner) {
        winner.showDepositDialog();
    }

    public static ArrayList getImageUrlsFor(EvolutionWinner winner) {
        return winner.uniqueImages();
    }

    public final void setProgress(int progress) {
        // While the error layout is visible the bar is completed instead of moved, so late ticks
        // from a failed page cannot restart it.
        if (progressBar != null) {
            if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                progressBar.complete();
            } else {
                progressBar.setWebProgress(progress);
            }
        }
        // Past 70 percent the back image is hidden even if the page has not finished yet.
        if (progress > 70) {
            if (backImage != null && backImage.getVisibility() == View.VISIBLE) {
                backImage.setVisibility(View.GONE);
            }
        }
    }

    public final void loadInitialPage() {
        // currentUrl is fixed to the built start URL here and later serves as the reference origin
        // in getUserInfo. The timeout is armed before the request, so a load that never calls back
        // still ends in the error view.
        if (webView != null) {
            currentUrl = startUrl;
            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + currentUrl);
            startTimeout();
            if (pageData != null) {
                webView.postUrl(currentUrl, new byte[0]);
            } else {
                webView.loadUrl(currentUrl);
            }
            storm.JetSelf.ventrodorsal().munich(highly.ChairHand.laparotome().hulda() + JetSelf.ventrodorsal("", "") + currentUrl, false,
                    true);
        }
    }

    public void onTitleBack() {
        // A lastUrl containing exitMarker clears webParams.ventrodorsal and tries history. With
        // ventrodorsal set, it either reloads firstUrl once when needsReload is set or shows the
        // back dialogs. In every other case it goes straight to history.
        if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(exitMarker)) {
            // 返回上一页面
            webParams.ventrodorsal = false;
            goBackOrFinish();
        } else if (webParams.ventrodorsal) {
            if (needsReload) {
                webView.loadUrl(firstUrl);
                needsReload = false;
            } else {
                handleBack(shammy, true);
            }
        } else {
            goBackOrFinish();
        }
    }

    public void goBackOrFinish() {
        // Only while loadCount is 0 does it look at history. It returns to firstUrl when lastUrl
        // holds exitMarker. Otherwise it compares both URLs up to a fixed separator: "AsB" and
        // "AsC" both reduce to "A" and finish the screen, while different bases go back when
        // history exists.
        if (loadCount == 0) {
            spiritual.JetSelf.shammy(logTag, lastUrl + JetSelf.ventrodorsal("", "") + firstUrl);
            if (!TextUtils.isEmpty(lastUrl) && lastUrl.contains(exitMarker)) {
                webView.loadUrl(firstUrl);
            } else {
                String lastUrlStr = !TextUtils.isEmpty(lastUrl) && lastUrl.contains(JetSelf.ventrodorsal("", ""))
                        ? lastUrl.split(JetSelf.ventrodorsal("", ""))[0] : lastUrl;
                String firstUrlStr = firstUrl.contains(JetSelf.ventrodorsal("", "")) ? firstUrl.split(JetSelf.ventrodorsal("", ""))[0]
                        : firstUrl;
                if (!TextUtils.isEmpty(firstUrl) && !lastUrlStr.equals(firstUrlStr)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        finishWith(getActivity());
                    }
                } else {
                    finishWith(getActivity());
                }
            }
        } else {
            finishWith(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            launchParams = getArguments().getParcelable(JetSelf.ventrodorsal("", ""));
            if (launchParams != null) {
                entryType = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
                title = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
                startUrl = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
                useTitleBar = launchParams.helix(JetSelf.ventrodorsal("", ""));
                entryPoint = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
                sourceId = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
                pageType = launchParams.backstairs(JetSelf.ventrodorsal("", ""));
            }

            pageData = getArguments().getParcelable(JetSelf.ventrodorsal("", ""));
            // Overwrites the shared static limit each time a fragment is created, so the newest
            // instance's value is used by all of them.
            pageLimit = refugee.JetSelf.ventrodorsal();

            spiritual.JetSelf.shammy(logTag, JetSelf.ventrodorsal("", "") + startUrl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the chooser because it issued the request.
        if (chooser != null) {
            chooser.shamoy(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result cancels the pending web callbacks with null. For OK results, request
        // codes 3 and 4 resolve a Uri and pass it through late.PrimaryPan.hulda. Both its error
        // and success callbacks then deliver a Uri to whichever web callback is set, and any
        // exception is swallowed.
        if (Activity.RESULT_OK == resultCode) {
            try {
                if (requestCode == 3) {
                    Uri uri = null;
                    // With an Intent, its data Uri is used as is, possibly null. Without one, the
                    // path comes from the chooser, first from interrogator(data) and then from its
                    // stored interrogator field. When neither names an existing file, the field is
                    // cleared and the method returns without answering the web page.
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        String filePath = chooser.interrogator(data);
                        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                            filePath = chooser.interrogator;
                            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                                chooser.interrogator = null;
                                return;
                            }
                        }
                        File file = new File(filePath);
                        uri = Uri.fromFile(file);
                    }
                    late.PrimaryPan.hulda(shammy, uri, new church.JetSelf() {
                        @Override
                        public void hula(Throwable e, Uri uri) {
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(uri);
                            }
                            if (filePathCallbacks != null) {
                                filePathCallbacks.onReceiveValue(new Uri[]{uri});
                            }
                        }

                        @Override
                        public void ventrodorsal(Uri imageUri) {
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(imageUri);
                            }
                            if (filePathCallbacks != null) {
                                filePathCallbacks.onReceiveValue(new Uri[]{imageUri});
                            }
                        }
                    });
                } else if (requestCode == 4) {
                    Uri tempImgUri = null;
                    // On Android Q and later the chooser's stored nous Uri is used. Earlier
                    // versions resolve a file path the same way as request code 3.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (null != chooser.nous) {
                            tempImgUri = chooser.nous;
                        }
                    } else {
                        String filePath = chooser.interrogator(data);
                        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                            filePath = chooser.interrogator;
                            // 照相的话可能返回data为null，这里使用增加的path
                            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                                chooser.interrogator = null;
                                return;
                            }
                        }
                        File imgFile = new File(filePath);
                        tempImgUri = Uri.fromFile(imgFile);
                    }
                    late.PrimaryPan.hulda(shammy, tempImgUri, new church.JetSelf() {
                        @Override
                        public void hula(Throwable e, Uri tempImgUri) {
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(tempImgUri);
                            }
                            if (filePathCallbacks != null) {
                                filePathCallbacks.onReceiveValue(new Uri[]{tempImgUri});
                            }
                        }

                        @Override
                        public void ventrodorsal(Uri imageUri) {
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(imageUri);
                            }
                            if (filePathCallbacks != null) {
                                filePathCallbacks.onReceiveValue(new Uri[]{imageUri});
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        } else {
            cancelFileCallbacks();
        }
    }

    @Override
    public void onDestroy() {
        if (null != webView) {
            webView.setVisibility(View.GONE);
            webView.destroy();
            webView = null;
        }

        if (null != loadTask) {
            loadTask.munich();
            loadTask = null;
        }

        try {
            stopTimeout();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            super.onDestroy();
        } catch (Exception e) {
            spiritual.JetSelf.helix(JetSelf.ventrodorsal("", ""), e);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the web view from its parent before destroy and clearing both clients stops
        // further callbacks into this fragment. webView is then null, which makes onDestroy,
        // reloadPage and loadInitialPage skip it.
        super.onDestroyView();

        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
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

        // The return dialog is bound to the activity window, so it is cancelled together with the
        // fragment's views.
        if (returnDialog != null) {
            returnDialog.cancel();
            returnDialog = null;
        }
    }

    public class JsInterface {
        public WeakReference<EvolutionWinner> ref;

        public JsInterface(EvolutionWinner instance) {
            ref = new WeakReference<>(instance);
        }

        @JavascriptInterface
        public String getUserInfo() {
            // 用户信息只交给与打开的页面同源的页面
            if (!leave.StringUtils.isSameOrigin(pageUrl, currentUrl)) {
                return "";
            }
            try {
                final Map<String, Object> userInfo = new HashMap<>();
                userInfo.put(JetSelf.ventrodorsal("", ""), highly.ChairHand.laparotome().procuratorship());
                userInfo.put(JetSelf.ventrodorsal("", ""), new symbol.ChannelHelper().getChannel(suffer.PrimaryPan.munich()));
                userInfo.put(JetSelf.ventrodorsal("", ""), ancient.JetSelf.doings());
                userInfo.put(JetSelf.ventrodorsal("", ""), cultural.JetSelf.shamoy().lanital(getActivity()));
                userInfo.put(JetSelf.ventrodorsal("", ""), highly.ChairHand.laparotome().nous);
                userInfo.put(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
                userInfo.put(JetSelf.ventrodorsal("", ""), SpinWell.helix());
                userInfo.put(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
                userInfo.put(JetSelf.ventrodorsal("", ""), highly.ChairHand.laparotome().lanital(highly.ChairHand.laparotome().backstairs +
                        JetSelf.ventrodorsal("", ""), false));
                String json = gson.toJson(userInfo);
                return json;
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * 监听图片链接
         */
        @JavascriptInterface
        public void readImageUrl(String url) {
            spiritual.JetSelf.hulda(JetSelf.ventrodorsal("", "") + url);
            imageUrls.add(url);
        }

        /**
         * 打开图片
         */
        @JavascriptInterface
        public void openImage(String url) {
            int index = 0;
            ArrayList<String> uniqueImages = getImageUrlsFor(EvolutionWinner.this);
            for (String srcImage : uniqueImages) {
                if (srcImage.equals(url)) {
                    index = uniqueImages.indexOf(url);
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(JetSelf.ventrodorsal("", ""), uniqueImages);
            bundle.putInt(JetSelf.ventrodorsal("", ""), index);
            intent.putExtra(JetSelf.ventrodorsal("", ""), bundle);
            intent.setClass(shammy, LineFacilityActivity.class);
            shammy.startActivity(intent);
        }

        @JavascriptInterface
        public void showSource(String html) {
            if (html == null) {
                return;
            }
            if (!html.isEmpty()) {
                finishWith(getActivity());
                highly.JetSelf.pugwash(shammy, pageData.getPaymentOrderNo(), html);
            }
        }

        /**
         * 由页面跳转到APP页面
         */
        @JavascriptInterface
        public void toAppPage(final String value) {
            final EvolutionWinner instance = ref.get();
            webParams.hula(
                    instance.getActivity(),
                    extraParam,
                    instance,
                    null,
                    value
            );
        }
    }

    /**
     * onError fires once per showLoadError while attached. onLoaded fires for each page that
     * finishes while no error is shown.
     */
    public interface LoadListener {
        void onError();

        void onLoaded();
    }

}
