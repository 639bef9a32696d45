package viewport;

/** {@link committee.ChartViewPort} under the name the time axis renderer gives it, with the labels' offset (dp) below the content. */
public class ChartViewport extends committee.ChartViewPort {

    public float labelOffset = 0f;

    public float labelOffset() {
        return labelOffset;
    }
}
