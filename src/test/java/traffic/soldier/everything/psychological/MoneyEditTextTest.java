package traffic.soldier.everything.psychological;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The withdraw form's amount: more decimals or integer digits than its limits allow are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MoneyEditTextTest {

    @Test
    public void amountBeyondItsDigitsIsRefused() {
        MoneyEditText input = new MoneyEditText(RuntimeEnvironment.getApplication());
        input.setDigits(15, 12, 2);
        input.setText("100.555");
        assertEquals("", input.getText().toString());
        input.setText("100.55");
        assertEquals("100.55", input.getText().toString());
        input.setDigits(3, 3, 0);
        input.setText("1.5");
        assertEquals("", input.getText().toString());
    }
}
