/*
 * Draws a horizontal axis's grid lines, axis line and labels onto a white 200 by 100 bitmap and
 * checks single pixels. A transformer maps indexes 0 to 4 across a content area with offsets of 10
 * on each side. With a label interval of 2, index 1 gets no grid line, a blue axis line lies on
 * the bottom content edge, and label text lands in the rows below it.
 */
package latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HorizontalAxisRendererTest {

    @Test
    public void gridLinesStandAtEveryIntervalthIndexAndTheAxisLineAtTheBottom() {
        committee.ViewPort port = new committee.ViewPort();
        port.setChartDimens(200, 100);
        port.restrainViewPort(10, 10, 10, 10);
        theme.ValueTransformer transformer = new theme.ValueTransformer(port);
        // The indexes 0 to 4 span the 180-pixel content width, which is 45 pixels per index. Index
        // 2 therefore falls at 10 + 2 × 45 = 100.
        transformer.updateNormalizeMatrix(0, 4, 100, 0);
        transformer.prepareOffsets(false);

        substantial.HorizontalAxis axis = new substantial.HorizontalAxis();
        axis.gridColor = Color.RED;
        axis.axisLineColor = Color.BLUE;
        axis.position = substantial.HorizontalAxis.Position.BOTTOM;
        axis.labelInterval = 2;
        HorizontalAxisRenderer renderer = new HorizontalAxisRenderer(port, axis, transformer);
        renderer.computeLabelSize(3, Arrays.asList("09:00", "10:00", "11:00", "12:00", "13:00"));
        renderer.minIndex = 0;
        renderer.maxIndex = 4;

        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        renderer.drawGridLines(canvas);
        renderer.drawAxisLine(canvas);
        renderer.renderLabels(canvas);

        // indexes 0, 2, 4 at x = 10, 100, 190; index 1 (x = 55) is skipped by the interval
        assertEquals(0, Color.blue(bitmap.getPixel(100, 50)) - Color.green(bitmap.getPixel(100, 50)));
        assertNotEquals(Color.WHITE, bitmap.getPixel(100, 50));
        assertEquals(Color.WHITE, bitmap.getPixel(55, 50));
        // y = 90 is the bottom content edge (100 minus the 10 offset), where the blue axis line is
        // expected.
        assertNotEquals(Color.WHITE, bitmap.getPixel(30, 90));
        assertEquals(255, Color.blue(bitmap.getPixel(30, 90)));
        // the labels are drawn below the content
        boolean labelInk = false;
        // Scans rows 91 to 99, the strip below the axis line, for any non-white pixel left by
        // label text.
        for (int x = 0; x < 200 && !labelInk; x++) {
            for (int y = 91; y < 100; y++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) labelInk = true;
            }
        }
        assertNotEquals(false, labelInk);
    }
}
