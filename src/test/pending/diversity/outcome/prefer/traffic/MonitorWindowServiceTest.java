package diversity.outcome.prefer.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import consciousness.editor.recommend.FloatSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Pending: the window (cloud.QuoteFloatView) reads its page size as Integer.valueOf(defendant.SpUtils getString("", "")):
 * under the hidden keys the switch's saved Boolean sits under the same key "" (ClassCastException), and the hidden
 * default "" is no number either, so the window cannot be built with the hidden strings.
 * Floating quote window: switching it on (overlay allowed) starts the background service, which shows the window. */
@RunWith(RobolectricTestRunner.class)
public class MonitorWindowServiceTest {

    @Test
    public void switchingOnStartsTheServiceThatShowsTheWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatSettingActivity settings = Robolectric.buildActivity(FloatSettingActivity.class).setup().get();
        recognize.ClickHelper.lastClickTime = 0;
        settings.setFloatEnabled(true);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(MonitorWindowService.class.getName(), started.getComponent().getClassName());
        MonitorWindowService service = Robolectric.buildService(MonitorWindowService.class, started).create().get();
        assertNotNull(service.monitor);
        assertTrue(MonitorWindowService.isRunning);
        service.onDestroy();
    }
}
