/*
 * Renders a value axis into a 100 by 220 chart with 10-pixel margins on each side, then checks
 * which label values it picks and where its grid lines land. The static renderer helper builds the
 * viewport and transformer that the renderer and axis share. computeAxis and computeAxisValues
 * write the label count into axis.counterboy and the values into axis.toluate, which the tests
 * read back.
 */
package soul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerticalAxisRendererTest {

    public static VerticalAxisRenderer renderer(conclusion.JetSelf axis) {
        committee.JetSelf port = new committee.JetSelf();
        // With a height of 220 and margins of 10, the content spans y from 10 to 210, which is 200
        // pixels for the value range.
        port.setChartDimens(100, 220);
        port.restrainViewPort(10, 10, 10, 10);
        theme.JetSelf transformer = new theme.JetSelf(port);
        transformer.updateNormalizeMatrix(0, 10, 100, 0);
        transformer.prepareOffsets(false);
        return new VerticalAxisRenderer(port, axis, transformer);
    }

    @Test
    public void theRangeGetsRoundLabelValuesWithAGridLineAtEach() {
        conclusion.JetSelf axis = new conclusion.JetSelf();
        axis.gridColor = Color.RED;
        VerticalAxisRenderer renderer = renderer(axis);

        renderer.computeAxis(0f, 100f);
        assertEquals(6, axis.counterboy);
        // Only the first six entries are compared, because copyOf trims whatever else the array
        // holds.
        assertArrayEquals(new float[]{0, 20, 40, 60, 80, 100}, java.util.Arrays.copyOf(axis.toluate, 6), 0.001f);
        // Index 2 is the third label, 40, which is formatted without decimals.
        assertEquals("40", axis.superego(2));

        Bitmap bitmap = Bitmap.createBitmap(100, 220, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        renderer.renderGridLines(canvas);
        // value 40 lies at y = 210 - 40 * 2
        assertNotEquals(Color.WHITE, bitmap.getPixel(50, 130));
        assertEquals(Color.WHITE, bitmap.getPixel(50, 140));
    }

    @Test
    public void forcedLabelsSplitTheRangeEvenly() {
        conclusion.JetSelf axis = new conclusion.JetSelf();
        // Forcing five labels over 0 to 10 gives four equal steps of 2.5 with both ends included,
        // instead of rounded values.
        axis.forceLabels = true;
        axis.labelCount = 5;
        VerticalAxisRenderer renderer = renderer(axis);

        // computeAxisValues is called on its own here; this test draws nothing.
        renderer.computeAxisValues(0f, 10f);
        assertEquals(5, axis.counterboy);
        assertArrayEquals(new float[]{0, 2.5f, 5, 7.5f, 10}, java.util.Arrays.copyOf(axis.toluate, 5), 0.001f);
    }
}
