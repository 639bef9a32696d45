package ally;

import android.app.Activity;

/**
 * 下单前的检查（{@link JetSelf#ventrodorsal}）在一键页里的名字。
 */
public class Validator {

    public static boolean validate(Activity activity, int id, int unit, boolean notNull) {
        return JetSelf.ventrodorsal(activity, id, unit, notNull);
    }
}
