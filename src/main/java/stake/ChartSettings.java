package stake;

public interface ChartSettings extends reservation.ChartSeries<celebration.ChartPoint> {

    int getColorCount();
    int getCircleColor();

    int getFillColor();

    boolean isDrawFilled();

    int getMode();

    float getLineWidth();

    float getBarWidth();
    String[] getLabels();
}
