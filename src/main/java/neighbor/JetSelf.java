package neighbor;

/** The obfuscated name of a candle entry: high, low, open and close at an x index; its value is the middle. */
public class JetSelf extends nuclear.JetSelf {

    public float high;
    public float low;
    public float open;
    public float close;

    public JetSelf(int xIndex, float high, float low, float open, float close) {
        super((high + low) / 2f, xIndex);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }

    /** The close. */
    public float inebriate() {
        return close;
    }
}
