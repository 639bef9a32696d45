package diversity.outcome.cousin.basically;

/**
 * 优惠券列表的应答：{@link CouponListResponse} 在券记录列表处的名字。
 */
public class CouponResponse extends CouponListResponse {
}
