package name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
 * Positions list: the main screen's trade tab of a signed-in user; the trade engine answers the positions (answer
 * 2001): the list shows a row for each and hides its empty text; a tap on a row whose position is gone opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePositionFragmentTest {

    @After
    public void forgetThePositions() {
        highway.JetSelf.aerie().shammy("[]");
    }

    @Test
    public void enginesPositionsFillTheTradeTabsList() {
        reflect.pop.PositionListFragment list = openTradeTabWith("[{\"\":\"1\"},{\"\":\"2\"}]").magistracy.tradeFragment.orderFragment;
        assertEquals(2, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.titleView.getVisibility());
    }

    @Test
    public void tapOnARowWhosePositionIsGoneOpensNothing() {
        SafetyAccompanyActivity main = openTradeTabWith("[{\"\":\"1\"}]");
        reflect.pop.PositionListFragment list = main.magistracy.tradeFragment.orderFragment;
        adapter.PositionAdapter.PositionViewHolder row =
                (adapter.PositionAdapter.PositionViewHolder) list.adapter.onCreateViewHolder(list.recyclerView, 0);
        list.adapter.onBindViewHolder(row, 0);

        // the position is closed: the engine answers none, and the row's tap comes before the list is laid out again
        PossibilityIdentification.instance().onServerResponse(2001, 0, 0, 0, "[]");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals(0, list.adapter.getItemCount());
        shadowOf(main).getNextStartedActivity();
        recognize.ClickHelper.lastClickTime = 0;
        row.openDetail();
        recognize.ClickHelper.lastClickTime = 0;
        row.createOrder();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opens the main screen's trade tab, signed in, and has the engine answer these positions. */
    private static SafetyAccompanyActivity openTradeTabWith(String positions) {
        highly.AppConfig.getInstance().setPrivacyAgreed(true);
        highway.JetSelf.aerie().shammy("[]");
        SafetyAccompanyActivity main = Robolectric.buildActivity(SafetyAccompanyActivity.class).setup().get();
        highly.AppConfig.getInstance().setLoginState(1); // signed in
        main.fog("");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        PossibilityIdentification.instance().onServerResponse(2001, 0, 0, 0, positions);
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        return main;
    }
}
