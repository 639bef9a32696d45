package record;

/** What a touch selects: the x index, the y value (kept within the axis' range), and the touched value's two numbers. */
public class SelectionDetails {

    public int xIndex;
    public float yValue;
    public float primaryValue;
    public float secondaryValue;

    public SelectionDetails(int xIndex, float yValue, float primaryValue, float secondaryValue) {
        this.xIndex = xIndex;
        this.yValue = yValue;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }
}
