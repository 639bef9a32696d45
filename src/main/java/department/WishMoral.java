package department;

/** The price format ({@link PriceFormat}) under the K-line views' obfuscated name: hula formats a price. */
public class WishMoral extends PriceFormat {

    /** The second number it was made with (the price decimals). */
    public int munich;

    public WishMoral(int period, int precision) {
        super(period, precision);
        munich = precision;
    }

    public String hula(double value) {
        return format(value);
    }
}
