package region;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The K-line type dialog, shown over a screen: its list lays out one row for each of the four K-line types. */
@RunWith(RobolectricTestRunner.class)
public class ChartKTypeDialogTest {

    @Test
    public void showsTheFourKLineTypes() {
        child.ChartSettings.instance = null;
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        ChartKTypeDialog dialog = new ChartKTypeDialog(screen, null);
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertEquals(4, dialog.recyclerView.getChildCount());
    }
}
