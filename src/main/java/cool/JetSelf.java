package cool;

import java.util.List;

/** The obfuscated name of a line data set: its entries, the line's mode, colour and width. */
public class JetSelf extends foot.BaseList<nuclear.JetSelf> implements moment.PrimaryPan<nuclear.JetSelf> {

    /** How the line joins its points: straight (hula), stepped (helix), cubic (lanital). */
    public enum JetSelf_2 {
        hula, helix, lanital
    }

    public JetSelf_2 mode = JetSelf_2.hula;
    public float lineWidth = 2.5f;

    public JetSelf(List<nuclear.JetSelf> entries, String label) {
        super(entries, label);
    }

    public void gangland(JetSelf_2 mode) {
        this.mode = mode;
    }

    /** Draws the line in the one colour. */
    public void unliving(int color) {
        addColor(color);
    }

    /** The line width in dp (0.2 to 10). */
    public void doings(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }
}
