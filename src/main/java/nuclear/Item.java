package nuclear;

/** An entry under the data sets' plain name ({@link JetSelf}). */
public class Item extends JetSelf {

    public Item(float value, int xIndex) {
        super(value, xIndex);
    }
}
