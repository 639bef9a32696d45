package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import suffer.ResUtils;

/** The chart's period tabs (support.KlineFragment, the K-line tab the order screens host): a tapped day tab shows the K-line chart in place of the time chart, and picks the day period with its parameters. */
@RunWith(RobolectricTestRunner.class)
public class KlineFragmentTest {

    @Test
    public void dayTabShowsKLineAndKeepsThePeriod() throws Exception {
        child.ChartSettings.instance = null; // a fresh process reads the chart settings anew
        bite.KLineStore.instance = null; // and keeps no bars (an earlier test's bars start a delayed refresh that outlives this test)
        consciousness.complete.shooting.enable.IncreasingKindActivity activity = Robolectric.buildActivity(consciousness.complete.shooting.enable.IncreasingKindActivity.class).setup().get();
        nervous.ChartConstants.klineTag = "kline"; // the two charts' tags pass hidden as "" and would name one fragment
        child.ChartSettings.getInstance().setPeriod(wound.ChartConfig.getInstance().periodCode(ResUtils.getString(R.string.chart_type_time)));
        KlineFragment fragment = KlineFragment.newInstance(0, 2, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView tabs = fragment.tabsView;
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1000, 100);
        String day = ResUtils.getString(R.string.chart_period_day);
        int index = java.util.Arrays.asList(fragment.tabNames).indexOf(day);
        assertTrue(index >= 0);

        recognize.ClickHelper.lastClickTime = 0;
        tabs.getChildAt(index).findViewById(R.id.item_title).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment.currentFragment instanceof east.KlineChartFragment);
        int code = wound.ChartConfig.getInstance().periodCode(day);
        for (int i = 0; i < 100 && child.ChartSettings.getInstance().getPeriod() != code; i++) {
            Thread.sleep(20);
        }
        assertEquals(code, child.ChartSettings.getInstance().getPeriod());
        assertEquals(print.PeriodInfo.periods[7].getInterval(), child.ChartSettings.getInstance().getPeriodInfo().getInterval());
    }
}
