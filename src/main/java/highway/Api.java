package highway;

import java.util.ArrayList;
import java.util.List;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class Api {
    public static final Api instance = new Api();

    public static Api instance() { return instance; }

    public ArrayList<Integer> buildRequest(List<Integer> ids) { return JetSelf.aerie().buildRequestIdsWith(ids); }
    public demonstration.RecordList search(String text) { return JetSelf.aerie().search(text); }
}
