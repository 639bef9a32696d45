package minute;

/** An axis of a K-line chart whose line colour the page sets (x axis and value axes). */
public interface ChartAxis {

    void setLineColor(int color);
}
