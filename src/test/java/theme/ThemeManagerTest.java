/*
 * Checks ThemeManager's two schemes. The default scheme maps direction 1 and -1 to trend types 1
 * and 3, and the reversed scheme maps them to 2 and 4. The reversed scheme also swaps the rise and
 * fall colours, while direction 0 keeps its colour.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rise and fall colours and trend types swap between the default and the reversed scheme; flat keeps its colour; the trend arrow shows. */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void reversedSchemeSwapsRiseAndFall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        util.ActivityStack.getInstance().push(activity);
        ThemeManager colors = new ThemeManager();

        colors.applyDefaultScheme();
        // The colours are captured under the default scheme, so the reversed assertions compare
        // against these exact values.
        int rise = colors.getTrendColor(1);
        int fall = colors.getTrendColor(-1);
        int flat = colors.getTrendColor(0);
        assertNotEquals(rise, fall);
        assertEquals(1, colors.getTrendType(1));
        assertEquals(3, colors.getTrendType(-1));

        colors.applyReversedScheme();
        assertEquals(fall, colors.getTrendColor(1));
        assertEquals(rise, colors.getTrendColor(-1));
        assertEquals(flat, colors.getTrendColor(0));
        assertEquals(2, colors.getTrendType(1));
        assertEquals(4, colors.getTrendType(-1));
        TextView price = new TextView(activity);
        // setTrendColor follows the scheme now in force, so under the reversed scheme a rising
        // price gets the captured fall colour.
        colors.setTrendColor(price, 1);
        assertEquals(fall, price.getCurrentTextColor());
        // loadIcons runs before applyTrendStyle; afterwards the test only asserts that a left
        // compound drawable exists.
        colors.loadIcons();
        colors.applyTrendStyle(price, 1, 0, true, false);
        org.junit.Assert.assertNotNull(price.getCompoundDrawables()[0]); // the rise arrow from the app's assets
    }
}
