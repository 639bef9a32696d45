package especially.complain.run;

/**
 * 委托历史记录应答（CommissionHistoryBean 的名字）：{@link BrokenAward} 本身。
 */
public class CommissionHistoryBean extends BrokenAward {
}
