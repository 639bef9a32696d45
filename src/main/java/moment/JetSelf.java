package moment;

/** The right value axis renderer the K-line charts hand their indicator axis to ({@link many.JetSelf}). */
public class JetSelf extends many.JetSelf {

    public JetSelf(committee.JetSelf viewPort, conclusion.JetSelf axis, theme.JetSelf trans) {
        super(viewPort, axis, trans);
    }
}
