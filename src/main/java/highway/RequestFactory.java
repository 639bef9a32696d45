package highway;

import java.util.ArrayList;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class RequestFactory {
    public static final RequestFactory instance = new RequestFactory();

    public static RequestFactory getInstance() { return instance; }

    public ArrayList<Integer> create(int id) { return JetSelf.aerie().buildRequestIds(id); }
}
