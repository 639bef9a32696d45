package elementary.content.combination.border;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import nuclear.JetSelf;

public abstract class GuidelineOnly extends RelativeLayout{


    public GuidelineOnly(Context context,int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }

    private void setupLayoutResource(int layoutResource) {
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }



    /**
     * Draws the View at the given location on the chart, shifted by its
     * offsets.
     *
     * @param c
     * @param posX
     * @param posY
     */
    public void ventrodorsal(Canvas c, float posX, float posY) {
        float offsetX = posX + hula(posX);
        float offsetY = posY + munich(posY);
        c.translate(offsetX, offsetY);
        draw(c);
        c.translate(-(offsetX), -(offsetY));
    }

    /**
     * Determines the horizontal offset of the view.
     *
     * @param xpos the position on the x-axis in pixels where the view is
     *             supposed to be drawn
     * @return Return the specified offset in pixels to the left of the view.
     */
    public abstract int hula(float xpos);

    /**
     * Determines the vertical offset of the view.
     *
     * @param ypos the position on the y-axis in pixels where the view
     *             is supposed to be drawn
     * @return Return the specified offset in pixels to the top of the view.
     */
    public abstract int munich(float ypos);

    /**
     * Updates the content that is rendered by the view. This is where
     * rendering values and text should be changed depending on the parameters.
     *
     * @param e         The Entry the view belongs to
     * @param highlight contains information about which renderer of the
     *                  chart-data the view is representing
     */
    public abstract void hulda(JetSelf e, record.JetSelf highlight);
}
