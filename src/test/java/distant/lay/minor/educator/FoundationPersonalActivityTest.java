/*
 * Checks the home "more" page's edit mode. The right title button toggles editing. Tapping the add
 * area of the other list's first module moves that module to the end of the own list. Finishing
 * saves the own list as a string starting with "[". With fewer than seven own modules, finishing
 * is refused and editing stays on.
 */
package distant.lay.minor.educator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import highly.AppStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Home "more" page: in edit mode a module of the other list joins the own list; finishing keeps the order, with seven modules at least. */
@RunWith(RobolectricTestRunner.class)
public class FoundationPersonalActivityTest {

    /**
     * Runs before each test so every screen starts with a fresh address table and a click time
     * that rejects no click.
     */
    @Before
    public void reset() {
        highly.SilentGate.hematoma = null;
        recognize.ClickHelper.lastClickTime = 0;
    }

    /**
     * The first test logs in. Resetting the status after each test keeps that logged-in state from
     * leaking into the other test.
     */
    @After
    public void signOut() {
        AppStorage.getInstance().setLoginStatus(0);
    }

    /**
     * Opens the page and presses the right title button once. The assertion makes sure edit mode
     * is actually on before a test goes on.
     */
    public FoundationPersonalActivity openAndEdit() {
        FoundationPersonalActivity more = Robolectric.buildActivity(FoundationPersonalActivity.class).setup().get();
        more.titleBar.rightButton.performClick();
        // Cleared after the click so the test's own next click is not rejected by the click
        // helper's timing check.
        recognize.ClickHelper.lastClickTime = 0;
        assertTrue(more.adapter.editing);
        return more;
    }

    @Test
    public void addedModuleIsKeptOnFinish() {
        // Logged in, so the page starts with enough own modules for finishing to be allowed once
        // one more is added.
        AppStorage.getInstance().setLoginStatus(1);
        FoundationPersonalActivity more = openAndEdit();
        int modules = more.adapter.appModels.size();
        Object added = more.adapter.secondModels.get(0);
        more.recyclerView.measure(0, 0);
        // A tall 480×4000 frame makes the list bind holders well past the own modules, so the add
        // holder below can be found.
        more.recyclerView.layout(0, 0, 480, 4000);

        ((us.ChannelAdapter.AddHolder) more.recyclerView.findViewHolderForAdapterPosition(modules + 2)).clickArea.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(modules + 1, more.adapter.appModels.size());
        assertSame(added, more.adapter.appModels.get(modules));

        more.titleBar.rightButton.performClick();
        assertFalse(more.adapter.editing);
        // Finishing leaves edit mode and stores the own list under the storage key prefix as a
        // string that starts with "[".
        assertTrue(AppStorage.getInstance().getString(AppStorage.getInstance().keyPrefix).startsWith("["));
    }

    @Test
    public void finishWithFewerThanSevenModulesIsRefused() {
        FoundationPersonalActivity more = openAndEdit();
        // Not logged in, the page holds fewer than seven own modules. This is the case the finish
        // button must refuse.
        assertTrue(more.adapter.appModels.size() < 7);

        more.titleBar.rightButton.performClick();
        assertTrue(more.adapter.editing);
    }
}
