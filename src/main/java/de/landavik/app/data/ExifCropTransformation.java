/*
 * Glide transformation that undoes an image's original orientation by rotating the bitmap through
 * the negated rotation degree of its ImageModel. Equality, hash code and disk cache key ignore the
 * model, so Glide treats every instance as the same transformation.
 */
package de.landavik.app.data;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import de.landavik.app.model.ImageModel;

import java.security.MessageDigest;

public class ExifCropTransformation extends BitmapTransformation {

    private static final String ID = "de.landavik.app.data.ExifCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private ImageModel imageModel;

    public ExifCropTransformation(ImageModel imageModel) {
        this.imageModel = imageModel;
    }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (imageModel.getOriginalOrientation().getRotationDegree() != 0) {
            // An orientation of 90 degrees rotates by -90, and the int cast drops any fraction. A
            // rotation of 0 returns the bitmap untouched.
            return TransformationUtils.rotateImage(toTransform, (int) -imageModel.getOriginalOrientation().getRotationDegree());
        }
        return toTransform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExifCropTransformation;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public int hashCode() {
        return 543005307;
    }

}
