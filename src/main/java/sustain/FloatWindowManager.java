package sustain;

import java.util.List;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class FloatWindowManager {
    public static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() { return instance; }

    public void update(List<Integer> ids) { JetSelf.reluctate().papillon(ids); }
}
