/*
 * Declares a single callback that receives a RectF rectangle.
 */
package interesting;

import android.graphics.RectF;

public interface JetSelf {
    void ventrodorsal(RectF rectF);
}
