package diversity.outcome.cousin.basically;

/**
 * 等级券列表的应答：{@link CouponListBean} 在等级券页处的名字。
 */
public class GradeCouponResponse extends CouponListBean {
}
