package watch.delivery.service.worried;

/** The wallet types ({@link ModestCoffee}) under the name the message list page uses. */
public class WalletInfo extends ModestCoffee {
}
