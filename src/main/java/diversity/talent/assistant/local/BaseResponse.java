package diversity.talent.assistant.local;

/**
 * 接口应答的基类：{@link WorriedUse} 的另一个名字（code、msg）。
 */
public class BaseResponse extends WorriedUse {
}
