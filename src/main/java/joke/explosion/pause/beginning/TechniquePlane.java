package joke.explosion.pause.beginning;

import android.content.Context;

/** The label marker drawn on a chart's x axis under the touched point, its time label ({@link TextMarker}). */
public class TechniquePlane extends TextMarker {

    public TechniquePlane(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
