package joke.explosion.pause.beginning;

import android.content.Context;

/** The trend chart's x label marker ({@link LabelMarkerView}) under its presenter's name. */
public class LineMarkerView extends LabelMarkerView {

    public LineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
