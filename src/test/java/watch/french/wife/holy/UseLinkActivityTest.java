/*
 * Builds the all-products page against a config prepared in the test. Singletons are cleared so
 * that the page reads fresh state, and the config receives a JSON array with two entries. The page
 * must add one child to typeContainer per entry.
 */
package watch.french.wife.holy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import highly.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** All-products page: opened, it shows one tab per product type that the app's config lists. */
@RunWith(RobolectricTestRunner.class)
public class UseLinkActivityTest {

    @Test
    public void showsATabPerConfiguredType() throws Exception {
        highly.SilentGate.hematoma = null;
        counselor.Recommended.setReady(false);
        // Clearing the instance makes getInstance create a new config. Clearing it again at the
        // end keeps this edited config from reaching later tests in the same process.
        AppConfig.instance = null;
        AppConfig.getInstance().config.put("", new JSONArray()
                .put(new JSONObject().put("", true)).put(new JSONObject().put("", true)));
        Bundle bundle = new Bundle();
        bundle.putString("", "x");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UseLinkActivity.class).putExtra("", bundle);
        UseLinkActivity page = Robolectric.buildActivity(UseLinkActivity.class, open).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The two array entries put in above must yield exactly two type views.
        assertEquals(2, page.typeContainer.getChildCount());
        AppConfig.instance = null;
    }
}
