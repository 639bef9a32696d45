/*
 * Checks ClickHelper.isFastClick against its static lastClickTime: a last click older than
 * clickInterval is not fast, and one 100 ms ago is.
 */
package recognize;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickHelperTest {

    @Test
    public void refusesASecondClickWithinTheIntervalOnly() {
        // The extra 1000 ms keeps the gap past the interval even if the clock moves before the
        // call.
        ClickHelper.lastClickTime = System.currentTimeMillis() - ClickHelper.clickInterval - 1000;
        assertFalse(ClickHelper.isFastClick());

        ClickHelper.lastClickTime = System.currentTimeMillis() - 100;
        assertTrue(ClickHelper.isFastClick());
    }
}
