package elementary.content.combination.border;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/** A view drawn over a chart at a selected value: its layout is inflated once, its content set per value. */
public abstract class ChartMarkerView extends RelativeLayout {

    public ChartMarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /** Draws the view at (posX, posY) on the chart's canvas, shifted by its offsets. */
    public void drawAt(Canvas c, float posX, float posY) {
        float x = posX + offsetX(posX);
        float y = posY + offsetY(posY);
        c.translate(x, y);
        draw(c);
        c.translate(-x, -y);
    }

    /** Horizontal shift, in pixels, of the view from the position it is drawn at. */
    public abstract int offsetX(float xpos);

    /** Vertical shift, in pixels, of the view from the position it is drawn at. */
    public abstract int offsetY(float ypos);

    /** Shows the given entry of the given highlight. */
    public abstract void refreshContent(nuclear.ChartEntry e, record.Highlight highlight);
}
