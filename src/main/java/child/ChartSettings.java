/*
 * Keeps the chart's period, indicators and display options in SharedPreferences. getInstance
 * creates the child.JetSelf subclass, whose constructor loads the default "chart_settings" file.
 * load can later switch to another preferences name and rereads every field. Setters change memory
 * only, and each value reaches disk through its own writer: savePeriod, saveParam, setSecondShown,
 * or save for the indicators and indexType. positionLineType and kType are only read from
 * preferences here.
 */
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
    public boolean secondShown;
    public print.PeriodInfo periodInfo;
    public int positionLineType = -1;
    public int kType;

    public SharedPreferences prefs;

    public static synchronized ChartSettings getInstance() {
        if (instance == null) {
            // The instance is the subclass, so callers may cast getInstance's result to
            // child.JetSelf.
            instance = new JetSelf();
        }
        return instance;
    }

    public ChartSettings() {
        load("chart_settings");
    }

    /** Reads the settings kept under the given preferences name. */
    public void load(String prefsName) {
        prefs = ResUtils.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        period = prefs.getInt("period", 1);
        // When nothing is stored, the indicator defaults come from ChartConfig's name at index 0.
        mainIndicator = prefs.getString("main_indicator", wound.ChartConfig.getInstance().mainKName(0));
        viceIndicator = prefs.getString("vice_indicator", wound.ChartConfig.getInstance().secondKName(0));
        indexType = prefs.getInt("index_type", 0);
        secondShown = prefs.getBoolean("second_shown", true);
        // The stored index selects from PeriodInfo.periods, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        periodInfo = print.PeriodInfo.periods[prefs.getInt("period_param", 0)];
        positionLineType = prefs.getInt("position_line_type", -1);
        kType = prefs.getInt("k_type", 0);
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

    public print.PeriodInfo getPeriodInfo() {
        return periodInfo;
    }

    public void setPeriodParam(print.PeriodInfo info) {
        this.periodInfo = info;
    }

    public void saveParam() {
        // Stores the position of periodInfo in periods, found with equals; a PeriodInfo not in the
        // array is saved as -1.
        prefs.edit().putInt("period_param", java.util.Arrays.asList(print.PeriodInfo.periods).indexOf(periodInfo)).apply();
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

    public String getFirstName() {
        return mainIndicator;
    }

    public String getSecondName() {
        return viceIndicator;
    }

    public void setFirst(String name) {
        this.mainIndicator = name;
    }

    public void setSecond(String name) {
        this.viceIndicator = name;
    }

    /**
     * applyFirst and applySecond both persist the two indicators and indexType together, not only
     * one of them.
     */
    public void applyFirst() {
        save();
    }

    public void applySecond() {
        save();
    }

    public boolean isSecondShown() {
        return secondShown;
    }

    public void setSecondShown(boolean shown) {
        this.secondShown = shown;
        // Unlike the other setters, this one writes to preferences at once.
        prefs.edit().putBoolean("second_shown", shown).apply();
    }

    public int getIndexType() {
        return indexType;
    }

    /** Which position line the chart draws (-1: none). */
    public int getPositionLineType() {
        return positionLineType;
    }

    /** The chart's configuration as the K-line type dialog reads it: these settings. */
    public ChartSettings getChartConfig() {
        return this;
    }

    /** How the K-lines are drawn (the K-line type dialog's choice). */
    public int getKType() {
        return kType;
    }

    public void save() {
        // apply() writes asynchronously. period, period_param and second_shown are not part of
        // this write.
        prefs.edit().putString("main_indicator", mainIndicator).putString("vice_indicator", viceIndicator)
                .putInt("index_type", indexType).apply();
    }
}
