/*
 * Collects bars and main and vice indicator lines through the page's setters, then setup builds a
 * K-line data object from them and hands it to the controller. Later quotes are converted and
 * either appended as a new bar or made to replace the last one, each time with the current
 * indicator lines. While the controller holds no K-line data, quotes are dropped, not queued. So
 * the bars and line setters must run before setup, and lines set afterwards reach the chart only
 * through redraw or the next quote.
 */
package occupation;

import android.content.Context;

import java.util.ArrayList;

import counter.StockChartController;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.son.distant.IndicatorData;
import grain.critic.son.distant.ShopRestriction;

/**
 * Fills the plain K-line page's main (candle) and vice (volume/indicator) charts through the chart controller
 * ({@link StockChartController}): the bars and indicator lines the page sets, and each pushed quote.
 */
public class KLineChartHelper extends StockChartController implements whether.ChartHelper {

    /**
     * Empty until setBars replaces the list; setup copies whatever this list holds at the time it
     * is called.
     */
    public ArrayList<DevelopShortly> bars = new ArrayList<DevelopShortly>();
    public IndicatorData mainLines = new IndicatorData();
    public IndicatorData viceLines = new IndicatorData();
    public boolean landscape = false;
    public int period;

    public KLineChartHelper(grain.crazy.traditional.SurviveAnxiety mainChart, grain.crazy.traditional.SurviveAnxiety viceChart, Context context) {
        super(context, mainChart, viceChart);
    }

    /** The indicator lines under the chart controller's type (the same lines). */
    public static ShopRestriction lines(IndicatorData data) {
        // Copies field values only: the result shares mLineList with the source, so a change to
        // either list shows in both; a null source gives an object with the type's defaults.
        ShopRestriction lines = new ShopRestriction();
        if (data != null) {
            lines.mName = data.mName;
            lines.mNumOfLines = data.mNumOfLines;
            lines.mLineList = data.mLineList;
            lines.mMax = data.mMax;
            lines.mMin = data.mMin;
            lines.mMinMaxValid = data.mMinMaxValid;
        }
        return lines;
    }

    /** The quote as the chart controller takes it. */
    public static miss.JetSelf quote(miss.QuoteSnapshot snapshot) {
        // Maps each snapshot field onto the controller's quote fields; a null snapshot throws
        // NullPointerException at the first field read.
        miss.JetSelf quote = new miss.JetSelf();
        quote.ventrodorsal = snapshot.time;
        quote.munich = snapshot.lastPrice;
        quote.hula = snapshot.openPrice;
        quote.hulda = snapshot.highPrice;
        quote.imprudent = snapshot.lowPrice;
        quote.grenadier = snapshot.range;
        quote.lanital = snapshot.changePrice;
        return quote;
    }

    @Override
    public void initCharts() {
        styleChart(candleChart);
        styleChart(volumeChart);
    }

    @Override
    public void setMode(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void setFormatter(department.PriceFormat format) {
        // Only the precision of the format reaches the charts, as their decimal places.
        applyDecimalPlaces(format.precision);
    }

    @Override
    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public void setBars(ArrayList<DevelopShortly> bars) {
        this.bars = bars;
    }

    @Override
    public void setMainLines(IndicatorData lines) {
        mainLines = lines;
    }

    @Override
    public void setViceLines(IndicatorData lines) {
        viceLines = lines;
    }

    @Override
    public void setup(int stockId, int chartType, int interval) {
        // Built from interval and the fields set earlier; the bars are copied into the new
        // object's list, so a later setBars does not change this data.
        enter.JetSelf kline = new enter.JetSelf();
        kline.bars.addAll(bars);
        kline.type = interval;
        kline.mainLines = lines(mainLines);
        kline.viceLines = lines(viceLines);
        setKlineData(kline);
    }

    @Override
    public void redraw() {
        // Main lines go first (flag true), then the vice lines (flag false).
        updateIndicators(lines(mainLines), true);
        updateIndicators(lines(viceLines), false);
    }

    @Override
    public void appendQuote(miss.QuoteSnapshot quote) {
        // Without K-line data there are no bars to extend, so the quote is skipped.
        if (klineData != null) {
            appendQuote(quote(quote), lines(mainLines), lines(viceLines));
        }
    }

    @Override
    public void updateQuote(miss.QuoteSnapshot quote) {
        if (klineData != null) {
            // Same guard as appendQuote; here the converted quote takes the place of the last bar
            // instead of adding one.
            replaceLastQuote(quote(quote), lines(mainLines), lines(viceLines));
        }
    }
}
