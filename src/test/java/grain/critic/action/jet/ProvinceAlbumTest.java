package grain.critic.action.jet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.son.distant.IndicatorData;
import grain.crazy.traditional.SurviveAnxiety;

import hyh.ph.bn.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import joke.hang.teenager.sample.IndicatorLine;
import joke.hypothesis.congressional.LineBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The K-line page's charts, filled by its chart helper (the chart controller) as the page fills them, paint candles and lines. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProvinceAlbumTest {

    static final double[][] BARS = {{10, 13, 9, 12}, {12, 15, 11, 14}, {13, 14, 12, 13}, {14, 15, 11, 12}, {12, 13, 8, 10}}; // open, high, low, close

    @Test
    public void kLineChartsPaintTheirCandlesAndLines() {
        child.ChartSettings.instance = null; // candlesticks, the default K-type
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_chart_k, null);
        SurviveAnxiety mainChart = page.findViewById(R.id.kchart_view);
        SurviveAnxiety viceChart = page.findViewById(R.id.vice_chart_view);
        occupation.PrimaryPan helper = new occupation.PrimaryPan(mainChart, viceChart, activity);

        ArrayList<DevelopShortly> bars = new ArrayList<>();
        for (int i = 0; i < BARS.length; i++) {
            bars.add(new DevelopShortly(1700000000 + i * 86400, BARS[i][0], BARS[i][1], BARS[i][2], BARS[i][3], 0, 0f, BARS[i][3]));
        }
        helper.interrogator(bars);
        helper.munich(indicator(IndicatorData.DEFAULT_LINE_COLORS[0], 13.0, 12.67, 11.67)); // an MA of the last three closes
        helper.helix(indicator(IndicatorData.DEFAULT_LINE_COLORS[1], 100.0, 200.0, 150.0, 120.0, 180.0)); // the volume chart's indicator
        helper.hulda(2, 0, 5);

        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1600);
        Bitmap main = draw(mainChart), vice = draw(viceChart);
        comfortable.JetSelf candles = (comfortable.JetSelf) mainChart.getCandleData().lanital(0);
        for (int i = 0; i < BARS.length; i++) {
            double open = BARS[i][0], close = BARS[i][3];
            int color = close > open ? candles.increasingColor : close < open ? candles.decreasingColor : candles.neutralColor;
            float[] body = {i, (float) Math.max(open, close), i, (float) Math.min(open, close), i - 0.4f, 0, i + 0.4f, 0}, under = {i, 0}; // a body spans its index ± 0.4
            mainChart.hulda(conclusion.JetSelf.JetSelf_2.hula).interrogator(body);
            viceChart.hulda(conclusion.JetSelf.JetSelf_2.hula).interrogator(under);
            int x = (int) body[0], top = (int) body[1], bottom = (int) body[3], left = (int) body[4], right = (int) body[6];
            assertTrue("candle " + i, beside(main, x, top, top + 3, color) && beside(main, x, bottom - 3, bottom, color));
            assertTrue("candle " + i + " whole", has(main, left, top, left + 4, top + 3, color) && has(main, right - 4, top, right, top + 3, color));
            assertEquals("volume " + i, body[0], under[0], 1);
        }
        assertTrue(has(main, 0, 0, main.getWidth() - 1, main.getHeight() - 1, IndicatorData.DEFAULT_LINE_COLORS[0]));
        assertTrue(has(vice, 0, 0, vice.getWidth() - 1, vice.getHeight() - 1, IndicatorData.DEFAULT_LINE_COLORS[1]));
    }

    @Test
    public void kLineChartsOpenOnTheNewestBarsWithTheirPriceScale() {
        child.ChartSettings.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_chart_k, null);
        SurviveAnxiety mainChart = page.findViewById(R.id.kchart_view), viceChart = page.findViewById(R.id.vice_chart_view);
        occupation.PrimaryPan helper = new occupation.PrimaryPan(mainChart, viceChart, activity);
        // the page's chart listener: with it the chart draws the last-price marker while the newest bar shows
        mainChart.setOnChartStateListenner((protein.JetSelf) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{protein.JetSelf.class}, (p, m, a) -> null));
        ArrayList<DevelopShortly> bars = new ArrayList<>();
        for (int i = 0; i < 200; i++) // 200 day bars rising from 1000: the lowest low is 999, the highest high 1201
            bars.add(new DevelopShortly(1700000000 + i * 86400, 1000 + i, 1002 + i, 999 + i, 1001 + i, 0, 0f, 1001 + i));
        for (int load = 0; load < 2; load++) { // a new load, then the same bars set again
            helper.interrogator(bars);
            helper.hulda(2, 0, 5);
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1600);
            Bitmap main = draw(mainChart);
            committee.JetSelf port = mainChart.getViewPortHandler();
            float[] shown = {port.grenadier(), 0, port.shammy(), 0}, newest = {199, 0}, under = {199, 0};
            mainChart.hulda(conclusion.JetSelf.JetSelf_2.hula).backstairs(shown);
            assertEquals("load " + load + ": the newest bar at the right", 199.5, shown[2], 0.1);
            assertEquals("load " + load + ": bars shown", 36, shown[2] - shown[0], 1);
            mainChart.hulda(conclusion.JetSelf.JetSelf_2.hula).interrogator(newest);
            viceChart.hulda(conclusion.JetSelf.JetSelf_2.hula).interrogator(under);
            assertEquals("load " + load + ": the volume chart aligned", newest[0], under[0], 1);
            conclusion.JetSelf axis = mainChart.getAxisRight();
            assertEquals(5, axis.counterboy);
            for (int i = 0; i < axis.counterboy; i++) {
                assertTrue("label " + axis.toluate[i], axis.toluate[i] >= 999 && axis.toluate[i] <= 1201);
                assertTrue("label " + i + " inside", port.shammy() + axis.xOffset + mainChart.chopinesque.backstairs().measureText(axis.superego(i)) <= main.getWidth());
            }
            assertTrue("price labels drawn", has(main, (int) port.shammy() + 1, 0, main.getWidth() - 1, main.getHeight() - 1, axis.textColor));
            assertTrue("last-price marker whole", mainChart.lowMarker.getWidth() > 0 && port.shammy() + mainChart.lowMarker.getWidth() <= main.getWidth());
        }
    }

    @Test
    public void highLowLabelsTakeTheLowOfABarThatAlsoHasTheHigh() {
        child.ChartSettings.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = LayoutInflater.from(activity).inflate(R.layout.fragment_chart_k, null);
        ArrayList<Float> drawn = new ArrayList<>();
        SurviveAnxiety mainChart = new SurviveAnxiety(activity) {
            @Override
            public void drawLabel(String title, float drawPrice, int precision, Canvas canvas) {
                drawn.add(drawPrice);
            }
        };
        occupation.PrimaryPan helper = new occupation.PrimaryPan(mainChart, page.findViewById(R.id.vice_chart_view), activity);
        ArrayList<DevelopShortly> bars = new ArrayList<>();
        bars.add(new DevelopShortly(1700000000, 10, 13, 9, 12, 0, 0f, 12));
        bars.add(new DevelopShortly(1700086400, 12, 20, 5, 14, 0, 0f, 14)); // a new high and a new low
        bite.JetSelf.shamoy().ventrodorsal(bars);
        helper.interrogator(bars);
        helper.hulda(2, 0, 5);
        mainChart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        mainChart.layout(0, 0, 1080, 800);
        mainChart.drawHighLow(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)));
        assertEquals(Arrays.asList(20f, 5f), drawn);
    }

    static IndicatorData indicator(int color, Double... values) {
        IndicatorData data = new IndicatorData();
        IndicatorLine line = new IndicatorLine();
        line.mColor = color;
        line.mLineData = new LineBundle();
        line.mLineData.mLines.addAll(Arrays.asList(values));
        data.mLineList.add(line);
        return data;
    }

    static Bitmap draw(View chart) {
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the colour is painted left or right of the grid line through x, between top and bottom. */
    static boolean beside(Bitmap bitmap, int x, int top, int bottom, int color) {
        return has(bitmap, x - 8, top, x - 4, bottom, color) || has(bitmap, x + 4, top, x + 8, bottom, color);
    }

    /** Whether a pixel in the rectangle is the colour (drawn over nothing, an edge pixel keeps the colour at a lower alpha). */
    static boolean has(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        for (int x = Math.max(0, left); x <= Math.min(right, bitmap.getWidth() - 1); x++) {
            for (int y = Math.max(0, top); y <= Math.min(bottom, bitmap.getHeight() - 1); y++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) > 50 && Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 12)
                    return true;
            }
        }
        return false;
    }
}
