package bottle;

import android.graphics.Paint;

/** The base of the renderers that paint a data set's shapes: the entrance animation, the content bounds and the paint that fills. */
public abstract class PaintRenderer {

    public recent.RenderAnimator animator;

    public committee.ContentBounds contentBounds;

    public Paint renderPaint;

    public PaintRenderer(recent.RenderAnimator animator, committee.ContentBounds contentBounds) {
        this.animator = animator;
        this.contentBounds = contentBounds;
        renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderPaint.setStyle(Paint.Style.FILL);
    }
}
