/*
 * Base for canvas renderers tied to a recent.JetSelf chart: it builds the shared Paint objects and
 * leaves the drawing passes to subclasses. The nous paint draws centered value labels; nombles
 * recolors it on each call and writes text formatted by the data set, while backstairs(style)
 * replaces its typeface and size. The stroke paint backstairs is handed out through elaboration().
 */
package procedure;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class JetSelf extends increased.JetSelf {

    public recent.JetSelf grenadier;

    public Paint shammy;

    public Paint interrogator;

    public Paint backstairs;

    public Paint nous;

    /**
     * parentView goes to the superclass; the chart is kept for subclasses.
     */
    public JetSelf(recent.JetSelf chart, committee.JetSelf parentView) {
        super(parentView);
        grenadier = chart;

        shammy = new Paint(Paint.ANTI_ALIAS_FLAG);
        shammy.setStyle(Paint.Style.FILL);

        interrogator = new Paint(Paint.DITHER_FLAG);

        nous = new Paint(Paint.ANTI_ALIAS_FLAG);
        nous.setColor(Color.rgb(0x3F, 0x3F, 0x3F));
        nous.setTextAlign(Paint.Align.CENTER);
        nous.setTextSize(mine.JetSelf.hulda(9f));

        backstairs = new Paint(Paint.ANTI_ALIAS_FLAG);
        backstairs.setStyle(Paint.Style.STROKE);
        // A 2 px stroke; elaboration() returns this same instance, so changes made through it
        // affect later drawing here.
        backstairs.setStrokeWidth(2f);
        backstairs.setColor(Color.rgb(0xFF, 0xBB, 0x73));
    }

    public void backstairs(eight.JetSelf style) {
        // Overrides the constructor's font and size for every label drawn afterwards.
        nous.setTypeface(style.papillon());
        nous.setTextSize(style.intersexuality());
    }

    public void nombles(Canvas c, shelter.JetSelf dataSet, float value, nuclear.JetSelf e, int dataSetIndex,
                         float x, float y, int color) {
        // The color stays on the shared paint, so it carries over to later draws until the next
        // call sets another.
        nous.setColor(color);
        c.drawText(dataSet.ventrodorsal(value, e, dataSetIndex, hulda), x, y, nous);
    }

    public abstract void biform();

    public abstract void biedermeier(Canvas c);

    public abstract void interrogator(Canvas c);

    public abstract void nous(Canvas c);

    public abstract void shamoy(Canvas c, record.JetSelf[] dataPoints);

    public Paint elaboration() {
        return backstairs;
    }

}
