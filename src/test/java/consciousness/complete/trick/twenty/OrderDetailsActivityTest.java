package consciousness.complete.trick.twenty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reflect.pop.DealRecordResponse;

/** Deal details, opened by the navigator: for a deal closed by force for its loss the deal and both loss rows show; for another deal the loss rows stay hidden. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

    static OrderDetailsActivity open(int dealType) {
        DealRecordResponse.DataBeanX.DataBean deal = new DealRecordResponse.DataBeanX.DataBean();
        deal.dealType = dealType;
        deal.direction = "";
        deal.reportType = "";
        deal.displayName = "XAUUSD";
        deal.execprice = "2010.5";
        deal.execvolume = "0.1";
        deal.commission = "1.2";
        deal.networthForStrongFlat = "-50";
        deal.occupyMarginForStrongFlat = "-80";

        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        highly.JetSelf.openChurchCrack(screen, deal);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup().get();
    }

    @Test
    public void forcedCloseShowsTheDealAndItsLosses() {
        OrderDetailsActivity details = open(64);

        assertEquals("XAUUSD", details.productView.getText().toString());
        assertEquals("2010.5", details.priceView.getText().toString());
        assertEquals("0.1", details.lotView.getText().toString());
        assertEquals(View.VISIBLE, details.forcedAccountLayout.getVisibility());
        assertEquals("-50", details.forcedAccountView.getText().toString());
        assertEquals(View.VISIBLE, details.forcedTotalLayout.getVisibility());
        assertEquals("-80", details.forcedTotalView.getText().toString());
    }

    @Test
    public void otherDealHidesTheForcedCloseRows() {
        OrderDetailsActivity details = open(1);
        assertEquals(View.GONE, details.forcedAccountLayout.getVisibility());
        assertEquals(View.GONE, details.forcedTotalLayout.getVisibility());
    }
}
