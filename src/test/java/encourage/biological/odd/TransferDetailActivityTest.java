package encourage.biological.odd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Transfer-setting change log: opened by the navigator, it asks the server for a page and lists the changes it answers. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailActivityTest {

    @Test
    public void changesAnsweredFillTheList() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":\"\",\"data\":{\"data\":[{\"status\":1,\"previousStatus\":2,\"updateDate\":\"2026-12-15 08:00:00\"},{\"status\":2,\"previousStatus\":1,\"updateDate\":\"2026-12-16 08:00:00\"}]}}"));
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        // a new process: the address table and the settings store are made anew (they keep the first setting and store)
        highly.SilentGate.hematoma = null;
        highly.ChairHand.concentrical = null;

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openNodTalk(screen);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        TransferDetailActivity log = Robolectric.buildActivity(TransferDetailActivity.class, opened).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        for (int i = 0; i < 50 && log.adapter.getItemCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, log.adapter.getItemCount());
        assertEquals(View.GONE, log.emptyView.getVisibility());
        server.shutdown();
    }

    /** A retry whose page has changes in it ends the loading animation over the list. */
    @Test
    public void retriedPageHidesTheLoadingAnimation() {
        TransferDetailActivity log = Robolectric.buildActivity(TransferDetailActivity.class).setup().get();
        log.errorClick(log.errorLayout);
        log.handleResult(log.gson.fromJson("{\"data\":{\"data\":[{\"status\":1,\"previousStatus\":2,\"updateDate\":\"2026-12-15 08:00:00\"}]}}",
                encourage.son.form.potential.TransferDetailResponse.class));
        assertEquals(1, log.adapter.getItemCount());
        assertEquals(View.GONE, log.loadingLayout.getVisibility());
    }
}
