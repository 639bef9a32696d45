/*
 * Holds the labels offered for chart choices, as one shared instance read from string resources.
 * The constructor loads five label arrays and builds the fixed period list, while the settings
 * list is built only when buildSettings is called. Index lookups return an empty string when a
 * list is not built or the index is out of range. periodCode and periodLabel convert between
 * period labels and the codes 1 to 12. reset drops the instance, so the next getInstance builds a
 * new one with freshly read resources.
 */
package wound;

import util.UserPreferences;

import hyh.ph.bn.R;

import suffer.ResUtils;

/**
 * 图表参数配置 K线、分时、设置面板等候选项的中央注册表。
 */
public class ChartConfig {

    public static ChartConfig instance;

    public static boolean initialized;

    public String[] landPeriodNames = null;

    public String[] portPeriodNames = null;

    public String[] mainKNames = null;

    public String[] secondKNames = null;

    public String[] orderPeriodNames = null;

    public demonstration.RecordList periodItems = null;

    public demonstration.RecordList settingItems = null;

    /**
     * Creates the instance lazily on the first call, or on the first call after reset, and returns
     * the same object until reset is called again.
     */
    public static ChartConfig getInstance() {
        if (instance == null) {
            instance = new JetSelf();
        }
        return instance;
    }

    /**
     * Resource arrays are read here once per instance; reset followed by getInstance rereads them.
     */
    public ChartConfig() {
        landPeriodNames = ResUtils.getStringArray(R.array.chart_land_period_names);
        portPeriodNames = ResUtils.getStringArray(R.array.chart_port_period_names);

        mainKNames = ResUtils.getStringArray(R.array.chart_main_k_names);
        secondKNames = ResUtils.getStringArray(R.array.chart_second_k_names);

        orderPeriodNames = ResUtils.getStringArray(R.array.chart_order_period_names);

        buildPeriods();
    }

    /**
     * Rebuilds the settings list on each call and replaces settingItems. Each row stores a label
     * resource id and a value from SettingValues. The three toggle rows read a preference that
     * defaults to true, and when it is on they store the "on" value and put 1 under an extra key.
     */
    public demonstration.RecordList buildSettings() {
        settingItems = new demonstration.RecordList();

        father.JetSelf item;

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.chart_switch_type);
        item.put(newly.StringDecoder.decode("", ""),
                nervous.SettingValues.switchType);
        settingItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.chart_set_high_price);
        if (UserPreferences.getInstance().getBooleanOrDefault(newly.StringDecoder.decode("", ""), true)) {
            item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.highPriceOn);
            item.putInt(newly.StringDecoder.decode("", ""), 1);
        } else {
            item.put(newly.StringDecoder.decode("", ""),
                    nervous.SettingValues.highPriceOff);
        }
        settingItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.chart_set_new_price);
        if (UserPreferences.getInstance().getBooleanOrDefault(newly.StringDecoder.decode("", ""), true)) {
            item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.newPriceOn);
            item.putInt(newly.StringDecoder.decode("", ""), 1);
        } else {
            item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.newPriceOff);
        }
        settingItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.chart_set_open_line);
        item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.openLine);
        settingItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.chart_set_loss_and_profit_line);
        if (UserPreferences.getInstance().getBooleanOrDefault(newly.StringDecoder.decode("", ""), true)) {
            item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.profitLineOn);
            item.putInt(newly.StringDecoder.decode("", ""), 1);
        } else {
            item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.profitLineOff);
        }
        settingItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.main_vice_scale);
        item.put(newly.StringDecoder.decode("", ""), nervous.SettingValues.viceScale);
        settingItems.add(item);

        return settingItems;
    }

    /**
     * Builds six fixed period rows, each holding only a label resource id: 1 minute, 15 minutes,
     * the portrait 4-hour label, week, month and detail.
     */
    public final void buildPeriods() {
        periodItems = new demonstration.RecordList();

        father.JetSelf item;

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""), R.string.chart_period_1_mins);
        periodItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""), R.string.chart_period_15_mins);
        periodItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""),
                R.string.chart_period_4_hours_port);
        periodItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""), R.string.chart_period_week);
        periodItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""), R.string.chart_period_month);
        periodItems.add(item);

        item = new father.JetSelf();
        item.putInt(newly.StringDecoder.decode("", ""), R.string.chart_type_detail);
        periodItems.add(item);
    }

    /**
     * Returns "" until buildSettings has run, and for any index outside the list.
     */
    public String settingName(int index) {
        if (settingItems == null) {
            return "";
        }
        if (0 <= index && index < settingItems.size()) {
            return ResUtils.getString(settingItems.get(index).getInt(newly.StringDecoder.decode("", "")));
        } else {
            return "";
        }
    }

    /**
     * 返回周期代码
     */
    public int periodCode(String value) {
        // value must not be null, because equals is called on it. Both 4-hour labels map to 8, and
        // any unknown label falls back to 1, the same code as the time chart.
        if (value.equals(ResUtils.getString(R.string.chart_type_time))) {
            return 1;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_1_mins))) {
            return 2;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_5_mins))) {
            return 3;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_15_mins))) {
            return 4;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_30_mins))) {
            return 5;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_60_mins))) {
            return 6;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_2_hours))) {
            return 7;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_4_hours))) {
            return 8;

        } else if (value.equals(ResUtils.getString(R.string.chart_period_4_hours_port))) {
            return 8;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_day))) {
            return 9;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_week))) {
            return 10;
        } else if (value.equals(ResUtils.getString(R.string.chart_period_month))) {
            return 11;
        } else if (value.equals(ResUtils.getString(R.string.chart_type_detail))) {
            return 12;
        } else {
            return 1;
        }
    }

    /**
     * Same result as periodCode.
     */
    public int periodOf(String value) { return periodCode(value); }

    /**
     * Same result as periodLabel.
     */
    public String titleOf(int index) { return periodLabel(index); }

    /**
     * Returns "" when the array is missing or the index is out of range.
     */
    public String secondKName(int index) {
        if (secondKNames == null) {
            return "";
        }
        if (0 <= index && index < secondKNames.length) {
            return secondKNames[index];
        } else {
            return "";
        }

    }

    public String mainKName(int index) {
        if (mainKNames == null) {
            return "";
        }
        if (0 <= index && index < mainKNames.length) {
            return mainKNames[index];
        } else {
            return "";
        }

    }

    /**
     * 返回自定义周期代码对应的周期
     */
    public String periodLabel(int index) {
        // Code 8 returns the portrait or landscape 4-hour label depending on the current screen
        // state, so periodLabel(periodCode(portrait label)) gives the landscape label when not in
        // portrait. Unknown codes return the time label.
        if (index == 1) {
            return ResUtils.getString(R.string.chart_type_time);
        } else if (index == 2) {
            return ResUtils.getString(R.string.chart_period_1_mins);
        } else if (index == 3) {
            return ResUtils.getString(R.string.chart_period_5_mins);
        } else if (index == 4) {
            return ResUtils.getString(R.string.chart_period_15_mins);
        } else if (index == 5) {
            return ResUtils.getString(R.string.chart_period_30_mins);
        } else if (index == 6) {
            return ResUtils.getString(R.string.chart_period_60_mins);
        } else if (index == 7) {
            return ResUtils.getString(R.string.chart_period_2_hours);
        } else if (index == 8) {
            if (child.ScreenState.getInstance().isPortrait()) {
                return ResUtils.getString(R.string.chart_period_4_hours_port);
            } else {
                return ResUtils.getString(R.string.chart_period_4_hours);
            }

        } else if (index == 9) {
            return ResUtils.getString(R.string.chart_period_day);
        } else if (index == 10) {
            return ResUtils.getString(R.string.chart_period_week);
        } else if (index == 11) {
            return ResUtils.getString(R.string.chart_period_month);
        } else if (index == 12) {
            return ResUtils.getString(R.string.chart_type_detail);
        } else {
            return ResUtils.getString(R.string.chart_type_time);
        }
    }

    /**
     * Returns "" for an index outside 0 to 5 in the list built by buildPeriods.
     */
    public String periodItemName(int index) {
        if (periodItems == null) {
            return "";
        }

        if (0 <= index && index < periodItems.size()) {
            return ResUtils.getString(periodItems.get(index).getInt(newly.StringDecoder.decode("", "")));
        } else {
            return "";
        }
    }

    /**
     * Only clears the reference; callers still holding the old instance keep using it.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * The array held by this instance is returned directly, so changes made by a caller change it
     * for every user of the instance.
     */
    public String[] orderPeriodNames() {
        return orderPeriodNames;
    }

    public String[] mainKNames() {
        return mainKNames;
    }

    public String[] landPeriodNames() {
        return landPeriodNames;
    }

    public String[] secondKNames() {
        return secondKNames;
    }

    public String[] portPeriodNames() {
        return portPeriodNames;
    }

    public demonstration.RecordList settingItems() {
        return settingItems;
    }

    public demonstration.RecordList periodItems() {
        return periodItems;
    }

    /**
     * Returns 0 both when name is the first entry and when it is not found or the array is
     * missing, so callers cannot tell those cases apart.
     */
    public int indexOfSecondK(String name) {
        if (secondKNames == null) {
            return 0;
        }
        for (int i = 0; i < secondKNames.length; i++) {
            if (secondKNames[i].equals(name)) {
                return i;
            }
        }
        return 0;
    }
}
