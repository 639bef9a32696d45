/*
 * Adds no work of its own: every call goes on to the inherited CouponAdapter. How a list behaves,
 * including an empty or null one, is decided there.
 */
package hat;

import android.content.Context;

import diversity.outcome.cousin.basically.CouponListResponse;

import java.util.List;

/**
 * 券记录的列表：{@link CouponAdapter} 在券记录页处的名字（setItems / appendItems 即 setCoupons / addCoupons）。
 */
public class HistoryRecordAdapter extends CouponAdapter {

    public HistoryRecordAdapter(Context context, List<CouponListResponse.DataBeanX.DataBean> coupons, String couponType) {
        super(context, coupons, couponType);
    }

    public void setItems(List<CouponListResponse.DataBeanX.DataBean> coupons) {
        setCoupons(coupons);
    }

    public void appendItems(List<CouponListResponse.DataBeanX.DataBean> coupons) {
        addCoupons(coupons);
    }
}
