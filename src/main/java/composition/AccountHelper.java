/*
 * Reports whether the shared user session has a signed-in user.
 */
package composition;

import highly.UserSession;

/**
 * 登录状态。
 */
public class AccountHelper {

    public static boolean isSignedIn() {
        return UserSession.getInstance().isLoggedIn();
    }
}
