package demonstration;

/**
 * A coupon popup: its coupons are a {@link RecordList}, the popup's own fields (image and the like) its header,
 * read as attrs or adInfo.
 */
public class CouponAd extends RecordList {
    public father.JetSelf attrs = header;
    public father.JetSelf adInfo = header;

    public int getCouponCount() {
        return size();
    }

    /** 1: one coupon, 2: several. */
    public int getCouponType() {
        return size() > 1 ? 2 : size();
    }

    public father.JetSelf getCoupon(int index) {
        return get(index);
    }
}
