/*
 * Callback that takes a visibility value and attaches a view to a group.
 */
package leader;

import android.view.View;
import android.view.ViewGroup;

public interface ViewStateListener {
    void setVisibility(int visibility);

    void attachTo(ViewGroup viewGroup, View view);
}
