/*
 * Opens the indicator panel the way the app does, through openLanguageIn from another screen, and
 * builds the panel from the recorded intent. The second-chart flag is read through new
 * ChartSettings objects, so the assertions see the stored value rather than state held in one
 * instance.
 */
package watch.delivery.middle.constitute;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import child.ChartSettings;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The chart's indicator panel, opened over a screen: hiding the second chart on its switch is kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class LanguageInActivityTest {

    @Test
    public void hidingTheSecondChartIsKept() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openLanguageIn(screen);
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        LanguageInActivity panel = Robolectric.buildActivity(LanguageInActivity.class, opened).setup().get();
        // Before the switch is touched, the second chart counts as shown.
        assertTrue(new ChartSettings().isSecondShown());

        // Looking btn_left up inside second_switch makes the click hit that switch's button, not
        // another view with the same id.
        panel.findViewById(R.id.second_switch).findViewById(R.id.btn_left).performClick();

        assertFalse(new ChartSettings().isSecondShown());
    }
}
