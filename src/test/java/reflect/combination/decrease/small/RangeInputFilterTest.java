package reflect.combination.decrease.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The calculator page's range filter (price and lot fields): a keystroke stands only when the text it makes is a
 * number within the bounds, both ends included, whichever order the bounds are given in; text that is no number
 * is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RangeInputFilterTest {

    private static CharSequence type(RangeInputFilter filter, String dest, String key) {
        return filter.filter(key, 0, key.length(), new SpannedString(dest), dest.length(), dest.length());
    }

    @Test
    public void keepsOnlyNumbersWithinTheBoundsBothEndsIncluded() {
        RangeInputFilter filter = new RangeInputFilter(5, 1, 100);
        assertNull(type(filter, "", "1"));
        assertNull(type(filter, "10", "0"));
        assertEquals("", type(filter, "", "0"));
        assertEquals("", type(filter, "10", "1"));

        RangeInputFilter reversed = new RangeInputFilter(5, 100, 1);
        assertNull(type(reversed, "5", "0"));
        assertEquals("", type(reversed, "", "0"));
    }

    @Test
    public void refusesTextThatIsNoNumber() {
        RangeInputFilter filter = new RangeInputFilter(5, -10, 100);
        assertEquals("", type(filter, "", "-"));
        assertEquals("", type(filter, "1", "x"));
    }
}
