package safety;

/**
 * 图表横轴的颜色：文字、轴线、网格线。
 */
public class XAxisStyle {
    public int textColor = 0xFF888888;
    public int lineColor = 0xFFDDDDDD;
    public int gridColor = 0xFFEEEEEE;

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    /** The axis line's colour under the name the chart time page uses. */
    public void setAxisLineColor(int color) {
        setLineColor(color);
    }

    public void setGridColor(int color) {
        gridColor = color;
    }
}
