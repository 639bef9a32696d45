/*
 * Receives the Bitmap that Glide loads for a ShareRunnable and shares it with the runnable's
 * watermark drawn on top, using the runnable's context and title.
 */
package analysis;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ShareTarget extends SimpleTarget<Bitmap> {
    /**
     * Supplies the context, watermark and title, which are read only once the image arrives.
     */
    public final ShareRunnable runnable;

    public ShareTarget(ShareRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Called when an image has been successfully loaded.
     *
     * @param resource   the loaded {@link Bitmap}
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                , newly.StringDecoder.decode("","")+ ShareUtils.isMainThread());
        // A null resource ends the callback without sharing. A null watermark makes mergeBitmaps
        // return null, and shareBitmap then only hides the loading indicator. Exceptions are
        // logged so the callback does not throw.
        if (resource != null) {
            try {
                ShareUtils.shareBitmap(runnable.context, ShareUtils.mergeBitmaps(resource,runnable.watermark), runnable.title);
            } catch (Exception e) {
                spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                        , newly.StringDecoder.decode("","")+ e.getMessage());

            }
        }
    }

}
