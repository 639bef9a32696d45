package demonstration;

/** The ratio chart's rows: a {@link RecordList} under the name the ratio chart gives it. */
public class RatioData extends RecordList {
}
