package reflect.pop.supposed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.graphics.ColorUtils;

import highly.ServerConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Withdraw: the form asks the server of the base-URL setting (127.0.0.1) for the account; an empty amount and one
 * with three decimals are refused and the form stays. Once the account is in, the form's Next lies inside the window
 * and a tap on it (an amount typed) hands the form's record on to the next step. The title bar's help word, in the
 * theme's accent colour, reads on the white title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void formRefusesEmptyAndOverPreciseAmounts() throws Exception {
        MockWebServer server = answering("{}");
        theme.ThemeManager.instance = null; // the theme colours are read anew from the screen's theme
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        int help = activity.titleBar.rightButton.textView.getCurrentTextColor();
        assertTrue(ColorUtils.calculateContrast(help, 0xFFFFFFFF) >= 4.5);

        install.DepoDrawFragment form = activity.historyFragment;
        form.inputMoney.setText("");
        form.signInButton.performClick();
        form.inputMoney.setText("100.555");
        assertEquals("", form.inputMoney.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.withdrawListFragment);
        assertSame(form, activity.currentFragment);
        activity.historyFragment.releaseTimers(); // the fee refresh timer would post into the next test
        server.shutdown();
    }

    @Test
    public void nextLiesInTheWindowAndATapHandsTheFormOn() throws Exception {
        MockWebServer server = answering("{\"code\":\"\",\"\":{}}");
        recognize.ClickHelper.lastClickTime = 0;
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        install.DepoDrawFragment form = activity.historyFragment;
        for (int i = 0; i < 250 && form.btnLayout.getVisibility() != 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        final Object[] handedOn = new Object[1];
        form.setRegionListener(new highly.RequestCallback() {
            @Override
            public void onResult(Object obj) {
                handedOn[0] = obj;
            }
        });
        form.inputMoney.setText("100");
        form.cancelRefresh();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        int[] at = new int[2];
        form.signInButton.getLocationInWindow(at);
        int window = activity.getWindow().getDecorView().getHeight();
        assertTrue(form.signInButton.getHeight() > 0 && at[1] + form.signInButton.getHeight() <= window);
        float x = at[0] + form.signInButton.getWidth() / 2f, y = at[1] + form.signInButton.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(form.recorder, handedOn[0]);
        activity.historyFragment.releaseTimers(); // the fee refresh timer would post into the next test
        server.shutdown();
    }

    private static MockWebServer answering(String body) throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(body));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;
        return server;
    }
}
