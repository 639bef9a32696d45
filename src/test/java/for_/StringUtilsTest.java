package for_;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The product list's name order: equal names compare equal, and a name before a longer one it starts. */
public class StringUtilsTest {

    @Test
    public void equalNamesCompareEqualAndAPrefixOrdersByLength() {
        assertEquals(0, StringUtils.compare("EUR", "EUR"));
        assertEquals(-StringUtils.compare("EURUSD", "EUR"), StringUtils.compare("EUR", "EURUSD"));
    }
}
