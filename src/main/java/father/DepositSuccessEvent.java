package father;

/**
 * 充值成功事件：结果页查到订单成功时发出，订阅方据此刷新资产。
 */
public class DepositSuccessEvent {
}
