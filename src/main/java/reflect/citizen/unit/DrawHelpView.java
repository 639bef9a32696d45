/*
 * A plain View whose two-argument constructor reads the drawBackground attribute from the XML
 * attributes and sets that drawable as the background, while the one-argument constructor leaves
 * the background alone.
 */
package reflect.citizen.unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import hyh.ph.bn.R;

public class DrawHelpView extends View {
    public DrawHelpView(Context context) {
        super(context);
    }

    public final void initBackground(AttributeSet attrs) {
        TypedArray attrArray = getContext().obtainStyledAttributes(attrs, R.styleable.DrawHelpView);
        // getDrawable returns null when the attribute is absent, so setBackground then clears any
        // background.
        Drawable drawable = attrArray.getDrawable(R.styleable.DrawHelpView_drawBackground);
        setBackground(drawable);
    }

    public DrawHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(attrs);
    }

}
