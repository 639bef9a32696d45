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

/** The flash/calendar page: its start mode picks the page it opens (1: the flash list, else the calendar). */
@RunWith(RobolectricTestRunner.class)
public class PerformCultureActivityTest {

    @Test
    public void modeTwoOpensTheCalendar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerformCultureActivity.class).putExtra("", 2);
        PerformCultureActivity page = Robolectric.buildActivity(PerformCultureActivity.class, intent).setup().get();
        assertNotNull(page.nuclearFragment);
        assertNull(page.searchFragment);
        assertTrue(page.getSupportFragmentManager().getFragments().contains(page.nuclearFragment));
    }
}
