/*
 * Static helpers that turn picked or captured images into paths, URIs, bitmaps and size-limited
 * JPEG files. compressImageAsync resolves a content URI to a path with getPathFromUri, hands it to
 * ImageCompressor and reports through a callback; processImage adapts that callback to
 * church.JetSelf. compressToFile decodes through decodeBitmap, which limits the size to the
 * screen, re-encodes as JPEG at falling quality, and writes the result to a path from
 * createTempFilePath under getExternalDirPath. createImageUri and the intent builders pick a
 * destination URI suited to the Android version, and resolveImagePath reads a path back from
 * result intents.
 */
package late;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.FileProvider;

import idea.CompressListener;
import idea.ImageCompressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ImageUtils {
    public static final String TAG = newly.StringDecoder.decode("", "");

    /**
     * Failure is reported synchronously, with a null error, when the URI yields no path and before
     * any compression starts; otherwise the outcome comes through the CompressListener.
     */
    public static void compressImageAsync(final Context context, final Uri source,
                                          final church.ImageCompressCallback callback) {
        ArrayList<String> files = new ArrayList<>();
        String path = getPathFromUri(context, source);
        if (path == null || path.isEmpty()) {
            callback.onFailed(null, source);
            return;
        }
        files.add(path);

        ImageCompressor.with(context)
                .load(files)
                .ignoreBy(100)
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        callback.onCompressed(Uri.fromFile(file));
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e, source);
                    }
                })
                .launch();
    }

    /** Compresses one picture (compressImageAsync) for a caller that takes any image callback. */
    public static void processImage(Context context, Uri source, final church.JetSelf callback) {
        compressImageAsync(context, source, new church.ImageCompressCallback() {
            @Override
            public void onCompressed(Uri uri) {
                callback.onCompressed(uri);
            }

            @Override
            public void onFailed(Throwable error, Uri uri) {
                callback.onFailed(error, uri);
            }
        });
    }

    /**
     * The path is the external dir, a decoded prefix, the current time in milliseconds and a
     * decoded suffix, so two calls in the same millisecond give the same path; with no external
     * dir, the path has no directory part.
     */
    public static final String createTempFilePath() {
        return getExternalDirPath() + newly.StringDecoder.decode("", "") + System.currentTimeMillis() + newly.StringDecoder.decode("", "");
    }

    public static final boolean fileExists(String path) {
        // Null or empty paths count as missing without touching the filesystem.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public static final Intent createImagesContentIntent() {
        return new Intent(newly.StringDecoder.decode("", ""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    public static Intent createIntentWithUri(Uri uri) {
        Intent intent = new Intent(newly.StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(newly.StringDecoder.decode("", ""), uri);
        return intent;
    }

    public static Intent createIntentForPath(Context context, String fileName) {
        Intent intent = new Intent(newly.StringDecoder.decode("", ""));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // createImageUri returns null for a null context, in which case this extra is null.
        intent.putExtra(newly.StringDecoder.decode("", ""), createImageUri(context, fileName));
        return intent;
    }

    public static Uri createImageUri(Context context, final String path) {
        if (context == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ContentValues values = new ContentValues();
            values.put(newly.StringDecoder.decode("", ""), "" + System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
            }
            values.put(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", ""));
            return context.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            );
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                context,
                context.getPackageName() + newly.StringDecoder.decode("", ""),
                new File(path)
            );
        }
        return Uri.fromFile(new File(path));
    }

    public static Bitmap decodeFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving memory at the cost
        // of alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Prefers the path behind cameraResult's data URI and returns it at once if that file exists.
     * Otherwise pickResult's URI extra supplies the path, but only when its scheme starts with the
     * decoded prefix; a missing file there is logged, not rejected. If neither source replaces it,
     * a camera path whose file does not exist is still returned.
     */
    public static final String resolveImagePath(Context context, Intent pickResult, Intent cameraResult) {
        String path = null;
        try {
            if (cameraResult != null) {
                Uri data = cameraResult.getData();
                if (data != null) {
                    path = somewhat.UriPaths.getPath(context, data);
                }
                if (ImageUtils.fileExists(path)) {
                    return path;
                }
                Log.w(TAG, String.format(newly.StringDecoder.decode("", ""), cameraResult, cameraResult.getExtras()));
            }
            if (pickResult != null) {
                Uri uri = pickResult.getParcelableExtra(newly.StringDecoder.decode("", ""));
                if (uri != null) {
                    String scheme = uri.getScheme();
                    if (scheme != null && scheme.startsWith(newly.StringDecoder.decode("", ""))) {
                        path = uri.getPath();
                    }
                }
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (!file.exists() || !file.isFile()) {
                        Log.w(TAG, String.format(newly.StringDecoder.decode("", ""), path));
                    }
                }
            }
        } finally {
            // Runs on every exit, including the early return, logging both intents and the chosen
            // path.
            Log.d(TAG, newly.StringDecoder.decode("", "") + pickResult + newly.StringDecoder.decode("", "") + cameraResult +
                newly.StringDecoder.decode("", "") + path);
        }
        return path;
    }

    public static Bitmap decodeBitmap(Context context, Uri uri) {
        Bitmap resizeBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream is1 = null;
        InputStream is2 = null;
        try {
            // Two streams are opened because the bounds-only pass consumes the first one.
            is1 = context.getContentResolver().openInputStream(uri);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is1, null, options);

            DisplayMetrics display = context.getResources().getDisplayMetrics();
            int height = display.heightPixels;
            int width = display.widthPixels;

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // Downsample so the decoded bitmap is not larger than the screen
            int sample = Math.max((int) Math.ceil(imageHeight / (float) height),
                (int) Math.ceil(imageWidth / (float) width));

            // Example: a 4000x3000 image on a 2400x1080 screen gives max(ceil(1.67), ceil(2.78)) =
            // max(2, 3) = 3; a sample of 1 or less keeps the default full-size decode.
            if (sample > 1) {
                options.inSampleSize = sample;
            }
            // This must be reset, or the second pass would again return only bounds and no bitmap.
            options.inJustDecodeBounds = false;

            is2 = context.getContentResolver().openInputStream(uri);
            resizeBitmap = BitmapFactory.decodeStream(is2, null, options);
        } catch (Exception ignored) {
        } finally {
            try {
                if (is1 != null) {
                    is1.close();
                }
                if (is2 != null) {
                    is2.close();
                }
            } catch (IOException ignored) {
            }
        }

        // Any exception, such as an unopenable URI or a decode failure, leaves this null, which
        // compressToFile treats as failure.
        return resizeBitmap;
    }

    public static File toFile(Context context, Uri uri) {
        return compressToFile(context, uri);
    }

    /**
     * Synchronized on the class, so concurrent calls run one at a time. Returns null only when
     * decoding fails; the File is returned even if writing it failed.
     */
    public synchronized static File compressToFile(final Context context, final Uri uri) {
        Bitmap bitmap = decodeBitmap(context, uri);
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);

        // Size is in whole KB. Only encodes over 15000 KB get a first re-encode: over 30000 uses
        // quality 30, over 25000 uses 50, over 20000 uses 70, else 90; for example, 26000 KB picks
        // 50.
        int bitmapSize = bos.toByteArray().length / 1024;

        if (bitmapSize > 30000) {
            bos.reset();
            options = 30;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        } else if (bitmapSize > 25000) {
            bos.reset();
            options = 50;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        } else if (bitmapSize > 20000) {
            bos.reset();
            options = 70;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        } else if (bitmapSize > 15000) {
            bos.reset();
            options = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
        }

        // Lower the quality step by step from 90 until the output is at most 614.4 KB
        options = 90;
        // Each pass restarts at 90 whatever quality the step above used, so a quality-50 result
        // still above 614 KB is redone at 90, then 80, and so on. The KB count is an integer, so
        // the loop stops once the size reaches 614.
        while (bos.toByteArray().length / 1024 > 614.4) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
            options -= 10;
        }

        File file = new File(createTempFilePath());
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(bos.toByteArray());
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
        } catch (IOException ignored) {
        }

        return file;
    }

    /**
     * Queries all columns and reads the first row's column named by a decoded constant. Returns ""
     * when the resolver gives no cursor, which compressImageAsync treats like null and reports as
     * failure.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            String path = cursor.getString(cursor.getColumnIndex(newly.StringDecoder.decode("", "")));
            cursor.close();
            return path;
        }
        return "";
    }

    public static final String getExternalDirPath() {
        // Uses the application context from ResUtils, so no caller context is needed. The
        // subdirectory is created if missing, and "" is returned when getExternalFilesDir gives
        // null, as it does when shared storage is unavailable.
        File external = suffer.ResUtils.getContext().getExternalFilesDir(newly.StringDecoder.decode("", ""));
        if (external != null && !external.exists()) {
            external.mkdirs();
        }
        String path = external == null ? "" : external.getAbsolutePath();
        return path;
    }
}
