package conclusion;

/** The right value axis of a K-line chart: line and label colours. */
public interface RightAxis extends minute.ChartAxis {

    void setLabelColor(int color);
}
