package encourage.seem.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import hyh.ph.bn.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Crypto deposit: the page opened as the deposit page opens it asks the server for the coin types, then for the
 * deposit address of the first type; the answered address shows with its QR code. A coin tapped while an earlier
 * coin's address is still on its way keeps its own address when the earlier reply comes late.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositCryptoActivityTest {

    @Test
    public void firstTypesAddressShowsWithItsQrCode() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null; // the domain list keeps the base URL it first read
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.equals("{}")) { // the coin types (the request has no values)
                    return new MockResponse().setBody("{\"code\":\"\",\"data\":[{\"code\":\"TRC\",\"value\":\"USDT\"}]}");
                }
                if (body.contains("TRC")) { // the address of the chosen type
                    return new MockResponse().setBody("{\"code\":\"\",\"data\":{\"coinInAddress\":\"TX1234\",\"coinType\":\"TRC\"}}");
                }
                return new MockResponse().setBody("{\"code\":\"\"}");
            }
        });
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openAddressImagination(from, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        DepositCryptoActivity page = Robolectric.buildActivity(DepositCryptoActivity.class, intent).setup().get();

        for (int i = 0; i < 150 && page.addressText.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();
        assertEquals("TX1234", page.addressText.getText().toString());
        assertNotNull(page.current.getQrBitmap());
        assertSame(page.current.getQrBitmap(), ((BitmapDrawable) page.qrCodeImage.getDrawable()).getBitmap());
    }

    @Test
    public void lateReplyForEarlierCoinLeavesTheTappedCoinsAddress() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        highly.SilentGate.hematoma = null;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String body = request.getBody().readUtf8();
                if (body.equals("{}")) {
                    return new MockResponse().setBody("{\"code\":\"\",\"data\":[{\"code\":\"TRC\",\"value\":\"USDT\"},{\"code\":\"ERC\",\"value\":\"USDT\"}]}");
                }
                if (body.contains("TRC")) { // the first coin's address answers only after the second coin's
                    release.await(5, TimeUnit.SECONDS);
                    return new MockResponse().setBody("{\"code\":\"\",\"data\":{\"coinInAddress\":\"TX1234\",\"coinType\":\"TRC\"}}");
                }
                if (body.contains("ERC")) {
                    return new MockResponse().setBody("{\"code\":\"\",\"data\":{\"coinInAddress\":\"0xE5678\",\"coinType\":\"ERC\"}}");
                }
                return new MockResponse().setBody("{\"code\":\"\"}");
            }
        });
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openAddressImagination(from, "");
        DepositCryptoActivity page = Robolectric.buildActivity(DepositCryptoActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 150 && page.adapter.getItemCount() < 2; i++) { // the coin types came
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        page.typeList.scrollToPosition(1); // one coin fills the list's width
        page.typeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        page.typeList.layout(0, 0, 1080, 200);
        page.typeList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main).performClick();
        for (int i = 0; i < 150 && page.addressText.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        release.countDown();
        for (int i = 0; i < 100 && page.addressText.getText().toString().equals("0xE5678"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        server.shutdown();
        assertEquals("ERC", page.selected.getCode());
        assertEquals("0xE5678", page.addressText.getText().toString());
    }
}
