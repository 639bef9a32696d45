package sustain;

/** Asks the connection ({@link JetSelf}) to connect again for a page after a network error. */
public class ReloadNotifier {

    public static final ReloadNotifier instance = new ReloadNotifier();

    public static ReloadNotifier getInstance() {
        return instance;
    }

    public void notifyReload(int page) {
        JetSelf.reluctate().inanition(page, true);
    }
}
