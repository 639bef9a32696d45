package miss;

/** One row of a product's trade report: its key, price, amount, money, profit and level. */
public class TradeItem {
    public String key;
    public float price;
    public float amount;
    public float money;
    public float profit;
    public float upleve;
}
