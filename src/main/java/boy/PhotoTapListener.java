/*
 * Declares a callback for a tap on an ImageView, with the tap's x and y coordinates.
 */
package boy;

import android.widget.ImageView;

/**
 * 控件监听类
 */
public interface PhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
