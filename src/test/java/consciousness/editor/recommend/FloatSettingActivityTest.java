package consciousness.editor.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import especially.barrel.knock.SafetyAccompanyActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/**
 * The floating quote window's setting: turned on with the overlay allowed, it keeps the choice and starts the
 * window's service. (The service's window then reads its page size under the same hidden key "" that holds this
 * choice, so it cannot be built here.) Reached from the quote tab's float button after the home tab has kept its
 * value under that key, switched off it keeps false and posts it, and shows the switch off when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatSettingActivityTest {

    @After
    public void forgetTheSettings() throws Exception {
        defendant.SpUtils.instance = null;
        highly.AppConfig.getInstance().config.remove("orphrey");
        highly.AppConfig.getInstance().config.remove("elaboration");
        highly.AppConfig.getInstance().config.remove("");
        monitor.PageEventsTest.clearBus();
    }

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

    @Test
    public void switchedOffFromTheQuoteTabAfterTheHomeTab() throws Exception {
        defendant.SpUtils.instance = null; // as a fresh process: the kept settings of this app
        highly.AppConfig.getInstance().setPrivacyAgreed(true);
        // the config's home tab type and quote tab float button, with one home channel
        highly.AppConfig.getInstance().config.put("orphrey", 1).put("elaboration", true);
        highly.AppConfig.getInstance().config.put("", new org.json.JSONArray().put(new org.json.JSONObject().put("", true)));
        SafetyAccompanyActivity main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup().get();
        main.polavision(""); // the home tab keeps its guide's value under the hidden key ""
        ShadowLooper.idleMainLooper();
        main.inauthentic("");
        ShadowLooper.idleMainLooper();
        android.view.View floatButton = main.telecon.getView().findViewById(hyh.ph.bn.R.id.title_right_btn2);
        assertTrue(floatButton.isShown());
        floatButton.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        FloatSettingActivity screen = Robolectric.buildActivity(FloatSettingActivity.class, open).setup().get();

        monitor.PageEventsTest.clearBus();
        List<Boolean> posted = new ArrayList<>();
        boom.JetSelf.ventrodorsal().hulda("", Boolean.class).procuratorship(posted::add);
        recognize.ClickHelper.lastClickTime = 0;
        screen.floatCheck.performClick();
        assertEquals(List.of(Boolean.FALSE), posted);
        assertFalse(defendant.SpUtils.getInstance().getBoolean("", true));
        assertFalse(Robolectric.buildActivity(FloatSettingActivity.class, open).setup().get().floatCheck.isChecked());
    }
}
