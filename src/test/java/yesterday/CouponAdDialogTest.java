package yesterday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Coupon popup with two coupons: the list of coupons shows, sized for several, instead of the single coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponAdDialogTest {

    @Test
    public void twoCouponsShowTheirList() {
        Activity screen = Robolectric.buildActivity(consciousness.seed.border.AboutUsActivity.class).setup().get();
        demonstration.CouponAd coupons = new demonstration.CouponAd();
        coupons.add(new father.JetSelf());
        coupons.add(new father.JetSelf());

        CouponAdDialog dialog = new CouponAdDialog(screen);
        dialog.bindData(coupons, null);
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.layoutView2.getVisibility());
        assertEquals(View.GONE, dialog.layoutView1.getVisibility());
        assertFalse(dialog.btnView1.isShown()); // the single coupon's button hides with it
        assertEquals(2, dialog.couponRecyclerView.getAdapter().getItemCount());
        assertEquals((int) (screen.getResources().getDisplayMetrics().density * 160), dialog.couponRecyclerView.getLayoutParams().height);
    }
}
