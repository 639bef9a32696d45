package elementary.content.combination.border;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/** A marker view over a chart: its layout is inflated once, its content set per selected value. */
public abstract class ChartMarker extends RelativeLayout {

    public ChartMarker(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(getContext()).inflate(layoutResource, this);
    }

    public abstract int offsetForX(float xpos);

    public abstract int offsetForY(float ypos);

    public abstract void updateContent(nuclear.ChartEntry e, record.ChartHighlight highlight);
}
