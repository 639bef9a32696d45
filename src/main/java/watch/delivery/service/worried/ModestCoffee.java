/*
 * Only holds the WalletType enum, in which NONE means no wallet is set.
 */
package watch.delivery.service.worried;

/**
 * 钱包类型：未指定、普通钱包、UT 钱包（充值、提款、划转按它分路）。
 */
public class ModestCoffee {

    public enum WalletType {
        NONE, NORMAL, UT
    }
}
