package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class QuotePushManager {
    public static final QuotePushManager instance = new QuotePushManager();

    public static QuotePushManager getInstance() { return instance; }

    public void subscribe(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
