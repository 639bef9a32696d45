package production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import encourage.narrow.film.MainTopTabBar;

import especially.barrel.knock.SafetyAccompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The news tab of the main screen: its title bar shows the news and calendar tabs, and a tap switches the page. */
@RunWith(RobolectricTestRunner.class)
public class NewsPageTest {

    @Test
    public void titleBarTabsShowAndSwitchThePage() {
        highly.AppConfig.getInstance().setPrivacyAgreed(true);
        SafetyAccompanyActivity main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup().get();
        main.tergiversate(0, 0, 0);
        ShadowLooper.idleMainLooper();
        JetSelf news = main.papillon;
        MainTopTabBar tabs = news.nous.helix;
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.VISIBLE, tabs.leftTab.getVisibility());
        assertEquals(View.VISIBLE, tabs.rightTab.getVisibility());
        assertEquals(View.GONE, tabs.middleTab.getVisibility());
        assertTrue(tabs.leftTab.isSelected());

        recognize.ClickHelper.lastClickTime = 0;
        tabs.rightTab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.rightTab.isSelected());
        assertFalse(tabs.leftTab.isSelected());
        assertTrue(news.elaboration.isVisible());
        assertTrue(news.biform == news.elaboration);

        recognize.ClickHelper.lastClickTime = 0;
        tabs.leftTab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.leftTab.isSelected());
        assertTrue(news.biedermeier.isVisible());
        assertFalse(news.elaboration.isVisible());
    }
}
