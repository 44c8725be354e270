/*
 * A Glide transformation that circle-crops a bitmap and strokes a ring just inside its edge. Its
 * equals, hashCode and disk cache key all depend on the border width and colour, so Glide caches
 * each border style separately.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops an image to a circle and rings it with a border of the given width (px) and colour. */
public class CircleBorderTransform extends BitmapTransformation {
    /**
     * Mixed into both hashCode and the disk key, so this transform's entries differ from other
     * transformations that carry the same numbers.
     */
    private static final String ID = "util.CircleBorderTransform";

    private final int borderWidth;
    private final int borderColor;

    public CircleBorderTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // The stroke is centred on the circle's path, so the radius is pulled in by half the
        // border: a 100 px bitmap with a 4 px border gives radius 50, a path at 48, and a ring
        // from 46 to 50 that stays inside the crop.
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransform
                && ((CircleBorderTransform) o).borderWidth == borderWidth
                && ((CircleBorderTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 * 31 + borderWidth * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Eight bytes hold the two ints in order, so width 4 with colour 0 and width 0 with colour
        // 4 give different keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
