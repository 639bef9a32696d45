package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class PositionManager {
    public static final PositionManager instance = new PositionManager();

    public static PositionManager getInstance() { return instance; }

    public demonstration.RecordList getPositions(int type, int status) { return JetSelf.aerie().filterOwned(type, status); }
}
