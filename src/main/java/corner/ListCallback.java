/*
 * Receives item selections with their position and highlight, and refresh notifications.
 */
package corner;

public interface ListCallback {
    void onSelected(nuclear.ChartEntry item, int position, record.ChartHighlight record);

    void onRefreshed();
}
