package grain.critic.action.jet;

import android.content.Context;
import android.util.AttributeSet;

import grain.help.directly.loud.BarLineBase;

/**
 * The combined chart view (candles, lines and bars over one x axis) that the K-line charts extend: its data
 * is a join.PrimaryPan; its bars are drawn by the bar renderer (previous.JetSelf), its candle and line parts
 * are not drawn (no renderer for them is in the code). toluate() tells whether it is the main chart.
 */
public class ProvinceAlbum extends BarLineBase<join.PrimaryPan> implements previous.PrimaryPan, type.JetSelf {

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
        biedermeier = new previous.JetSelf(this, carpus, biform);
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
