/*
 * Checks the guide screen's skip action: tapping the tips view starts SafetyAccompanyActivity and
 * finishes the guide.
 */
package app.ui.module.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** User help (the guide pages): skipping it opens the main screen and closes the guide. */
@RunWith(RobolectricTestRunner.class)
public class UserHelpActivityTest {

    @Test
    public void skippingOpensTheMainScreen() {
        UserHelpActivity help = Robolectric.buildActivity(UserHelpActivity.class).setup().get();
        // Zeroes the shared last-click time before the tap, so a click recorded earlier does not
        // count against this one.
        recognize.ClickHelper.lastClickTime = 0;

        help.findViewById(R.id.tips_view).performClick();

        // The next started intent must name the main screen's class, and the guide must be
        // finishing.
        Intent next = Shadows.shadowOf(help).getNextStartedActivity();
        assertEquals(especially.barrel.knock.SafetyAccompanyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(help.isFinishing());
    }
}
