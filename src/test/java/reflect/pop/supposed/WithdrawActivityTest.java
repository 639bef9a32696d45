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
 * with three decimals are refused and the form stays.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Test
    public void formRefusesEmptyAndOverPreciseAmounts() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));

        install.DepoDrawFragment form = activity.historyFragment;
        form.inputMoney.setText("");
        form.signInButton.performClick();
        form.inputMoney.setText("100.555");
        assertEquals("", form.inputMoney.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.withdrawListFragment);
        assertSame(form, activity.currentFragment);
        server.shutdown();
    }
}
