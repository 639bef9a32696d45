/*
 * Wraps a RecyclerView row and caches findViewById results per view id, so repeated lookups during
 * binding hit a SparseArray instead of walking the view tree. setText and setVisible resolve views
 * through that cache and return the holder itself for chaining. getView and munich forward to
 * findView, and imprudent forwards to setVisible.
 */
package assure;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class CachingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views cached by their IDs
     */
    public final SparseArray<View> views;
    public corporation.JetSelf listener;
    /**
     * Insertion-ordered, duplicate-free sets of view ids; adding an id twice keeps its first
     * position.
     */
    public final LinkedHashSet<Integer> clickableIds;
    public final LinkedHashSet<Integer> childClickableIds;

    public final HashSet<Integer> extraIds;

    @Deprecated
    public View root;

    public CachingViewHolder(View view) {
        super(view);
        this.views = new SparseArray();
        this.clickableIds = new LinkedHashSet();
        this.childClickableIds = new LinkedHashSet();
        this.extraIds = new HashSet();
        this.root = view;
    }

    public CachingViewHolder setText(int viewId, CharSequence value) {
        // The cached view must be a TextView; any other type throws ClassCastException here.
        TextView view = (TextView) this.findView(viewId);
        view.setText(value);
        return this;
    }

    public CachingViewHolder setVisible(int viewId, boolean visible) {
        View view = this.findView(viewId);
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        View view = (View) this.views.get(viewId);
        // A miss searches itemView and caches the result; if the id is absent, null is stored and
        // the search repeats on the next call.
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong type argument fails only where the result is used as
        // that type.
        return (T) view;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public <T extends View> T munich(int viewId) {
        return findView(viewId);
    }

    public CachingViewHolder imprudent(int viewId, boolean visible) {
        return setVisible(viewId, visible);
    }

    public CachingViewHolder setListener(corporation.JetSelf listener) {
        this.listener = listener;
        return this;
    }
}
