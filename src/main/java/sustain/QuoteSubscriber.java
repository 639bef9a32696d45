package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class QuoteSubscriber {
    public static final QuoteSubscriber instance = new QuoteSubscriber();

    public static QuoteSubscriber getInstance() { return instance; }

    public void subscribe(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
