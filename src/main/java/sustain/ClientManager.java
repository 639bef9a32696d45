package sustain;

/** The core client's session and files under this name: sign-out closes the session, clearFiles empties the cache. */
public class ClientManager {
    public static final ClientManager instance = new ClientManager();

    public static ClientManager getInstance() { return instance; }

    public void clearFiles() { DataManager.getInstance().clearCache(); }

    public void signOut(boolean clear) { JetSelf.reluctate().intersexuality(clear); }
}
