package minute;

/**
 * 图表左侧纵轴的轴线颜色。
 */
public class YAxisStyle {
    public int lineColor = 0xFFDDDDDD;

    public void setLineColor(int color) {
        lineColor = color;
    }
}
