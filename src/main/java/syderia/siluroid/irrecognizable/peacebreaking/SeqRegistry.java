package syderia.siluroid.irrecognizable.peacebreaking;

/**
 * 请求序列号（{@link PossibilityIdentification#curSeq}）在持仓列表撤单处的名字下。
 */
public class SeqRegistry extends PossibilityIdentification {
}
