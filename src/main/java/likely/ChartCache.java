/*
 * Holds one shared MethodDaily, the latest non-null value passed to update. A null never clears
 * it, so daily is null only before the first update.
 */
package likely;

import grain.critic.imagination.bite.MethodDaily;

/**
 * 分时图当日的快照头：最近收到的一份（grain.critic.imagination.bite.MethodDaily）。
 */
public class ChartCache {
    public static final ChartCache instance = new ChartCache();

    public MethodDaily daily;

    public static ChartCache getInstance() {
        return instance;
    }

    public void update(MethodDaily daily) {
        if (daily != null) {
            this.daily = daily;
        }
    }
}
