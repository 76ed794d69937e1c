/*
 * Saves a bitmap to a named file, then publishes such a file to the device gallery. saveBitmap
 * returns the path that notifyGallery takes, and both choose JPEG or PNG from the name's extension
 * through isJpeg, so the same name should go to both calls. Any failure while saving gives null,
 * while failures while publishing are printed and swallowed.
 */
package utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a bitmap to a file (PNG, or JPEG for a .jpg / .jpeg name) and adds a saved image to the gallery.
 */
public class BitmapFileUtils {

    /** Writes {@code bitmap} to {@code dir}/{@code name}; returns the file's path, or null when it fails. */
    public static String saveBitmap(Bitmap bitmap, String dir, String name) {
        if (bitmap == null || dir == null || name == null) {
            return null;
        }
        File directory = new File(dir);
        // Creation is tried only when the directory is missing; a failed mkdirs ends the save with
        // null.
        if (!directory.exists() && !directory.mkdirs()) {
            return null;
        }
        File file = new File(directory, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG, since PNG is lossless. Because isJpeg lower-cases
            // the name, "photo.JPG" also counts as JPEG.
            Bitmap.CompressFormat format = isJpeg(name) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
            // compress returning false gives null, but the file already opened by the stream is
            // left in place.
            if (!bitmap.compress(format, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    /** Adds the image file at {@code path} to the gallery, under {@code name}, in its Pictures album. */
    public static void notifyGallery(Context context, String path, String name) {
        File file = new File(path);
        ContentResolver resolver = context.getContentResolver();
        try {
            // From Android 10 on, the bytes are copied into a new MediaStore entry under Pictures,
            // so the gallery holds its own copy rather than pointing at path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, isJpeg(name) ? "image/jpeg" : "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                // try-with-resources closes both streams. A null output stream ends the copy
                // without deleting the entry that insert created.
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null) {
                        return;
                    }
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            } else {
                // Before Android 10, insertImage adds a copy to the media store, and the broadcast
                // asks the media scanner to index the file at path as well.
                MediaStore.Images.Media.insertImage(resolver, path, name, null);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private static boolean isJpeg(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg");
    }
}
