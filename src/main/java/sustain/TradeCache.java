package sustain;

/**
 * 交易核心 {@link JetSelf} 在下单页的名字下（getInstance 给出共用的那一个）。
 */
public class TradeCache extends JetSelf {
}
