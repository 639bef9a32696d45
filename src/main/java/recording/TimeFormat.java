package recording;

/** The trend chart's name for the time formatter ({@link TimeFormatter}). */
public class TimeFormat extends TimeFormatter {
}
