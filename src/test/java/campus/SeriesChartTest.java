/*
 * Builds a 220×100 viewport with 10-pixel offsets on every side and maps values 0 to 10 onto it.
 * Then checks that clampOffset picks round axis labels for that range and that drawGridLines
 * paints a line at a label but not between labels.
 */
package campus;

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
public class SeriesChartTest {

    @Test
    public void theVisibleRangeGetsRoundLabelValuesWithAGridLineEach() {
        committee.ChartViewPort port = new committee.ChartViewPort();
        port.setChartDimens(220, 100);
        port.restrainViewPort(10, 10, 10, 10);
        theme.ValueMapper mapper = new theme.ValueMapper(port);
        mapper.updateNormalizeMatrix(0, 10, 100, 0);
        mapper.prepareOffsets(false);
        conclusion.AxisSettings axis = new conclusion.AxisSettings();
        axis.labelCount = 5;
        axis.gridColor = Color.RED;
        SeriesChart chart = new SeriesChart(port, axis, mapper);

        chart.clampOffset(0f, 10f);
        // With labelCount 5 over 0 to 10 the step is 2, giving six entries, 0, 2, 4, 6, 8 and 10,
        // with both ends included.
        assertEquals(6, axis.entryCount);
        assertArrayEquals(new float[]{0, 2, 4, 6, 8, 10}, axis.entries, 0.001f);
        assertEquals("4", axis.getFormattedLabel(2));

        Bitmap bitmap = Bitmap.createBitmap(220, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The content width, 220 − 10 − 10 = 200, over 10 units gives 20 px per unit.
        chart.drawGridLines(canvas);
        // value 4 is at x = 10 + 4 * 20
        assertNotEquals(Color.WHITE, bitmap.getPixel(90, 50));
        // x = 70 is value 3, midway between the lines at 2 and 4, so that pixel stays white.
        assertEquals(Color.WHITE, bitmap.getPixel(70, 50));
    }
}
