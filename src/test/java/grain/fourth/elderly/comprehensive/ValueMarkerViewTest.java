/*
 * Checks that a value marker, built from a layout and a two-decimal format, shows the selected
 * entry's value as text. It then checks that, once measured and laid out, the marker paints its
 * background from the point it is asked to draw at onward.
 */
package grain.fourth.elderly.comprehensive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.text.DecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ValueMarkerViewTest {

    @Test
    public void theMarkerShowsTheSelectedValueWhereTheChartDrawsIt() {
        // The "0.00" pattern is what turns the value 3.5 into the expected text "3.50".
        ValueMarkerView marker = new ValueMarkerView(RuntimeEnvironment.getApplication(),
                hyh.ph.bn.R.layout.mymarkerview, new DecimalFormat("0.00"));
        marker.setData("", 3.5f);
        marker.setTextColor(Color.BLACK, Color.BLUE);
        marker.refreshContent(new nuclear.ChartEntry(3.5f, 2), new record.Highlight(2, 3.5f, 0, 0));
        assertEquals("3.50", marker.markerText.getText().toString());

        // UNSPECIFIED specs let the marker size itself to its content, and the layout call below
        // then uses that measured size.
        marker.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The bitmap is 200 by 100 and white. With the draw point at (50, 40), the first probe is
        // one pixel past the point on both axes and the second is five pixels before it.
        marker.drawAt(canvas, 50, 40);

        // the marker's background fills from the drawing point on, nothing is drawn before it
        assertNotEquals(Color.WHITE, bitmap.getPixel(51, 41));
        assertEquals(Color.WHITE, bitmap.getPixel(45, 35));
    }
}
