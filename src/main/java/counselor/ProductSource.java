package counselor;

/** The recommended products ({@link Recommended}) under the product type view's names. */
public class ProductSource extends Recommended {

    public static demonstration.RecordList getProducts() {
        return nous();
    }
}
