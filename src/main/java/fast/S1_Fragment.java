package fast;

/** The community's flash list ({@link JetSelf}) under the name the community page uses. */
public class S1_Fragment extends JetSelf {

    public void refresh() {
        resetAndRefresh();
    }
}
