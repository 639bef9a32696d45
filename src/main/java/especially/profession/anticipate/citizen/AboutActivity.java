/*
 * Fills an about screen from shared about info, but only when that info is present. It picks the
 * web or plain content depending on the settings mode. If that content contains a marker string,
 * the marker is removed and the rest is appended to the server base URL and a fixed segment, and
 * the result is loaded in a WebView. Otherwise the content is shown as text in a ScrollView. Only
 * one of the two views is visible at a time.
 */
package especially.profession.anticipate.citizen;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import especially.profession.gun.CommonTitleBar;

import highly.Settings;
import highly.ServerConfig;

import hyh.ph.bn.R;

import newly.Texts;

import point.BaseActivity;

import suffer.AboutStore;

/**
 * @discription:关于我们
 */
public class AboutActivity extends BaseActivity {
    public CommonTitleBar titleBar;
    public ImageView logo;
    public TextView titleText;
    public TextView contentText;
    public WebView webView;
    public ScrollView scrollView;

    @Override
    public void initData() {
        // When no about info exists, the title, content and logo all keep their layout defaults.
        if (AboutStore.instance().aboutInfo != null) {
            // The title is a prefix string joined with the app name.
            titleText.setText(Texts.get("", "") + util.BuildInfo.appName);
            if (Settings.instance().isWebMode()) {
                String webContentUri = AboutStore.instance().aboutInfo.getWebContent();
                if (webContentUri != null && webContentUri.contains(Texts.get("", ""))) {
                    String baseUrl = ServerConfig.getInstance().getBaseUrl();
                    // The marker is removed from every place it occurs in the content, not only
                    // the first.
                    String uri = baseUrl + Texts.get("", "") + webContentUri.replace(Texts.get("", ""), "");
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    webView.loadUrl(uri);
                } else {
                    webView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    // The same getter that failed the marker test is read again and shown as text;
                    // a null value also lands here.
                    contentText.setText(AboutStore.instance().aboutInfo.getWebContent());
                }
            } else {
                // Mirrors the web branch, using the plain content instead.
                String plainContentUri = AboutStore.instance().aboutInfo.getPlainContent();
                if (plainContentUri != null && plainContentUri.contains(Texts.get("", ""))) {
                    String baseUrl = ServerConfig.getInstance().getBaseUrl();
                    String uri = baseUrl + Texts.get("", "") + plainContentUri.replace(Texts.get("", ""), "");
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    webView.loadUrl(uri);
                } else {
                    webView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    contentText.setText(AboutStore.instance().aboutInfo.getPlainContent());
                }
            }
            // The logo is set from the info's resource id regardless of which content branch ran.
            logo.setImageResource(AboutStore.instance().aboutInfo.getImageRes());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_our;
    }

    @Override
    public void initViews() {
        // initData dereferences each of these fields, so they must be assigned before it runs.
        titleBar = findViewById(R.id.common_title_bar);
        logo = findViewById(R.id.iv_app_logo);
        titleText = findViewById(R.id.about_title_1);
        contentText = findViewById(R.id.about_text_1);
        webView = findViewById(R.id.about_wv);
        // JavaScript is enabled so pages loaded in the web branch can run scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        scrollView = findViewById(R.id.about_sv);
        titleBar.setAppTitle(R.string.about_our);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
