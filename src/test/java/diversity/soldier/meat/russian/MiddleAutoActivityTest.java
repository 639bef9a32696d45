package diversity.soldier.meat.russian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Market order: the form opened as the product list opens it, a lot typed, the confirm button pressed: the order is
 * checked, and with the hidden keys the product's trade unit reads 0, so the tradability check refuses it with its
 * message dialog and the order never goes to the trade engine.
 */
@RunWith(RobolectricTestRunner.class)
public class MiddleAutoActivityTest {

    static class Engine extends sustain.JetSelf {
        int type = -1;

        @Override
        public int fluvioglacial(int type, String json) {
            this.type = type;
            return super.fluvioglacial(type, json);
        }
    }

    @Test
    public void confirmedMarketOrderIsCheckedAndRefused() throws Exception {
        Engine engine = new Engine();
        sustain.JetSelf.instance = engine;
        // the product (its record id reads 0 with the hidden keys), stored as the product list's update stores it
        father.JetSelf product = highway.JetSelf.aerie().armure(0, new JSONObject().put("", "1"));
        // signed in to trading
        container.JetSelf.shammy().helix();
        container.JetSelf.shammy().interrogator(true);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openMiddleAutoWithBundle(from, product, 1, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MiddleAutoActivity activity = Robolectric.buildActivity(MiddleAutoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        reflect.citizen.car.MarketOrderFragment form = activity.listFragment;
        form.lotInput.setText("1");
        shadowOf(Looper.getMainLooper()).idle();
        form.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof bridge.MessageDialog);
        assertTrue(dialog.isShowing());
        assertEquals(-1, engine.type);
    }

    /** The chosen price pill (red for sell, green for buy) carries white words: they read on its image (>= 4.5:1). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenPricePillWordsReadOnIt() throws Exception {
        father.JetSelf product = highway.JetSelf.aerie().armure(0, new JSONObject().put("", "1"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        highly.JetSelf.openMiddleAutoWithBundle(from, product, 1, 0);
        MiddleAutoActivity activity = Robolectric.buildActivity(MiddleAutoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        reflect.citizen.car.MarketOrderFragment form = activity.listFragment;

        form.sellPriceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertReads(form.bidPriceTitle, form.sellPriceLayout.getBackground());
        form.buyPriceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertReads(form.askPriceTitle, form.buyPriceLayout.getBackground());
    }

    static void assertReads(TextView text, Drawable pill) {
        Bitmap image = ((BitmapDrawable) pill).getBitmap();
        double ratio = ColorUtils.calculateContrast(text.getCurrentTextColor(), image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertTrue("contrast " + ratio, ratio >= 4.5);
    }
}
