package occupation;

import android.content.Context;

import grain.crazy.traditional.SurviveAnxiety;

/** The chart helper ({@link KLineChartHelper}) the obfuscated K-line page (troop.JetSelf) makes for its two charts. */
public class PrimaryPan extends KLineChartHelper implements whether.JetSelf {

    public PrimaryPan(SurviveAnxiety mainChart, SurviveAnxiety viceChart, Context context) {
        super(mainChart, viceChart, context);
    }

    @Override
    public void grenadier(miss.JetSelf quote) {
        if (klineData != null) {
            appendQuote(quote, lines(mainLines), lines(viceLines));
        }
    }

    @Override
    public void imprudent(miss.JetSelf quote) {
        if (klineData != null) {
            replaceLastQuote(quote, lines(mainLines), lines(viceLines));
        }
    }
}
