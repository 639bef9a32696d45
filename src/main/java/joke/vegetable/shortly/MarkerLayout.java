package joke.vegetable.shortly;

import android.content.Context;

/** The name the push line chart gives {@link SeriesScope}. */
public class MarkerLayout extends SeriesScope {

    public MarkerLayout(Context context) {
        super(context);
    }
}
