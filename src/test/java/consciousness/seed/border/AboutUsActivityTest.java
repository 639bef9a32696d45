/*
 * Checks the about page. An about record is put into the shared about store before the screen is
 * built, and its plain text must show in the first about text view. The record is cleared
 * afterwards.
 */
package consciousness.seed.border;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import suffer.AboutStore;

/** About page: the about text the app's configuration gives is shown. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheConfiguredAboutText() {
        AboutStore.AboutInfo info = new AboutStore.AboutInfo();
        info.plainContent = "about the app";
        info.webContent = "about the app";
        // The store is a shared instance, so the screen reads this record when it is built.
        AboutStore.instance().aboutInfo = info;

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        assertEquals("about the app", ((TextView) about.findViewById(R.id.about_text_1)).getText().toString());
        // Reset so later tests in the same run do not see this about text.
        AboutStore.instance().aboutInfo = null;
    }
}
