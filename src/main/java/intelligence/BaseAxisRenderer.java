package intelligence;

import android.graphics.Paint;

/**
 * What every axis renderer draws with ({@link JetSelf} under its plain names): the viewport, the value-to-pixel
 * transformer and its paints.
 */
public abstract class BaseAxisRenderer extends JetSelf {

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
        super(viewPort, transformer);
        this.viewPort = viewPort;
        this.transformer = transformer;
        labelPaint = backstairs;
        gridPaint = shammy;
        axisLinePaint = interrogator;
        guideLinePaint = nous;
    }
}
