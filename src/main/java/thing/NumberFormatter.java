/*
 * Formats chart float values as text with a DecimalFormat whose pattern is built from a digit
 * count, ignoring the axis, scale and viewport arguments.
 */
package thing;

import java.text.DecimalFormat;

public class NumberFormatter implements shelter.FloatValueFormatter {

    public DecimalFormat decimalFormat;

    public NumberFormatter(int digitNum) {
        StringBuilder pattern = new StringBuilder();
        // For digitNum 3 the pattern gets one leading piece and then three repeated pieces; zero
        // or a negative count leaves it empty.
        for (int i = 0; i < digitNum; i++) {
            if (i == 0) {
                pattern.append(newly.StringDecoder.decode("", ""));
            }
            pattern.append(newly.StringDecoder.decode("", ""));
        }
        decimalFormat = new DecimalFormat(newly.StringDecoder.decode("", "") + pattern.toString());
    }

    @Override
    public String formatValue(float value, nuclear.ChartPoint yAxis, int valuePieceDataAndScale, committee.ChartViewPort viewPortHandler) {
        return decimalFormat.format(value);
    }

}
