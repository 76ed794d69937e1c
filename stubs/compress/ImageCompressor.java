/*
 * Stand-in for an image-compression library (package "compress"; no registry the project reaches serves it),
 * written from the project's one call: ImageCompressor.load(ctx, files).setLevel(n).setMaxSize(px).launch(listener).
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Scales pictures down so their longer side is at most maxSize pixels and writes them as JPEG (quality from the
 * level: 1 = 90 ... 5 = 50) into the app cache, on a worker thread; the listener is called on the main thread.
 */
public class ImageCompressor {

    private final Context context;
    private final List<File> files;
    private int level = 3;
    private int maxSize = 1920;

    private ImageCompressor(Context context, List<File> files) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.files = new ArrayList<>(files);
    }

    public static ImageCompressor load(Context context, List<File> files) {
        return new ImageCompressor(context, files);
    }

    /** 1 (light) to 5 (strong). */
    public ImageCompressor setLevel(int level) {
        this.level = Math.max(1, Math.min(5, level));
        return this;
    }

    /** Longest side in pixels. */
    public ImageCompressor setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public void launch(CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                List<File> out = new ArrayList<>();
                for (int i = 0; i < files.size(); i++) {
                    out.add(compress(files.get(i), i));
                }
                main.post(() -> listener.onSuccess(out));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }, "ImageCompressor").start();
    }

    private File compress(File source, int index) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture: " + source);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + source);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            float scale = maxSize / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "compressed");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("no cache folder");
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - level * 10, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }
}
