package quit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The comparisons that decide a profit's sign on the close-order summary and the chart's limits: two values are
 * compared only to the digits given (rounded there), so a profit under half a cent is flat at two digits and up at
 * three; the sign of a value is 1, -1 or 0.
 */
public class NumberUtilsCompareTest {

    @Test
    public void comparesOnlyToTheDigitsGiven() {
        assertTrue(NumberUtils.isEqual(0.004, 0.0, 2));
        assertFalse(NumberUtils.isGreater(0.004, 0.0, 2));
        assertTrue(NumberUtils.isGreater(0.004, 0.0, 3));
        assertTrue(NumberUtils.isGreater(0.006, 0.0, 2));
        assertFalse(NumberUtils.isLess(-0.004, 0.0, 2));
        assertTrue(NumberUtils.isLess(-0.006, 0.0, 2));
        assertFalse(NumberUtils.isEqual(-0.006, 0.0, 2));
    }

    @Test
    public void signOfAValue() {
        assertEquals(1, NumberUtils.signum(0.01));
        assertEquals(-1, NumberUtils.signum(-0.01));
        assertEquals(0, NumberUtils.signum(0.0));
    }
}
