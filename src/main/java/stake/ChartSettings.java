/*
 * Getters for a chart series' colours, fill flag, mode, line and bar widths, and labels.
 */
package stake;

public interface ChartSettings extends reservation.JetSelf<celebration.JetSelf> {

    int getColorCount();
    int getCircleColor();

    int getFillColor();

    boolean isDrawFilled();

    int getMode();

    float getLineWidth();

    float getBarWidth();
    String[] getLabels();
}
