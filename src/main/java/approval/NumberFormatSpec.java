/*
 * Holds number-format settings. load fills six fields from a JetSelf object and derives two others
 * from them; the remaining fields keep their defaults unless set directly.
 */
package approval;

public class NumberFormatSpec {

    public int exponent;
    public String unit = "";
    public String tag;
    public double maxScale = 0;
    public double minScale = 0;
    public String title = "";
    public int maxExponent;
    public int minExponent;
    public String symbol = "";
    public String value = "";
    public String formatted = "";
    public String prefix = "";
    public String suffix = "";
    public String text = "";
    public String lowValue = "";
    public String rawLow = "";
    public String rawHigh = "";
    public String ratio = "";
    public String note = "";
    public String id = "";

    /**
     * Loads field values from the given object.
     */
    public void load(father.JetSelf json) {
        this.rawLow = json.getString(newly.StringDecoder.decode("",""));
        this.rawHigh = json.getString(newly.StringDecoder.decode("",""));

        this.minExponent = json.getInt(newly.StringDecoder.decode("",""));
        this.maxExponent = json.getInt(newly.StringDecoder.decode("",""));
        // value and formatted both start as copies of rawLow; rawHigh is stored but not copied
        // anywhere here.
        this.value = rawLow;
        this.formatted = rawLow;

        // Scales are powers of ten from two integer settings. For example, 2 gives minScale 0.01
        // and 3 gives maxScale 1000.
        this.minScale = Math.pow(10, -json.getInt(newly.StringDecoder.decode("","")));
        this.maxScale = Math.pow(10, json.getInt(newly.StringDecoder.decode("","")));
    }
}
