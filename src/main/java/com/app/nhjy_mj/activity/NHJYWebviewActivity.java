/*
 * Shows a news detail page in a WebView inside an activity. It builds the page URL from intent
 * extras and, when present, a domain switcher, then loads it. A 60-second timer runs during each
 * load. A main-frame load error moves on to the next domain; if none is left, or the timer fires,
 * the WebView is hidden and an error panel shows the failing host. After a page finishes, injected
 * JavaScript reports every image URL to the native side and makes a tap on an image open a
 * full-screen viewer with the de-duplicated list.
 */
package com.app.nhjy_mj.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.nhjy_mj.NHJYApp;
import com.nhjyglobal.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import util.CacheUtils;

public class NHJYWebviewActivity
        extends dry.BaseActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public View errorLayout;
    public View statusBarView;
    public TextView networkErrorView;


    /**
     * A single timer is shared by every load; onDestroy cancels it and sets it to null.
     */
    public Timer timer = new Timer();
    /**
     * Holds the pending timeout, if any; startTimeout replaces it, so at most one is scheduled at
     * a time.
     */
    public TimerTask timeoutTask;
    public String title;
    public dry.KeyValue newsItem;

    /**
     * The last URL passed to loadUrl; the timeout handler shows its masked host in the error
     * panel.
     */
    public String currentUrl = "";
    /**
     * Null when key is "4"; loadNewsUrl then loads newsId directly as the whole URL.
     */
    public highly.DomainSwitcher positionHelper;
    public String key = "";
    public String newsId = "";
    /**
     * When true, leaving through the back button or the back key sets result code 1200 before
     * finishing.
     */
    public boolean resultOk = false;
    public static String TAG = "NHJYWebviewActivity";


    //图片路径
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Set when a main-frame error caused a switch to another domain, so that onPageFinished skips
     * the finish event of the failed page once.
     */
    public boolean loadFailed = false;

    /**
     * Registered with JavaScript under the name "imagelistner", which must match the name used in
     * the script from injectImageClickListener.
     */
    public class ImageListener {
        public Context context;
        public ImageListener(Context context){
            this.context=context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            // The index stays 0 if the clicked URL is not in the list; otherwise it is the first
            // match, e.g. list [a/1.jpg, b/2.jpg] and img b/2.jpg gives 1.
            ArrayList<String> listImg=uniqueImageUrls();
            int index=0;
            for(String imgUrl:listImg){
                if(imgUrl.equals(img)){
                    index=listImg.indexOf(img);
                }
            }
            // Starts NHJYWebImageActivity with the whole list under "list_image" and the start
            // position under "index", both inside a "bundle" extra.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", listImg);
            bundle.putInt("index", index);
            intent.putExtra("bundle", bundle);
            intent.setClass(context, NHJYWebImageActivity.class);
            context.startActivity(intent);
        }

        //暴露一个方法给js通过对象调用
        @JavascriptInterface
        public void readImageUrl(String img) {
            Log.e(TAG, "添加图片地址Image："+img);
            // Called once per img element each time the script is injected, so the same URLs pile
            // up here; uniqueImageUrls filters them when the viewer opens.
            imageUrls.add(img);
        }
    }

    /**
     * 去重
     */
    public final ArrayList<String> uniqueImageUrls(){
        ArrayList<String> listResult=new ArrayList();
        Set<String> sets = new HashSet<>();
        for(String imgUrl:imageUrls){
            String img=imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
            if(sets.add(img)){
                listResult.add(imgUrl);
            }
        }

        return listResult;
    }

    public class NativeInterface {
        @JavascriptInterface
        public void toAppPage(String sAndroidUrl) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_activity_web_view;
    }

    /**
     * Timer tasks run on a background thread, so the task only posts message 1001 to
     * timeoutHandler, which touches the views on the main thread.
     */
    public void startTimeout() {
        cancelTimeout();
        try {
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    timeoutHandler.sendEmptyMessage(1001);
                }
            };
            // Fires once after 60000 ms unless cancelTimeout runs first. Exceptions from schedule,
            // such as IllegalStateException on a timer already cancelled, are swallowed.
            timer.schedule(timeoutTask, 1000 * 60);
        } catch (Exception e) {
        }
    }

    /**
     * A second call does nothing, so the many callers can each call it without checking.
     */
    public void cancelTimeout() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Ends the load as failed with the fixed code 1010. Unlike onReceivedError, it
                // does not try another domain.
                if (msg.what == 1001) {
                    showTip(NHJYApp.getResString(R.string.nhjy_network_error1));
                    cancelTimeout();
                    webView.setVisibility(View.GONE);
                    String sDomain = naturally.CommonUtil.maskHost(currentUrl);
                    Log.e(TAG, "失败域名：" + sDomain);
                    networkErrorView.setText(NHJYApp.getResString(R.string.nhjy_no_network_error3) + "(1010)\n" + sDomain);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        cite.StatusBarStyle.with(self).darkFont(false).fitsSystemWindows(true).apply();
        statusBarView = findViewById(R.id.statu_view_height);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.webProgressbar);
        errorLayout = findViewById(R.id.error_layout);
        networkErrorView = findViewById(R.id.net_error_layout);
        titleView = findViewById(R.id.app_title);
        findViewById(R.id.app_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultOk) {
                    setResult(1200);
                }
                finish();
            }
        });
        findViewById(R.id.net_error_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorClick(v);
            }
        });
        // Reads the extras that loadNewsUrl depends on: newsItem only chooses between the two URL
        // shapes, while key and newsId make up the path.
        title = getIntent().getStringExtra("title");
        newsItem = getIntent().getParcelableExtra("item");
        key = getIntent().getStringExtra("key");
        newsId = getIntent().getStringExtra("id");
        titleView.setText(title);
        // Records whether newsId is already stored in the news cache file.
        collected = CacheUtils.containsId(CacheUtils.newsCacheFile, newsId);
        // A starting value so the bar shows some progress before the first onProgressChanged.
        progressBar.setProgress(10);
        // Only key "4" skips the domain switcher.
        if (!key.equals("4")) {
            positionHelper = new highly.DomainSwitcher("H5_POSITION_TAG");
        }
        adjustStatusBarHeight();
    }

    public void errorClick(View view) {
        // Returns early when CommonUtil.isRapidCall reports a repeated tap.
        if (naturally.CommonUtil.isRapidCall()) {
            return;
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (webView != null) {
            if (positionHelper != null) {
                // Resets the switcher so that a retry starts its domain rotation again instead of
                // staying on the last one that failed.
                positionHelper.reset();
            }
            startTimeout();
            loadNewsUrl();
        }
    }

    public final void adjustStatusBarHeight() {
        // Sizes the placeholder view to the measured status bar height, so the content starts
        // below the status bar.
        ViewGroup.LayoutParams param = statusBarView.getLayoutParams();
        param.height = util.ScreenUtil.getInstance().getStatusBarHeight(statusBarView);
        statusBarView.setLayoutParams(param);
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void initData() {
        // Stays hidden until onPageFinished accepts a successful load.
        webView.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webView.getSettings().setLoadWithOverviewMode(true);//让webView读取网页 设置webview推荐使用的窗口，使html界面自适应屏幕
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);//设置内置的缩放控件。
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//设置滚动条的样式
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//支持缓存，打开网页时不要每次都重新链接，如果缓存过，就使用缓存数据。
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The two names "isNative" and "imagelistner" are the global objects the page's JavaScript
        // sees.
        webView.addJavascriptInterface(new NativeInterface(), "isNative");
        webView.setWebViewClient(new NewsWebViewClient());
        webView.addJavascriptInterface(new ImageListener(this), "imagelistner");
        webView.setWebChromeClient(new ChromeClient());
        loadNewsUrl();
    }

    public final void loadNewsUrl() {
        if (webView != null) {
            String url = "";
            // Example with newsId "123": no item gives "/news/h5/123"; with an item and key "2" it
            // gives "infor_detail/123?type=2".
            if (newsItem == null) {
                url = "/news/h5/" + newsId;
            } else {
                url = "infor_detail/" + newsId + "?type=" + key;
            }
            // With a switcher, the current base URL is prefixed, so after switchToNextDomain the
            // same path is loaded from the new domain. Without one, the built path is discarded
            // and newsId is loaded as it is.
            if (positionHelper != null) {
                currentUrl = positionHelper.getBaseUrl() + url;
            } else {
                currentUrl = newsId;
            }
            Log.e(TAG, "资讯详情 mNewsUrl == " + currentUrl);
            startTimeout();
            webView.loadUrl(currentUrl);

        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG, "newProgress=" + newProgress);
            // A complete progress report also stops the timeout, in addition to onPageFinished.
            if (newProgress >= 100) {
                cancelTimeout();
            }
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    public class NewsWebViewClient extends WebViewClient {
        /**
         * 加载网页完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            cancelTimeout();
            // A visible error panel means the timeout or a final error has already ended this
            // load, so a late finish event must not show the WebView.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // Consumes the single finish event that follows a domain switch, so the failed page
            // neither counts as a success nor shows.
            if (loadFailed) {
                loadFailed = false;
                return;
            }
            if (positionHelper != null) {
                // Tells the switcher that the current domain worked.
                positionHelper.markSuccess();
            }
            webView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            Log.e(TAG, "加载网页完成..onPageFinished");
            //添加图片点击事件
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // Falls back to the page's own title only when no title extra was given.
            if (TextUtils.isEmpty(title)) {
                titleView.setText(view.getTitle());
            }
            Handler handler = new Handler();
            // Injects the image script on the main thread 2 seconds after the finish event.
            handler.postDelayed(new Runnable() {
                @SuppressLint("SetJavaScriptEnabled")
                @Override
                public void run() {//imagelistner就是定义的图片点击监听的对象
                    injectImageClickListener();
                }
            }, 2000);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Log.e(TAG, "onReceivedError..request=" + request.isForMainFrame());
            Log.e(TAG, "onReceivedError..request1=" + request.getUrl());
            // Only a failure of the page itself changes domain; failed sub-resources such as
            // images go straight to the default handling.
            if (request.isForMainFrame()) { //只在主域名报错才会去切换域名请求
                // switchToNextDomain returning true means another domain is available, so the same
                // path is reloaded there with the WebView kept hidden.
                if (positionHelper != null && positionHelper.switchToNextDomain()) {
                    loadFailed = true;
                    cancelTimeout();
                    webView.setVisibility(View.GONE);
                    loadNewsUrl();
                } else {
                    // No domain is left, or there is no switcher: the error panel shows the error
                    // code, on API 23 and later, and the masked failing host.
                    loadFailed = false;
                    String sDomain = naturally.CommonUtil.maskHost(request.getUrl().toString());
                    Log.e(TAG, "失败域名：" + sDomain);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        networkErrorView.setText(NHJYApp.getResString(R.string.nhjy_no_network_error3) + "(" + error.getErrorCode() + ")\n" + sDomain);
                    } else {
                        networkErrorView.setText(NHJYApp.getResString(R.string.nhjy_no_network_error3) + "\n" + sDomain);
                    }
                    errorLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgress(100);
                    webView.setVisibility(View.GONE);
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    super.onReceivedError(view, request, error);
                }
            } else {
                loadFailed = false;
                super.onReceivedError(view, request, error);
            }
            Log.e(TAG, "onReceivedError..error=" + error.toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e(TAG, "onReceivedSslError..error=" + error.toString());
            //证书校验失败时取消加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e(TAG, "加载网页成功..shouldOverrideUrlLoading url = " + url);
            // A plain substring test, so any URL containing ".jpg" or ".png" is not followed and
            // only re-runs the injection. Every other URL loads in this same WebView, since true
            // is returned.
            if (url.contains(".jpg") || url.contains(".png")) {
                injectImageClickListener();
                return true;
            }
            webView.loadUrl(url);

            return true;
        }
    }

    //点击图片查看大图
    public final void injectImageClickListener() {
        Log.e(TAG, "加载网页完成..addImageClickListner");
        if (webView != null) {
            // For every img element, the script reports its src through readImageUrl and sets its
            // onclick to call openImage with that src.
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++) " +
                    "{window.imagelistner.readImageUrl(objs[i].src);  objs[i].onclick=function()  " +
                    "{  window.imagelistner.openImage(this.src);  } }" +
                    "})()");
        }
    }

    public final void updateProgress(int i) {
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
    }

    public void destroyWebView() {
        if (webView != null) {
            // Removes the WebView from its parent before stopping and destroying it. The field is
            // set to null only when destroy does not throw.
            ViewParent mParent = webView.getParent();
            if (mParent != null) {
                ((ViewGroup) mParent).removeView(webView);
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending task and the timer's thread; no timeout can fire after this.
        cancelTimeout();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destruction of the WebView is tied to window detachment rather than to onDestroy.
        destroyWebView();
    }

    /**
     * Whether newsId was found in CacheUtils.newsCacheFile when the view was set up.
     */
    public boolean collected = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once, as the app_back button does, without going back through
        // the WebView history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (resultOk) {
                setResult(1200);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
