/*
 * Holds four lookup tables for views: per-view values, and views keyed by int id, by long id and
 * by name. Nothing here keeps the four tables in step.
 */
package leader;

import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {
    public final androidx.collection.ArrayMap<View, ViewValues> viewInfos = new androidx.collection.ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final androidx.collection.LongSparseArray<View> viewsByLongId = new androidx.collection.LongSparseArray<>();
    public final androidx.collection.ArrayMap<String, View> viewsByName = new androidx.collection.ArrayMap<>();
}
