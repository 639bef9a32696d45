package composition;

/** Whether a user is signed in ({@link AppState#isLoggedIn}) under the names the deposit and position screens use. */
public class Session extends AppState {

    public static boolean isLogin() {
        return isLoggedIn();
    }
}
