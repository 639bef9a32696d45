package safety;

/** A line chart's x axis: its labels, the x range it spans (axisRange) and whether the touched point's label is drawn on it. */
public class ChartXAxis extends substantial.CategoryAxis {

    public float axisRange = 0f;
    public boolean drawMarker = true;

    public boolean isDrawMarkerEnabled() {
        return drawMarker;
    }

    /** Labels at some x indexes only (the others get none); null: the data's x labels. */
    public android.util.SparseArray<String> sparseLabels;

    public void setLabels(android.util.SparseArray<String> labels) {
        sparseLabels = labels;
    }
}
