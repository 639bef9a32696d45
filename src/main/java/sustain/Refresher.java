package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class Refresher {
    public static final Refresher instance = new Refresher();

    public static Refresher instance() { return instance; }

    public void refresh(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
