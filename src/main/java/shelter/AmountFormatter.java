/*
 * Formats a chart value as text for an entry, a precision and a viewport.
 */
package shelter;

public interface AmountFormatter {
    String format(float value, nuclear.ChartEntry type, int precision, committee.ChartViewPort currency);
}
