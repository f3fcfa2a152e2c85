/*
 * Glide bitmap transformation that draws the preview of one image on a canvas the size of its
 * mask. transform undoes the original orientation, scales the bitmap to the model's preview size
 * and paints it through the model's matrix over a grey background. For portrait or landscape masks
 * with a frame other than CLEARFRAME, it then draws the frame resource over the whole canvas.
 * equals, hashCode and updateDiskCacheKey all use one string built in the constructor, so Glide
 * treats two instances as the same only when frame, mask format, preview size and matrix all
 * match.
 */
package de.landavik.app.photobox.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.FutureTarget;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import de.landavik.app.CardApplication;
import de.landavik.app.model.ImageModel;
import de.landavik.app.model.Size;
import de.landavik.app.resources.Constants;
import de.landavik.app.resources.Frames;

import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

public class PreviewImageTransformation extends BitmapTransformation {

    private static final String ID = "de.landavik.app.photobox.transformations.PreviewImageTransformation";
    /**
     * Encoded with Glide's CHARSET so the disk cache key bytes are the same on every run.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private BitmapPool mBitmapPool;
    private ImageModel imageModel;
    private Frames frame;
    private Size maskSize;
    private String cacheKey = "";

    public PreviewImageTransformation(BitmapPool pool) {
        mBitmapPool = pool;
    }

    public PreviewImageTransformation(BitmapPool pool, Frames frame, ImageModel imageModel) {
        mBitmapPool = pool;
        this.imageModel = imageModel;
        this.frame = frame;
        // Taken now, so a later change to the model's matrix needs a new instance with its own key.
        this.cacheKey = frame + " " + imageModel.getMaskFormat() + " " + imageModel.getPreviewImageSize().getWidth() + "x" + imageModel.getPreviewImageSize().getHeight() + " " + imageModel.getMatrix().toShortString();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, final Bitmap resTarget, int outWidth, int outHeight) {
        // RGB_565 has no alpha and uses two bytes per pixel; the canvas is always fully painted,
        // so transparency is not needed.
        final Bitmap.Config config = Bitmap.Config.RGB_565;
        Bitmap resourceBitmap;
        ImageSize s = null;
        int stampId = -1;

        Size maskSize_P = Constants.MaskFormat.PORTRAIT.getCalculationMaskSize();
        Size maskSize_L = Constants.MaskFormat.LANDSCAPE.getCalculationMaskSize();
        Size maskSize_Q = Constants.MaskFormat.QUADRAT.getCalculationMaskSize();


        // Rotating by the negative of the recorded degree turns the decoded bitmap back; at 0 the
        // input is used as it is.
        if (this.imageModel.getOriginalOrientation().getRotationDegree() != 0) {
            resourceBitmap = TransformationUtils.rotateImage(resTarget, (int) -this.imageModel.getOriginalOrientation().getRotationDegree());
        } else {
            resourceBitmap = resTarget;
        }

        // The mask format picks the canvas size and, through the frame, the stamp resource;
        // PORTRAIT loads its frame at the landscape mask dimensions with a rotation of 90.
        if (this.imageModel.getMaskFormat().equals(Constants.MaskFormat.PORTRAIT)) {
            maskSize = maskSize_P;

            if (frame.equals(Frames.CLEARFRAME)) {
                stampId = -1;
            } else {
                stampId = frame.getUriSmallPortraitINT();
            }

            s = new ImageSize((int) maskSize_L.getWidth(), (int) maskSize_L.getHeight(), 90);
        } else if (this.imageModel.getMaskFormat().equals(Constants.MaskFormat.LANDSCAPE)) {
            maskSize = maskSize_L;

            if (frame.equals(Frames.CLEARFRAME)) {
                stampId = -1;
            } else {
                stampId = frame.getUriSmallLandscapeINT();
            }

            s = new ImageSize((int) maskSize_L.getWidth(), (int) maskSize_L.getHeight());
        } else {
            // QUADRAT and any other format get the square mask and no frame: stampId stays -1 and
            // s stays null, and s is only read inside the stamp branch.
            maskSize = maskSize_Q;
        }

        // Reuses a pooled bitmap of the exact size and config when one exists; its old pixels are
        // covered by the grey fill below.
        Bitmap target = mBitmapPool.get((int) maskSize.getWidth(), (int) maskSize.getHeight(), config);
        if (target == null) {
            target = Bitmap.createBitmap((int) maskSize.getWidth(), (int) maskSize.getHeight(), config);
        }

        // Filtering is off, so scaling is nearest-neighbour; the model's matrix is applied to this
        // preview-sized bitmap, not to the source.
        Bitmap resize = Bitmap.createScaledBitmap(
                resourceBitmap,
                (int) this.imageModel.getPreviewImageSize().getWidth(),
                (int) this.imageModel.getPreviewImageSize().getHeight(),
                false);

        // These log lines run on every transform call, at error level.
        Log.e("ImageTrans", "ResSource: " + resourceBitmap.getWidth() + " " + resourceBitmap.getHeight());
        Log.e("ImageTrans", "resize: " + resize.getWidth() + " " + resize.getHeight());
        Log.e("ImageTrans", "mask: " + maskSize.getWidth() + " " + maskSize.getHeight());
        Log.e("ImageTrans", "frame: " + stampId);
        Log.e("ImageTrans", "img: " + this.imageModel.getOriginalImageUri().getFileName());

        Canvas targetCanvas = new Canvas(target);
        // Fills the whole canvas, so any area the matrix leaves uncovered, for example when the
        // image is zoomed out, shows grey.
        targetCanvas.drawColor(0xFF888888); // background grey

        targetCanvas.drawBitmap(resize, this.imageModel.getMatrix(), null);

        // The frame is fetched synchronously through submit().get(), blocking the thread that runs
        // the transformation, and skips the memory cache; it is stretched from its own bounds to
        // the full canvas whatever its aspect ratio.
        if (stampId != -1) {
            FutureTarget<Bitmap> frameTarget = null;
            try {
                frameTarget = Glide.with(CardApplication.getInstance())
                        .asBitmap()
                        .load(stampId)
                        .skipMemoryCache(true)
                        .override(s.getWidth(), s.getHeight())
                        .submit();
                Bitmap frameBmp = frameTarget.get();

                if (frameBmp != null)
                    targetCanvas.drawBitmap(frameBmp, new Rect(0, 0, frameBmp.getWidth(), frameBmp.getHeight()), new Rect(0, 0, targetCanvas.getWidth(), targetCanvas.getHeight()), null);

            } catch (InterruptedException e) {
                // On interruption or a failed load the frame is left out and the preview without
                // it is still returned.
                Log.e("ImageTrans", "Interrupted exception");
            } catch (java.util.concurrent.ExecutionException e) {
                e.printStackTrace();
            } finally {
                // Releases the frame request and its bitmap to Glide once drawing is done, also
                // when loading failed.
                if (frameTarget != null)
                    Glide.with(CardApplication.getInstance()).clear(frameTarget);
            }

        }

        // The scaled copy was only needed for drawing, so its memory is freed before the
        // mask-sized result is returned.
        resize.recycle();
        return target;
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal only for the same frame, mask format, preview size and matrix.
        return o instanceof PreviewImageTransformation && cacheKey.equals(((PreviewImageTransformation) o).cacheKey);
    }

    @Override
    public int hashCode() {
        // Built only from the key, so instances that are equal by key also get the same hash.
        return 362291139 + 31 * cacheKey.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class ID and the frame and model key go into the disk cache key, to match equals
        // and hashCode.
        messageDigest.update(ID_BYTES);
        messageDigest.update(cacheKey.getBytes(CHARSET));
    }
}
