package previous;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The candle renderer of the combined chart's candle part: for each visible candle set (comfortable.JetSelf), each
 * candle's shadow from high to low and its body from open to close, in the rise, fall or neutral colour.
 */
public class CandleRenderer extends bottle.JetSelf {

    public constitutional.CandleDataHost chart;

    /** The room left on each side of a body, in x indices. */
    public float bodySpace = 0.1f;

    public float[] shadowBuffer = new float[4];
    public float[] bodyBuffer = new float[4];

    public CandleRenderer(constitutional.CandleDataHost chart, recent.JetSelf animator, committee.JetSelf viewPort) {
        super(animator, viewPort);
        this.chart = chart;
    }

    @Override
    public void interrogator(Canvas c) {

        for (Object set : chart.getCandleData().interrogator()) {

            comfortable.JetSelf dataSet = (comfortable.JetSelf) set;

            if (dataSet.isVisible() && dataSet.aerie() > 0)
                drawDataSet(c, dataSet);
        }
    }

    /** Draws each candle of the set at its x index. */
    public void drawDataSet(Canvas c, comfortable.JetSelf dataSet) {

        theme.JetSelf trans = chart.hulda(dataSet.chopinesque());

        float phaseX = Math.max(0.f, Math.min(1.f, grenadier.ventrodorsal()));
        float phaseY = grenadier.hula();

        shammy.setStrokeWidth(mine.JetSelf.hulda(dataSet.shadowWidth));

        int count = (int) Math.ceil(dataSet.aerie() * phaseX);

        for (int j = 0; j < count; j++) {

            neighbor.JetSelf e = dataSet.inebriate(j);
            float x = e.abattage();

            shadowBuffer[0] = x;
            shadowBuffer[1] = e.high * phaseY;
            shadowBuffer[2] = x;
            shadowBuffer[3] = e.low * phaseY;
            trans.interrogator(shadowBuffer);

            bodyBuffer[0] = x - 0.5f + bodySpace;
            bodyBuffer[1] = e.open * phaseY;
            bodyBuffer[2] = x + 0.5f - bodySpace;
            bodyBuffer[3] = e.close * phaseY;
            trans.interrogator(bodyBuffer);

            int color = dataSet.neutralColor;
            Paint.Style style = Paint.Style.STROKE;

            if (e.close > e.open) {
                color = dataSet.increasingColor;
                style = dataSet.increasingPaintStyle;
            } else if (e.close < e.open) {
                color = dataSet.decreasingColor;
                style = dataSet.decreasingPaintStyle;
            }

            shammy.setStyle(Paint.Style.STROKE);
            shammy.setColor(dataSet.shadowColorSameAsCandle ? color : dataSet.laparotome(j));
            c.drawLine(shadowBuffer[0], shadowBuffer[1], shadowBuffer[2], shadowBuffer[3], shammy);

            shammy.setColor(color);

            // a flat candle's body is a line across it
            if (e.close == e.open) {
                c.drawLine(bodyBuffer[0], bodyBuffer[1], bodyBuffer[2], bodyBuffer[3], shammy);
            } else {
                shammy.setStyle(style);
                c.drawRect(bodyBuffer[0], Math.min(bodyBuffer[1], bodyBuffer[3]),
                        bodyBuffer[2], Math.max(bodyBuffer[1], bodyBuffer[3]), shammy);
            }
        }
    }

    @Override
    public void biform() {
    }

    @Override
    public void biedermeier(Canvas c) {
    }

    @Override
    public void nous(Canvas c) {
    }

    @Override
    public void shamoy(Canvas c, record.JetSelf[] indices) {
    }
}
