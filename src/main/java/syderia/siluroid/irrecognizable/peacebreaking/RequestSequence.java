package syderia.siluroid.irrecognizable.peacebreaking;

/**
 * 请求序列号（{@link PossibilityIdentification#curSeq}）在预警页的名字下。
 */
public class RequestSequence extends PossibilityIdentification {
}
