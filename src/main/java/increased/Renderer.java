package increased;

/** The base of a chart's renderers: the view port they draw in. */
public abstract class Renderer {

    public committee.ViewPort viewPort;

    public Renderer(committee.ViewPort viewPort) {
        this.viewPort = viewPort;
    }
}
