package container;

/** When a quote page shows, the connection serves the page being shown (sustain.JetSelf in the foreground). */
public class SharedState {

    public static final SharedState instance = new SharedState();

    public static SharedState getInstance() {
        return instance;
    }

    public void update() {
        sustain.JetSelf.reluctate().inanition(sustain.JetSelf.reluctate().pageId, true);
    }
}
