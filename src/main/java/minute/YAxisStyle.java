package minute;

/**
 * 图表左侧纵轴的轴线颜色。
 */
public class YAxisStyle {
    public int lineColor = 0xFFDDDDDD;

    public void setLineColor(int color) {
        lineColor = color;
    }

    /** The line colour under the name the chart time page uses for the axis' grid. */
    public void setGridColor(int color) {
        setLineColor(color);
    }
}
