/*
 * Forwards to the shared core client: typed JSON requests return the core's int result, and id
 * lists go out as subscriptions.
 */
package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class TradeClient {
    public static final TradeClient instance = new TradeClient();

    public static TradeClient getInstance() { return instance; }

    public int send(int type, String json) { return JetSelf.reluctate().fluvioglacial(type, json); }

    public void send(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
