package highway;

import java.util.ArrayList;
import java.util.List;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class WindowState {
    public static final WindowState instance = new WindowState();

    public static WindowState getInstance() { return instance; }

    public ArrayList<Integer> getState() { return JetSelf.aerie().buildRequestIds(0); }
}
