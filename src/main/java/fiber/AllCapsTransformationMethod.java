/*
 * Upper-cases displayed text with the locale read from the context's configuration when the object
 * is built, returns null for null text and ignores focus changes.
 */
package fiber;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Transformation method that shows text in upper case using the locale of the given context.
 */
public class AllCapsTransformationMethod implements TransformationMethod {

    public Locale locale;


    public AllCapsTransformationMethod(Context context) {
        // Read once, so a later locale change in the configuration does not reach this instance.
        locale = context.getResources().getConfiguration().locale;
   }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source != null ? source.toString().toUpperCase(locale) : null;
   }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
   }
}
