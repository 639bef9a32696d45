package occupation;

import grain.critic.imagination.bite.PricePoint;

import java.util.List;

/**
 * The time-share chart's drawing ({@link ChartRenderer}) under the names the chart time page uses: the axis option
 * is the range of the axis, setRange the day's four prices, setData the price points, the selected index the mode.
 */
public interface ChartAdapter extends ChartRenderer {

    default void setAxisOption(department.PriceFormat option) {
        setRange(new department.Range(0, option.precision));
    }

    default void setRange(String open, String high, String low, String close) {
        setSlotValues(open, high, low, close);
    }

    default void setData(List<PricePoint> items) {
        setItems(items);
    }

    default boolean isIdle() {
        return isReady();
    }

    default void setSelectedIndex(int index) {
        setMode(index);
    }

    default void setStartTime(int time) {
        setCurrentTime(time);
    }
}
