package religion;

import grain.critic.son.distant.PriceQuote;

/** What a trend (time-share) screen tells its chart presenter: quotes, pairs, the day's data, decimals and start time. */
public interface TrendChartContract {

    void updateDigits(int digits);

    void onQuoteChanged(PriceQuote lastQuote, boolean isTop);

    void onSecondTick(int second);

    void onRefresh();

    void onPairUpdated(miss.TradingPair pair, PriceQuote left, PriceQuote right);

    void onDataLoaded(enter.TrendData data);

    void onPairLoaded(miss.TradingPair pair, PriceQuote left, PriceQuote right);

    void setBaseTime(int timeStamp);
}
