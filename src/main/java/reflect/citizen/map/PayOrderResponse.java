package reflect.citizen.map;

/**
 * 下单充值的应答：{@link PaymentResult}（支付所需的加密单据等）在充值页处的名字。
 */
public class PayOrderResponse extends PaymentResult {
}
