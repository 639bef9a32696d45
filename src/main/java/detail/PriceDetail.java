package detail;

/** One price level of a product's report: its label, price and amount, and its change from the first (base) price. */
public class PriceDetail {
    public String label;
    public float price;
    public float amount;
    public float change;
    public float changeRate;
}
