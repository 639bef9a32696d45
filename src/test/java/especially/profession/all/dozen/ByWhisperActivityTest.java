package especially.profession.all.dozen;

import static org.junit.Assert.assertEquals;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New price warning: submitting with no price typed is refused with the empty-input hint. */
@RunWith(RobolectricTestRunner.class)
public class ByWhisperActivityTest {

    @Test
    public void emptyPriceIsRefused() {
        ByWhisperActivity add = Robolectric.buildActivity(ByWhisperActivity.class).setup().get();
        recognize.ClickHelper.lastClickTime = 0;
        add.signInButton.performClick();

        assertEquals(add.getString(R.string.input_text_empty), add.warningView.priceWarnHint.getText().toString());
    }
}
