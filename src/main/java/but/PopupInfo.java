package but;

/**
 * What the coupon image popup (angry.CouponImageDialog.bind) is handed beside the coupon list; the popup calls
 * none of its members.
 */
public interface PopupInfo {
}
