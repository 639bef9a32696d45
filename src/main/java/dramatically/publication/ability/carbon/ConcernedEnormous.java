package dramatically.publication.ability.carbon;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FullHeightListView under the name the e-mail suggestion lists and their layouts give it.
 */
public class ConcernedEnormous extends FullHeightListView {

    public ConcernedEnormous(Context context) {
        super(context);
    }

    public ConcernedEnormous(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
