/*
 * Callback that receives a Context once a holder makes one available.
 */
package desk;

import android.content.Context;

public interface ContextListener {
    void onContextAvailable(Context context);
}
