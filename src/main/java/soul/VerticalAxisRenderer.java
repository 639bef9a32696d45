/*
 * Draws a vertical value axis on a Canvas and computes where its labels go. computeAxis picks the
 * value range, taking it from the visible area when hulda allows, and hands it to
 * computeAxisValues. That method writes the label stops into series.toluate, their count into
 * series.counterboy and a decimal count into series.supercontract. The render methods then map
 * those stops to pixel y positions through grenadier.interrogator and draw grid lines, labels and
 * limit lines. computeAxisValues must therefore run before them, and they use only the first
 * counterboy entries because the array can be longer.
 */
package soul;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;

import java.util.List;

public class VerticalAxisRenderer extends intelligence.JetSelf {

    /**
     * Holds both the axis settings and the computed stops; this renderer writes toluate,
     * counterboy and supercontract into it.
     */
    public conclusion.JetSelf series;
    /**
     * Paint for the zero base line; the defaults set in the constructor are replaced from series
     * on each drawBaseLine call.
     */
    public Paint linePaint;

    public VerticalAxisRenderer(committee.JetSelf committee, conclusion.JetSelf series, theme.JetSelf theme) {
        super(committee, theme);

        this.series = series;

        backstairs.setColor(Color.BLACK);
        backstairs.setTextSize(mine.JetSelf.hulda(10f));

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(1f);
        linePaint.setStyle(Style.STROKE);
    }

    public void drawBaseLine(Canvas c, float startX, float stopX, float startY, float stopY) {
        linePaint.setColor(series.deviation());
        linePaint.setStrokeWidth(series.oligarchic());
        // A fresh Path per call, so nothing from earlier lines is kept.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        c.drawPath(path, linePaint);
    }

    public void renderAxisLine(Canvas c) {
        if (series.helix() && series.carpus()) {

            interrogator.setColor(series.backstairs());

            interrogator.setStrokeWidth(series.interrogator());

            // sahaptan() picks the side: for JetSelf_2.hula the line is drawn at x
            // hulda.grenadier(), otherwise at hulda.shammy(), spanning y from hulda.backstairs()
            // to hulda.helix().
            if (series.sahaptan() == conclusion.JetSelf.JetSelf_2.hula) {
                c.drawLine(hulda.grenadier(), hulda.backstairs(), hulda.grenadier(), hulda.helix(), interrogator);
            } else {
                c.drawLine(hulda.shammy(), hulda.backstairs(), hulda.shammy(), hulda.helix(), interrogator);
            }
        }
    }

    public void renderGridLines(Canvas c) {

        if (!series.helix()) return;

        // Only index 1 is filled, so just the y value is mapped; the result is read back from the
        // same array.
        float[] positions = new float[2];

        // a horizontal line at every label position
        if (series.orphrey()) {

            shammy.setColor(series.nombles());
            shammy.setStrokeWidth(series.elaboration());
            shammy.setPathEffect(series.biedermeier());

            // One Path is reused and reset after each draw, so every grid line is drawn on its own
            // and none accumulate.
            Path gridLinePath = new Path();
            for (int i = 0; i < series.counterboy; i++) {

                positions[1] = series.toluate[i];
                grenadier.interrogator(positions);

                gridLinePath.moveTo(hulda.laparotome(), positions[1]);
                gridLinePath.lineTo(hulda.shammy(), positions[1]);

                c.drawPath(gridLinePath, shammy);
                gridLinePath.reset();
            }
        }

        // line at the value zero
        if (series.enthrallment()) {

            // The value zero is mapped to pixels and the base line is drawn one pixel above that
            // y.
            positions[1] = 0f;
            grenadier.interrogator(positions);
            drawBaseLine(c, hulda.laparotome(), hulda.shammy(), positions[1] - 1.f, positions[1] - 1.f);
        }
    }

    public void renderAxisLabels(Canvas c) {

        if (!series.helix() || !series.armomancy())
            return;

        // Two floats per label, with only the odd slots filled from the stops; for counterboy 3
        // the array is [0, s0, 0, s1, 0, s2].
        float[] positions = new float[series.counterboy * 2];

        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = series.toluate[i / 2];
        }

        grenadier.interrogator(positions);

        backstairs.setTypeface(series.munich());
        backstairs.setTextSize(series.hula());
        backstairs.setColor(series.ventrodorsal());

        final float xOffset = series.hulda();
        // A measured text height divided by 2.5, plus series.imprudent(), shifts each label's
        // baseline down from its stop.
        final float yOffset = mine.JetSelf.ventrodorsal(backstairs, newly.StringCodec.decode("", "")) / 2.5f
                + series.imprudent();

        conclusion.JetSelf.JetSelf_2 axis = series.sahaptan();
        conclusion.JetSelf.PrimaryPan yAxisLabel = series.telecon();

        float xPos;

        // Four placements. On the JetSelf_2.hula side, PrimaryPan.hula gives right-aligned text
        // left of hulda.laparotome() and any other value gives left-aligned text to its right. On
        // the other side the PrimaryPan test is inverted around hulda.shammy().
        if (axis == conclusion.JetSelf.JetSelf_2.hula) {
            if (yAxisLabel == conclusion.JetSelf.PrimaryPan.hula) {
                backstairs.setTextAlign(Align.RIGHT);
                xPos = hulda.laparotome() - xOffset;
            } else {
                backstairs.setTextAlign(Align.LEFT);
                xPos = hulda.laparotome() + xOffset;
            }
        } else {
            if (yAxisLabel != conclusion.JetSelf.PrimaryPan.hula) {
                backstairs.setTextAlign(Align.RIGHT);
                xPos = hulda.shammy() - xOffset;
            } else {
                backstairs.setTextAlign(Align.LEFT);
                xPos = hulda.shammy() + xOffset;
            }
        }

        drawLabels(c, xPos, positions, yOffset);
    }

    public void drawLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        for (int i = 0; i < series.counterboy; i++) {

            String label = series.superego(i);

            // When comparatively() is false the loop returns before drawing the last stop; with
            // counterboy 5 only indices 0 to 3 are drawn.
            if (!series.comparatively() && i >= series.counterboy - 1)
                return;

            c.drawText(label, fixedPosition, positions[i * 2 + 1] + offset, backstairs);
        }
    }


    public void computeAxis(float min, float max) {

        // take the range from the visible content area
        if (hulda.interrogator() > 10 && !hulda.counterboy()) {

            // Both points share x hulda.grenadier(), with y at hulda.backstairs() and
            // hulda.helix(); their hula values replace the passed range only when
            // hulda.interrogator() exceeds 10 and hulda.counterboy() is false.
            spread.JetSelf p1 = grenadier.grenadier(hulda.grenadier(), hulda.backstairs());
            spread.JetSelf p2 = grenadier.grenadier(hulda.grenadier(), hulda.helix());

            // With whiny() false the hulda.helix() point supplies min and the hulda.backstairs()
            // point supplies max; with it true they swap.
            if (!series.whiny()) {
                min = (float) p2.hula;
                max = (float) p1.hula;
            } else {
                min = (float) p1.hula;
                max = (float) p2.hula;
            }
        }

        computeAxisValues(min, max);
    }


    public void renderLimitLines(Canvas c) {

        List<soil.JetSelf> limitLines = series.biform();

        // A null or empty list draws nothing.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = new float[2];

        Path limitLinePath = new Path();

        for (int i = 0; i < limitLines.size(); i++) {

            soil.JetSelf l = limitLines.get(i);

            // Lines whose helix() is false are skipped, label included.
            if (!l.helix()) continue;

            // The line style is reapplied on every pass because the label step below changes the
            // style, path effect, color and stroke width of this same paint.
            nous.setStyle(Style.STROKE);
            nous.setColor(l.shamoy());
            nous.setStrokeWidth(l.nombles());
            nous.setPathEffect(l.shammy());

            pts[1] = l.nous();

            grenadier.interrogator(pts);

            limitLinePath.moveTo(hulda.grenadier(), pts[1]);
            limitLinePath.lineTo(hulda.shammy(), pts[1]);

            c.drawPath(limitLinePath, nous);
            limitLinePath.reset();

            // draw the label if one is set
            String label = l.backstairs();
            if (label == null || "".equals(label)) {
                continue;
            }

            nous.setStyle(l.biedermeier());
            nous.setPathEffect(null);
            nous.setColor(l.ventrodorsal());
            nous.setTypeface(l.munich());
            nous.setStrokeWidth(0.5f);
            nous.setTextSize(l.hula());

            final float labelLineHeight = mine.JetSelf.ventrodorsal(nous, label);

            float xOffset = mine.JetSelf.hulda(4f) + l.hulda();
            // yOffset stacks the line width nombles(), the label height and imprudent(); width 1,
            // height 12 and imprudent 2 give 15.
            float yOffset = l.nombles() + labelLineHeight + l.imprudent();

            soil.JetSelf.JetSelf_2 pos = l.interrogator();

            // For the hulda and hula cases the baseline is pts[1] - yOffset + labelLineHeight, 3
            // pixels above the line with the numbers above; the other two cases use pts[1] +
            // yOffset, 15 below. hulda and imprudent right-align against hulda.shammy(), and the
            // rest left-align.
            if (pos == soil.JetSelf.JetSelf_2.hulda) {
                nous.setTextAlign(Align.RIGHT);
                c.drawText(label, hulda.shammy() - xOffset, pts[1] - yOffset + labelLineHeight, nous);
            } else if (pos == soil.JetSelf.JetSelf_2.imprudent) {
                nous.setTextAlign(Align.RIGHT);
                c.drawText(label, hulda.shammy() - xOffset, pts[1] + yOffset, nous);
            } else if (pos == soil.JetSelf.JetSelf_2.hula) {
                nous.setTextAlign(Align.LEFT);
                c.drawText(label, hulda.grenadier() + xOffset, pts[1] - yOffset + labelLineHeight, nous);
            } else {
                nous.setTextAlign(Align.LEFT);
                c.drawText(label, hulda.laparotome() + xOffset, pts[1] + yOffset, nous);
            }
        }
    }

    public void computeAxisValues(float min, float max) {

        final int labelCount = series.laparotome();
        final double range = Math.abs(max - min);

        // A zero label count or a non-positive range clears the stops and returns before
        // supercontract is touched.
        if (labelCount == 0 || range <= 0) {
            series.toluate = new float[0];
            series.counterboy = 0;
            return;
        }

        // Find out how much space there is between the labels.
        double rawInterval = range / labelCount;
        // The raw step is the range over the label count, for example 47 / 5 = 9.4, passed through
        // mine.JetSelf.counterboy; lappish() then makes peenge() a lower bound.
        double interval = mine.JetSelf.counterboy(rawInterval);
        if (series.lappish() && interval < series.peenge()) {
            interval = series.peenge();
        }
        double intervalMagnitude = mine.JetSelf.counterboy(Math.pow(10, (int) Math.log10(interval)));
        // If the step is 8 with magnitude 1, the leading digit 8 exceeds 5, so the step becomes
        // floor(10 * 1) = 10.
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            // Use one order of magnitude higher, to avoid intervals like 0.9 or
            // 90
            interval = Math.floor(10 * intervalMagnitude);
        }

        // polar() spreads exactly labelCount stops evenly from min to max inclusive: min 0, max 40
        // and count 5 give step 10 and stops 0, 10, 20, 30, 40. Here interval only sets the
        // decimals.
        if (series.polar()) {

            float first = min;

            float interval2 = (float) range / (float) (labelCount - 1);

            // counterboy is the number of valid stops; the array is replaced only when too short,
            // so it can hold stale values past that count.
            series.counterboy = labelCount;

            if (series.toluate.length < labelCount) {
                // Ensure stops contains at least n elements.
                series.toluate = new float[labelCount];
            }

            for (int i = 0; i < labelCount; ++i) {
                series.toluate[i] = first;
                first += interval2;
            }

        } else if (series.needlestone()) {

            // needlestone() yields just two stops, min and max, in a new array.
            series.counterboy = 2;
            series.toluate = new float[2];
            series.toluate[0] = min;
            series.toluate[1] = max;

        } else {

            // Otherwise stops are the multiples of interval within the range: with step 10, min 3
            // and max 47, first is ceil(0.3) * 10 = 10 and last is built from floor(4.7) * 10 =
            // 40.
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            double last = interval == 0.0 ? 0.0 : mine.JetSelf.procuratorship(Math.floor(max / interval) * interval);

            int n = 0;
            // Counts the multiples from first to last, 4 for 10 through 40; a zero interval leaves
            // n at 0.
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }
            series.counterboy = n;

            if (series.toluate.length < n) {
                // Ensure stops contains at least n elements.
                series.toluate = new float[n];
            }

            for (int i = 0; i < n; ++i) {
                if (first == 0.0) // Fix for negative zero case (Where value == -0.0,
                    // and 0.0 == -0.0)
                    first = 0.0;

                series.toluate[i] = (float) first;
                first += interval;
            }
        }

        // set decimals
        if (interval < 1) {
            // The decimal count follows the step: 0.25 gives ceil(0.60) = 1, and 0.05 gives
            // ceil(1.30) = 2.
            series.supercontract = (int) Math.ceil(-Math.log10(interval));
        } else {
            series.supercontract = 0;
        }
    }
}
