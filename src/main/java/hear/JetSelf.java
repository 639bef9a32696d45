package hear;

/**
 * Plain stand-in for the x axis renderer of horizontal bar charts (the chart engine's renderer is not in the
 * code): it draws the labels of the bar chart's x axis renderer (join.JetSelf).
 */
public class JetSelf extends join.JetSelf {

    public JetSelf(committee.JetSelf viewPort, substantial.JetSelf axis, theme.JetSelf trans,
                   grain.help.directly.loud.BrokenTap chart) {
        super(viewPort, axis, trans, chart);
    }
}
