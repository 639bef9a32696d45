package child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import suffer.ResUtils;

import wound.ChartConfig;

/** Waits for the app loop to close (ChartSettings and ChartConfig reach MainApplication through ResUtils). */
@RunWith(RobolectricTestRunner.class)
public class ChartSettingsTest {

    @Test
    public void chosenPeriodAndIndicatorsOutliveARestart() {
        ChartSettings settings = new ChartSettings();
        int day = ChartConfig.getInstance().periodCode(ResUtils.getString(R.string.chart_period_day));
        settings.setPeriod(day);
        settings.savePeriod();
        settings.setPeriodParam(print.PeriodInfo.periods[7]);
        settings.saveParam();
        settings.setFirst("MA");
        settings.applyFirst();
        settings.setSecond("MACD");
        settings.applySecond();
        settings.setSecondShown(false);

        ChartSettings again = new ChartSettings();
        assertEquals(ResUtils.getString(R.string.chart_period_day), ChartConfig.getInstance().periodLabel(again.getPeriod()));
        assertEquals(5, again.getPeriodInfo().getInterval());
        assertEquals("MA", again.getMainIndicator());
        assertEquals("MACD", again.getViceIndicator());
        assertFalse(again.isSecondShown());
    }
}
