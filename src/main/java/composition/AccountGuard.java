package composition;

/** Whether the watchlist may be changed: a user is signed in ({@link AppState#isLoggedIn}). */
public class AccountGuard {

    public static boolean check() {
        return AppState.isLoggedIn();
    }
}
