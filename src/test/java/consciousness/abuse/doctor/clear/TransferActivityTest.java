package consciousness.abuse.doctor.clear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import hyh.ph.bn.R;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import watch.delivery.service.worried.ModestCoffee;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Transfer: the balance comes from the server; an empty amount is refused, a typed one is confirmed and sent with the normal wallet's asset as its source;
 * keys other than back are left to the system. */
@RunWith(RobolectricTestRunner.class)
public class TransferActivityTest {

    @Test
    public void typedAmountIsConfirmedAndSentEmptyOneRefused() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) {
            server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"\":{\"\":{\"\":250}}}"));
        }
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openShrugSuffer(host, ModestCoffee.WalletType.NORMAL);
        Intent intent = shadowOf(host).getNextStartedActivity();
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        limit.TransferFragment form = (limit.TransferFragment) activity.currentFragment;
        for (int i = 0; i < 50 && form.availableValue.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        form.amountInput.setText("");
        form.onClick(form.rootView.findViewById(R.id.tv_go_transfer));
        assertNull(form.transferDialog);

        // the request's field names are hidden (one key ""), so the source is taken where the form hands it on
        final String[] source = {null};
        form.helper = new ancient.WalletHelper(activity) {
            @Override
            public void transfer(android.content.Context context, int type, String from, String amount, highly.ByMexican callback) {
                source[0] = from;
                super.transfer(context, type, from, amount, callback);
            }
        };
        recognize.ClickHelper.lastClickTime = 0;
        form.amountInput.setText("100");
        form.onClick(form.rootView.findViewById(R.id.tv_go_transfer));
        assertNotNull(form.transferDialog);
        recognize.ClickHelper.lastClickTime = 0;
        form.transferDialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.deposit_crypto_usd), source[0]);

        String sent = "";
        RecordedRequest request;
        while ((request = server.takeRequest(2, TimeUnit.SECONDS)) != null && !sent.contains("\"100\"")) {
            sent = request.getBody().readUtf8();
        }
        assertTrue(sent, sent.contains("\"100\""));
        server.shutdown();
    }

    @Test
    public void aVolumeKeyIsLeftToTheSystem() {
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class).setup().get();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
