/*
 * Passes typed JSON requests to the shared core client and returns its int result, and sends id
 * lists as quote subscriptions.
 */
package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class Trading {
    public static final Trading instance = new Trading();

    public static Trading getInstance() { return instance; }

    public int sendRequest(int type, String json) { return JetSelf.reluctate().fluvioglacial(type, json); }

    public void subscribeQuote(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
