package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class Connection {
    public static final Connection instance = new Connection();

    public static Connection getInstance() { return instance; }

    public void send(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
