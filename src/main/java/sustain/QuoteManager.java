package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class QuoteManager {
    public static final QuoteManager instance = new QuoteManager();

    public static QuoteManager getInstance() { return instance; }

    public void update(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
