/*
 * An immutable pair. No ordering between start and end is enforced here.
 */
package department;

/**
 * 图表横轴的范围：从 start 到 end（分时图为交易时段的分钟数）。
 */
public class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
