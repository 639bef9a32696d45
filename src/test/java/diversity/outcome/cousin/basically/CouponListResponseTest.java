package diversity.outcome.cousin.basically;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** A coupon limited to some payment gateways is usable on those gateways alone. */
public class CouponListResponseTest {

    @Test
    public void couponLimitedToGatewaysIsUsableOnThoseAlone() {
        CouponListResponse.DataBeanX.DataBean coupon = new Gson().fromJson(
                "{\"couponId\":5,\"limitedPaymentGatewayId\":{\"10\":\"Card\",\"21\":\"Wallet\"}}",
                CouponListResponse.DataBeanX.DataBean.class);

        assertTrue(coupon.canUseOn(10));
        assertTrue(coupon.canUseOn(21));
        assertFalse(coupon.canUseOn(1));
        assertFalse(coupon.canUseOn(2));
    }
}
