package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.base.act.ComWelcomeActivity;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.AppConfig;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The launcher: the privacy agreement first, then the SDKs, the splash and the main screen with its tabs; the chosen
 * tab stays chosen when the main screen is recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartAsksForTheAgreementThenOpensTheMainScreen() {
        ComWelcomeActivity welcome = Robolectric.buildActivity(ComWelcomeActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(AppConfig.getInstance().isPrivacyAgreed());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SafetyAccompanyActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SafetyAccompanyActivity> main = Robolectric.buildActivity(SafetyAccompanyActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void eachTabOfTheMainScreenShowsItsFragment() {
        AppConfig.getInstance().setPrivacyAgreed(true);
        SafetyAccompanyActivity main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup().get();
        Runnable[] tabs = {() -> main.fog(""), () -> main.polavision(""), () -> main.tergiversate(0, 0, 0), () -> main.orans(),
                () -> main.compendium(), () -> main.teleguide(), () -> main.unlatch(), () -> main.inarch("", ""), () -> main.inauthentic("")};
        for (Runnable tab : tabs) {
            tab.run();
            ShadowLooper.idleMainLooper();
            assertTrue(main.currentFragment.isVisible());
        }
    }

    @Test
    public void theChosenTabIsKeptWhenTheMainScreenIsRecreated() {
        AppConfig.getInstance().setPrivacyAgreed(true);
        ActivityController<SafetyAccompanyActivity> main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup();
        main.get().mink("quotes", ""); // a tab named by the config
        main.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals("quotes", main.get().fragmentTag);
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        ComWelcomeActivity welcome = Robolectric.buildActivity(ComWelcomeActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
