package but;

import android.app.Activity;

/** The notice opener ({@link ArticleOpener}) under the quote page's names. */
public class PrimaryPan extends ArticleOpener {

    public PrimaryPan(Activity activity) {
        super(activity);
    }

    public void nombles(Activity activity, father.JetSelf notice) {
        open(activity, notice);
    }
}
