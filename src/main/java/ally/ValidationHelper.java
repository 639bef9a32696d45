/*
 * Adds validate, a static alias for the ventrodorsal check inherited from ally.JetSelf.
 */
package ally;

import android.app.Activity;

/**
 * 下单前的检查 {@link JetSelf} 在下单页的名字下。
 */
public class ValidationHelper extends JetSelf {

    public static boolean validate(Activity activity, int id, int unit, boolean notNull) {
        return ventrodorsal(activity, id, unit, notNull);
    }
}
