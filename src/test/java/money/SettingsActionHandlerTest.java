package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import highly.AppConfig;
import highly.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * App settings: switching the keep-screen-on item keeps the choice, applies it to the window at once and finds it
 * kept after a restart (a fresh settings object over the same stored values); a chosen time zone is kept, and the
 * main screen's next sign-in sets the time formatter to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActionHandlerTest {

    @Test
    public void switchIsKeptAndAppliedAfterRestart() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppSettings.getInstance().init(host);
        new SettingsActionHandler().applySetting(host, new father.JetSelf(), true);
        assertTrue((host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        AppConfig restarted = new AppConfig();
        restarted.init(host);
        assertEquals(true, restarted.getBoolean(newly.StringDecoder.decode("", ""), false));
    }

    @Test
    public void chosenTimeZoneIsKeptAndAppliedAtTheNextSignIn() {
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SettingsActionHandler().handleItemClick(host, "8", "");
        assertEquals(8, new sustain.Preferences().getTimeZone());
        assertTrue(host.isFinishing());

        recording.JetSelf.shared = null;
        AppConfig.getInstance().setPrivacyAgreed(true);
        android.content.Intent start = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                especially.barrel.knock.SafetyAccompanyActivity.class).putExtra("", 0);
        Robolectric.buildActivity(especially.barrel.knock.SafetyAccompanyActivity.class, start).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.os.Bundle signedIn = new android.os.Bundle();
        signedIn.putInt("", 0);
        boom.JetSelf.ventrodorsal().hula("", signedIn);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        java.util.TimeZone.setDefault(before);
        child.ChartSettings.instance = null;
        defendant.SpUtils.instance = null;

        assertEquals("8", recording.JetSelf.munich().getTimeZoneId());
        recording.JetSelf.shared = null;
    }
}
