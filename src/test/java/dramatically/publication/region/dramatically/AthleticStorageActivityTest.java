package dramatically.publication.region.dramatically;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import highly.AppConfig;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Account grade page: opened by the navigator, it shows the grade values the app's config lists. */
@RunWith(RobolectricTestRunner.class)
public class AthleticStorageActivityTest {

    @Test
    public void showsTheConfigsGradeValues() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        highly.ServerConfig.getInstance().baseUrl = server.url("/").toString();
        AppConfig.getInstance().load(new JSONObject().put("", "123456"));

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.mastership(screen);
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        AthleticStorageActivity page = Robolectric.buildActivity(AthleticStorageActivity.class, opened).setup().get();

        assertEquals("1", page.miniGradeValue.getText().toString());
        assertEquals("2", page.normalGradeValue.getText().toString());
        assertEquals("3", page.vipGradeValue.getText().toString());
        AppConfig.getInstance().load(new JSONObject());
        server.shutdown();
    }
}
