package whether;

import java.util.ArrayList;

import elementary.pound.generally.train.CandleData;
import grain.critic.son.distant.ChartSetting;

/** What a K-line chart screen tells its presenter: painter, indicators, period, loading state, bars and product. */
public interface ChartListener {

    void bind(miss.ChartPainter painter);

    void paint(miss.ChartPainter painter);

    void setSubSetting(ChartSetting subSetting);

    void setPeriod(int chartType, int count, int timeframe);

    void reset();

    void setMainSetting(ChartSetting mainSetting);

    void setTimeframe(int timeframe);

    void setLoading(boolean show);

    void setData(ArrayList<CandleData> data);

    void setStock(department.StockInfo stock);

    void applySettings();
}
