package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class Repository {
    public static final Repository instance = new Repository();

    public static Repository instance() { return instance; }

    public void submit(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
