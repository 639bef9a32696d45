package latin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * The x axis renderer under the obfuscated names its subclasses (join.JetSelf) and charts use: the axis
 * (shamoy), its transformer (grenadier), label paint (backstairs), grid paint (shammy) and the visible x index
 * bounds (imprudent to helix) that grid lines and labels are drawn for.
 */
public class JetSelf extends increased.JetSelf {

    public substantial.JetSelf shamoy;
    public theme.JetSelf grenadier;
    public Paint backstairs = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint shammy = new Paint();
    public int imprudent = 0;
    public int helix = 0;

    public JetSelf(committee.JetSelf viewPort, substantial.JetSelf axis, theme.JetSelf trans) {
        super(viewPort);
        this.shamoy = axis;
        this.grenadier = trans;
        backstairs.setColor(Color.BLACK);
        backstairs.setTextAlign(Paint.Align.CENTER);
        backstairs.setTextSize(mine.JetSelf.hulda(10f));
        shammy.setColor(Color.GRAY);
        shammy.setStyle(Paint.Style.STROKE);
    }

    /** The x index bounds of what the view port shows, widened to the axis' label step. */
    public void calcXBounds(int count) {
        float[] pts = new float[]{hulda.grenadier(), 0, hulda.shammy(), 0};
        grenadier.backstairs(pts);
        int step = Math.max(1, shamoy.intersexuality);
        imprudent = Math.max(0, ((int) pts[0] / step) * step);
        helix = Math.min(count - 1, (int) Math.ceil(pts[2]));
    }

    /** The bounds of the whole axis. */
    public void helix() {
        imprudent = 0;
        helix = shamoy.values.size() - 1;
    }

    /** The bounds of what is shown. */
    public void imprudent() {
        calcXBounds(shamoy.values.size());
    }

    /** Draws a grid line at every label step inside the content. */
    public void biform(Canvas c) {
        if (!shamoy.helix() || !shamoy.orphrey())
            return;
        shammy.setColor(shamoy.nombles());
        float[] pts = new float[2];
        for (int i = imprudent; i <= helix; i += Math.max(1, shamoy.intersexuality)) {
            pts[0] = i;
            grenadier.interrogator(pts);
            if (hulda.fluvioglacial(pts[0]))
                c.drawLine(pts[0], hulda.backstairs(), pts[0], hulda.helix(), shammy);
        }
    }

    /** Draws the labels below the content. */
    public void interrogator(Canvas c) {
        if (!shamoy.helix())
            return;
        backstairs.setColor(shamoy.textColor);
        nombles(c, hulda.helix() + backstairs.getTextSize(), new PointF(0.5f, 0f));
    }

    /** Draws one label at every label step from imprudent to helix at height y. */
    public void nombles(Canvas c, float y, PointF anchor) {
        float[] pts = new float[2];
        for (int i = imprudent; i <= helix && i < shamoy.values.size(); i += Math.max(1, shamoy.intersexuality)) {
            pts[0] = i;
            grenadier.interrogator(pts);
            if (hulda.fluvioglacial(pts[0]) && i >= 0)
                shamoy(c, shamoy.values.get(i), i, pts[0], y, anchor, 0f);
        }
    }

    public void shamoy(Canvas c, String label, int index, float x, float y, PointF anchor, float angle) {
        c.drawText(label, x, y, backstairs);
    }
}
