package reflect.pop.supposed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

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
 * with three decimals are refused and the form stays; a typed amount goes on to the confirm page.
 * Move it under src/test/java when the screens' loop compiles.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void formRefusesBadAmountsAndHandsTypedAmountOn() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));

        install.DepoDrawFragment form = activity.historyFragment;
        form.inputMoney.setText("");
        form.signInButton.performClick();
        form.inputMoney.setText("100.555");
        assertEquals("", form.inputMoney.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.withdrawListFragment);

        recognize.ClickHelper.lastClickTime = 0;
        form.inputMoney.setText("100.5");
        form.signInButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.withdrawListFragment, activity.currentFragment);
        server.shutdown();
    }
}
