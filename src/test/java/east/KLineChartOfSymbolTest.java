package east;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import elementary.pound.generally.train.DevelopShortly;

import hyh.ph.bn.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import suffer.ResUtils;

/** The product page's K-line tab: its day period shows the K-line page, whose chart adapter puts the kept bars on its candle chart and appends a pushed bar; time-share and day switch back and forth, each showing its chart. */
@RunWith(RobolectricTestRunner.class)
public class KLineChartOfSymbolTest {

    @Test
    public void dayTabDrawsTheKeptBars() throws Exception {
        child.ChartSettings.instance = null;
        bite.KLineStore.instance = null;
        likely.KLineRequester.instance = null;
        ArrayList<DevelopShortly> bars = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            bars.add(new DevelopShortly(1700000000 + i * 86400, 10 + i, 12 + i, 9 + i, 11 + i, 1, 0.1f, 11 + i));
        }
        bite.KLineStore.getInstance().setExtraLines(bars);
        highway.ItemRepository.getInstance().allItems.put("2", new father.JetSelf()); // the product (hidden keys: the page gets code 2)

        child.ChartSettings.getInstance().setPeriod(wound.ChartConfig.getInstance().periodCode(ResUtils.getString(R.string.chart_type_time)));
        consciousness.complete.shooting.enable.IncreasingKindActivity activity = Robolectric.buildActivity(consciousness.complete.shooting.enable.IncreasingKindActivity.class).setup().get();
        enjoy.MainChartFragment tab = (enjoy.MainChartFragment) activity.pages[0]; // the page opens on its K-line tab
        assertTrue(tab.timeFragment.isVisible() && tab.timeFragment.timeChart.isShown());
        tap(tab, R.string.chart_period_day); // the charts' tags pass hidden as "": each finds only its own page under the one tag

        troop.IndexChartFragment page = tab.indexFragment;
        assertEquals(3, page.mainChart.getData().elaboration());
        assertEquals(3, page.mainChart.getData().peenge().interrogator().get(0).aerie());
        Thread.sleep(400); // the page shows the chart once its delayed refresh ran
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.mainChart.getVisibility());

        DevelopShortly pushed = new DevelopShortly(1700000000 + 3 * 86400, 13, 15, 12, 14, 1, 0.1f, 14);
        assertEquals(1, likely.KLineRequester.getInstance().pushBar(pushed, null));
        page.refreshChart(page.codeId, 1);
        assertEquals(4, page.mainChart.getData().elaboration());
        Thread.sleep(400); // its delayed refresh runs here, while the product is still kept
        ShadowLooper.idleMainLooper();

        tap(tab, R.string.chart_type_time);
        assertTrue(tab.timeFragment.isVisible() && tab.timeFragment.timeChart.isShown() && page.isHidden());
        tap(tab, R.string.chart_period_day);
        assertTrue(page == tab.indexFragment && page.isVisible() && page.mainChart.isShown() && tab.timeFragment.isHidden());
    }

    @Test
    public void productNotYetInTheCacheStillReachesTheChart() {
        child.ChartSettings.instance = null;
        bite.KLineStore.instance = null;
        highway.ItemRepository.getInstance().allItems.put("2", new father.JetSelf());
        child.ChartSettings.getInstance().setPeriod(wound.ChartConfig.getInstance().periodCode(ResUtils.getString(R.string.chart_type_time)));
        consciousness.complete.shooting.enable.IncreasingKindActivity activity = Robolectric.buildActivity(consciousness.complete.shooting.enable.IncreasingKindActivity.class).setup().get();
        enjoy.MainChartFragment tab = (enjoy.MainChartFragment) activity.pages[0];

        tab.setIndices(99, tab.periodIndex); // no quote of product 99 is in yet
        assertEquals(99, tab.timeFragment.codeId);
    }

    private static void tap(enjoy.MainChartFragment tab, int title) {
        tab.tabList.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tab.tabList.layout(0, 0, 1000, 100);
        recognize.ClickHelper.lastClickTime = 0;
        tab.tabList.getChildAt(java.util.Arrays.asList(tab.periodTitles).indexOf(ResUtils.getString(title))).findViewById(R.id.item_title).performClick();
        ShadowLooper.idleMainLooper();
    }
}
