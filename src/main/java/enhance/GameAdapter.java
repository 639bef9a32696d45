package enhance;

import android.app.Activity;

/** The home entry grid's adapter ({@link HomeAdapter}) under the name the quick entries use. */
public class GameAdapter extends HomeAdapter {

    public GameAdapter(Activity context, typical.OnItemClickListener listener) {
        super(context, listener);
    }
}
