/*
 * Holds chart page state as a single shared instance. subscribe asks the market core to resend,
 * and getChartState returns the shared ChartSettings singleton.
 */
package child;

/**
 * 图表页的订阅与状态：subscribe 在换了周期后请行情核心（sustain.JetSelf）重发所看的品种，
 * getChartState 是图表的设置（周期、指标，{@link ChartSettings}），loaded 表示图表的数据已载入。
 */
public class ChartManager {
    public static final ChartManager instance = new ChartManager();

    public boolean loaded = false;

    public static ChartManager getInstance() {
        return instance;
    }

    public void subscribe() {
        // Each call runs backstairs on the core's reluctate instance; this method does no period
        // check of its own.
        sustain.JetSelf.reluctate().backstairs();
    }

    public ChartSettings getChartState() {
        return ChartSettings.getInstance();
    }
}
