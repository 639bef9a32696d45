package campus;

/**
 * Plain stand-in for the value axis renderer of horizontal bar charts (the chart engine's renderer is not in
 * the code): it draws as the value axis renderer (many.JetSelf) does.
 */
public class JetSelf extends many.JetSelf {

    public JetSelf(committee.JetSelf viewPort, conclusion.JetSelf axis, theme.JetSelf trans) {
        super(viewPort, axis, trans);
    }
}
