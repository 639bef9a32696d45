package reflect.pop.mental;

/**
 * 账单返回模型（奖金明细页读的）：{@link BillResponse} 在该页与其列表里的名字。
 */
public class BoardPaint extends BillResponse {
}
