/*
 * Callback taking a single View through accept, returning nothing.
 */
package roll;

import android.view.View;

public interface ViewConsumer {
    void accept(View t);
}
