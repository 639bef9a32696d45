/*
 * Axis value formatter that returns each key unchanged and ignores the index and viewport.
 */
package sake;

public class IdentityTranslator implements substantial.HorizontalAxis.ValueFormatter {
    @Override
    public String format(String key, int i, committee.ChartViewPort params) {
        return key;
    }
}
