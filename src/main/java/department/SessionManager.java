package department;

/**
 * The second app's session: once a login succeeds, the screens that led to it (the login screen)
 * are closed, so the main screen is what remains.
 */
public class SessionManager {
    public static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public void onLogin() {
        util.ActivityStack.getInstance().finishAllExcept("NHJYIndexActivity");
    }
}
