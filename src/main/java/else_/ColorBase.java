/*
 * Holds a settable display color for an entry list, starting at RGB 255, 187, 115, and returns it
 * through the color provider interface.
 */
package else_;

import android.graphics.Color;

import java.util.List;

public abstract class ColorBase<T extends nuclear.DataEntry> extends lady.EntryList<T>  implements reservation.ColorProvider<T> {

    public int color = Color.rgb(255, 187, 115);

    public ColorBase(List<T> charset, String label) {
        super(charset, label);
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
