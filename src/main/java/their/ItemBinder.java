/*
 * Contract for filling a RecyclerView view holder with data.
 */
package their;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemBinder {
    void bind(RecyclerView.ViewHolder holder);
}
