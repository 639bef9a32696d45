package way;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import highly.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The login check answers from the session without writing its token to the log. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void loginCheckKeepsTheTokenOutOfTheLog() {
        UserSession.getInstance().userId = "7";
        UserSession.getInstance().token = "session-token-42";
        try {
            assertTrue(TimeUtil.isLoggedIn());
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                assertFalse(String.valueOf(item.msg).contains("session-token-42"));
            }
        } finally {
            UserSession.getInstance().userId = "";
            UserSession.getInstance().token = "";
        }
    }
}
