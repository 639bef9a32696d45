package child;

import android.content.Context;
import android.content.SharedPreferences;

import suffer.ResUtils;

/**
 * 图表设置：当前周期、主图与副图指标、指数类型，保存在本地偏好中，下次打开时沿用。
 */
public class ChartSettings {

    public static ChartSettings instance;

    public boolean tabsHidable = false;

    public int period;
    public String mainIndicator;
    public String viceIndicator;
    public int indexType;

    public SharedPreferences prefs;

    public static synchronized ChartSettings getInstance() {
        if (instance == null) {
            instance = new ChartSettings();
        }
        return instance;
    }

    public ChartSettings() {
        prefs = ResUtils.getContext().getSharedPreferences("chart_settings", Context.MODE_PRIVATE);
        period = prefs.getInt("period", 1);
        mainIndicator = prefs.getString("main_indicator", wound.ChartConfig.getInstance().mainKName(0));
        viceIndicator = prefs.getString("vice_indicator", wound.ChartConfig.getInstance().secondKName(0));
        indexType = prefs.getInt("index_type", 0);
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void savePeriod() {
        prefs.edit().putInt("period", period).apply();
    }

    public String getMainIndicator() {
        return mainIndicator;
    }

    public String getViceIndicator() {
        return viceIndicator;
    }

    public void setViceIndicator(String name) {
        this.viceIndicator = name;
    }

    public int getIndexType() {
        return indexType;
    }

    public void save() {
        prefs.edit().putString("main_indicator", mainIndicator).putString("vice_indicator", viceIndicator)
                .putInt("index_type", indexType).apply();
    }
}
