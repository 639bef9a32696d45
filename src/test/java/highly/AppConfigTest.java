package highly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppConfigTest {

    static AppConfig started() {
        AppConfig config = new AppConfig();
        config.init(RuntimeEnvironment.getApplication());
        return config;
    }

    @Test
    public void privacyAgreementAndSessionAreKeptForTheNextStart() {
        AppConfig first = started();
        assertFalse(first.isPrivacyAgreed());
        first.setPrivacyAgreed(true);
        first.putString("token", "t1");

        AppConfig next = started();
        assertTrue(next.isPrivacyAgreed());
        assertEquals("t1", next.token);
    }

    @Test
    public void recentSymbolsKeepTheLatestFirstOnce() {
        AppConfig config = started();
        config.addRecentSymbol(5);
        config.addRecentSymbol(7);
        config.addRecentSymbol(5);
        assertEquals("5,7", config.getConfig("recent_symbols"));
        config.saveLot(5, "0.10");
        assertEquals("0.10", config.getDefaultLot(5, "0.01"));
        assertEquals("0.01", config.getDefaultLot(7, "0.01"));
    }

    @Test
    public void aSignedInAccountComesFirstInTheDeviceListOnce() {
        AppConfig config = started();
        config.saveLogin("a1", "p");
        config.saveLogin("b2", "p");
        config.saveLogin("a1", "q");
        assertEquals(java.util.Arrays.asList("a1", "b2"), started().getAccounts());
        assertEquals("a1", started().account);
    }
}
