package web;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebSettings;

import dramatically.quality.gently.fine.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web page fragment, shown by the web page screen: a secure page's plain-HTTP scripts are blocked (its plain-HTTP images still load). */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void securePageRunsNoPlainHttpScripts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class).putExtra("", new father.JetSelf());
        WebPageActivity screen = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, screen.fragment.webView.getSettings().getMixedContentMode());
    }
}
