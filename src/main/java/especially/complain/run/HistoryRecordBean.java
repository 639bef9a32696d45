package especially.complain.run;

/**
 * 委托历史记录应答（HistoryRecordBean 的名字）：{@link BrokenAward} 本身。
 */
public class HistoryRecordBean extends BrokenAward {
}
