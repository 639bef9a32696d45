package nuclear;

/** An entry under the grid data's plain name ({@link JetSelf}). */
public class ItemData extends JetSelf {

    public ItemData(float value, int xIndex) {
        super(value, xIndex);
    }
}
