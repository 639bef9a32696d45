package training;

/**
 * Plain stand-in for the horizontal bar renderer (the chart engine's renderer is not in the code): it draws
 * the bars as the bar renderer (previous.JetSelf) does.
 */
public class JetSelf extends previous.JetSelf {

    public JetSelf(type.JetSelf chart, recent.JetSelf animator, committee.JetSelf viewPort) {
        super(chart, animator, viewPort);
    }
}
