/*
 * Builds the main activity with privacy agreed and a signed-in state, then turns its trade pager
 * to page 1. It feeds the trade engine a 4001 response carrying two objects. It checks that the
 * pending page's adapter goes from 0 to 2 rows and that its list is visible. The same "[]" call
 * runs at the start and in the @After hook, so each run begins and ends with it.
 */
package okay;

import static org.junit.Assert.assertEquals;

import android.view.View;

import especially.barrel.knock.SafetyAccompanyActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

/**
 * Pending orders: the main screen's trade tab of a signed-in user, turned to its pending-order page; the trade
 * engine answers the pending orders (answer 4001): the page shows a row for each.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPendingFragmentTest {

    @After
    public void forgetTheOrders() {
        highway.JetSelf.aerie().grenadier("[]");
    }

    @Test
    public void enginesPendingOrdersFillThePendingPage() {
        highly.AppConfig.getInstance().setPrivacyAgreed(true);
        highway.JetSelf.aerie().grenadier("[]");
        SafetyAccompanyActivity main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup().get();
        highly.AppConfig.getInstance().setLoginState(1); // signed in
        main.fog("");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        // The 200 ms idle after switching pages lets the page change finish before the fragment is
        // read.
        main.magistracy.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        OrderPendingFragment page = main.magistracy.demoFragment;
        // Checking zero first shows that the two rows below come from the 4001 response and not
        // from startup.
        assertEquals(0, page.adapter.getItemCount());

        PossibilityIdentification.instance().onServerResponse(4001, 0, 0, 0, "[{\"\":\"1\"},{\"\":\"2\"}]");
        // The short idle lets the response's main-thread work reach the adapter.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals(2, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.recyclerView.getVisibility());
    }
}
