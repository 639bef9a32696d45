/*
 * Passes each call unchanged to GaugeCalculator: munich reads an input box, hulda reads a view's
 * tag value, and ventrodorsal and hula run the first and second calculation.
 */
package pot;

import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * 盈亏计算器：{@link GaugeCalculator} 在计算器页处的名字（munich 读输入框，hulda 读标签值，ventrodorsal / hula 两种算法）。
 */
public class JetSelf extends GaugeCalculator {

    public double munich(EditText editText) {
        return readDouble(editText);
    }

    public float hulda(TextView textView) {
        return readTagValue(textView);
    }

    /**
     * Arguments reach calculateFirst in the same order, and hula does the same for
     * calculateSecond.
     */
    public HashMap<String, String> ventrodorsal(double a, double b, double c, int state, double d, double e, double f) {
        return calculateFirst(a, b, c, state, d, e, f);
    }

    public HashMap<String, String> hula(double a, double b, double c, int state, double d, double e, double f) {
        return calculateSecond(a, b, c, state, d, e, f);
    }
}
