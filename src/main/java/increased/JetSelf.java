package increased;

/** The obfuscated name of the renderers' base: the view port (hulda) they draw in. */
public abstract class JetSelf {

    public committee.JetSelf hulda;

    public JetSelf(committee.JetSelf viewPort) {
        this.hulda = viewPort;
    }
}
