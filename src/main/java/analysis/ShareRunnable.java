/*
 * Runs on the main thread to start sharing a remote image. It shows a loading indicator, logs
 * whether it is on the main thread, and asks Glide to load the URL as a Bitmap into a ShareTarget
 * that holds this runnable's context, watermark and title.
 */
package analysis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

public class ShareRunnable implements Runnable {
    public final Context context;
    public final String url;
    public final Bitmap watermark;
    public final String title;

    public ShareRunnable(Context context, String url,Bitmap watermark, String title) {
        this.context = context;
        this.url = url;
        this.watermark = watermark;
        this.title = title;
    }

    @Override
    public void run() {
        // The context is cast to Activity here, so callers must pass an Activity.
        department.LoadingHelper.show((Activity) context);
        spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                , newly.StringDecoder.decode("","")+ ShareUtils.isMainThread());
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ShareTarget(this));
    }



}
