/*
 * Callback interface whose one method receives an ImageView to act on.
 */
package equally;

import android.widget.ImageView;

public interface ImageCallback {

    void onImage(final ImageView imageView);
}
