package sustain;

/**
 * 交易核心 {@link JetSelf} 在计价的名字下（getInstance 给出共用的那一个，getConfig 给出商品的阶梯计费表）。
 */
public class ConfigStore extends JetSelf {
}
