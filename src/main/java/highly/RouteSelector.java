package highly;

/** Keeps the index of the working address of a route list (highly.ChairHand's store), as highly.SilentGate does. */
public class RouteSelector {

    public static final RouteSelector instance = new RouteSelector();

    public static RouteSelector getInstance() {
        return instance;
    }

    public void saveRouteIndex(String key, int index) {
        ChairHand.laparotome().hematoma(key, index);
    }
}
