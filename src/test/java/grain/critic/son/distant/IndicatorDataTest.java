package grain.critic.son.distant;

import static org.junit.Assert.assertEquals;

import bite.KLineStore;

import java.util.Arrays;

import joke.hang.teenager.sample.IndicatorLine;
import joke.hypothesis.congressional.LineBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndicatorDataTest {

    static IndicatorData indicator(String name, Double... values) {
        IndicatorData data = new IndicatorData();
        data.mName = name;
        data.mNumOfLines = 1;
        IndicatorLine line = new IndicatorLine();
        line.mLineData = new LineBundle();
        line.mLineData.mLines.addAll(Arrays.asList(values));
        data.mLineList.add(line);
        return data;
    }

    @Test
    public void pushedValueReplacesOnlyTheLastPointOfTheSameIndicator() {
        IndicatorData cur = indicator("MA", 1.0, 2.0, 3.0);
        cur.mergeData(false, indicator("MA", 9.0, 4.5));
        assertEquals(Arrays.asList(1.0, 2.0, 4.5), cur.mLineList.get(0).mLineData.mLines);

        cur.mergeData(true, indicator("MA", 7.0, 8.0));
        assertEquals(Arrays.asList(7.0, 8.0), cur.mLineList.get(0).mLineData.mLines);

        // another indicator's data is not merged in
        cur.mergeData(true, indicator("BOLL", 5.0));
        assertEquals(Arrays.asList(7.0, 8.0), cur.mLineList.get(0).mLineData.mLines);
    }

    @Test
    public void updateWithFewerLinesMergesTheLinesItHas() {
        IndicatorData cur = indicator("BOLL", 1.0, 2.0);
        cur.mLineList.add(indicator("BOLL", 5.0, 6.0).mLineList.get(0));
        cur.mNumOfLines = 2;
        cur.mergeData(false, indicator("BOLL", 3.0));
        assertEquals(Arrays.asList(1.0, 3.0), cur.mLineList.get(0).mLineData.mLines);
        assertEquals(Arrays.asList(5.0, 6.0), cur.mLineList.get(1).mLineData.mLines);
    }

    @Test
    public void olderHistoryGoesInFrontAndTheGapToTheBarCountIsKept() {
        KLineStore.getInstance().dataCount = 6;
        IndicatorData cur = indicator("MA", 3.0, 4.0);
        cur.copyFrom(indicator("MA", 1.0, 2.0));
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0), cur.mLineList.get(0).mLineData.mLines);
        assertEquals(2, cur.mLineList.get(0).mLineData.mDiffNum);

        IndicatorData empty = new IndicatorData();
        empty.copyFrom(indicator("MA", 1.0));
        assertEquals(IndicatorData.DEFAULT_LINE_COLORS[0], empty.mLineList.get(0).mColor);
        assertEquals(5, empty.mLineList.get(0).mLineData.mDiffNum);
    }
}
