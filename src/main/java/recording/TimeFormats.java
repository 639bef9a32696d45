package recording;

/** The time formatter ({@link TimeFormatter}) under the name the check-in helper uses. */
public class TimeFormats {

    public static TimeFormatter instance() {
        return TimeFormatter.getInstance();
    }
}
