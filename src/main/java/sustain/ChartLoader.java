/*
 * Shared instance; load passes codeId to sustain.JetSelf.grenadier, which stores it as the chart
 * code.
 */
package sustain;

/**
 * 分时图的请求：向行情核心要某个品种某一天的分时数据（从 queryTime 起）。核心是替身（{@link JetSelf}）：
 * 它记下图表所看的品种，数据应答（10002）不会到来。
 */
public class ChartLoader {
    public static final ChartLoader instance = new ChartLoader();

    public static ChartLoader getInstance() {
        return instance;
    }

    public void load(int dayIndex, int codeId, int queryTime, int count, int flag) {
        JetSelf.reluctate().grenadier(codeId);
    }
}
