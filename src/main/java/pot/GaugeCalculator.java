/*
 * Helpers for a gauge calculation screen that read numbers from views and turn them into result
 * maps of formatted strings. calculateFirst and calculateSecond each pick the sign of a difference
 * from an int flag. They pass that difference with height and densities to quit.GaugeFormulas,
 * plus a midpoint value, and store both under two keys from StringCipher.decrypt. readTagValue and
 * readDouble return 0 when input is missing or cannot be parsed.
 */
package pot;

import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import newly.StringCipher;

public class GaugeCalculator {
    /**
     * Pattern text used by readTagValue; it is compiled again on each call.
     */
    public final String regex = StringCipher.decrypt("", "");

    public HashMap<String, String> calculateFirst(double thirdTubeLength, double firstTubeLength, double height,
                                                  int warning, double Cu, double sendingDensity, double xiDuDensity) {
        String xiDuZhongZhi;
        // warning == 1 subtracts the third length from the first, and any other value reverses the
        // order. For example, first 5 and third 3 give 2 when warning is 1 and -2 otherwise.
        if (warning == 1) {
            xiDuZhongZhi = quit.GaugeFormulas.fromTubeLengths(firstTubeLength - thirdTubeLength, height, sendingDensity, xiDuDensity);
        } else {
            xiDuZhongZhi = quit.GaugeFormulas.fromTubeLengths(thirdTubeLength - firstTubeLength, height, sendingDensity, xiDuDensity);
        }
        String midpointLocation = quit.GaugeFormulas.midpoint(height, Cu);
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put(StringCipher.decrypt("", ""), xiDuZhongZhi);
        resultMap.put(StringCipher.decrypt("", ""), midpointLocation);
        return resultMap;
    }

    public float readTagValue(TextView textView) {
        Object tag = textView.getTag();
        // A view with no tag reads as 0.
        if (tag == null) {
            return 0;
        }
        String tagValueStr = tag.toString();
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(tagValueStr);
        // Only the first substring the pattern finds is parsed; no match gives 0.
        if (m.find()) {
            return for_.NumberParser.parseFloat(m.group());
        }
        return 0;
    }

    public double readDouble(EditText editText) {
        String str = editText.getText().toString();
        double result;
        try {
            // Any exception, such as empty text or a non-number, falls through to 0, so typed zero
            // and bad input look the same to callers.
            result = Double.parseDouble(str);
            return result;
        } catch (Exception e) {
        }

        return 0;
    }

    public HashMap<String, String> calculateSecond(double firstStandard, double neededStandard, double height,
                                                   int state, double CuWeight, double sendingWeight, double xiDuDensity) {
        String xiDuZhongZhi;
        // Here state == 1 takes needed minus first, so the order of the difference depends on
        // which method is used.
        if (state == 1) {
            xiDuZhongZhi = quit.GaugeFormulas.fromStandards(neededStandard - firstStandard, height, sendingWeight, xiDuDensity);
        } else {
            xiDuZhongZhi = quit.GaugeFormulas.fromStandards(firstStandard - neededStandard, height, sendingWeight, xiDuDensity);
        }
        String midpointLocation = quit.GaugeFormulas.midpoint(height, CuWeight);
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put(StringCipher.decrypt("", ""), xiDuZhongZhi);
        resultMap.put(StringCipher.decrypt("", ""), midpointLocation);
        return resultMap;
    }
}
