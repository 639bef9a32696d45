package axisdata;

import android.util.SparseArray;

/** A horizontal axis ({@link substantial.HorizontalAxis}) whose labels stand at given x values: x value to label. */
public class ChartAxis extends substantial.HorizontalAxis {

    public SparseArray<String> labels = new SparseArray<String>();

    public SparseArray<String> getLabels() {
        return labels;
    }

    public void setLabels(SparseArray<String> labels) {
        this.labels = labels;
    }
}
