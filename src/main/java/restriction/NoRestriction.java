/*
 * A Restriction whose minimum and maximum width and height all return 0; the meaning of 0 is left
 * to the code that reads these limits.
 */
package restriction;

import principle.Restriction;

public final class NoRestriction extends Restriction {

    @Override
    public int maxHeight() {
        return 0;
    }

    @Override
    public int maxWidth() {
        return 0;
    }

    @Override
    public int minWidth() {
        return 0;
    }

    @Override
    public int minHeight() {
        return 0;
    }
}
