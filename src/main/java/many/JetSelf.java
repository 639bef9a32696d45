package many;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The value (y) axis renderer under the obfuscated names the charts use: it works out the axis' label values
 * from its range (ventrodorsal) and draws its labels (backstairs is their paint) and grid lines.
 */
public class JetSelf extends increased.JetSelf {

    public conclusion.JetSelf axis;
    public theme.JetSelf trans;
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint();

    public JetSelf(committee.JetSelf viewPort, conclusion.JetSelf axis, theme.JetSelf trans) {
        super(viewPort);
        this.axis = axis;
        this.trans = trans;
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public Paint backstairs() {
        return labelPaint;
    }

    /** Label values from min to max: labelCount steps, the step rounded to one significant digit. */
    public void ventrodorsal(float min, float max) {
        int count = Math.max(2, axis.laparotome());
        double range = Math.abs(max - min);
        if (count == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.toluate = new float[0];
            axis.counterboy = 0;
            return;
        }
        double raw = range / (count - 1);
        double mag = Math.pow(10, (int) Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / mag) * mag;
        if (axis.polar()) {
            step = range / (count - 1);
        }
        double first = axis.polar() ? min : Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= max + step * 1e-6; v += step)
            n++;
        axis.toluate = new float[n];
        for (int i = 0; i < n; i++)
            axis.toluate[i] = (float) (first + i * step);
        axis.counterboy = n;
        axis.supercontract = step < 1 ? (int) Math.ceil(-Math.log10(step)) : 0;
    }

    /** Draws the labels at the content's left edge (left axis) or right edge (right axis). */
    public void interrogator(Canvas c) {
        if (!axis.helix() || !axis.armomancy())
            return;
        labelPaint.setColor(axis.ventrodorsal());
        labelPaint.setTextSize(axis.hula());
        boolean left = axis.sahaptan() == conclusion.JetSelf.JetSelf_2.hula;
        boolean inside = axis.telecon() == conclusion.JetSelf.PrimaryPan.munich;
        labelPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? hulda.grenadier() + (inside ? axis.hulda() : -axis.hulda())
                : hulda.shammy() + (inside ? -axis.hulda() : axis.hulda());
        float[] pts = new float[2];
        for (int i = 0; i < axis.counterboy; i++) {
            pts[1] = axis.toluate[i];
            trans.interrogator(pts);
            c.drawText(axis.superego(i), x, pts[1] + labelPaint.getTextSize() / 3f, labelPaint);
        }
    }

    /** Draws a grid line at every label value. */
    public void biform(Canvas c) {
        if (!axis.helix() || !axis.orphrey())
            return;
        gridPaint.setColor(axis.nombles());
        gridPaint.setStrokeWidth(axis.elaboration());
        gridPaint.setPathEffect(axis.biedermeier());
        float[] pts = new float[2];
        for (int i = 0; i < axis.counterboy; i++) {
            pts[1] = axis.toluate[i];
            trans.interrogator(pts);
            c.drawLine(hulda.grenadier(), pts[1], hulda.shammy(), pts[1], gridPaint);
        }
    }
}
