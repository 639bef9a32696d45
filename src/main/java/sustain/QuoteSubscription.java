package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class QuoteSubscription {
    public static final QuoteSubscription instance = new QuoteSubscription();

    public static QuoteSubscription getInstance() { return instance; }

    public void subscribe(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
