package conclusion;

/** A grid drawing's names: the data groups its series are drawn against. */
public class GridChart {

    /** The first (left) and second (right) data group. */
    public enum DataGroup {
        FIRST, SECOND
    }
}
