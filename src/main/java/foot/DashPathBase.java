/*
 * Carries the styling a chart data set exposes through its dash-path interface: solid and dashed
 * flags, both on by default, a stroke width, and a dash effect. The dash effect stays null unless
 * the public field is assigned.
 */
package foot;

import android.graphics.DashPathEffect;

import java.util.List;

public abstract class DashPathBase<T extends nuclear.ChartEntry> extends else_.ChartDataSet<T> implements nearly.DashPathDataSet<T> {

    public boolean solid=true;

    public boolean dashed=true;


    public float strokeWidth=0.5f;

    public DashPathEffect pathEffect=null;

    public DashPathBase(List<T> who, String hometown) {
        super(who, hometown);
        // This replaces the field's initial 0.5 with 0.5 dp converted by dpToPx, so the width
        // depends on screen density.
        this.strokeWidth= mine.ChartUtils.dpToPx(0.5f);
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }

    @Override
    public boolean isDashed() {
        return dashed;
    }

    @Override
    public DashPathEffect getPathEffect() {
        return pathEffect;
    }

    @Override
    public boolean isSolid() {
        return solid;
    }
}
