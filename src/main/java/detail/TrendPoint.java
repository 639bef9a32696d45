package detail;

/** One point of a trend chart: the high and the low at that minute. */
public class TrendPoint {
    public float high;
    public float low;
}
