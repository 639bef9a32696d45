package elementary.content.combination.border;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A view drawn over a chart at a selected value: the marker ({@link GuidelineOnly}) under the plain names its
 * callers use; its layout is inflated once, its content set per value.
 */
public abstract class ChartMarkerView extends GuidelineOnly {

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    /** Draws the view at (posX, posY) on the chart's canvas, shifted by its offsets. */
    public void drawAt(Canvas c, float posX, float posY) {
        ventrodorsal(c, posX, posY);
    }

    /** Horizontal shift, in pixels, of the view from the position it is drawn at. */
    public abstract int offsetX(float xpos);

    /** Vertical shift, in pixels, of the view from the position it is drawn at. */
    public abstract int offsetY(float ypos);

    /** Shows the given entry of the given highlight. */
    public abstract void refreshContent(nuclear.ChartEntry e, record.Highlight highlight);

    @Override
    public int hula(float xpos) {
        return offsetX(xpos);
    }

    @Override
    public int munich(float ypos) {
        return offsetY(ypos);
    }

    @Override
    public void hulda(nuclear.JetSelf e, record.JetSelf highlight) {
        refreshContent(e, highlight);
    }
}
