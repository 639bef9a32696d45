package luck.military.essential;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view (Tencent's X5 web view) as the order details page embeds it: {@link #setup} turns the scroll
 * bars off and, while the small-view mode is on (a page shown inside another screen), the long-press menu too.
 */
public class CustomWebView extends WebView {

    public static boolean smallWebViewEnabled = false;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setSmallWebViewEnabled(boolean enabled) {
        smallWebViewEnabled = enabled;
    }

    public void setup(WebView view) {
        view.setVerticalScrollBarEnabled(false);
        view.setHorizontalScrollBarEnabled(false);
        if (smallWebViewEnabled) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }
}
