package grain.critic.action.jet;

import android.content.Context;
import android.util.AttributeSet;

import grain.help.directly.loud.BarLineBase;

/**
 * The combined chart view (candles, lines and bars over one x axis) that the K-line charts extend: its data
 * is a join.PrimaryPan; its renderer (previous.CombinedRenderer) draws the parts the data holds: the bars with the
 * bar renderer (previous.JetSelf), the candle parts with the candle renderer, the line part with the line renderer.
 * toluate() tells whether it is the main chart.
 */
public class ProvinceAlbum extends BarLineBase<join.PrimaryPan> implements previous.PrimaryPan, type.JetSelf,
        constitutional.CandleDataHost {

    public boolean main = true;

    public ProvinceAlbum(Context context) {
        super(context);
    }

    public ProvinceAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProvinceAlbum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void carpus() {
        super.carpus();
        biedermeier = new previous.CombinedRenderer(this, carpus, biform);
    }

    /** Candles and bars stand over a whole x index: the x range runs half a step beyond the first and last index. */
    @Override
    public void calcMinMax() {
        super.calcMinMax();
        shammy.grenadier = -0.5f;
        shammy.shammy = Math.max(1f, munich.elaboration());
    }

    /** Whether this is the main chart (the price chart, not the volume chart under it). */
    public boolean toluate() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    @Override
    public hypothesis.JetSelf getLineData() {
        return munich == null ? null : munich.sahaptan();
    }

    /** The candle sets of the data's segment and belong parts, over its x values. */
    @Override
    public segment.JetSelf getCandleData() {
        segment.JetSelf candles = new segment.JetSelf(munich == null ? null : munich.carpus());
        if (munich == null)
            return candles;
        if (munich.getSegmentPart() != null)
            candles.interrogator().addAll(munich.getSegmentPart().interrogator());
        if (munich.getBelongPart() != null)
            candles.interrogator().addAll(munich.getBelongPart().interrogator());
        return candles;
    }

    @Override
    public behavior.JetSelf getBarData() {
        behavior.JetSelf bars = munich == null ? null : munich.getBehaviorPart();
        return bars == null ? new behavior.JetSelf() : bars;
    }

    @Override
    public boolean munich() {
        return true;
    }

    @Override
    public boolean hula() {
        return false;
    }

    @Override
    public boolean imprudent() {
        return false;
    }

    @Override
    public boolean ventrodorsal(conclusion.JetSelf.JetSelf_2 side) {
        return (side == conclusion.JetSelf.JetSelf_2.hula ? mink : unlatch).whiny();
    }

    @Override
    public int getMaxVisibleCount() {
        return 100;
    }
}
