package previous;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The combined chart's renderer (grain.critic.action.jet.ProvinceAlbum): runs, for the parts its data holds, the bar
 * renderer ({@link JetSelf}, bar part), the candle renderer (segment and belong parts) and the line renderer (line part).
 */
public class CombinedRenderer extends procedure.JetSelf {

    public grain.critic.action.jet.ProvinceAlbum chart;

    public JetSelf bars;
    public CandleRenderer candles;
    public LineRenderer lines;

    public CombinedRenderer(grain.critic.action.jet.ProvinceAlbum chart, recent.JetSelf animator, committee.JetSelf viewPort) {
        super(animator, viewPort);
        this.chart = chart;
        bars = new JetSelf(chart, animator, viewPort);
        candles = new CandleRenderer(chart, animator, viewPort);
        lines = new LineRenderer(chart, animator, viewPort);
    }

    /** The renderers of the parts the data holds, in drawing order: bars, candles, lines. */
    public List<procedure.JetSelf> renderers() {
        List<procedure.JetSelf> list = new ArrayList<procedure.JetSelf>();
        join.PrimaryPan data = chart.getData();
        if (data == null)
            return list;
        if (data.getBehaviorPart() != null)
            list.add(bars);
        if (data.getSegmentPart() != null || data.getBelongPart() != null)
            list.add(candles);
        if (data.getHypothesisPart() != null)
            list.add(lines);
        return list;
    }

    @Override
    public void biform() {
        for (procedure.JetSelf renderer : renderers())
            renderer.biform();
    }

    @Override
    public void biedermeier(Canvas c) {
        for (procedure.JetSelf renderer : renderers())
            renderer.biedermeier(c);
    }

    @Override
    public void interrogator(Canvas c) {
        for (procedure.JetSelf renderer : renderers())
            renderer.interrogator(c);
    }

    @Override
    public void nous(Canvas c) {
        for (procedure.JetSelf renderer : renderers())
            renderer.nous(c);
    }

    @Override
    public void shamoy(Canvas c, record.JetSelf[] dataPoints) {
        for (procedure.JetSelf renderer : renderers())
            renderer.shamoy(c, dataPoints);
    }

    /** The paint the chart draws its price lines with: the bar renderer's, as when it was the chart's renderer. */
    @Override
    public Paint elaboration() {
        return bars.elaboration();
    }
}
