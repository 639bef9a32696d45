package ally;

import android.app.Activity;

/**
 * 下单前的检查（{@link JetSelf#ventrodorsal}）与下单页的输入校验（{@link JetSelf}）在一键页与市价单页里的名字。
 */
public class Validator {

    public static boolean validate(Activity activity, int id, int unit, boolean notNull) {
        return JetSelf.ventrodorsal(activity, id, unit, notNull);
    }

    public static boolean checkTradable(Activity activity, int id, int unit, boolean notNull) {
        return JetSelf.ventrodorsal(activity, id, unit, notNull);
    }

    /** The lot's range and step check: the tip when the lot is out of range or off the step, else "". */
    public static String checkLot(String min, String max, String step, String lot) {
        return JetSelf.nous(min, max, step, lot);
    }

    /** Fills the form's price model from the quote and the product's record for the side. */
    public static void fillRequest(father.JetSelf quote, father.JetSelf product, approval.JetSelf request, int side) {
        JetSelf.hulda(quote, product, request, side);
    }

    /** Keeps the input's value within min and max. */
    public static void showRangeTip(boolean setText, String min, String max, dramatically.cake.library.anniversary.NumberInputView input) {
        JetSelf.shammy(setText, min, max, input);
    }
}
