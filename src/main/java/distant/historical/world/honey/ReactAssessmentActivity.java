/*
 * Shows the about description held by AboutStore, either loading it into a WebView or showing it
 * as text in a scrollable view. parseIntent fills the two title fields from intent extras, and
 * initViews pushes them into the title bar, so the titles are only set if parseIntent has run
 * before initViews.
 */
package distant.historical.world.honey;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import highly.AppSettings;

import hyh.ph.bn.R;

import point.BaseActivity;

import suffer.AboutStore;

public class ReactAssessmentActivity extends BaseActivity {

    public TextView emptyText;
    public String leftTitle, title;
    public WebView webView;
    public View scrollView;

    @Override
    public void initViews() {
        emptyText = (TextView) findViewById(R.id.qpp_des_view);
        webView = (WebView) findViewById(R.id.app_des_webview);
        scrollView = findViewById(R.id.app_des_scrollview);
        webView.getSettings().setJavaScriptEnabled(true);
        titleBar.setAppTitle(title);
        titleBar.setLeftResource(leftTitle);
        // With no about info loaded, the text view is blanked and the visibility of the web view
        // and scroll view is left as the layout set it.
        if (AboutStore.instance().aboutInfo == null) {
            emptyText.setText("");
        } else {
            String des = AboutStore.instance().aboutInfo.getDescription();
            // A description starting with the prefix constant is treated as a complete address and
            // loaded as it is.
            if (des != null && des.startsWith(newly.Strings.text("", ""))) {
                webView.loadUrl(des);
                webView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            } else if (des != null && des.contains(newly.Strings.text("", ""))) {
                // A description containing the marker constant is turned into an address by
                // removing the marker and appending the rest after the base URL and another
                // constant string.
                String url = AppSettings.getInstance().getBaseUrl() + newly.Strings.text("", "") + des.replace(newly.Strings.text("", ""), "");
                webView.loadUrl(url);
                webView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            } else {
                // Any other description, including null, is shown as plain text with the web view
                // hidden.
                webView.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                emptyText.setText(des);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            leftTitle = getIntent().getStringExtra(newly.Strings.text("", ""));
            title = getIntent().getStringExtra(newly.Strings.text("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_des;
    }

}
