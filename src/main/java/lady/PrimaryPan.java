package lady;

/** The highlighter of horizontal bar charts: its callers hand it the touch point with x and y swapped. */
public class PrimaryPan extends arrival.JetSelf<grain.help.directly.loud.BrokenTap> {

    public PrimaryPan(grain.help.directly.loud.BrokenTap chart) {
        super(chart);
    }
}
