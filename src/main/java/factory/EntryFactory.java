/*
 * Interface narrowing eight.ChartDataSet to nuclear.ChartEntry entries, adding no members of its
 * own.
 */
package factory;

public interface EntryFactory extends eight.ChartDataSet<nuclear.ChartEntry> {
}
