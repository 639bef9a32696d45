/*
 * Feeds a legend renderer one threshold data set and one plain data set through an anonymous
 * ChartData. It checks the colour and label arrays written into the Legend and that a positive
 * size was computed. In the expected arrays, the threshold set adds its lower and middle colours
 * with the label on the second only. The plain set adds its colours with the label on the last
 * only.
 */
package improvement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegendRendererTest {

    /**
     * Its own colour list 7, 8, 9 is not expected in the legend; only its lower colour (1) and
     * middle colour (2) are.
     */
    static class Threshold implements yours.ThresholdDataSet {
        public List<Integer> getColors() { return Arrays.asList(7, 8, 9); }
        public int getEntryCount() { return 3; }
        public String getLabel() { return "price"; }
        public int getLowerColor() { return 1; }
        public int getMiddleColor() { return 2; }
    }

    /**
     * Its two colours, 5 and 6, give two legend entries, labelled null and then "volume".
     */
    static class Plain implements eight.DataSet {
        public List<Integer> getColors() { return Arrays.asList(5, 6); }
        public int getEntryCount() { return 2; }
        public String getLabel() { return "volume"; }
    }

    @Test
    public void aThresholdSetShowsItsTwoColoursUnderOneLabelAndAPlainSetItsLastLabel() {
        final List<eight.DataSet> sets = Arrays.asList(new Threshold(), new Plain());
        different.ChartData<eight.DataSet> data = new different.ChartData<eight.DataSet>() {
            public int getDataSetCount() { return sets.size(); }
            public eight.DataSet getDataSetByIndex(int index) { return sets.get(index); }
            public List<String> getCategories() { return null; }
        };
        committee.ViewPort port = new committee.ViewPort();
        // A 400 by 200 chart with offsets of 10 on each side gives the renderer a content area to
        // size the legend against.
        port.setChartDimens(400, 200);
        port.restrainViewPort(10, 10, 10, 10);
        initial.Legend legend = new initial.Legend();
        LegendRenderer renderer = new LegendRenderer(port, legend);

        renderer.populate(data);

        assertArrayEquals(new int[]{1, 2, 5, 6}, legend.getColors());
        assertArrayEquals(new String[]{null, "price", null, "volume"}, legend.getLabels());
        // Only the sign is checked, because the exact size depends on text measurement.
        assertTrue(legend.neededWidth > 0 && legend.neededHeight > 0);
    }
}
