package arrival;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartHighlighterTest {

    /** A 200 x 100 chart whose content (left offset as given) shows x from firstX to lastX and y 0..100; its one data set (lastX + 1 entries) has highlighting off, so no highlight is found. */
    static class Chart implements ad.ChartProvider {
        final theme.ValueMapper mapper = new theme.ValueMapper(new committee.ChartViewPort());
        final conclusion.ChartYAxis axis = new conclusion.ChartYAxis();
        final int firstX, lastX;

        Chart(float offsetLeft, int firstX, int lastX) {
            this.firstX = firstX;
            this.lastX = lastX;
            mapper.host.setChartDimens(200, 100);
            mapper.host.restrainViewPort(offsetLeft, 0, 10, 0);
            mapper.updateNormalizeMatrix(firstX, lastX - firstX, 100, 0);
            mapper.prepareOffsets(false);
            axis.setAxisMinValue(0);
            axis.setAxisMaxValue(100);
        }

        public different.ChartData<? extends eight.ChartDataSet> getData() {
            eight.ChartDataSet set = (eight.ChartDataSet) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{eight.ChartDataSet.class}, (proxy, method, args) -> method.getName().equals("getEntryCount") ? lastX + 1 : false);
            return new different.ChartData<eight.ChartDataSet>() {
                public int getDataSetCount() {
                    return 1;
                }

                public eight.ChartDataSet getDataSetByIndex(int index) {
                    return set;
                }

                public java.util.List<String> getCategories() {
                    return null;
                }
            };
        }

        public theme.ValueMapper getTransformer(conclusion.ChartAxis.Dependency side) {
            return mapper;
        }

        public int getHighestVisibleXIndex() {
            return lastX;
        }

        public int getLowestVisibleXIndex() {
            return firstX;
        }

        public conclusion.ChartYAxis getAxisLeft() {
            return axis;
        }
    }

    static class Scrolling extends Chart implements grain.crazy.traditional.ScrollingChart {
        Scrolling(float offsetLeft, int firstX, int lastX) {
            super(offsetLeft, firstX, lastX);
        }
    }

    static class FullRange extends Chart implements elementary.car.judgment.discussion.FullRangeChart {
        FullRange(float offsetLeft, int firstX, int lastX) {
            super(offsetLeft, firstX, lastX);
        }
    }

    @Test
    public void aTouchWithoutHighlightSelectsTheEntryUnderItWithinTheVisibleRange() {
        // scrolled to entries 50..80 over 190 px: x 19 px is entry 53, not the first visible one
        record.SelectionDetails s = new ChartHighlighter<>(new Scrolling(0, 50, 80)).getSelectionDetails(19, 40);
        assertEquals(53, s.xIndex);
        assertEquals(60f, s.yValue, 0.01f);
        // all entries 0..10 right of a 40 px axis margin: a touch on the margin selects the first entry
        assertEquals(0, new ChartHighlighter<>(new FullRange(40, 0, 10)).getSelectionDetails(10, 40).xIndex);
    }
}
