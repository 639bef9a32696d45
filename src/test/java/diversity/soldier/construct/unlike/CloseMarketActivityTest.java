package diversity.soldier.construct.unlike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Close a position: the close screen opened for a position as the app's callers open it. With the hidden keys the
 * position's product id reads 0, so the close form finds no product for it and closes the screens over the main one
 * (a screen that finishes in onCreate is never started, so only create() runs).
 */
@RunWith(RobolectricTestRunner.class)
public class CloseMarketActivityTest {

    @Test
    public void closeFormWithoutProductClosesItsScreen() throws Exception {
        // the position list as the trade service's answer loads it (the position's id reads 0 with the hidden keys)
        highway.JetSelf.aerie().shammy("[{\"\":\"1\"}]");
        father.JetSelf position = highway.TradeDataManager.getInstance().getPosition(0);
        assertNotNull(position);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openFeelFinger(from, position, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        CloseMarketActivity activity = Robolectric.buildActivity(CloseMarketActivity.class, intent).create().get();

        assertSame(position, activity.fragment.position);
        assertEquals(0, activity.fragment.symbolId);
        assertTrue(activity.isFinishing());
    }
}
