/*
 * A plain RelativeLayout with no added behaviour, which can be built in code or from XML.
 */
package joke.vegetable.shortly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The layout a chart's markers stand in. */
public class SeriesScope extends RelativeLayout {

    public SeriesScope(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form when the view is declared in XML.
     */
    public SeriesScope(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
