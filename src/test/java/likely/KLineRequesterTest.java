package likely;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bite.KLineStore;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.connect.youth.KLineSeries;
import grain.critic.son.distant.IndicatorData;

import java.util.ArrayList;
import java.util.Arrays;

import joke.hang.teenager.sample.IndicatorLine;
import joke.hypothesis.congressional.LineBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KLineRequesterTest {

    static DevelopShortly bar(int time, double close) {
        return new DevelopShortly(time, close, close, close, close, 0, 0f, 0);
    }

    static KLineSeries series(Double... ma) {
        IndicatorData data = new IndicatorData();
        data.mName = "MA";
        data.mNumOfLines = 1;
        IndicatorLine line = new IndicatorLine();
        line.mLineData = new LineBundle();
        line.mLineData.mLines.addAll(Arrays.asList(ma));
        data.mLineList.add(line);
        KLineSeries series = new KLineSeries();
        series.superIndic = data;
        return series;
    }

    @Test
    public void pushedBarIsAppendedOrUpdatesTheLatestWithItsIndicatorValue() {
        KLineStore.instance = null;
        KLineStore store = KLineStore.getInstance();
        store.setExtraLines(new ArrayList<>(Arrays.asList(bar(60, 1), bar(120, 2))));
        KLineRequester requester = new KLineRequester();
        requester.loadSeries(series(1.0, 1.5));
        assertEquals(Arrays.asList(1.0, 1.5), store.mainLines.mLineList.get(0).mLineData.mLines);

        DevelopShortly next = bar(180, 3);
        assertEquals(1, requester.pushBar(next, series(2.5)));
        assertSame(next, store.latestQuote());
        assertEquals(3, store.dataCount);
        assertEquals(Arrays.asList(1.0, 1.5, 2.5), store.mainLines.mLineList.get(0).mLineData.mLines);

        DevelopShortly tick = bar(180, 4);
        assertEquals(0, requester.pushBar(tick, series(2.8)));
        assertSame(tick, store.latestQuote());
        assertEquals(3, store.dataCount);
        assertEquals(Arrays.asList(1.0, 1.5, 2.8), store.mainLines.mLineList.get(0).mLineData.mLines);

        assertEquals(-1, requester.pushBar(bar(60, 9), series(9.0)));
        assertSame(tick, store.latestQuote());
    }
}
