package joke.explosion.pause.beginning;

import android.content.Context;

/** The label marker a line chart draws on its x axis under the touched value ({@link TextMarker}). */
public class LabelMarkerView extends TextMarker {

    public LabelMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
