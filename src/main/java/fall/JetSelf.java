package fall;

/** A value axis of the bar charts, on the given side. */
public class JetSelf extends conclusion.JetSelf {

    public JetSelf(conclusion.JetSelf.JetSelf_2 side) {
        super(side);
    }
}
