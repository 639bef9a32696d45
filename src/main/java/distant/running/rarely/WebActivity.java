/*
 * Shows one web page in an embedded WebView, with a progress bar while it loads and an error panel
 * when loading fails. initView finds the three views and reads the page address from the launching
 * intent. initData then configures the WebView, attaches the chrome and page clients and starts
 * the first load. Both a click on the error panel and an app-internal event subscribed in
 * registerEvents retry through loadPage; the event retries only while the error panel is showing.
 * The page callbacks swap visibility between the WebView and the error panel on each page start or
 * error.
 */
package distant.running.rarely;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;



import distant.plate.basically.discussion.WebProgressBar;

import dramatically.adjustment.depending.NetErrorView;

import fund.EventCallback;

import hyh.ph.bn.R;

import leave.StringUtils;

import newly.StringDecoder;

import point.BaseActivity;

import spiritual.LogUtil;
import is.Logger;

import suffer.ResUtils;

public class WebActivity extends BaseActivity {
    /**
     * Address used by the first load and by every retry in loadPage. It stays empty until initView
     * reads it from the intent, and getStringExtra gives null when the extra is absent.
     */
    public String url ="";
    //显示网页的WebView
    public WebView webView;
    //网页加载进度条
    public WebProgressBar progressBar;
    //加载错误提示布局
    public NetErrorView errorLayout;
    //日志tag
    public String logTag = StringDecoder.decode("","");

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        //控件初始化
        progressBar = (WebProgressBar) findViewById(R.id.progressbar);
        errorLayout = (NetErrorView) findViewById(R.id.error_layout);
        webView = (WebView) findViewById(R.id.webview);
        url = getIntent().getStringExtra(StringDecoder.decode("",""));
    }


    @Override
    public void initData() {
        //设置reload监听
        errorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPage();
            }
        });

        //对WebView各种配置设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);

        //是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // web页面Local Storage 功能
        webSettings.setDomStorageEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSavePassword(false);

		//数据库路径
        webSettings.setDatabasePath(getDir(StringDecoder.decode("",""),Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getDir(StringDecoder.decode("",""),Context.MODE_PRIVATE).getPath());

        // 设置PluginState
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);


        //https页面中只加载http的图片、音视频，http脚本等不加载
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //newProgress范围为0-100，用来更新UI
                if (newProgress > 70) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                showProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                // The title is read from the WebView rather than from the callback argument. The
                // empty-string concatenation turns a null title into the text null instead of
                // passing null to the title bar.
                titleBar.setAppTitle(""+view.getTitle());
            }
        });

        Logger.info(logTag,StringDecoder.decode("","")+url);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient());

        // This client replaces the plain WebViewClient set on the line above, so only these
        // overrides receive page callbacks.
        webView.setWebViewClient(new WebViewClient() {
            //页面加载完成时
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            //页面开始加载时
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new load hides the error panel and shows the WebView again, undoing what
                // onReceivedError left behind.
                errorLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            //当前页面无网络及页面加载出错
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback can fire for sub-resources as well as the main page, and each call
                // swaps the whole WebView for the error panel.
                super.onReceivedError(view, request, error);
                progressBar.setVisibility(View.GONE);
                // Only the host of the current page is shown. The message joins a string resource,
                // the numeric WebResourceError code and that host.
                String warnUrl = StringUtils.getHostFromUrl(view.getUrl());
                Logger.error(logTag,StringDecoder.decode("","")+warnUrl);
                errorLayout.setTextValue(ResUtils.getString(R.string.no_network_error3)+StringDecoder.decode("","")+error.getErrorCode()+StringDecoder.decode("","")+warnUrl);
                errorLayout.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void registerEvents() {
        //接收app内部消息
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringDecoder.decode("",""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    // The Bundle payload is ignored and serves only as a retry trigger. Checking
                    // the error panel's visibility keeps a page that is already showing from being
                    // reloaded.
                    @Override public void accept(Bundle event) throws Exception {
                        if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
                            loadPage();
                        }
                    }
                }));
    }

    /**
     * Loads url again and forces the WebView visible, and does nothing before initView has
     * assigned webView. The error panel is hidden later by onPageStarted, not here.
     */
    public final void loadPage() {
        if(webView != null){
            webView.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
        }
    }

    //刷新浏览器进度条
    public final void showProgress(int newProgress) {
        if(progressBar != null){
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setWebProgress(newProgress);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
