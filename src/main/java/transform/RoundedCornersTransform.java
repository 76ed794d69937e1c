/*
 * Crops the incoming bitmap to the requested output size with Glide's center-crop, then rounds its
 * corners. Glide caches results under a key built from the class id and the radius, so equals,
 * hashCode and updateDiskCacheKey all depend on radius; if one of them left it out, bitmaps with
 * different radii could share a cache entry.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the bitmap to the target size and rounds its corners by a
 * radius given in pixels (a radius of 0 or less leaves the corners square).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "transform.RoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping happens first, so the corners are rounded on the final outWidth by outHeight
        // bitmap. A radius of 0 or less returns the crop unchanged.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (radius <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes after the id; for example, radius 12 adds
        // 00 00 00 0C.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
