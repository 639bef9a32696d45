package department;

/** The price format ({@link PriceFormat}) under the K-line views' obfuscated name: hula formats a price. */
public class WishMoral extends PriceFormat {

    public WishMoral(int period, int precision) {
        super(period, precision);
    }

    public String hula(double value) {
        return format(value);
    }
}
