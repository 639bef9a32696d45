package most;

import android.app.Activity;
import android.webkit.WebView;

/** The page link and command handler ({@link web.LinkHandler}) under the names the news page uses. */
public class UrlRouter extends web.LinkHandler {

    public void open(Activity context, String url, web.WebViewFragment fragment, WebView offWebView, String params) {
        openAppPage(context, url, fragment, offWebView, params);
    }

    public boolean intercept(Activity activity, String url) {
        return handle(activity, url);
    }
}
