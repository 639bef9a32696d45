/*
 * Compresses images on background threads: with, load, ignoreBy and setCompressListener configure
 * one instance, then launch starts one thread per loaded path. Each thread runs compress, which
 * returns small files untouched and otherwise writes a downsampled JPEG into the app cache
 * directory. Results and errors are posted to the main looper, so listener calls arrive on the UI
 * thread in whatever order the threads finish.
 */
package idea;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：比 ignoreBy（KB）小的原样交回，其余按最长边不超过 1280 像素缩小、存成 JPEG
 * 放在缓存目录里；在后台线程里做，结果在主线程交给 CompressListener。
 */
public class ImageCompressor {
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    public final Context context;
    public final List<String> paths = new ArrayList<>();
    /**
     * Threshold in kilobytes; files at or below it come back unchanged.
     */
    public int ignoreSize = 100;
    public CompressListener listener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(List<String> files) {
        paths.addAll(files);
        return this;
    }

    public ImageCompressor ignoreBy(int sizeKb) {
        ignoreSize = sizeKb;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Paths from earlier load calls stay in the list, so a second launch starts them all again;
     * onStart fires on the calling thread before each thread starts.
     */
    public void launch() {
        for (final String path : paths) {
            if (listener != null) {
                listener.onStart();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File file = compress(new File(path));
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(file);
                            }
                        });
                    } catch (final Exception e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onError(e);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    public final void post(Runnable r) {
        mainHandler.post(r);
    }

    public static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    public File compress(File source) throws IOException {
        if (!source.isFile()) {
            throw new IOException(source.getPath());
        }
        // Widened to long before multiplying; with the default 100 the cutoff is 102400 bytes.
        if (source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // This first pass reads only the dimensions. If the file can't be decoded the sizes stay
        // negative, the loop ends at sample 1, and the second decode's null raises the
        // IOException.
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        int sample = 1;
        // Doubles until the longest side fits: 4000x3000 gives 4000, 2000, 1000, so sample 4 and a
        // 1000x750 bitmap.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException(source.getPath());
        }
        // The millisecond prefix keeps repeated compressions of one file name apart in the cache.
        File target = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + source.getName() + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
