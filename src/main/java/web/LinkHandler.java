package web;

import android.app.Activity;

import android.webkit.WebView;

import codec.StringCodec;

import org.json.JSONObject;

import spiritual.LogUtil;

/**
 * The web page's link and command handler (plain-named twin of most.JetSelf for {@link WebViewFragment}): keeps what
 * the page told it (share title, content, type and extra; whether leaving asks first; whether back leaves at once) and
 * runs the page's commands (close the page, go back in it, take the share data, leave directly).
 */
public class LinkHandler {
    public String title = "";
    public String type = "";
    public String extra = "";
    public String content = "";
    public boolean needConfirm = false;
    public boolean exitDirectly = false;

    /** Whether the link is taken here (no page to open it from). */
    public boolean handle(Activity activity, String url) {
        return activity == null || activity.isFinishing();
    }

    /** A command posted by the page: a JSON object with the command's name and its data. */
    public void openAppPage(Activity context, String url, WebViewFragment fragment, WebView offWebView, String params) {
        LogUtil.d(StringCodec.decode("", ""), StringCodec.decode("", "") + params);
        if (context == null) {
            return;
        }
        try {
            JSONObject command = new JSONObject(params);
            String name = command.optString(StringCodec.decode("", ""));
            JSONObject data = command.optJSONObject(StringCodec.decode("", ""));
            if (name.equals(StringCodec.decode("", "")) && data != null) {
                needConfirm = data.optBoolean(StringCodec.decode("", ""));
                title = data.optString(StringCodec.decode("", ""));
                type = data.optString(StringCodec.decode("", ""));
                extra = data.optString(StringCodec.decode("", ""));
                content = data.optString(StringCodec.decode("", ""));
            } else if (name.equals(StringCodec.decode("", ""))) {
                exitDirectly = true;
            } else if (name.equals(StringCodec.decode("", ""))) {
                if (offWebView != null && offWebView.canGoBack()) {
                    offWebView.goBack();
                } else if (offWebView == null && fragment != null && fragment.webView != null && fragment.webView.canGoBack()) {
                    fragment.webView.goBack();
                } else {
                    context.finish();
                }
            } else if (name.equals(StringCodec.decode("", ""))) {
                context.finish();
            }
        } catch (Exception e) {
            LogUtil.d(StringCodec.decode("", ""), StringCodec.decode("", "") + e.getMessage());
        }
    }
}
