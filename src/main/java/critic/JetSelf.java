/*
 * Draws scatter-chart data sets onto a Canvas, along with their highlight markers and value
 * labels. biform must run first: it gives every data set a float buffer with two slots per entry,
 * indexed in the same order as the chart's data sets. interrogator passes each visible set to
 * orphrey. orphrey fills that set's buffer, maps it to pixels in place and draws one of five
 * shapes at each point that passes the bounds checks. shamoy maps single highlighted values and
 * passes them to carpus, and biedermeier places text labels one shape size above the points. Every
 * drawing step shares the inherited paint shammy, the phase source grenadier and the bounds
 * checker hulda.
 */
package critic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import grain.critic.totally.satellite.AssistanceEnhance;

import java.util.List;

public class JetSelf extends bottle.JetSelf {
    /**
     * Chart that supplies the scatter data, a transformer for each axis dependency and the
     * visible-count and x-max limits.
     */
    public plastic.JetSelf nombles;
    /**
     * One point buffer per data set; stays null until biform runs, and orphrey fails if biform has
     * not run.
     */
    public perfect.JetSelf[] biedermeier;

    public JetSelf(plastic.JetSelf chart, recent.JetSelf animator,
                   committee.JetSelf viewPortHandler) {
        super(animator, viewPortHandler);
        this.nombles = chart;
    }

    @Override
    public void interrogator(Canvas c) {

        pursue.JetSelf scatterData = nombles.getScatterData();

        for (ethics.JetSelf dataSet : scatterData.interrogator()) {

            // Sets that are not visible draw nothing, and their buffers are left untouched.
            if (dataSet.isVisible())
                orphrey(c, dataSet);
        }
    }

    /**
     * Draws every point of one data set as the shape that dataSet.tergiversate() selects, using a
     * pixel size converted by mine.JetSelf.hulda.
     */
    public void orphrey(Canvas c, ethics.JetSelf dataSet) {

        theme.JetSelf trans = nombles.hulda(dataSet.chopinesque());

        // phaseX is clamped into [0, 1], so 1.3 becomes 1 and -0.2 becomes 0; phaseY is used
        // unclamped.
        float phaseX = Math.max(0.f, Math.min(1.f, grenadier.ventrodorsal()));
        float phaseY = grenadier.hula();

        float shapeSize = mine.JetSelf.hulda(dataSet.quirinus());
        float shapeHalf = shapeSize / 2f;
        float shapeHoleHalf = mine.JetSelf.hulda(dataSet.fargoing());
        float shapeHoleSize = shapeHoleHalf * 2f;
        int shapeHoleColor = dataSet.comparatively();
        // The stroke fills the ring between hole and outer edge. With shapeSize 10 and a hole half
        // of 3, the hole is 6, the stroke is (10 - 6) / 2 = 2 and its half is 1, so a stroke
        // centred at 3 + 1 = 4 reaches exactly 5, the shape's half size.
        float shapeStrokeSize = (shapeSize - shapeHoleSize) / 2.f;
        float shapeStrokeSizeHalf = shapeStrokeSize / 2.f;

        AssistanceEnhance.JetSelf shape = dataSet.tergiversate();

        // The buffer is found by the set's position in the scatter data, so biedermeier must have
        // been rebuilt after the number of sets changed.
        int setIndex = nombles.getScatterData().biedermeier(dataSet);
        perfect.JetSelf buffer = biedermeier[setIndex];
        buffer.hula(phaseX, phaseY);
        buffer.imprudent(dataSet);

        // Turns the buffer's value pairs into pixel coordinates in place; every loop below reads
        // pixels from the buffer.
        trans.interrogator(buffer.ventrodorsal);

        switch (shape) {
            case hula:

                // x and y alternate in the buffer. The loop ends at the first x that fails
                // hulda.abattage, while a point failing the x or y check below is only skipped.
                for (int j = 0; j < buffer.munich()
                        && hulda.abattage(buffer.ventrodorsal[j]); j += 2) {

                    if (!hulda.intersexuality(buffer.ventrodorsal[j]))
                        continue;

                    if (!hulda
                            .sahaptan(buffer.ventrodorsal[j + 1]))
                        continue;

                    // Color is chosen per entry, and entry index is half the buffer index: j = 6
                    // gives entry 3.
                    shammy
                            .setColor(dataSet.laparotome(j / 2));

                    // With a hole, the outline is a stroked square whose stroke is centred on the
                    // hole edge plus half a stroke; without one, a filled square of side shapeSize
                    // is drawn.
                    if (shapeHoleSize > 0.d) {

                        shammy.setStyle(Paint.Style.STROKE);
                        shammy.setStrokeWidth(shapeStrokeSize);

                        c.drawRect(
                                buffer.ventrodorsal[j]
                                        - shapeHoleHalf
                                        - shapeStrokeSizeHalf,
                                buffer.ventrodorsal[j + 1]
                                        - shapeHoleHalf
                                        - shapeStrokeSizeHalf,
                                buffer.ventrodorsal[j]
                                        + shapeHoleHalf
                                        + shapeStrokeSizeHalf,
                                buffer.ventrodorsal[j + 1]
                                        + shapeHoleHalf
                                        + shapeStrokeSizeHalf,
                                shammy);

                        // Otherwise the hole stays unpainted and whatever lies beneath shows
                        // through the ring.
                        if (shapeHoleColor != 1122867) {

                            shammy.setStyle(Paint.Style.FILL);
                            shammy.setColor(shapeHoleColor);
                            c.drawRect(
                                    buffer.ventrodorsal[j] - shapeHoleHalf,
                                    buffer.ventrodorsal[j + 1]
                                            - shapeHoleHalf,
                                    buffer.ventrodorsal[j] + shapeHoleHalf,
                                    buffer.ventrodorsal[j + 1]
                                            + shapeHoleHalf,
                                    shammy);
                        }

                    } else {

                        shammy.setStyle(Paint.Style.FILL);
                        c.drawRect(buffer.ventrodorsal[j] - shapeHalf,
                                buffer.ventrodorsal[j + 1] - shapeHalf,
                                buffer.ventrodorsal[j] + shapeHalf,
                                buffer.ventrodorsal[j + 1] + shapeHalf, shammy);
                    }
                }
                break;

            // Circle variant with the same logic: a stroked ring of radius hole half plus half
            // stroke, an optional hole fill and a filled disc when there is no hole.
            case munich:
                for (int j = 0; j < buffer.munich()
                        && hulda.abattage(buffer.ventrodorsal[j]); j += 2) {

                    if (!hulda.intersexuality(buffer.ventrodorsal[j]))
                        continue;

                    if (!hulda
                            .sahaptan(buffer.ventrodorsal[j + 1]))
                        continue;

                    shammy
                            .setColor(dataSet.laparotome(j / 2));

                    if (shapeHoleSize > 0.d) {

                        shammy.setStyle(Paint.Style.STROKE);
                        shammy.setStrokeWidth(shapeStrokeSize);
                        c.drawCircle(buffer.ventrodorsal[j],
                                buffer.ventrodorsal[j + 1], shapeHoleHalf
                                        + shapeStrokeSizeHalf, shammy);

                        if (shapeHoleColor != 1122867) {
                            shammy.setStyle(Paint.Style.FILL);
                            shammy.setColor(shapeHoleColor);
                            c.drawCircle(buffer.ventrodorsal[j],
                                    buffer.ventrodorsal[j + 1], shapeHoleHalf,
                                    shammy);
                        }

                    } else {
                        shammy.setStyle(Paint.Style.FILL);
                        c.drawCircle(buffer.ventrodorsal[j],
                                buffer.ventrodorsal[j + 1], shapeHalf, shammy);
                    }
                }
                break;

            case hulda:

                shammy.setStyle(Paint.Style.FILL);

                // One Path is reused for every point and reset after each draw, so outlines from
                // earlier points never pile up.
                Path tri = new Path();

                for (int j = 0; j < buffer.munich()
                        && hulda.abattage(buffer.ventrodorsal[j]); j += 2) {

                    if (!hulda.intersexuality(buffer.ventrodorsal[j]))
                        continue;

                    if (!hulda
                            .sahaptan(buffer.ventrodorsal[j + 1]))
                        continue;

                    shammy
                            .setColor(dataSet.laparotome(j / 2));

                    tri.moveTo(buffer.ventrodorsal[j], buffer.ventrodorsal[j + 1]
                            - shapeHalf);
                    tri.lineTo(buffer.ventrodorsal[j] + shapeHalf,
                            buffer.ventrodorsal[j + 1] + shapeHalf);
                    tri.lineTo(buffer.ventrodorsal[j] - shapeHalf,
                            buffer.ventrodorsal[j + 1] + shapeHalf);

                    // The inner triangle is traced in the opposite direction to the outer one:
                    // bottom-left, bottom-right, top. Under Path's default non-zero winding fill,
                    // that leaves an unfilled hole inset by shapeStrokeSize.
                    if (shapeHoleSize > 0.d) {
                        tri.lineTo(buffer.ventrodorsal[j], buffer.ventrodorsal[j + 1]
                                - shapeHalf);

                        tri.moveTo(buffer.ventrodorsal[j] - shapeHalf
                                + shapeStrokeSize, buffer.ventrodorsal[j + 1]
                                + shapeHalf - shapeStrokeSize);
                        tri.lineTo(buffer.ventrodorsal[j] + shapeHalf
                                - shapeStrokeSize, buffer.ventrodorsal[j + 1]
                                + shapeHalf - shapeStrokeSize);
                        tri.lineTo(buffer.ventrodorsal[j], buffer.ventrodorsal[j + 1]
                                - shapeHalf + shapeStrokeSize);
                        tri.lineTo(buffer.ventrodorsal[j] - shapeHalf
                                + shapeStrokeSize, buffer.ventrodorsal[j + 1]
                                + shapeHalf - shapeStrokeSize);
                    }

                    tri.close();

                    c.drawPath(tri, shammy);
                    tri.reset();

                    // The hole fill reuses the inset vertices of the inner triangle, so it exactly
                    // covers the gap left by the outline.
                    if (shapeHoleSize > 0.d && shapeHoleColor != 1122867) {

                        shammy.setColor(shapeHoleColor);

                        tri.moveTo(buffer.ventrodorsal[j], buffer.ventrodorsal[j + 1]
                                - shapeHalf + shapeStrokeSize);
                        tri.lineTo(buffer.ventrodorsal[j] + shapeHalf
                                - shapeStrokeSize, buffer.ventrodorsal[j + 1]
                                + shapeHalf - shapeStrokeSize);
                        tri.lineTo(buffer.ventrodorsal[j] - shapeHalf
                                + shapeStrokeSize, buffer.ventrodorsal[j + 1]
                                + shapeHalf - shapeStrokeSize);
                        tri.close();

                        c.drawPath(tri, shammy);
                        tri.reset();
                    }
                }
                break;

            // Plus sign: one horizontal and one vertical line, each shapeSize long and centred on
            // the point, with a converted stroke width of 1.
            case imprudent:

                shammy.setStyle(Paint.Style.STROKE);
                shammy.setStrokeWidth(mine.JetSelf.hulda(1f));

                for (int j = 0; j < buffer.munich()
                        && hulda.abattage(buffer.ventrodorsal[j]); j += 2) {

                    if (!hulda.intersexuality(buffer.ventrodorsal[j]))
                        continue;

                    if (!hulda
                            .sahaptan(buffer.ventrodorsal[j + 1]))
                        continue;

                    shammy
                            .setColor(dataSet.laparotome(j / 2));

                    c.drawLine(
                            buffer.ventrodorsal[j] - shapeHalf,
                            buffer.ventrodorsal[j + 1],
                            buffer.ventrodorsal[j] + shapeHalf,
                            buffer.ventrodorsal[j + 1],
                            shammy);

                    c.drawLine(
                            buffer.ventrodorsal[j],
                            buffer.ventrodorsal[j + 1] - shapeHalf,
                            buffer.ventrodorsal[j],
                            buffer.ventrodorsal[j + 1] + shapeHalf,
                            shammy);
                }

                break;

            // X mark: the two diagonals of the shapeSize square centred on the point.
            case helix:

                shammy.setStyle(Paint.Style.STROKE);
                shammy.setStrokeWidth(mine.JetSelf.hulda(1f));

                for (int j = 0; j < buffer.munich()
                        && hulda.abattage(buffer.ventrodorsal[j]); j += 2) {

                    if (!hulda.intersexuality(buffer.ventrodorsal[j]))
                        continue;

                    if (!hulda
                            .sahaptan(buffer.ventrodorsal[j + 1]))
                        continue;

                    shammy
                            .setColor(dataSet.laparotome(j / 2));

                    c.drawLine(
                            buffer.ventrodorsal[j] - shapeHalf,
                            buffer.ventrodorsal[j + 1] - shapeHalf,
                            buffer.ventrodorsal[j] + shapeHalf,
                            buffer.ventrodorsal[j + 1] + shapeHalf,
                            shammy);

                    c.drawLine(
                            buffer.ventrodorsal[j] + shapeHalf,
                            buffer.ventrodorsal[j + 1] - shapeHalf,
                            buffer.ventrodorsal[j] - shapeHalf,
                            buffer.ventrodorsal[j + 1] + shapeHalf,
                            shammy);
                }

                break;
        }
    }

    @Override
    public void nous(Canvas c) {
    }

    @Override
    public void shamoy(Canvas c, record.JetSelf[] indices) {

        different.JetSelf scatterData = nombles.getScatterData();

        for (record.JetSelf high : indices) {

            // a data set index of -1 covers every data set
            int minDataSetIndex = high.hula() == -1 ? 0 : high.hula();
            // An index of 2 gives the range [2, 3), while -1 gives [0, set count); the check below
            // skips the highlight when there are no sets.
            int maxDataSetIndex = high.hula() == -1
                    ? scatterData.shammy()
                    : high.hula() + 1;

            if (maxDataSetIndex - minDataSetIndex < 1)
                continue;

            for (int dataSetIndex = minDataSetIndex; dataSetIndex < maxDataSetIndex; dataSetIndex++) {

                ethics.JetSelf set = (ethics.JetSelf) scatterData
                        .lanital(dataSetIndex);

                // Null sets, and sets whose compendium() returns false, get no highlight marker.
                if (set == null || !set.compendium())
                    continue;

                int xIndex = high.helix();

                // The highlight index serves directly as the x value and is dropped beyond the
                // chart's x maximum scaled by phaseX, so markers appear only in the revealed part.
                if (xIndex > nombles.getXChartMax()
                        * grenadier.ventrodorsal())
                    continue;

                // NaN means the set has no y at this x, so nothing is drawn.
                float y = set.nous(xIndex);

                if (Float.isNaN(y))
                    continue;

                // y is scaled by phaseY like the plotted points, so the marker follows the
                // animated point before the pair is mapped to pixels in place.
                float[] pts = new float[]{
                        xIndex,
                        y * grenadier.hula()
                };

                nombles.hulda(set.chopinesque())
                        .interrogator(pts);

                carpus(c, pts, set);
            }
        }
    }

    @Override
    public void biedermeier(Canvas c) {

        different.JetSelf scatterData = nombles.getScatterData();

        // Labels are drawn only when the total value count stays under the chart's visible limit
        // multiplied by hulda.biform().
        if (scatterData.counterboy() < nombles.getMaxVisibleCount()
                * hulda.biform()) {

            List<ethics.JetSelf> dataSets = scatterData.interrogator();

            for (int i = 0; i < scatterData.shammy(); i++) {

                ethics.JetSelf dataSet = dataSets.get(i);

                // Sets whose whiny() is false, and sets with no entries, get no labels.
                if (!dataSet.whiny() || dataSet.aerie() == 0)
                    continue;

                backstairs(dataSet);

                theme.JetSelf trans = nombles
                        .hulda(dataSet.chopinesque());

                float[] positions = trans.imprudent(dataSet,
                        grenadier.hula());

                // values are placed one full shape size above the point
                float shapeSize = mine.JetSelf.hulda(dataSet
                        .quirinus());

                // The limit reveals labels in step with phaseX: 20 floats with phase 0.5 allow j
                // below 10, which is 5 labels.
                for (int j = 0;
                     j < positions.length
                             * grenadier.ventrodorsal(); j += 2) {

                    // An x failing abattage ends this set's labels, while failed x or y checks
                    // only skip one label.
                    if (!hulda.abattage(positions[j]))
                        break;

                    if (!hulda.intersexuality(positions[j]))
                        continue;

                    if (!hulda.sahaptan(positions[j + 1]))
                        continue;

                    // Buffer index j maps back to entry j / 2, and that entry supplies the label's
                    // value and formatting argument.
                    int valIndex = j / 2;

                    nuclear.JetSelf entry = dataSet
                            .inebriate(valIndex);

                    nombles(c, dataSet.abattage(),
                            entry.intersexuality(), entry, i, positions[j],
                            positions[j + 1] - shapeSize, dataSet
                                    .superfetate(valIndex));
                }
            }
        }
    }

    @Override
    public void biform() {

        different.JetSelf scatterData = nombles.getScatterData();

        // Rebuilt from the current set count each time, replacing all earlier buffers, so
        // orphrey's index lookup stays valid only after the sets change if this runs again.
        biedermeier = new perfect.JetSelf[scatterData
                .shammy()];

        for (int i = 0; i < biedermeier.length; i++) {

            ethics.JetSelf set = (ethics.JetSelf) scatterData.lanital(i);
            // Two floats per entry: a set of 7 entries gets a 14-slot buffer for its x,y pairs.
            biedermeier[i] = new perfect.JetSelf(set.aerie() * 2);
        }
    }
}
