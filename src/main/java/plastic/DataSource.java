/*
 * A chart provider that also returns its scatter data as a pursue.JetSelf.
 */
package plastic;

public interface DataSource extends ad.ChartProvider {

    pursue.JetSelf getScatterData();
}
