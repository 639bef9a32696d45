/*
 * Renders a bar chart onto a Canvas. biform allocates one atmosphere.JetSelf buffer per data set.
 * interrogator walks the visible, non-empty sets, and drawDataSet fills that set's buffer, maps it
 * to pixels through the set's theme.JetSelf transformer and draws each bar from four floats.
 * biedermeier places value labels, including one per piece of a stacked entry, and shamoy draws
 * highlight lines and an optional triangle marker. biform must run before drawing because
 * drawDataSet reads matrixBuffers by data set index, and the inherited paints backstairs and
 * shammy change colour and alpha as drawing goes.
 */
package previous;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public class JetSelf extends procedure.JetSelf {

    public type.JetSelf chart;
    
    public Paint barPaint;
    public Paint borderPaint;

    /**
     * One buffer per data set, in the same order as the bar data's sets.
     */
    public atmosphere.JetSelf[] matrixBuffers;

    /**
     * the rect object that is used for drawing the bars
     */
    public RectF barRect = new RectF();

    public JetSelf(type.JetSelf chart, recent.JetSelf animator, committee.JetSelf viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;

        // Highlight paint, semi-transparent black until shamoy applies each set's own colour and
        // alpha.
        backstairs = new Paint(Paint.ANTI_ALIAS_FLAG);
        backstairs.setStyle(Paint.Style.FILL);
        backstairs.setColor(Color.rgb(0, 0, 0));
        backstairs.setAlpha(120);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    public void biedermeier(Canvas c) {

        if (!isWithinMaxVisible())
            return;

        List<stake.JetSelf> dataSets = chart.getBarData().interrogator();

        final float valueOffsetPlus = mine.JetSelf.hulda(4.5f);
        boolean drawValueAboveBar = chart.munich();

        for (int i = 0; i < chart.getBarData().shammy(); i++) {

            stake.JetSelf dataSet = dataSets.get(i);

            if (!dataSet.whiny() || dataSet.aerie() == 0)
                continue;

            // apply the text-styling defined by the DataSet
            backstairs(dataSet);

            boolean isInverted = chart.ventrodorsal(dataSet.chopinesque());

            float valueTextHeight = mine.JetSelf.ventrodorsal(nous, newly.JetSelf.ventrodorsal("", ""));
            // Canvas y grows downward, so a negative offset lifts a label above the bar. With a
            // gap of 5, text height 10 and labels above bars, positive values get -5 and negative
            // values get 15.
            float posOffset = drawValueAboveBar ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus;
            float negOffset = drawValueAboveBar ? valueTextHeight + valueOffsetPlus : -valueOffsetPlus;

            // An inverted axis makes bars grow the other way, so both offsets flip and shift by
            // the text height: in the example above, -5 stays -5 and 15 becomes -25.
            if (isInverted) {
                posOffset = -posOffset - valueTextHeight;
                negOffset = -negOffset - valueTextHeight;
            }

            theme.JetSelf trans = chart.hulda(dataSet.chopinesque());

            // valuePoints holds x,y pixel pairs, so index j belongs to entry j / 2.
            float[] valuePoints = getTransformedPositions(trans, dataSet, i);

            if (!dataSet.lappish()) {

                // The bound is scaled by grenadier.ventrodorsal(), so while that factor is below 1
                // only the leading points get labels.
                for (int j = 0; j < valuePoints.length * grenadier.ventrodorsal(); j += 2) {

                    // The first x that fails abattage ends the whole set, while a failed sahaptan
                    // or intersexuality check only skips that one label.
                    if (!hulda.abattage(valuePoints[j]))
                        break;

                    if (!hulda.sahaptan(valuePoints[j + 1]) || !hulda.intersexuality(valuePoints[j]))
                        continue;

                    celebration.JetSelf entry = dataSet.inebriate(j / 2);
                    float val = entry.intersexuality();

                    // Negative values take negOffset, which puts the label past the bar's far end.
                    nombles(c, dataSet.abattage(), val, entry, i, valuePoints[j],
                            valuePoints[j + 1] + (val >= 0 ? posOffset : negOffset), dataSet.superfetate(j / 2));
                }

            } else {

                // In stacked sets, an entry without stack values is labelled like a plain bar, and
                // otherwise each piece of the stack gets its own label.
                for (int j = 0; j < (valuePoints.length - 1) * grenadier.ventrodorsal(); j += 2) {

                    celebration.JetSelf entry = dataSet.inebriate(j / 2);

                    float[] vals = entry.sahaptan();

                    if (vals != null) {

                        int color = dataSet.superfetate(j / 2);

                        float[] transformed = new float[vals.length * 2];

                        float posY = 0f;
                        // Negatives start at minus entry.inebriate() and climb toward zero. For
                        // vals {3, -2, 4} with inebriate() 2, the y values come out 3, -2 and 7,
                        // because each negative takes the current negY before negY moves up by its
                        // size.
                        float negY = -entry.inebriate();

                        // stack the values: positive ones upwards, negative ones downwards
                        for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                            float value = vals[idx];
                            float y;

                            if (value >= 0f) {
                                posY += value;
                                y = posY;
                            } else {
                                y = negY;
                                negY -= value;
                            }

                            // Only the y slots are filled, and the x slots stay 0 because the
                            // label's x comes from valuePoints[j].
                            transformed[k + 1] = y * grenadier.hula();
                        }

                        trans.interrogator(transformed);

                        for (int k = 0; k < transformed.length; k += 2) {

                            float x = valuePoints[j];
                            // vals[k / 2] is the stack piece for this transformed y, and its sign
                            // picks the offset side.
                            float y = transformed[k + 1] + (vals[k / 2] >= 0 ? posOffset : negOffset);

                            if (!hulda.abattage(x))
                                break;

                            if (!hulda.sahaptan(y) || !hulda.intersexuality(x))
                                continue;

                            nombles(c, dataSet.abattage(), vals[k / 2], entry, i, x, y, color);
                        }

                    } else {

                        if (!hulda.abattage(valuePoints[j]))
                            break;

                        if (!hulda.sahaptan(valuePoints[j + 1]) || !hulda.intersexuality(valuePoints[j]))
                            continue;

                        nombles(c, dataSet.abattage(), entry.intersexuality(), entry, i, valuePoints[j],
                                valuePoints[j + 1] + (entry.intersexuality() >= 0 ? posOffset : negOffset),
                                dataSet.superfetate(j / 2));
                    }
                }
            }
        }
    }

    @Override
    public void biform() {

        behavior.JetSelf bardata = chart.getBarData();

       matrixBuffers = new atmosphere.JetSelf[bardata.shammy()];

        for (int i = 0; i < matrixBuffers.length; i++) {
            stake.JetSelf set = bardata.lanital(i);
            // Each bar needs four floats (left, top, right, bottom), multiplied by the stack size
            // for stacked sets: 10 entries in stacks of 3 give 120 floats.
            matrixBuffers[i] = new atmosphere.JetSelf(set.aerie()
                    * 4 * (set.lappish() ? set
                    .deviation() : 1), bardata.intersexuality(),
                    bardata.shammy(), set.lappish());
        }
    }

    @Override
    public void interrogator(Canvas c) {

        different.JetSelf barData = chart.getBarData();

        for (int i = 0; i < barData.shammy(); i++) {

            stake.JetSelf set = (stake.JetSelf) barData.lanital(i);

            // Hidden sets and sets with no entries draw nothing.
            if (set.isVisible() && set.aerie() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    /**
     * Draws the DataSet
     * 
     * @param c
     * @param dataSet
     * @param index
     */
    public void drawDataSet(Canvas c, stake.JetSelf dataSet, int index) {

        theme.JetSelf trans = chart.hulda(dataSet.chopinesque());
        
        barPaint.setColor(dataSet.mastership());
        borderPaint.setColor(dataSet.shamoy());
        borderPaint.setStrokeWidth(mine.JetSelf.hulda(dataSet.carpus()));

        final boolean drawBorder = dataSet.carpus() > 0.f;

        float phaseY = grenadier.ventrodorsal();
        float phaseX = grenadier.hula();

        atmosphere.JetSelf buffer = matrixBuffers[index];
        // The buffer is reconfigured on every draw before imprudent fills it from the data set,
        // and trans.interrogator then rewrites its coordinates to pixels in place.
        buffer.hula(phaseY, phaseX);
        buffer.helix(dataSet.ventrodorsal());
        buffer.lanital(index);
        buffer.grenadier(chart.ventrodorsal(dataSet
                .chopinesque()));
        buffer.imprudent(dataSet);
        trans.interrogator(buffer.ventrodorsal);

        // When chart.hula() is set, each bar gets a full-height rectangle behind it, from
        // hulda.backstairs() to hulda.helix(), using only the bar's left and right edges.
        if (chart.hula()) {

            for (int j = 0; j < buffer.munich(); j += 4) {

                // A bar whose right edge fails intersexuality is skipped, and the first bar whose
                // left edge fails abattage ends the loop.
                if (!hulda.intersexuality(buffer.ventrodorsal[j + 2]))
                    continue;

                if (!hulda.abattage(buffer.ventrodorsal[j]))
                    break;

                c.drawRect(buffer.ventrodorsal[j], hulda.backstairs(),
                        buffer.ventrodorsal[j + 2], hulda.helix(),
                        barPaint);
            }
        }
       
        if (dataSet.tomogram().size() > 1) {

            for (int j = 0; j < buffer.munich(); j += 4) {

                if (!hulda.intersexuality(buffer.ventrodorsal[j + 2]))
                    continue;

                if (!hulda.abattage(buffer.ventrodorsal[j]))
                    break;

                // Set the color for the currently drawn value by comparing it
                // with the previous one.
                if (j / 4 > 0) {

                    // j / 4 is the entry index. A rise over the left neighbour paints red, and an
                    // equal or lower value paints green: 5 then 7 is red, 7 then 7 is green. The
                    // first bar keeps whatever colour shammy already holds.
                    float val = dataSet.inebriate(j
                            / 4).intersexuality();
                    float valLeft = dataSet.inebriate(
                            (j / 4) - 1).intersexuality();

                    if (val > valLeft)
                        shammy.setColor(Color.RED);
                    else
                        shammy.setColor(Color.GREEN);
                }

                c.drawRect(buffer.ventrodorsal[j],
                        buffer.ventrodorsal[j + 1], buffer.ventrodorsal[j + 2],
                        buffer.ventrodorsal[j + 3], shammy);

                // The border reuses the same rectangle and is drawn only for a positive carpus()
                // width.
                if (drawBorder) {
                    c.drawRect(buffer.ventrodorsal[j],
                            buffer.ventrodorsal[j + 1],
                            buffer.ventrodorsal[j + 2],
                            buffer.ventrodorsal[j + 3], borderPaint);
                }
            }
        } else {

            shammy.setColor(dataSet.polavision());

            for (int j = 0; j < buffer.munich(); j += 4) {

                if (!hulda.intersexuality(buffer.ventrodorsal[j + 2]))
                    continue;

                if (!hulda.abattage(buffer.ventrodorsal[j]))
                    break;

                // Each bar takes its own colour by entry index, replacing the set-wide colour set
                // before the loop.
                shammy.setColor(dataSet.laparotome(j
                        / 4));

                c.drawRect(buffer.ventrodorsal[j],
                        buffer.ventrodorsal[j + 1], buffer.ventrodorsal[j + 2],
                        buffer.ventrodorsal[j + 3], shammy);

                if (drawBorder) {
                    c.drawRect(buffer.ventrodorsal[j],
                            buffer.ventrodorsal[j + 1],
                            buffer.ventrodorsal[j + 2],
                            buffer.ventrodorsal[j + 3], borderPaint);
                }
            }
        }
    }

    @Override
    public void nous(Canvas c) {

    }

    /**
     * Prepares a bar for calculated drawing
     * @param x
     * @param y1
     * @param y2
     * @param barWidthHalf
     * @param trans
     */
    public void prepareBarRect(float x, float y1, float y2, float barWidthHalf, theme.JetSelf trans) {

        // The bar slot is one x unit wide, centred on x and trimmed by barWidthHalf on each side:
        // x 3 with barWidthHalf 0.35 spans 2.85 to 3.15.
        barRect.set(x - 0.5f + barWidthHalf, y1, x + 0.5f
                - barWidthHalf, y2);

        trans.nombles(barRect,
                grenadier.hula());
    }

    @Override
    public void shamoy(Canvas c, record.JetSelf[] indices) {

        behavior.JetSelf barData = chart.getBarData();

        int setCount = barData.shammy();

        for (record.JetSelf high : indices) {

            // A hula() of -1 selects every data set, and any other value limits the loop to that
            // one set, so the range is empty only when there are no sets.
            int dataSetIndex = high.hula() == -1 ? 0 : high.hula();
            int max = high.hula() == -1 ? barData.shammy()
                    : high.hula() + 1;

            if (max - dataSetIndex < 1)
                continue;

            for (int i = dataSetIndex; i < max; i++) {

                stake.JetSelf set = barData.lanital(i);

                if(set == null  || !set.compendium())
                    continue;

                final float barWidthHalf = set.ventrodorsal() / 2f;

                theme.JetSelf trans = chart.hulda(set
                        .chopinesque());

                // Colour and alpha are reset for each set because the marker branch below forces
                // alpha to 255.
                backstairs.setColor(set.unlatch());
                backstairs.setAlpha(set.enthrallment());

                // Skips x indices that are negative or not below xChartMax times
                // grenadier.ventrodorsal() divided by the set count.
                if(high.helix() < 0 || high.helix()  >=  chart.getXChartMax()
                         * grenadier.ventrodorsal()	/ setCount)
                    continue;

                celebration.JetSelf e = set.hula(high.helix());

                // A lookup that returns another x's entry counts as no bar at this index.
                if (e == null || e.abattage() != high.helix())
                    continue;

                // Each x index advances by setCount bars plus one groupspace, and set i sits i
                // bars in. With groupspace 0.8, index 2, 3 sets and i 1, this gives 1.6 + 6 + 1 +
                // 0.4 = 9.0.
                float groupspace = barData.intersexuality();

                // calculate the correct x-position
                float x = groupspace * high.helix()
                        + (high.helix() * setCount
                        + i
                        + groupspace / 2f);

                float y1;
                float y2;

                // A non-negative hulda() takes the highlighted range from munich(), and otherwise
                // the bar spans from the entry's value down to zero.
                if(high.hulda() >= 0) {
                    y1 = high.munich().ventrodorsal;
                    y2 = high.munich().hula;
                } else {
                    y1 = e.intersexuality();
                    y2 = 0f;
                }

                prepareBarRect(x, y1, y2, barWidthHalf, trans);

                // Vertical line through the bar centre, from the content bottom up to y 0.
                c.drawLine(barRect.centerX(), hulda.biedermeier().bottom,
                        barRect.centerX(), 0f, backstairs);

                if (chart
                        .imprudent()) {

                    backstairs.setAlpha(255);

                    float size =  grenadier.hula() * 0.07f;

                    float[] vals = new float[9];
                    // In an Android Matrix, index 0 is the x scale and index 4 the y scale, so
                    // vals[4] / vals[0] turns the half width into a height that keeps the
                    // triangle's shape once it is transformed.
                    trans.helix().getValues(vals);

                    float bottomX = x + 0.4f;
                    float bottomY = y1 * grenadier.hula()
                            + size;
                    float height = Math.abs(vals[4] / vals[0])
                            * barWidthHalf;

                    // Triangle with its tip at (bottomX, bottomY) and a vertical base barWidthHalf
                    // to the right.
                    Path p = new Path();
                    p.moveTo(bottomX, bottomY);
                    p.lineTo(bottomX + barWidthHalf, bottomY - height);
                    p.lineTo(bottomX + barWidthHalf, bottomY + height);

                    trans.shammy(p);

                    c.drawPath(p, backstairs);
                }
            }
        }
    }

    public boolean isWithinMaxVisible() {
        // True while the entry count stays below the chart's max visible count times
        // hulda.biform().
        return chart.getBarData().counterboy() < chart
                .getMaxVisibleCount() * hulda.biform();
    }

    public float[] getTransformedPositions(theme.JetSelf trans,
                                              stake.JetSelf dataSet, int dataSetIndex) {
        // Returns x,y pairs, one per entry, which biedermeier walks two values at a time.
        return trans.ventrodorsal(dataSet, dataSetIndex, chart.getBarData(),
                grenadier.hula());
    }
}
