package com.networkbench.agent.impl.webview.chrome;

import static org.junit.Assert.assertFalse;

import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.mobile.nebula.webview.APWebView;
import com.networkbench.agent.impl.util.AgentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NBSWebChromeClientTest {

    @Test
    public void pageLoadLeavesJavaScriptOffWhereTheAppTurnedItOff() {
        int option = AgentConfig.getInstance().getInfoFlag();
        AgentConfig.getInstance().setStartOption(1 << 12); // web view monitoring on
        try {
            final WebSettings settings = new WebView(RuntimeEnvironment.getApplication()).getSettings();
            settings.setJavaScriptEnabled(false);
            NBSWebChromeClient.injectScripts(new APWebView() {
                @Override
                public WebSettings getSettings() {
                    return settings;
                }

                @Override
                public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                }
            }, 100);
            assertFalse(settings.getJavaScriptEnabled());
        } finally {
            AgentConfig.getInstance().setStartOption(option);
        }
    }
}
