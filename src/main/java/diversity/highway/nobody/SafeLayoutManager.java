/*
 * A linear RecyclerView layout manager whose child layout pass stops early, with no exception
 * raised, if the standard pass throws an IndexOutOfBoundsException.
 */
package diversity.highway.nobody;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLayoutManager extends LinearLayoutManager {

    public SafeLayoutManager(Context context) {
        super(context);
    }

    public SafeLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // layout errors are swallowed on purpose
        }
    }
}
