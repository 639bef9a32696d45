package veteran.transfer.quality.absolutely;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PullRefreshRecyclerView under the name the deposit record list and its layout give it.
 */
public class PullLoadRecyclerView extends PullRefreshRecyclerView {

    public PullLoadRecyclerView(Context context) {
        super(context);
    }

    public PullLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
