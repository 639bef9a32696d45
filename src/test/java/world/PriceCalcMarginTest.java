package world;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The margin of the modify-order page (lots, contract size, margin rate) without tiered pricing: lots times
 * contract size, rounded half up to cents. (The product's margin mode is read under a hidden name, "" here, which
 * the product record refuses, so the percentage mode is not reached.)
 */
@RunWith(RobolectricTestRunner.class)
public class PriceCalcMarginTest {

    @Test
    public void fixedMarginIsLotsTimesSizeRoundedHalfUp() {
        PriceCalc calc = new PriceCalc(0, null);
        assertEquals("5.00", calc.roundedValue(2, 2.5f, 1, 0f));
        assertEquals("0.13", calc.roundedValue(1, 0.125f, 1, 0f));
    }
}
