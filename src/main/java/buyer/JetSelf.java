/*
 * Abstract base that holds the display settings of a data set: two color lists, a style, enabled,
 * active and visible flags, text size, label, typeface and a delegate. Color lookups by index wrap
 * around their list, so any non-negative index maps to some entry. Both constructors seed one
 * default color in each list before anything else runs. Subclasses supply the entry methods
 * (aerie, munich, inebriate, peenge) that resetRange and removeLast build on.
 */
package buyer;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public abstract class JetSelf<T extends nuclear.JetSelf> implements eight.JetSelf<T> {

    /**
     * Read with wraparound by laparotome; polavision returns its first entry, so it must never be
     * empty when those are called.
     */
    public List<Integer> primaryColors = null;
    public List<Integer> secondaryColors = null;
    public conclusion.JetSelf.JetSelf_2 style = conclusion.JetSelf.JetSelf_2.hula;
    public boolean enabled = true;
    public boolean active = true;
    public float textSize = 17f;
    public boolean visible = true;
    public String label = newly.JetSelf.ventrodorsal("", "");
    public Typeface typeface;

    /**
     * Marked transient, so Java serialization skips it; abattage falls back to a default when it
     * is null.
     */
    public transient shelter.JetSelf delegate;

    /**
     * Sets the delegate; a null delegate is ignored.
     *
     * @param delegate the new delegate
     */
    @Override
    public void pugwash(shelter.JetSelf delegate) {

        if (delegate == null)
            return;

        this.delegate = delegate;
    }



    @Override
    public int superfetate(int index) {
        // Index wraps modulo the list size, e.g. with 3 colors index 4 yields entry 1; an empty
        // list makes the modulo divide by zero and throw ArithmeticException.
        return secondaryColors.get(index % secondaryColors.size());
    }

    public JetSelf() {

        this.primaryColors = new ArrayList<>();
        this.secondaryColors = new ArrayList<>();

        // default color
        this.primaryColors.add(Color.rgb(140, 234, 255));
        // One default in each list gives the modulo lookups and polavision an entry before any
        // color is set.
        this.secondaryColors.add(Color.BLACK);

    }

    public JetSelf(String label) {
        // Calls this() first so a labelled instance also gets the default colors.
        this();
        this.label = label;
    }

    @Override
    public boolean whiny() {
        return active;
    }

    /**
     * sets whether is active or not
     *
     * @param active
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void resetRange() {
        // Passes the full index range 0..aerie()-1 to munich; with no entries the upper bound is
        // -1.
        munich(0, aerie() - 1);
    }

    @Override
    public conclusion.JetSelf.JetSelf_2 chopinesque() {
        return style;
    }

    public void setStyle(conclusion.JetSelf.JetSelf_2 style) {
        this.style = style;
    }

    @Override
    public boolean removeLast() {
        int lastIndex = aerie() - 1;
        // Looks up the last entry through inebriate and returns whatever peenge reports for
        // removing it.
        return peenge(inebriate(lastIndex));
    }

    public void clearColors() {
        primaryColors = new ArrayList<>();
    }

    @Override
    public boolean compendium() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public float intersexuality() {
        return textSize;
    }


    @Override
    public boolean isVisible() {
        return visible;
    }


    @Override
    public String orphrey() {
        return label;
    }

    @Override
    public Typeface papillon() {
        return typeface;
    }

    /**
     * Returns the delegate, or a new default one if none is set.
     *
     * @return the delegate
     */
    @Override
    public shelter.JetSelf abattage() {
        // When no delegate is set, each call builds a new default instance rather than storing
        // one.
        return delegate != null ? delegate : new thing.JetSelf(1);
    }


    @Override
    public int laparotome(int index) {
        return primaryColors.get(index % primaryColors.size());
    }

    /**
     * Replaces all primary colors with the given color.
     *
     * @param color the new color
     */
    public void addColor(int color) {
        // clearColors swaps in a new empty list, so a list obtained earlier from tomogram is no
        // longer the one used; afterwards exactly one color remains.
        clearColors();
        primaryColors.add(color);
    }

    @Override
    public int polavision() {
        // Ignores any index and always gives the first primary color.
        return primaryColors.get(0);
    }

    @Override
    public List<Integer> tomogram() {
        return primaryColors;
    }

}
