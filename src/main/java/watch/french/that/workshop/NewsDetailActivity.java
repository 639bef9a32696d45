/*
 * Shows a news article in a WebView whose URL is built from the host held by a host switcher plus
 * a path and a parameter taken from the launching intent. Each load starts a 20-second timer. Page
 * finish or full progress on that URL cancels it; otherwise its message on the main thread asks
 * the switcher for another host and reloads, or shows the error view. Main-frame load errors take
 * the same switch-or-fail path. Page scripts report image URLs and open an image viewer through
 * JavaScript interfaces, and a title-bar button toggles the favorite state, which is broadcast on
 * destroy if it changed.
 */
package watch.french.that.workshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import distant.lay.minor.imagination.LineFacilityActivity;
import distant.plate.basically.discussion.WebProgressBar;

import dramatically.adjustment.depending.NetErrorView;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import suffer.ResUtils;

import watch.french.quality.highway.CountDownView;

public class NewsDetailActivity extends point.BaseActivity {

    public static String TAG = newly.StringCipher.decrypt("", "");
    public WebView webView;
    public String title; //新闻标题
    /**
     * Parcelable from the intent. loadPage reads the article path from it, and the favorite toggle
     * stores the title and a timestamp in it before saving it, so it must not be null.
     */
    public father.JetSelf collectStore;
    public most.UrlRouter urlJumper;
    public Activity activity = this;
    public WebProgressBar progressBar;
    public NetErrorView errorLayout;
    public CountDownView countDownLayout;

    /**
     * Full URL of the latest loadPage call. Page-finish and progress callbacks for any other URL
     * are ignored, so they neither cancel the timer nor reveal the page.
     */
    public String currentUrl = "";
    public String pageParam = "";
    /**
     * While empty, the favorite button does nothing.
     */
    public String favoriteId = "";  //收藏数据的id
    public boolean collectChanged = false; //是否修改过收藏的状态，在onDestroy时通知更新

    /**
     * One timer thread for all timeout tasks. onDestroy cancels it and sets it to null, so a later
     * startTimeout fails inside its try block and only logs.
     */
    public Timer timer = new Timer();
    public TimerTask timeoutTask;
    public highly.HostSwitcher networkHelper;
    /**
     * Set when a host switch reloads the page. The next onPageFinished that matches currentUrl,
     * with the error view hidden, clears it and returns before the WebView is shown or the host is
     * marked available. Subframe errors and a final failure also clear it.
     */
    public boolean ignoreNextLoad = false;
    /**
     * Volatile because onPageStarted writes it on the UI thread, while toAppPage reads it on the
     * thread WebView uses for JavaScript interface calls.
     */
    private volatile String pageUrl = "";

    /**
     * Filled in arrival order by readImageUrl and may hold duplicates; uniqueImageUrls filters
     * them when an image is opened.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();       //用于存放webView里所有的图片地址

    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    // When switchHost reports true, the page is loaded again from networkHelper's
                    // current host with the WebView hidden; otherwise loading stops and the error
                    // view is shown.
                    if (networkHelper.switchHost()) {
                        ignoreNextLoad = true;
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        loadPage();
                    } else {
                        // The toast appears only while the activity is flagged as resumed; the
                        // error view is shown either way.
                        if (resumed) {
                            showToast(highly.AppConfig.getInstance().getTexts().optString(newly.StringCipher.decrypt("", "")));
                        }
                        // 取消掉定时器
                        cancelTimeout();
                        webView.setVisibility(View.GONE);
                        // Only the host is shown and logged, not the full URL.
                        final String displayUrl = leave.StringUtils.getHostFromUrl(currentUrl);
                        spiritual.LogUtil.error(TAG, newly.StringCipher.decrypt("", "") + displayUrl);
                        errorLayout.setTextValue(ResUtils.getString(R.string.no_network_error3) + newly.StringCipher.decrypt("", "") + displayUrl);
                        errorLayout.setVisibility(View.VISIBLE);

                    }
                }
            }catch (Exception e) {
                spiritual.LogUtil.exception(newly.StringCipher.decrypt("", ""), e);
            }
        }
    };

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (WebProgressBar) findViewById(R.id.webProgressbar);
        errorLayout = (NetErrorView)findViewById(R.id.error_layout);
        countDownLayout = (CountDownView) findViewById(R.id.count_down_layout);
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });
        // 初始化WebView数据
        title = getIntent().getStringExtra(newly.StringCipher.decrypt("", ""));
        collectStore = (father.JetSelf)getIntent().getParcelableExtra(newly.StringCipher.decrypt("", ""));
        pageParam = getIntent().getStringExtra(newly.StringCipher.decrypt("", ""));
        titleBar.setAppTitle(title);
        if (highly.AppConfig.getInstance().isShareEnabled()) {
            titleBar.setRightResource(R.mipmap.a_icon_menu_share, 0);
        }

        progressBar.start();
        progressBar.setProgress(10);
        // loadPage and errorClick dereference networkHelper, so it has to exist before initViews
        // calls loadPage.
        networkHelper = new highly.HostSwitcher(newly.StringCipher.decrypt("", ""));
        titleBar.setBtnClickListener(new department.TitleClickListener() {
            @Override
            public void onClick(int resId) {
                // The first right button shares currentUrl, the second toggles the favorite, and
                // any other id closes the screen.
                if (resId == R.id.title_right_btn) {
                    new fantasy.ShareCopyDialog(activity, currentUrl).show();
                } else if (resId == R.id.title_right_btn2) {
                    if (!TextUtils.isEmpty(favoriteId)) {
                        // Set on every toggle, so cancelling and restoring a favorite still
                        // broadcasts a change in onDestroy.
                        collectChanged = true;

                        if (sustain.CollectManager.getInstance().isCollected(favoriteId)) {
                            sustain.CollectManager.getInstance().remove(favoriteId);
                            titleBar.setRightResource2(R.mipmap.kg_collection_normal, 0);
                            showToast(ResUtils.getString(R.string.collection_cancle));
                        } else {
                            // Title and current time in milliseconds go into the store before it
                            // is saved under favoriteId.
                            collectStore.put(newly.StringCipher.decrypt("", ""), title);
                            collectStore.put(newly.StringCipher.decrypt("", ""), String.valueOf(System.currentTimeMillis()));
                            sustain.CollectManager.getInstance().add(favoriteId, collectStore.getData());
                            titleBar.setRightResource2(R.mipmap.kg_collection_pressed, 0);
                            showToast(ResUtils.getString(R.string.collection_success));
                        }
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish(){
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity that returns result code 311 also closes this screen.
        if (resultCode == 311) {
            finish();
        }
    }

    public final void setWebProgress(int progress){
        if (progressBar != null){
            progressBar.setWebProgress(progress);
        }
    }

    /**
     * Manual retry. Fast repeat clicks are dropped, and the host switcher is reset so switching
     * starts over from the first host. loadPage calls startTimeout again, which cancels the task
     * started here, so only one timeout is pending.
     */
    public void errorClick(View v){
        if(recognize.ClickHelper.isFastClick()) {
            return;
        }

        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            networkHelper.reset();
            startTimeout();
            loadPage();
        }
    }

    /**
     * Arms a single 20000 ms timeout. Because any earlier task is cancelled first, at most one
     * message 1 is pending per load.
     */
    public void startTimeout() {
        try {
            // 先取消之前的超时任务，避免重复计时
            cancelTimeout();
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    timeoutHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timeoutTask, 20000);
        }catch (Exception e) {
            spiritual.LogUtil.exception(newly.StringCipher.decrypt("", ""), e);
        }
    }

    /**
     * Cancelling stops only a task that has not run yet. Clearing the reference makes a second
     * call do nothing.
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * Rebuilds currentUrl from the current host, the article path in collectStore and pageParam,
     * then starts the timeout before loading. Every host switch or retry runs through here, so the
     * path stays the same and only the host changes.
     */
    public final void loadPage(){
        if(webView != null) {
            String urlSub = newly.StringCipher.decrypt("", "") + collectStore.get(newly.StringCipher.decrypt("", "")) + newly.StringCipher.decrypt("", "") + pageParam;
            currentUrl = networkHelper.getHost() + urlSub;
            spiritual.LogUtil.debug(newly.StringCipher.decrypt("", "") + currentUrl);
            startTimeout();
            webView.loadUrl(currentUrl);
        }
    }

    /**
     * Loads a fixed URL string. It does not go through loadPage, so it neither changes currentUrl
     * nor starts a timeout.
     */
    public final void reload(){
        spiritual.LogUtil.debug(newly.StringCipher.decrypt("", ""));
        if(webView != null) {
            webView.loadUrl(newly.StringCipher.decrypt("", ""));
        }
    }

    /**
     * Keeps the first URL for each distinct tail, taken from the last occurrence of a marker
     * string to the end, and preserves order. Two URLs that differ only before that marker count
     * as one. Each URL must contain the marker, because lastIndexOf returns -1 otherwise and
     * substring(-1) throws.
     */
    public final ArrayList<String> uniqueImageUrls(){
        ArrayList<String> uniquedResult = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for(String url : imageUrls){
            if(names.add(url.substring(url.lastIndexOf(newly.StringCipher.decrypt("", ""))))){
                uniquedResult.add(url);
            }
        }
        return uniquedResult;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void initViews() {
        urlJumper = new most.UrlRouter();
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setDefaultTextEncodingName(newly.StringCipher.decrypt("", ""));
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.addJavascriptInterface(new AppPageJsInterface(), newly.StringCipher.decrypt("", ""));
        webView.setWebViewClient(new NewsWebViewClient());
        webView.addJavascriptInterface(new ImageJsInterface(NewsDetailActivity.this), newly.StringCipher.decrypt("", ""));
        webView.setWebChromeClient(new NewsWebChromeClient());

        if (!refugee.Flags.isExternal()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        loadPage();
    }

    /**
     * True only when the page most recently started shares an origin with the host now in use.
     */
    private boolean isAppHostPage() {
        return networkHelper != null && leave.StringUtils.isSameOrigin(pageUrl, networkHelper.getHost());
    }

    public class AppPageJsInterface {
        @JavascriptInterface
        public void toAppPage(String url) {
            if (!isAppHostPage()) {
                return;
            }
            new most.UrlRouter().open(NewsDetailActivity.this, "", null, webView, url);
        }
    }

    public class NewsWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before the load so that toAppPage checks the origin of the page now
            // loading.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            spiritual.LogUtil.debug(newly.StringCipher.decrypt("", "") + url);
            if (!url.equals(currentUrl)) {
                return;
            }
            cancelTimeout();
            // If the error view is already showing, the timer is still cancelled, but the page is
            // not revealed.
            if (errorLayout.getVisibility() != View.VISIBLE) {

                if(ignoreNextLoad) {
                    ignoreNextLoad = false;
                    return;
                }

                // Tells the switcher that the current host worked.
                if (networkHelper != null)
                    networkHelper.markAvailable();
                webView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                if (progressBar != null) {
                    progressBar.complete();
                }
                // Two seconds after each finish of currentUrl, reload runs once on the main
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reload();
                    }
                }, 2000);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            spiritual.LogUtil.debug(newly.StringCipher.decrypt("", "") + request.isForMainFrame() + newly.StringCipher.decrypt("", "") + request.getUrl());

            // Only main-frame failures switch hosts or show the error view. Failed subresources
            // just clear ignoreNextLoad.
            if (request.isForMainFrame()) {
                if (networkHelper.switchHost()) {
                    ignoreNextLoad = true;
                    cancelTimeout();
                    webView.setVisibility(View.GONE);
                    loadPage();
                } else {
                    ignoreNextLoad = false;
                    String displayUrl = leave.StringUtils.getHostFromUrl(request.getUrl().toString());
                    spiritual.LogUtil.error(TAG, newly.StringCipher.decrypt("", "") + displayUrl);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        errorLayout.setTextValue(ResUtils.getString(R.string.no_network_error3) + newly.StringCipher.decrypt("", "") + error.getErrorCode() + newly.StringCipher.decrypt("", "") + displayUrl);
                    } else {
                        errorLayout.setTextValue(ResUtils.getString(R.string.no_network_error3) + "\n" + displayUrl);
                    }

                    errorLayout.setVisibility(View.VISIBLE);
                    progressBar.setWebProgress(100);
                    webView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.complete();
                    }
                    super.onReceivedError(view, request, error);
                }
            } else {
                ignoreNextLoad = false;
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            spiritual.LogUtil.debug(newly.StringCipher.decrypt("", "") + url);
            if(urlJumper.intercept(NewsDetailActivity.this, url)) {
                return true;
            }

            if(url.contains(newly.StringCipher.decrypt("", ""))){
                reload();
                return true;
            }

            if(url.contains(newly.StringCipher.decrypt("", ""))){
                reload();
                return true;
            }
            webView.loadUrl(url);
            return true;
        }
    }


    public class ImageJsInterface {

        public Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        // 获取图片页面
        @JavascriptInterface
        public void openImage(String img) {
            // The index is the position of img in the deduplicated list, or 0 if it is absent. For
            // example, with a, b, c the image b gives 1 and d gives 0.
            ArrayList<String> finalImageUrls = imageUrlsOf(NewsDetailActivity.this);
            int currentIndex = 0;
            for (String i : finalImageUrls) {
                if(i.equals(img)){
                    currentIndex = finalImageUrls.indexOf(img);
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(newly.StringCipher.decrypt("", ""), finalImageUrls);
            bundle.putInt(newly.StringCipher.decrypt("", ""), currentIndex);
            intent.putExtra(newly.StringCipher.decrypt("", ""), bundle);
            // The context is this activity, so the viewer opens in the same task.
            intent.setClass(context, LineFacilityActivity.class);
            context.startActivity(intent);
        }

        @JavascriptInterface
        public void readImageUrl(String url){
            spiritual.LogUtil.debug(newly.StringCipher.decrypt("", "") + url);
            imageUrls.add(url);
        }
    }

    public class NewsWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Cancels the timeout once progress reaches 100 on currentUrl. Every progress value,
            // including those for other URLs, goes to the progress bar.
            spiritual.LogUtil.verbose(TAG, newly.StringCipher.decrypt("", "") + progress + newly.StringCipher.decrypt("", "") + currentUrl + newly.StringCipher.decrypt("", "") + view.getUrl());
            if (progress >= 100 && view.getUrl().equals(currentUrl)) {
                cancelTimeout();
            }
            updateProgress(NewsDetailActivity.this, progress);
            super.onProgressChanged(view, progress);
        }
    }

    /**
     * Detaches the WebView from its parent and turns off scripts and clients before destroy.
     * Setting the field to null makes later calls return at once.
     */
    public void releaseWebView() {
        if (null == webView) {
            return;
        } else {
            ViewParent parent = webView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViewsInLayout();
        webView.removeAllViews();
        try {
            webView.destroy();
            webView = null;
        } catch (Throwable ex) {
        }
    }

    @Override
    public void onDestroy() {
        // If the favorite was toggled, an event carrying favoriteId is posted. The timeout, its
        // timer thread and the countdown are then stopped, so no message arrives after destroy.
        super.onDestroy();
        if (collectChanged) {
            boom.JetSelf.ventrodorsal().hula(newly.StringCipher.decrypt("", ""), favoriteId);
        }
        // 取消掉加载超时的定时器
        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownLayout != null) {
            countDownLayout.cancelTimer();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseWebView();
    }

    @Override
    public void initEvents() {
        // When the subscribed Bundle event arrives while the error view is visible, a retry runs
        // as if the error view were clicked. The fast-click check applies to it too.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCipher.decrypt("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.EventCallback<Bundle>() {
            @Override
            public void onEvent(Bundle bundle) throws Exception {
                if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                    errorClick(errorLayout);
                }
            }
        }));
    }

    /**
     * Static forwarders to the given activity's instance methods. openImage uses imageUrlsOf and
     * onProgressChanged uses updateProgress.
     */
    public static ArrayList imageUrlsOf(NewsDetailActivity paramNewsDetailActivity) {
        return paramNewsDetailActivity.uniqueImageUrls();
    }

    public static void updateProgress(NewsDetailActivity paramNewsDetailActivity, int paramInt) {
        paramNewsDetailActivity.setWebProgress(paramInt);
    }

    public static void loadPage(NewsDetailActivity paramNewsDetailActivity) {
        paramNewsDetailActivity.loadPage();
    }

    public static void reloadPage(NewsDetailActivity paramNewsDetailActivity) {
        paramNewsDetailActivity.reload();
    }
}
