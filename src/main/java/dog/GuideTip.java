package dog;

import android.content.Context;
import android.view.View;

/** The guide tip ({@link TipsDialog}) under the name the home page uses: a tip anchored to a view, a tap goes on. */
public class GuideTip extends TipsDialog {

    /** Under the anchor, from the screen's side margin. */
    public static int POINT_GRAVITY = POSITION_CENTER;

    public GuideTip(Context context) {
        super(context);
    }

    public void anchorTo(View anchor, String text) {
        showAnchored(anchor, text);
    }

    public void attachTo(View anchor, String text, int position) {
        show(anchor, text, position);
    }

    public void setOnActionListener(department.OnActionListener listener) {
        clickListener = listener::onAction;
    }
}
