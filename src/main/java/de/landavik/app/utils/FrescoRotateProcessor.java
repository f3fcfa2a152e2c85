/*
 * Fresco postprocessor that rotates a decoded image by a fixed angle. process builds a rotation
 * Matrix and passes it to createBitmap. createBitmap sizes a new bitmap from the rotated bounds,
 * draws the source through the matrix, and returns a reference allocated by the
 * PlatformBitmapFactory. process then clones that reference for the caller and closes its own, so
 * one open reference leaves the method.
 */
package de.landavik.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

import javax.annotation.Nullable;

public class FrescoRotateProcessor extends BasePostprocessor{
    /**
     * Angle in degrees; positive values turn clockwise in Android's y-down coordinates.
     */
    private float rotationDegree = 0;

    public FrescoRotateProcessor(float rotationDegree) {
        this.rotationDegree = rotationDegree;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        Matrix transform = new Matrix();
        // setRotate pivots about the origin, so part of the result lands at negative coordinates;
        // createBitmap shifts it back.
        transform.setRotate(rotationDegree);

        // The whole source is used, and filter=true enables bilinear sampling when drawing.
        CloseableReference<Bitmap> ref = createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), transform, true, bitmapFactory);

        // The clone keeps the bitmap alive for the caller while the finally block releases this
        // method's own reference. cloneOrNull yields null if ref is null or already closed.
        try {
            //aquire reference for rotated image
            return CloseableReference.cloneOrNull(ref);
        } finally {
            CloseableReference.closeSafely(ref);
        }
    }

    /**
     * Keeps the source's RGB_565 or ALPHA_8 config. Any other config, or a null one (unknown
     * format), falls back to ARGB_8888.
     */
    private static Bitmap.Config getSuitableBitmapConfig(Bitmap bitmap) {
        Bitmap.Config currentConfiguration = Bitmap.Config.ARGB_8888;
        Bitmap.Config configuration = bitmap.getConfig();
        if (configuration != null) {
            switch (configuration) {
                case RGB_565:
                    currentConfiguration = Bitmap.Config.RGB_565;
                    break;
                case ALPHA_8:
                    currentConfiguration = Bitmap.Config.ALPHA_8;
                    break;
                case ARGB_8888:
                default:
                    currentConfiguration = Bitmap.Config.ARGB_8888;
                    break;
            }
        }
        return currentConfiguration;
    }

    /**
     * Follows the logic of Bitmap.createBitmap with a matrix, but allocates the target through
     * Fresco's factory so it is pooled and reference-counted.
     */
    public CloseableReference<Bitmap> createBitmap(Bitmap source, int x, int y, int width, int height, @Nullable Matrix m, boolean filter, PlatformBitmapFactory bitmapFactory) {
        CloseableReference<Bitmap> dstBitmapRef;

        // Source bitmap must be non-null
        Preconditions.checkNotNull(source, "Source bitmap cannot be null");

        int neededXLength = x + width;
        int neededYLength = y + height;
        // The clip rect selects the source area to read; deviceIndependentRect is the same size
        // placed at the origin.
        Rect deviceIndependentClipRect = new Rect(x, y, neededXLength, neededYLength);
        RectF deviceIndependentRect = new RectF(0, 0, width, height);
        RectF deviceDependentRect = new RectF();
        Paint paint = null;
        Bitmap newBitmap = null;

        Bitmap.Config newConfig = getSuitableBitmapConfig(source);

        // In the identity case, deviceDependentRect stays empty at (0,0), so the translate below
        // does nothing and paint stays null.
        if (m == null || m.isIdentity()) {
            dstBitmapRef = bitmapFactory.createBitmap(width, height, newConfig);
        } else {
            // rectStaysRect is false for angles that are not multiples of 90°, where the rotated
            // image leaves corners uncovered.
            boolean transformed = !m.rectStaysRect();

            // Example: a 100×50 source rotated 90° maps to left -50, top 0, right 0, bottom 100,
            // giving a 50×100 target.
            m.mapRect(deviceDependentRect, deviceIndependentRect);

            int newWidth = Math.round(deviceDependentRect.width());
            int newHeight = Math.round(deviceDependentRect.height());

            // Uncovered corners must be transparent, so a skewed result always gets an
            // alpha-capable ARGB_8888 config.
            dstBitmapRef = bitmapFactory.createBitmap(newWidth, newHeight, transformed ? Bitmap.Config.ARGB_8888 : newConfig);

            paint = new Paint();
            paint.setFilterBitmap(filter);

            // Anti-alias the edges when the transform does not keep rectangles axis-aligned
            if (transformed) {
                paint.setAntiAlias(true);
            }
        }

        newBitmap = dstBitmapRef.get();
        // Copying the density keeps later scaling consistent with the source.
        newBitmap.setDensity(source.getDensity());

        Canvas canvas = new Canvas(newBitmap);
        // The translate is applied before concat so it acts after the rotation, moving the rotated
        // bounds' top-left to (0,0); in the 90° example that is a shift of +50 in x.
        canvas.translate(-deviceDependentRect.left, -deviceDependentRect.top); // Transform to origin
        canvas.concat(m); // Then rotate

        canvas.drawBitmap(source, deviceIndependentClipRect, deviceIndependentRect, paint);
        // Detaches the canvas so it no longer refers to the returned bitmap.
        canvas.setBitmap(null);

        return dstBitmapRef;
    }
}
