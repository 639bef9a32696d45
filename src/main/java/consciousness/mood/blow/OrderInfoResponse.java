package consciousness.mood.blow;

/**
 * 充值订单信息的应答：{@link PayOrderResponse} 在充币页处的名字。
 */
public class OrderInfoResponse extends PayOrderResponse {
}
