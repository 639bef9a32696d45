package highway;

import java.util.ArrayList;

/** The product/quote repository (highway.JetSelf) under the names the market order form uses; account is the signed-in profile. */
public class Market {
    public father.JetSelf account;
    public static final Market instance = new Market();

    public static Market getInstance() { instance.account = JetSelf.aerie().profile; return instance; }

    public father.JetSelf getQuote(int id) { return JetSelf.aerie().getItemById(id); }

    public String getSymbolName(father.JetSelf item) { return JetSelf.aerie().nameOf(item); }

    public String getPriceTag(father.JetSelf item) { return JetSelf.aerie().displayName(item); }

    public ArrayList<Integer> getSubscription(int id) { return JetSelf.aerie().buildRequestIds(id); }
}
