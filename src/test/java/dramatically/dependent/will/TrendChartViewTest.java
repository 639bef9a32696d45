package dramatically.dependent.will;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import demonstration.RecordList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrendChartViewTest {

    static Bitmap draw(TrendChartView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 200);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int painted(Bitmap b, int top, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y++)
            for (int x = 0; x < b.getWidth(); x++)
                if (b.getPixel(x, y) != 0) n++;
        return n;
    }

    static RecordList values(String... values) {
        RecordList data = new RecordList();
        for (String v : values) {
            father.JetSelf item = new father.JetSelf();
            item.put("", v);
            data.add(item);
        }
        return data;
    }

    @Test
    public void drawsTheSeriesFromGivenValuesAndNothingWithoutThem() {
        TrendChartView view = new TrendChartView(RuntimeEnvironment.getApplication());
        assertEquals(0, painted(draw(view), 0, 200));

        view.setDataItemResult(values("20", "60", "40"));
        view.refresh();
        assertTrue(painted(draw(view), 0, 200) > 500);
    }

    /** With one record the chart still draws its point (in the point colour) at the left of the plot. */
    @Test
    public void drawsTheOnlyPointOfASingleRecord() {
        TrendChartView view = new TrendChartView(RuntimeEnvironment.getApplication());
        view.setDataItemResult(values("50"));
        Bitmap bitmap = draw(view);
        int pointColor = RuntimeEnvironment.getApplication().getColor(hyh.ph.bn.R.color.color_k);
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == pointColor) n++;
        assertTrue(n > 0);
    }
}
