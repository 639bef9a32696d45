package achievement;

import android.graphics.drawable.Drawable;

/** A data set drawn with a filled area: the fill's alpha (size), colour, line width (radius), on/off and drawable. */
public interface Selectable<T extends nuclear.JetSelf> extends eight.JetSelf<T> {

    int getSize();

    int getColor();

    float getRadius();

    boolean isSelected();

    Drawable getDrawable();
}
