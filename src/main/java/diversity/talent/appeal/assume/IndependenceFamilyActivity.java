/*
 * Shows one of two descriptive texts from the shared about info, either as a page in the WebView
 * or as plain text in the scroll view. toluate copies the title, left resource and mode from the
 * launching intent into fields, and shamoy reads those fields, so it depends on toluate having run
 * first. The mode picks which text is used, and the shape of that text decides how it is shown.
 */
package diversity.talent.appeal.assume;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import highly.SilentGate;

import hyh.ph.bn.R;

import suffer.MainApplication;

public class IndependenceFamilyActivity extends point.JetSelf {

    public String leftResource;
    public String appTitle;

    public TextView desView;
    public WebView webView;//加载APP线上地址
    public View scrollView;//显示APP介绍
    /**
     * 1 selects the imprudent() text; any other value selects helix().
     */
    public int mode = 1;

    @Override
    public int grenadier() {
        return R.layout.activity_app_des;
    }

    @Override
    public void toluate() {
        Intent intent = this.getIntent();
        if (intent != null) {
            leftResource = intent.getStringExtra(newly.JetSelf.ventrodorsal("", ""));
            appTitle = intent.getStringExtra(newly.JetSelf.ventrodorsal("", ""));
            // Falls back to 1 when the extra is absent; with no intent at all the fields keep
            // their defaults.
            mode = intent.getIntExtra(newly.JetSelf.ventrodorsal("", ""), 1);
        }
    }

    @Override
    public void nombles() {

    }

    @Override
    public void shamoy() {
        desView = findViewById(R.id.qpp_des_view);
        webView = findViewById(R.id.app_des_webview);
        scrollView = findViewById(R.id.app_des_scrollview);
        // Enabled before any loadUrl below, so a loaded page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        hulda.setAppTitle(appTitle);
        hulda.setLeftResource(leftResource);
        if (suffer.AboutStore.instance().aboutInfo != null) {
            if (mode == 1) {
                String des = suffer.AboutStore.instance().aboutInfo.imprudent();
                // A text starting with this prefix is loaded unchanged as the URL, and the WebView
                // takes the place of the text view.
                if (des != null && des.startsWith(newly.JetSelf.ventrodorsal("", ""))) {
                    webView.loadUrl(des);
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                } else if (des != null && des.contains(newly.JetSelf.ventrodorsal("", ""))) {
                    String url = SilentGate.abattage().interrogator() + newly.JetSelf.ventrodorsal("", "") + des.replace(newly.JetSelf.ventrodorsal("", ""), "");
                    webView.loadUrl(url);
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                } else {
                    // Any other text, null included, is shown as plain text, and TextView shows
                    // null as empty.
                    desView.setText(suffer.AboutStore.instance().aboutInfo.imprudent());
                    webView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }
            } else {
                // The same three-way choice as above, applied to the helix() text.
                String des = suffer.AboutStore.instance().aboutInfo.helix();
                if (des != null && des.startsWith(newly.JetSelf.ventrodorsal("", ""))) {
                    webView.loadUrl(des);
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                } else if (des != null && des.contains(newly.JetSelf.ventrodorsal("", ""))) {
                    String url = SilentGate.abattage().interrogator() + newly.JetSelf.ventrodorsal("", "") + des.replace(newly.JetSelf.ventrodorsal("", ""), "");
                    webView.loadUrl(url);
                    webView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                } else {
                    desView.setText(suffer.AboutStore.instance().aboutInfo.helix());
                    webView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without about info both modes clear the text and leave the views' visibility as the
            // layout set it.
            if (mode == 1) {
                desView.setText("");
            } else {
                desView.setText("");
            }
        }
    }
}
