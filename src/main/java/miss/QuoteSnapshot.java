package miss;

/** The latest quote the K-line screen hands its chart as the last candle. */
public class QuoteSnapshot {

    public String time;
    public float lastPrice;
    public float openPrice;
    public float highPrice;
    public float lowPrice;
    public float range;
    public double changePrice;
}
