/*
 * Checks Validator.isIdLength by length alone, using digit prefixes of one string so the contents
 * never vary between cases.
 */
package announce;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The real-name step's ID number check: only 7, 8, 10, 15 and 18 characters are a valid length. */
public class ValidatorIdLengthTest {

    @Test
    public void onlyTheListedLengthsPass() {
        for (int length : new int[] {7, 8, 10, 15, 18}) {
            assertTrue(String.valueOf(length), Validator.isIdLength("123456789012345678".substring(0, length)));
        }
        // Each length next to a valid one fails, and so does the empty string.
        for (int length : new int[] {0, 6, 9, 11, 14, 16, 17}) {
            assertFalse(String.valueOf(length), Validator.isIdLength("123456789012345678".substring(0, length)));
        }
        // 19 characters, one past the longest valid length.
        assertFalse(Validator.isIdLength("1234567890123456789"));
    }
}
