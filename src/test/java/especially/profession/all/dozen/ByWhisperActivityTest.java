package especially.profession.all.dozen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import suffer.ResUtils;

/** The price warning page: submitted with no price it asks for one under the price field and stays open. */
@RunWith(RobolectricTestRunner.class)
public class ByWhisperActivityTest {

    @Test
    public void submitWithoutPriceAsksForIt() {
        ByWhisperActivity screen = Robolectric.buildActivity(ByWhisperActivity.class).setup().get();
        screen.warningView.priceWarnHint.setText("");
        recognize.ClickHelper.lastClickTime = 0;
        screen.findViewById(R.id.sign_in_button).performClick();
        assertEquals(ResUtils.get(R.string.input_text_empty), screen.warningView.priceWarnHint.getText().toString());
        assertFalse(screen.isFinishing());
    }
}
