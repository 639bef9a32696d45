package shelter;

/** Turns a data set's value into the text drawn beside it. */
public interface FloatValueFormatter {

    String formatValue(float value, nuclear.ChartPoint entry, int dataSetIndex, committee.ChartViewPort viewPort);
}
