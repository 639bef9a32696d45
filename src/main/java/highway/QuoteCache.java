package highway;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.List;

/** The product/quote repository under this name: highway.JetSelf (highway.ItemRepository). */
public class QuoteCache {
    public ConcurrentHashMap<String, father.JetSelf> quoteMap;
    public static final QuoteCache instance = new QuoteCache();

    public static QuoteCache getInstance() { instance.quoteMap = JetSelf.aerie().allItems; return instance; }

    public ArrayList<Integer> getCodes(String type) { return JetSelf.aerie().buildGroupRequestIds(type); }
    public boolean hasData(String key) { return JetSelf.aerie().getFlag(key); }
    public father.JetSelf getQuote(int id) { return JetSelf.aerie().getItemById(id); }
    public father.JetSelf getStockInfo(int id) { return JetSelf.aerie().getItemById(id); }
    /** The product's open orders (a copy of the owned positions' summary). */
    public demonstration.OrderBook getOrderBook(int id) { demonstration.OrderBook book = new demonstration.OrderBook(); book.copyFrom(JetSelf.aerie().counterboy(id)); return book; }
    /** The name a news tab page reports when it is viewed. */
    public String getPageName(int index) { return newly.StringDecoder.decode("", "") + index; }
}
