/*
 * Adds a zero-line colour, starting at 0, and a list of limit lines to minute.YAxisStyle.
 * getLimitLines returns the live list, so additions made through it change this axis.
 */
package fall;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表右侧纵轴：轴线与零线的颜色，以及轴上的参考线（soil.LimitLine）。
 */
public class RightYAxisStyle extends minute.YAxisStyle {
    public int zeroLineColor = 0;
    public final List<soil.LimitLine> limitLines = new ArrayList<>();

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public List<soil.LimitLine> getLimitLines() {
        return limitLines;
    }
}
