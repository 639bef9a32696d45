package dramatically.publication.considerable.scream;

import android.content.Context;
import android.util.AttributeSet;

/** The home page's pull-to-refresh layout ({@link FurnitureDisplay}) under the names the home page uses. */
public class HomeRefreshLayout extends FurnitureDisplay {

    /** Told when a pull asks for a refresh. */
    public interface OnRefreshListener extends OnLoadListener {
        void onRefresh();

        @Override
        default void onLoad() {
            onRefresh();
        }
    }

    public HomeRefreshLayout(Context context) {
        super(context);
    }

    public HomeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        fluvioglacial(enabled);
    }

    public void setLoadAllEnabled(boolean enabled) {
        sahaptan(enabled);
    }

    public void release() {
        detachFromWindow();
    }
}
