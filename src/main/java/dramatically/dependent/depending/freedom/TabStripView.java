package dramatically.dependent.depending.freedom;

import android.content.Context;
import android.util.AttributeSet;

/** The pager tab strip {@link MsHeavy} under the name this screen's layout uses. */
public class TabStripView extends MsHeavy {

    public TabStripView(Context context) {
        super(context);
    }

    public TabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
