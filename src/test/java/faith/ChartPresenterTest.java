package faith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import elementary.car.judgment.discussion.TrendChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartPresenterTest {

    /** A high line above zero and then below it is filled to the zero line, not to the chart's bottom. */
    @Test
    public void highLineIsFilledToTheZeroLine() {
        TrendChartView chart = new TrendChartView(RuntimeEnvironment.getApplication());
        ChartPresenter presenter = ChartPresenter.create(chart, RuntimeEnvironment.getApplication());
        enter.TrendData data = new enter.TrendData();
        for (int i = 0; i < 1000; i++) {
            detail.TrendPoint p = new detail.TrendPoint();
            p.high = i < 700 ? 10f : -10f;
            p.low = p.high;
            data.points.add(p);
        }
        data.leftMin = -10;
        data.leftMax = 10;
        data.rightMin = -1;
        data.rightMax = 1;
        presenter.onDataLoaded(data);

        chart.measure(View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1440, 400);
        Bitmap bitmap = Bitmap.createBitmap(1440, 400, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        float[] zero = {300f, 0f};
        chart.getTransformer(conclusion.ValueAxis.AxisSide.LEFT).valuesToPixels(zero);
        int x = (int) zero[0];
        int above = bitmap.getPixel(x, (int) zero[1] - 20);
        int below = bitmap.getPixel(x, (int) zero[1] + 20);
        assertNotEquals(0, above);
        assertEquals(0, below);
    }

    /** With time labels, the point at a marked label moves one slot on and the null point after it stays a gap. */
    @Test
    public void pointAtMarkedLabelMovesOnAndNullAfterItStaysGap() {
        TrendChartView chart = new TrendChartView(RuntimeEnvironment.getApplication());
        ChartPresenter presenter = ChartPresenter.create(chart, RuntimeEnvironment.getApplication());
        enter.TrendData data = new enter.TrendData();
        detail.TrendPoint p = new detail.TrendPoint();
        p.high = 5f;
        p.low = 4f;
        data.points.add(p);
        data.points.add(null);
        data.points.add(p);
        data.leftMin = 4;
        data.leftMax = 5;
        recording.TimeFormatter.DateFormats formats = recording.TimeFormatter.getInstance().formats;
        java.text.SimpleDateFormat dateTime = formats.dateTime;
        formats.dateTime = new java.text.SimpleDateFormat("HH:mm");
        try {
            presenter.onDataLoaded(data);
        } finally {
            formats.dateTime = dateTime;
        }

        assertEquals(2, presenter.highSet.getEntryCount());
        assertEquals(1, presenter.highSet.getEntryAt(0).getXIndex());
        assertEquals(5f, presenter.highSet.getEntryAt(0).getValue(), 0f);
        assertEquals(4f, presenter.lowSet.getEntryAt(0).getValue(), 0f);
        assertEquals(Float.NaN, presenter.highSet.getEntryAt(1).getValue(), 0f);
    }
}
