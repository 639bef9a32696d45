package typical;

/** Told which K-line type was picked in the K-line type dialog: its index and its record. */
public interface OnChartTypeSelectedListener {
    void onChartTypeSelected(int type, father.JetSelf item);
}
