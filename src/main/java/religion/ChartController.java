package religion;

import grain.critic.son.distant.ShopRestriction;

/** What a K-line screen tells its chart controller: quotes, bars, indicators and the number of decimals. */
public interface ChartController {

    void setMessageCode(int msgCode);

    void replaceLastQuote(miss.JetSelf quote, ShopRestriction mainLines, ShopRestriction viceLines);

    void appendQuote(miss.JetSelf quote, ShopRestriction mainLines, ShopRestriction viceLines);

    void applyDecimalPlaces(int decimalPlaces);

    void applyAxisDecimalPlaces(int decimalPlaces);

    void refreshCandleChart();

    void setKlineData(enter.JetSelf kline);

    void updateIndicators(ShopRestriction lines, boolean isMain);
}
