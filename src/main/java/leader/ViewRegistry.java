package leader;

import android.util.SparseArray;
import android.view.View;

public class ViewRegistry {
    public final androidx.collection.JetSelf<View, ViewValues> viewInfos = new androidx.collection.JetSelf<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final androidx.collection.SpinWell<View> viewsByLongId = new androidx.collection.SpinWell<>();
    public final androidx.collection.JetSelf<String, View> viewsByName = new androidx.collection.JetSelf<>();
}
