package encourage.son.describe.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App settings: the list shows its groups, and the app's text keeps its own size whatever the system's font scale. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {

    @Test
    public void listShowsAndTextSizeIgnoresSystemFontScale() {
        RuntimeEnvironment.setFontScale(1.5f);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AppSettingActivity.class).putExtra("", "");
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class, open).setup().get();

        assertTrue(settings.presenter.listView.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(1f, settings.getResources().getConfiguration().fontScale, 0f);
    }
}
