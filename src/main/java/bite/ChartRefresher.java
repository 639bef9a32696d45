package bite;

/** After the chart's period changed: asks the quote core to send the chart's product again ({@link child.ChartManager#subscribe}). */
public class ChartRefresher {
    public static final ChartRefresher instance = new ChartRefresher();

    public static ChartRefresher getInstance() {
        return instance;
    }

    public void refresh() {
        child.ChartManager.getInstance().subscribe();
    }
}
