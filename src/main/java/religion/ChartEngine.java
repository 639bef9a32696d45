package religion;

import grain.critic.son.distant.ChartSetting;

/** The engine that draws a K-line chart: handed requests and indicator settings, it paints onto a painter. */
public interface ChartEngine {

    void bind(miss.ChartPainter painter, ChartSetting mainSetting, ChartSetting subSetting);

    void paint(miss.ChartPainter painter, ChartSetting mainSetting, ChartSetting subSetting);

    void reset();

    void setTimeframe(int timeframe);

    void applySetting(ChartSetting setting, boolean main);

    void setSymbolId(int symbolId);

    void request(enter.ChartRequest request);
}
