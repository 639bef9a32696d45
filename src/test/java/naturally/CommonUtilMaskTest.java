package naturally;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The second app's masked account number (its "my" page): the longer the number, the more digits stay at each end
 * (one and one up to 6 digits, three and four from 11), the middle ones become stars; nothing gives one star.
 */
public class CommonUtilMaskTest {

    @Test
    public void keepsMoreEndDigitsAsTheNumberGrows() {
        assertEquals("*", CommonUtil.maskDigits(null));
        assertEquals("*2", CommonUtil.maskDigits("12"));
        assertEquals("1****6", CommonUtil.maskDigits("123456"));
        assertEquals("1****67", CommonUtil.maskDigits("1234567"));
        assertEquals("123****890", CommonUtil.maskDigits("1234567890"));
        assertEquals("138****1234", CommonUtil.maskDigits("13800001234"));
    }
}
