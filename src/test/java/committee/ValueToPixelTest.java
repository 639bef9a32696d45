/*
 * Checks value-to-pixel mapping on a 200 × 100 chart with 10 px offsets, which leaves a content
 * area of x 10..190 and y 10..90. With x values 0..10 and y values 0..100, one x unit is 18 px and
 * one y unit is 0.8 px.
 */
package committee;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import theme.TransformHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ValueToPixelTest {

    /** A 200 x 100 chart with 10 px offsets shows x 0..10 and y 0..100 inside its content rectangle. */
    static TransformHelper transformer(boolean inverted) {
        ChartViewPort port = new ChartViewPort();
        port.setChartDimens(200, 100);
        port.restrainViewPort(10, 10, 10, 10);
        TransformHelper t = new TransformHelper(port);
        t.updateNormalizeMatrix(0, 10, 100, 0);
        // Offsets are prepared after the value ranges are set, and the inverted flag decides
        // whether y grows downward.
        t.prepareOffsets(inverted);
        return t;
    }

    @Test
    public void valuesMapIntoTheContentRectAndBack() {
        TransformHelper t = transformer(false);
        float[] pts = {0, 0, 10, 100, 5, 50};
        // Worked example: the point (5, 50) maps to x = 10 + 5 × 18 = 100 and y = 90 − 50 × 0.8 =
        // 50.
        t.mapPoints(pts);
        // value 0 sits at the content's bottom left, the highest value at its top right
        assertEquals(10f, pts[0], 0.01f);
        assertEquals(90f, pts[1], 0.01f);
        assertEquals(190f, pts[2], 0.01f);
        assertEquals(10f, pts[3], 0.01f);
        assertEquals(100f, pts[4], 0.01f);
        assertEquals(50f, pts[5], 0.01f);

        // Reverses the mapping, so pixel (100, 50) gives back the value (5, 50).
        spread.DoublePoint v = t.invertPoint(100f, 50f);
        assertEquals(5.0, v.x, 0.01);
        assertEquals(50.0, v.y, 0.01);
    }

    @Test
    public void anInvertedChartPutsTheLowestValueAtTheTop() {
        float[] pts = {0, 0, 0, 100};
        // Inverted, y 0 maps to the top edge at 10 and y 100 to the bottom edge at 90.
        transformer(true).mapPoints(pts);
        assertEquals(10f, pts[1], 0.01f);
        assertEquals(90f, pts[3], 0.01f);
    }
}
