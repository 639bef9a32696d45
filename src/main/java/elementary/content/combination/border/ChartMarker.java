package elementary.content.combination.border;

import android.content.Context;

/**
 * A marker view over a chart ({@link ChartMarkerView} under the names some markers use): its layout is inflated
 * once, its content set per selected value.
 */
public abstract class ChartMarker extends ChartMarkerView {

    public ChartMarker(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public abstract int offsetForX(float xpos);

    public abstract int offsetForY(float ypos);

    public abstract void updateContent(nuclear.ChartEntry e, record.ChartHighlight highlight);

    @Override
    public int offsetX(float xpos) {
        return offsetForX(xpos);
    }

    @Override
    public int offsetY(float ypos) {
        return offsetForY(ypos);
    }

    /** The highlight is handed on as a {@link record.ChartHighlight} of the same values. */
    @Override
    public void refreshContent(nuclear.ChartEntry e, record.Highlight h) {
        updateContent(e, h == null || h instanceof record.ChartHighlight ? (record.ChartHighlight) h
                : new record.ChartHighlight(h.xIndex, h.value, h.dataIndex, h.dataSetIndex));
    }
}
