package intelligence;

import android.graphics.Color;
import android.graphics.Paint;

/** What every axis renderer draws with: the viewport, the value-to-pixel transformer and its paints. */
public abstract class BaseAxisRenderer {

    public committee.ViewPort viewPort;
    public theme.ValueTransformer transformer;
    public Paint labelPaint;
    public Paint gridPaint;
    public Paint axisLinePaint;
    public Paint guideLinePaint;
    /** The first and last x index the labels and grid lines are drawn for. */
    public int minIndex;
    public int maxIndex;

    public BaseAxisRenderer(committee.ViewPort viewPort, theme.ValueTransformer transformer) {
        this.viewPort = viewPort;
        this.transformer = transformer;

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAlpha(90);

        axisLinePaint = new Paint();
        axisLinePaint.setColor(Color.BLACK);
        axisLinePaint.setStrokeWidth(1f);
        axisLinePaint.setStyle(Paint.Style.STROKE);

        guideLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guideLinePaint.setStyle(Paint.Style.STROKE);
    }
}
