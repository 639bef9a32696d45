package distant.lay.coverage.wooden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * Margin calculator: an order is handed in, an open price, a close price and a lot size are typed and "calculate" is
 * pressed. The margin per lot is read from the contract's margin label by the hidden pattern (it reads 0 here), so the
 * code computes a margin of lots × 0 = 0.00 and shows it with the currency unit in place of the empty result.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSuddenActivityTest {

    static StartSuddenActivity open() {
        highly.ChairHand.concentrical = null; // a new process: the settings store is made anew
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartSuddenActivity.class)
                .putExtra("", new father.JetSelf());
        StartSuddenActivity activity = Robolectric.buildActivity(StartSuddenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the order is applied 100 ms later
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void typedValuesShowComputedMargin() {
        StartSuddenActivity activity = open();
        String unit = activity.currencyUnit;
        assertEquals(unit, activity.tradeMarginValue.getText().toString());

        activity.typeGroup.check(R.id.rl_type_price);
        activity.openPriceEdit.setText("1.1000");
        activity.closePriceEdit.setText("1.1050");
        activity.lotEdit.setText("2");
        recognize.ClickHelper.lastClickTime = 0;
        activity.submitButton.performClick();

        assertEquals("0.00" + unit, activity.tradeMarginValue.getText().toString());
        assertEquals("0.00" + unit, activity.winLossValue.getText().toString());
    }

    /** Opened, the calculator takes a close price: "price" is checked and only its fields show. */
    @Test
    public void opensOnPriceWithOnlyItsFields() {
        StartSuddenActivity activity = open();
        assertEquals(R.id.rl_type_price, activity.typeGroup.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, activity.closePriceEdit.getVisibility());
        assertEquals(View.GONE, activity.pointEdit.getVisibility());
        assertEquals(View.GONE, activity.priceLayout.getVisibility());
    }

    /** Tapping "sell" turns the direction the margin is computed for; "point" takes a point offset in place of a close price. */
    @Test
    public void sellAndPointChoicesAreTaken() {
        StartSuddenActivity activity = open();
        activity.askRadio.performClick();
        assertEquals(2, activity.direction);

        activity.findViewById(R.id.rl_type_point).performClick();
        assertEquals(View.VISIBLE, activity.pointEdit.getVisibility());
        assertEquals(View.INVISIBLE, activity.closePriceEdit.getVisibility());
        activity.openPriceEdit.setText("1.1000");
        activity.pointEdit.setText("50");
        activity.lotEdit.setText("2");
        recognize.ClickHelper.lastClickTime = 0;
        activity.submitButton.performClick();

        assertEquals("0.00" + activity.currencyUnit, activity.tradeMarginValue.getText().toString());
    }
}
