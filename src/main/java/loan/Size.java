package loan;

/** The legend's name for {@link Dimension}. */
public class Size extends Dimension {

    public Size(float width, float height) {
        super(width, height);
    }
}
