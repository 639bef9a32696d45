package dramatically.cake.library.anniversary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order forms' number input: steps stay within the range, the field keeps its digit limits, changes are reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberInputViewTest {

    @Test
    public void stepsStayInRangeAndStartAtTheMinimum() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MinuteReduce input = new MinuteReduce(activity);
        input.setMin(1.0);
        input.setMax(2.0);
        input.setMinSteps(0.5);
        input.setDigits("2");

        input.plusView.performClick();
        assertEquals("1.00", input.getText());
        input.plusView.performClick();
        input.plusView.performClick();
        input.plusView.performClick();
        assertEquals("2.00", input.getText());
        input.setText("1.2");
        input.minusView.performClick();
        assertEquals("1.00", input.getText());
    }

    @Test
    public void typingKeepsTheDigitLimitsAndEmptyGivesTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumericInputView input = new NumericInputView(activity);
        input.setDigits(8, 3, 2);
        input.setDefalutValue("0.01");
        assertEquals("0.01", input.getValueString());

        final EditText[] reported = new EditText[1];
        input.setAfterTextChangedListener((editText, editable) -> reported[0] = editText);
        input.getNumericInput().setText("12.34");
        assertEquals("12.34", input.getValueString());
        assertSame(input.getNumericInput(), reported[0]);

        input.getNumericInput().setText("1234");
        assertEquals("", input.getText());
        input.getNumericInput().setText("1.234");
        assertEquals("", input.getText());
    }
}
