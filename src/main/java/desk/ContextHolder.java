/*
 * Holds one shared Android Context and tells registered listeners each time a context is set. A
 * listener added while a context is already held is called at once with it. Clearing the context
 * notifies no one.
 */
package desk;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;

    public void setContext(Context context) {
        this.context = context;
        for (ContextListener listener : listeners) {
            listener.onContextAvailable(context);
        }
    }

    public void addListener(ContextListener listener) {
        // The new listener is called before it joins the set, so this call does not notify it a
        // second time.
        if (context != null) {
            listener.onContextAvailable(context);
        }
        listeners.add(listener);
    }

    public void clearContext() {
        this.context = null;
    }

    public Context getContext() {
        return context;
    }

    public void removeListener(ContextListener contextListener) {
        listeners.remove(contextListener);
    }
}
