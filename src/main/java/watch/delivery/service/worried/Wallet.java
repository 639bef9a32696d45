package watch.delivery.service.worried;

/**
 * 钱包类型 {@link ModestCoffee} 在账户资产栏处的名字（Wallet.WalletType）。
 */
public class Wallet extends ModestCoffee {
}
