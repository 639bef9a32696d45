package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class RequestManager {
    public static final RequestManager instance = new RequestManager();

    public static RequestManager getInstance() { return instance; }

    public int sendRequest(int type, String json) { return JetSelf.reluctate().fluvioglacial(type, json); }
}
