package safety;

/** A line chart's x axis: its labels, the x range it spans (axisRange) and whether the touched point's label is drawn on it. */
public class ChartXAxis extends substantial.CategoryAxis {

    public float axisRange = 0f;
    public boolean drawMarker = true;

    public boolean isDrawMarkerEnabled() {
        return drawMarker;
    }
}
