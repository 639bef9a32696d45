package especially.profession.all.dozen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import suffer.ResUtils;

/**
 * The price warning page: submitted with no price it asks for one under the price field and stays open. With the buy
 * side chosen, the picked product's detail (price step, submitted fields) is the buy side's.
 */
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

    @Test
    public void detailIsTakenForTheChosenSide() throws Exception {
        highway.JetSelf.aerie().updateOrAddItem(0, new org.json.JSONObject("{}")); // the product the page opens with
        int[] side = {0};
        sustain.JetSelf.instance = new sustain.JetSelf() {
            @Override
            public String armomancy(int id, int direction) {
                side[0] = direction;
                return super.armomancy(id, direction);
            }
        };
        ByWhisperActivity screen = Robolectric.buildActivity(ByWhisperActivity.class).setup().get();
        recognize.ClickHelper.lastClickTime = 0;
        screen.findViewById(R.id.current_ask_price_title).performClick(); // the buy side
        boom.JetSelf.ventrodorsal().hula("" + screen.pickerTag, new father.JetSelf()); // a product picked, as the picker sends it
        ShadowLooper.idleMainLooper();
        assertEquals(1, side[0]);
    }
}
