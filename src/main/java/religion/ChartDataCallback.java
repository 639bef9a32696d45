/*
 * Contract through which chart drawing reports its state: the screen index, forward and backward
 * drawing between two K-line entries, the maximum count, entry changes, scrolling and refresh.
 */
package religion;

import grain.critic.son.distant.KLineEntry;

public interface ChartDataCallback {
    void updateData(int screenIndex);

    void drawForward(miss.ChartDrawer forward, KLineEntry start, KLineEntry end);

    void drawBackward(miss.ChartDrawer backward, KLineEntry start, KLineEntry end);

    void setMaxCount(int max);

    void onEntryChanged(KLineEntry entry, boolean move);

    void scrollToX(int x);

    void refresh();

    void setScrollState(enter.ScrollState scrollY);
}
