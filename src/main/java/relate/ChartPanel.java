/*
 * Contract for a chart panel that can be ranged, labelled, scrolled, animated, positioned and
 * refreshed, with a selected index that can be set and read.
 */
package relate;

import android.view.View;
import android.view.animation.Animation;

public interface ChartPanel {
    void updateRange(int start,boolean fit);

    void setLabel(String string);

    void setSelectedIndex(int index);

    int getSelectedIndex();

    void updateScrollX(int scrollX);

    void playAnimation(Animation animation);

    View getChartView();

    void setPosition(int pos);

    void refresh();
}
