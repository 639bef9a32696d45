package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class RequestSender {
    public static final RequestSender instance = new RequestSender();

    public static RequestSender getInstance() { return instance; }

    public int send(int type, String json) { return JetSelf.reluctate().fluvioglacial(type, json); }
}
