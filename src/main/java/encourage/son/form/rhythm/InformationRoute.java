package encourage.son.form.rhythm;

import android.content.Context;
import android.util.AttributeSet;

/** The home page's paged product list ({@link PagedRecyclerView}) under the name the product panel uses. */
public class InformationRoute extends PagedRecyclerView {

    public InformationRoute(Context context) {
        super(context);
    }

    public InformationRoute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
