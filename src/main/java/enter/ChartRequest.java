package enter;

import java.util.ArrayList;

import org.json.JSONObject;

import elementary.pound.generally.train.CandleData;
import grain.critic.son.distant.ChartSetting;

/** What the chart presenter hands the chart engine to draw: the bars as JSON and as data, the indicators and the period. */
public class ChartRequest {
    public JSONObject json;
    public ChartSetting mainSetting;
    public ChartSetting subSetting;
    public ArrayList<CandleData> data;
    public int timeframe;

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setMainSetting(ChartSetting mainSetting) {
        this.mainSetting = mainSetting;
    }

    public void setSubSetting(ChartSetting subSetting) {
        this.subSetting = subSetting;
    }

    public void setData(ArrayList<CandleData> data) {
        this.data = data;
    }

    public void setTimeframe(int timeframe) {
        this.timeframe = timeframe;
    }
}
