package encourage.narrow.ideal.overcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WouldFreezeTest {

    /** The colour a caller sets is the view's text colour, and the running text is drawn in it. */
    @Test
    public void runningTextIsDrawnInTheSetColor() {
        WouldFreeze view = new WouldFreeze(RuntimeEnvironment.getApplication());
        view.setText("MMMM");
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
        view.setTextColor(Color.RED);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 50);
        view.running = true;
        view.x = 0;
        Bitmap bitmap = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        assertEquals(Color.RED, view.getCurrentTextColor());
        int red = 0;
        for (int y = 0; y < 50; y++)
            for (int x = 0; x < 200; x++)
                if (bitmap.getPixel(x, y) == Color.RED) red++;
        assertTrue(red > 0);
    }
}
