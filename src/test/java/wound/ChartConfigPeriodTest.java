package wound;

import static org.junit.Assert.assertEquals;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import suffer.ResUtils;

/**
 * The chart periods: each period's name gives its code and each code its name (the 4-hour period has a short name
 * in portrait and a long one in landscape, both code 8); a name or code of no period falls back to the time chart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartConfigPeriodTest {

    @Test
    public void namesAndCodesMatchBothWays() {
        ChartConfig config = new ChartConfig();
        for (int code = 1; code <= 12; code++) {
            assertEquals(code, config.periodCode(config.periodLabel(code)));
        }
        assertEquals(ResUtils.getString(R.string.chart_period_4_hours_port), config.periodLabel(8));
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(ResUtils.getString(R.string.chart_period_4_hours), config.periodLabel(8));
        assertEquals(8, config.periodCode(config.periodLabel(8)));
    }

    @Test
    public void unknownPeriodFallsBackToTheTimeChart() {
        ChartConfig config = new ChartConfig();
        assertEquals(1, config.periodCode("no such period"));
        assertEquals(ResUtils.getString(R.string.chart_type_time), config.periodLabel(0));
        assertEquals(ResUtils.getString(R.string.chart_type_time), config.periodLabel(13));
    }
}
