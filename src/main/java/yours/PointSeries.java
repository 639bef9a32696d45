package yours;

/** A series whose entries the transformer reads as points. */
public interface PointSeries {
    neighbor.SeriesPoint getEntry(int index);
}
