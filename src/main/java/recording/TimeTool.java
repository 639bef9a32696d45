package recording;

/** The K-line controller's name for the time formatter ({@link JetSelf}): x labels of minute and day charts. */
public class TimeTool extends JetSelf {

    public static TimeTool tool;

    public static TimeTool munich() {
        if (tool == null) {
            tool = new TimeTool();
        }
        return tool;
    }

    /** A day chart's label: the short date. */
    public String interrogator(long timepoint) {
        return formatDateShort(timepoint);
    }
}
