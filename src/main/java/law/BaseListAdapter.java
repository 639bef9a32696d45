package law;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter ({@link BaseRecyclerAdapter}) that builds its rows' coloured texts and opens pages from its host. */
public abstract class BaseListAdapter extends BaseRecyclerAdapter {

    public tourist.SpanBuilder spanBuilder = new tourist.SpanBuilder();
    public Activity hostContext;

    public BaseListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        if (context instanceof Activity) {
            hostContext = (Activity) context;
        }
    }
}
