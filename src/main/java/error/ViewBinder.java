/*
 * Abstract binder holding two final ids; subclasses implement bind to display one JetSelf item.
 */
package error;

import father.JetSelf;

public abstract class ViewBinder {
    public final int primaryId;
    public final int secondaryId;

    public ViewBinder(int primaryId, int secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    public abstract void bind(JetSelf item);
}
