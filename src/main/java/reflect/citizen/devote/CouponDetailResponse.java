package reflect.citizen.devote;

/**
 * 优惠券详情的应答：{@link CouponResponse} 在优惠券详情页处的名字。
 */
public class CouponDetailResponse extends CouponResponse {
}
