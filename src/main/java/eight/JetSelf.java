package eight;

import android.graphics.Typeface;

import java.util.List;

/**
 * The renderers' obfuscated name for a data set: its entries, range, colours, label, text style, axis side and
 * value formatter.
 */
public interface JetSelf<T extends nuclear.JetSelf> {

    /** Computes the min and max over the entries from start to end. */
    void munich(int start, int end);

    /** Number of entries. */
    int aerie();

    /** The entries at the x index. */
    List<T> shammy(int xIndex);

    /** The entry at the index. */
    T inebriate(int index);

    /** Removes the entry. */
    boolean peenge(T entry);

    boolean removeLast();

    /** The values at the x index. */
    float[] elaboration(int xIndex);

    void pugwash(shelter.JetSelf formatter);

    shelter.JetSelf abattage();

    /** Value text colour at the index. */
    int superfetate(int index);

    /** Whether highlighting is enabled. */
    boolean whiny();

    conclusion.JetSelf.JetSelf_2 chopinesque();

    /** Whether values are drawn. */
    boolean compendium();

    /** Value text size. */
    float intersexuality();

    boolean isVisible();

    /** The label. */
    String orphrey();

    /** Value typeface. */
    Typeface papillon();

    /** Colour at the index. */
    int laparotome(int index);

    /** The first colour. */
    int polavision();

    /** All colours. */
    List<Integer> tomogram();
}
