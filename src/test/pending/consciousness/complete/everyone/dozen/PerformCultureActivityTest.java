package consciousness.complete.everyone.dozen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pending: passes alone, but run before weapon.QuoteListFragmentTest in one JVM it leaves that test with no subscribed quotes (state the page leaves behind, not yet found).
 * The flash/calendar page: its start mode picks the page it opens (1: the flash list, else the calendar). */
@RunWith(RobolectricTestRunner.class)
public class PerformCultureActivityTest {

    @Test
    public void modeOneOpensTheFlashList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformCultureActivity.class).putExtra("", 1);
        PerformCultureActivity page = Robolectric.buildActivity(PerformCultureActivity.class, intent).setup().get();
        assertNotNull(page.searchFragment);
        assertNull(page.nuclearFragment);
        assertTrue(page.getSupportFragmentManager().getFragments().contains(page.searchFragment));
    }
}
