package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class TradeService {
    public static final TradeService instance = new TradeService();

    public static TradeService getInstance() { return instance; }

    public void request(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }

    public int cancelOrder(int orderId, int seq) { return JetSelf.reluctate().cancelOrder(orderId, seq); }

    public int cancel(int orderId, int seq) { return cancelOrder(orderId, seq); }

    /** After a cancel went through: asks again for the orders of these ids. */
    public void cancelDone(List<Integer> ids) { request(ids); }
}
