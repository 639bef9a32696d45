package different;

import static org.junit.Assert.assertEquals;

import conclusion.GridChart.DataGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The collection's ranges: each data group is scaled to its own series. */
public class ItemCollectionTest {

    @Test
    public void eachGroupKeepsItsOwnRange() {
        ItemCollection<eight.DataSeries<nuclear.DataPoint>> chart = new join.UnkeyedItems<>(Arrays.asList("a"),
                Arrays.asList(series(DataGroup.FIRST, 10, 20), series(DataGroup.SECOND, 1000, 2000)));
        assertEquals(10f, chart.minFor(DataGroup.FIRST), 0f);
        assertEquals(20f, chart.maxFor(DataGroup.FIRST), 0f);
        assertEquals(1000f, chart.minFor(DataGroup.SECOND), 0f);
        assertEquals(2000f, chart.maxFor(DataGroup.SECOND), 0f);
    }

    private static eight.DataSeries<nuclear.DataPoint> series(final DataGroup group, final float min, final float max) {
        return new eight.DataSeries<nuclear.DataPoint>() {
            public int getCount() { return 1; }
            public String getName() { return ""; }
            public void updateRange(int startKey, int count) { }
            public float getMin() { return min; }
            public float getMax() { return max; }
            public DataGroup getGroup() { return group; }
            public List<nuclear.DataPoint> getEntries(int key) { return null; }
        };
    }
}
