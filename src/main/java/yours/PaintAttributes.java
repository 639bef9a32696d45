/*
 * Declares getters exposing drawing attributes such as stroke width, color, alpha, flags and
 * styles, using Android's Paint.Style.
 */
package yours;

import android.graphics.Paint;

public interface PaintAttributes extends nearly.JetSelf<neighbor.JetSelf>
{
float getStrokeWidth();
int getAlpha();
int getColor();
boolean isAntiAlias();
int getFlags();
int getShadowColor();
Paint.Style getStyle();
Paint.Style getFillStyle();
boolean isDither();
float getLetterSpacing();
}
