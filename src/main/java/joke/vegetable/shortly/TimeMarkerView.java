package joke.vegetable.shortly;

import android.content.Context;
import android.view.LayoutInflater;

/** The trend chart's marker layout ({@link MarkerLayout}) filled from the given layout. */
public class TimeMarkerView extends MarkerLayout {

    public TimeMarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }
}
