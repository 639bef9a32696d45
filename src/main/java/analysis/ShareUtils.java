/*
 * Static helpers for sharing text and images through the Android chooser. Image sharing starts at
 * shareImageFromUrl, which posts a ShareRunnable to the main looper. That runnable loads the image
 * with Glide into a ShareTarget, which draws the watermark over it with mergeBitmaps (stretched by
 * scaleBitmap) and calls shareBitmap. shareBitmap writes a JPEG file, hides the loading indicator
 * and opens a chooser with a URI to that file; the storage location and URI kind depend on device
 * info and API level. shareText posts a chooser with the title and message joined together.
 */
package analysis;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareUtils {

    /**
     * 分享bitmap
     */
    public static void shareBitmap(Context mContext, Bitmap bitmap,String title) {
        try {
            // A null bitmap, which mergeBitmaps returns when either input is null, only dismisses
            // the loading indicator that ShareRunnable showed.
            if (bitmap == null) {
                department.LoadingHelper.hide();
                return;
            }
            // Devices whose info string contains a fixed marker take their own path. The file is
            // saved under the external storage root, named with the current time, and shared as a
            // file URI without the flags and category added further down.
            if (cultural.DeviceUtils.getDeviceInfo(mContext).contains(newly.StringDecoder.decode("","")))
            {
                String path = Environment.getExternalStorageDirectory().getPath() + newly.StringDecoder.decode("","")
                        + System.currentTimeMillis() + newly.StringDecoder.decode("","");
                controversy.BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
                Uri fileUri = Uri.fromFile(new File(path));
                department.LoadingHelper.hide();
                Intent intent = new Intent(newly.StringDecoder.decode("",""));
                intent.setType(newly.StringDecoder.decode("",""));
                spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                        , newly.StringDecoder.decode("","")+fileUri);
                intent.putExtra(newly.StringDecoder.decode("",""), fileUri);
                mContext.startActivity(Intent.createChooser(intent, title));
                return;
            }



            spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                    , newly.StringDecoder.decode("","") + bitmap);
            Uri fileUri = null;

            // Above API level Q, the JPEG goes into the app's external files directory and is
            // exposed through a FileProvider URI. On Q and below, it goes to a temp path and is
            // shared as a file URI.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String path = "" + mContext.getExternalFilesDir(null) + System.currentTimeMillis() + newly.StringDecoder.decode("","");
                controversy.BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
                fileUri = getFileUri(mContext, new File(path));
            } else {
                String path = late.ImageUtils.createTempFilePath();
                controversy.BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
                fileUri = Uri.fromFile(new File(path));
            }

            // On both paths, the indicator is hidden before the chooser starts.
            department.LoadingHelper.hide();
            Intent intent = new Intent(newly.StringDecoder.decode("",""));
            intent.setType(newly.StringDecoder.decode("",""));

            spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                    , newly.StringDecoder.decode("","")+ fileUri);

            intent.putExtra(newly.StringDecoder.decode("",""), fileUri);
            intent.addCategory(newly.StringDecoder.decode("",""));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity, and the read grant lets the receiving app open a content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(Intent.createChooser(intent, title));

        } catch (Exception e) {

        }

    }

    /**
     * 缩放  Bitmap
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Each axis gets its own factor, target over source, so the aspect ratio is not kept. For
        // example, a 100x50 source scaled to 400x300 gets factors 4.0 and 6.0.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // createBitmap applies this matrix with filtering on, so the result comes out at the
        // requested size, give or take rounding.
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 合并两张Bitmap为一张
     */
    public static Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {

        // If either input is null, the result is null rather than the base image without a
        // watermark.
        if (bitmap1 == null) {
            return null;
        }
        if (bitmap2 == null) {
            return null;
        }

        int width1 = bitmap1.getWidth();
        int height1 = bitmap1.getHeight();
        int width2 = bitmap2.getWidth();
        int height2 = bitmap2.getHeight();

        spiritual.LogUtils.d(newly.StringDecoder.decode("","")
                , newly.StringDecoder.decode("","")+ width1 + newly.StringDecoder.decode("","") + height1 + newly.StringDecoder.decode("","")
                        + width2 + newly.StringDecoder.decode("","")
                + height2);

        // The overlay is stretched to exactly the base size and covers the whole result whatever
        // its own shape. For example, a 200x200 overlay on a 1080x1920 image becomes 1080x1920.
        bitmap2 = ShareUtils.scaleBitmap(bitmap2, width1, height1);  //将水印图片缩放到bitmap1的尺寸
        Bitmap newb = Bitmap.createBitmap(width1, height1, bitmap1.getConfig());  //合成新的组合图片
        Canvas cv = new Canvas(newb);
        // The base is drawn first and the overlay second, both at the origin, so the base shows
        // through the overlay's transparent pixels.
        cv.drawBitmap(bitmap1, new Matrix(), null);
        cv.drawBitmap(bitmap2, new Matrix(), null);

        return newb;
    }

    /**
     * 获得文件Uri
     */
    public static Uri getFileUri(Context mContext, File file) {
        // Returns null for a null or missing file. Otherwise the authority is the package name
        // plus a suffix, which must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        if (file != null && file.exists()) {
            Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + newly.StringDecoder.decode("",""), file);
            // Read access is also granted directly to the package named by the decoded string, on
            // top of the intent flag set in shareBitmap.
            mContext.grantUriPermission(newly.StringDecoder.decode("",""), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return fileUri;
        }
        return null;
    }


    public static void shareText(final Context context, final String message, final String title) {

        // Posting to the main looper lets callers on any thread use this method. The chooser opens
        // on a later pass of the main loop.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(newly.StringDecoder.decode("",""));
                shareIntent.setType(newly.StringDecoder.decode("",""));
                // Title and message go into the text extra separated by a newline, and the title
                // also heads the chooser.
                shareIntent.putExtra(newly.StringDecoder.decode("",""), title + "\n" + message);
                context.startActivity(Intent.createChooser(shareIntent, title));
            }
        });
    }

    public static boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it reports false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void shareImageFromUrl(final Context context, final Bitmap watermark, final String url, final String title) {
        // Posting the runnable makes sure the loading indicator and the Glide request always start
        // on the main thread.
        new Handler(Looper.getMainLooper()).post(new ShareRunnable(context, url,watermark, title));

    }


}
