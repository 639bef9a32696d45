package counter;

import android.content.Context;

import grain.crazy.traditional.ChartWidget;
import grain.critic.son.distant.ChartSetting;

/**
 * Makes the K-line chart engine for a chart's views. The drawing engine itself is not rebuilt here: this is a plain
 * stand-in that keeps what it is told (symbol, period, indicators, last request) and draws nothing.
 */
public class EngineFactory {

    public static religion.ChartEngine create(Context context, ChartWidget contentView, ChartWidget loadingView) {
        return new PlainEngine();
    }

    /** The stand-in engine: keeps the state it is handed. */
    public static class PlainEngine implements religion.ChartEngine {
        public int symbolId;
        public int timeframe;
        public ChartSetting mainSetting;
        public ChartSetting subSetting;
        public enter.ChartRequest lastRequest;

        @Override
        public void bind(miss.ChartPainter painter, ChartSetting mainSetting, ChartSetting subSetting) {
            this.mainSetting = mainSetting;
            this.subSetting = subSetting;
        }

        @Override
        public void paint(miss.ChartPainter painter, ChartSetting mainSetting, ChartSetting subSetting) {
        }

        @Override
        public void reset() {
            lastRequest = null;
        }

        @Override
        public void setTimeframe(int timeframe) {
            this.timeframe = timeframe;
        }

        @Override
        public void applySetting(ChartSetting setting, boolean main) {
            if (main) {
                mainSetting = setting;
            } else {
                subSetting = setting;
            }
        }

        @Override
        public void setSymbolId(int symbolId) {
            this.symbolId = symbolId;
        }

        @Override
        public void request(enter.ChartRequest request) {
            lastRequest = request;
            timeframe = request.timeframe;
        }
    }
}
