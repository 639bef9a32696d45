package corner;

/** Told by a trend chart when a value is selected (its entry, data set index and highlight) or nothing is. */
public interface ValueSelectedListener {

    void onValueSelected(nuclear.ChartEntry e, int dataSetIndex, record.ChartHighlight h);

    void onNothingSelected();
}
