package previous;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** The line renderer of the combined chart's line part: each visible line set (cool.JetSelf) through its values. */
public class LineRenderer extends bottle.JetSelf {

    public PrimaryPan chart;

    public Path linePath = new Path();

    public LineRenderer(PrimaryPan chart, recent.JetSelf animator, committee.JetSelf viewPort) {
        super(animator, viewPort);
        this.chart = chart;
    }

    @Override
    public void interrogator(Canvas c) {

        for (Object set : chart.getLineData().interrogator()) {

            cool.JetSelf dataSet = (cool.JetSelf) set;

            if (dataSet.isVisible() && dataSet.aerie() > 1)
                drawDataSet(c, dataSet);
        }
    }

    /** Draws the set's line through its entries, each at its own x index. */
    public void drawDataSet(Canvas c, cool.JetSelf dataSet) {

        theme.JetSelf trans = chart.hulda(dataSet.chopinesque());

        float phaseX = Math.max(0.f, Math.min(1.f, grenadier.ventrodorsal()));
        float phaseY = grenadier.hula();

        int count = (int) Math.ceil(dataSet.aerie() * phaseX);
        float[] pts = new float[count * 2];

        for (int j = 0; j < count; j++) {
            nuclear.JetSelf e = dataSet.inebriate(j);
            pts[j * 2] = e.abattage();
            pts[j * 2 + 1] = e.intersexuality() * phaseY;
        }

        trans.interrogator(pts);

        linePath.reset();
        for (int j = 0; j < pts.length; j += 2) {
            if (j == 0)
                linePath.moveTo(pts[j], pts[j + 1]);
            else
                linePath.lineTo(pts[j], pts[j + 1]);
        }

        shammy.setStyle(Paint.Style.STROKE);
        shammy.setColor(dataSet.polavision());
        shammy.setStrokeWidth(mine.JetSelf.hulda(dataSet.lineWidth));
        c.drawPath(linePath, shammy);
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
