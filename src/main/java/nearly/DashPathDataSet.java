package nearly;

import android.graphics.DashPathEffect;

/** A data set whose lines are drawn solid or dashed, at a stroke width. */
public interface DashPathDataSet<T extends nuclear.ChartEntry> {

    float getStrokeWidth();

    boolean isDashed();

    DashPathEffect getPathEffect();

    boolean isSolid();
}
