package consciousness.editor.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * The floating quote window's setting: turned on with the overlay allowed, it keeps the choice and starts the
 * window's service. (The service's window then reads its page size under the same hidden key "" that holds this
 * choice, so it cannot be built here.)
 */
@RunWith(RobolectricTestRunner.class)
public class FloatSettingActivityTest {

    @Test
    public void turningOnStartsTheFloatingWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatSettingActivity screen = Robolectric.buildActivity(FloatSettingActivity.class).setup().get();
        recognize.ClickHelper.lastClickTime = 0;
        screen.floatCheck.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MonitorWindowService.class.getName(), started.getComponent().getClassName());
        assertTrue(defendant.SpUtils.getInstance().getBoolean("", false));
    }
}
