/*
 * Wraps a GridImageView so the user can pan, pinch-scale and rotate a bitmap behind a fixed mask
 * rectangle, keeping all of these values in an ImageModel. setNewImage must run before anything
 * else: it copies the model, stores the bitmap corners and mask corners, and builds the first
 * matrix. Touch events and the scale and reset buttons all end in onTouchEvent. There the three
 * gesture detectors change the model in place, a fresh matrix is built from scale, rotation and
 * focus, and the whole step is rolled back if any edge of the transformed bitmap crosses the mask.
 * The 90-degree buttons go through applyRotation instead, which recenters the image and recomputes
 * its scale without that edge check.
 */
package de.landavik.app.widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import de.landavik.app.data.ImageUtils;
import de.landavik.app.gesturedetectors.MoveGestureDetector;
import de.landavik.app.gesturedetectors.RotationGestureDetector;
import de.landavik.app.model.ImageModel;
import de.landavik.app.utils.CohenSutherlandClipping;

public class TouchImageView {
    private final GridImageView imageView;
    private ScaleGestureDetector mScaleDetector;
    private ImageModel imageModel;
    /**
     * Rotation target for the 90-degree buttons; rotateLeft and rotateRight step it and then write
     * it into the model.
     */
    private float hard_rotation;
    /**
     * Scale that applyRotation falls back to when the turned image still covers the mask.
     */
    private float initial_scaleFactor;
    /**
     * Orientation plus mask rotation; applyRotation treats the image as sideways when its rotation
     * differs from this by 90 or 270 degrees.
     */
    private float rotation_offset;


    private RotationGestureDetector rotateDetector;


    private Bitmap backupBitmap;
    private MoveGestureDetector mMoveDetector;

    private float fix_x;
    private float fix_y;
    private float scale_offset;
    /**
     * Snapshot taken by a button method before it changes the model; the next onTouchEvent(null)
     * uses it as the rollback state and clears it.
     */
    private ImageModel buttonCopy;
    private CohenSutherlandClipping clipping;
    /**
     * Bitmap corners as x,y pairs, clockwise from top-left, in bitmap pixels; onTouchEvent maps
     * them through the current matrix.
     */
    private float[] imagePoints;
    private PointF mask1Point;
    private PointF mask2Point;
    private PointF mask3Point;
    private PointF mask4Point;
    private static final String LOG_TAG = TouchImageView.class.getName();

    private final Activity activity;


    private final boolean firstTouch = true;


    /**
     * Touches reach onTouchEvent only if the given listener passes them on; the view is cast to
     * GridImageView, so the id must name one.
     */
    public TouchImageView(int id, View.OnTouchListener onTouchListener, Activity activity) {
        this.activity = activity;
        imageView = (GridImageView) activity.findViewById(id);
        imageView.setOnTouchListener(onTouchListener);

        init();
    }


    /**
     * Sets an identity matrix, since a scale of 1,1 changes nothing, and new detectors;
     * setNewImage calls this again so no gesture state carries over from the previous image.
     */
    private void init() {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        imageView.setImageMatrix(matrix);

        mScaleDetector = new ScaleGestureDetector(activity.getApplicationContext(), new ScaleListener());
        rotateDetector = new RotationGestureDetector(new RotationListener());
        mMoveDetector = new MoveGestureDetector(activity.getApplicationContext(), new MoveListener());
    }


    public ImageModel getImageModel() {
        // Returns a copy, so callers cannot change the live model.
        return imageModel.copy();
    }

    /**
     * Returns without any change if the image, the bitmap or the original orientation is null; the
     * mask must be non-null because its corners are read below.
     */
    public void setNewImage(final Bitmap bitmap, final ImageModel image, final RectF mask, final boolean keepRotationDegrees) {
        //cancel
        if (image == null || bitmap == null || image.getOriginalOrientation() == null) {
            return;
        }
        this.imageModel = image.copy();
        init();

        // Half the scaled preview size is the rotation pivot, and subtracting it puts that centre
        // on the focus; e.g. 800x600 at scale 0.5 gives 200x150, and focus (540,960) gives a
        // translation of (340,810).
        double newWidth = imageModel.getPreviewImageSize().getWidth() * imageModel.getScaleFactor();
        double newHeight = imageModel.getPreviewImageSize().getHeight() * imageModel.getScaleFactor();

        newWidth = newWidth / 2;
        newHeight = newHeight / 2;

        float imageRotationDegrees = imageModel.getRotationDegrees();
        float orientationRotationDegree = imageModel.getOriginalOrientation().getRotationDegree();
        float maskRotation = image.getMaskFormat().getMaskRotation();

        if (keepRotationDegrees) {
            imageModel.setRotationDegrees(imageRotationDegrees);
        } else {
            if (imageModel.getMaskFormat().wasLandscapeMask()) {
                imageModel.setRotationDegrees(orientationRotationDegree + maskRotation);
            } else {
                imageModel.setRotationDegrees(orientationRotationDegree);
            }
        }


        initial_scaleFactor = imageModel.getInitialScaleFactor();
        // Rounding snaps a kept rotation to the 90-degree grid, e.g. 100 → 1.11 → 1 → 90 and 135 →
        // 1.5 → 2 → 180, so the buttons step from a right angle.
        hard_rotation = keepRotationDegrees ? roundRotationDegree(imageRotationDegrees) : (orientationRotationDegree + maskRotation);
        rotation_offset = orientationRotationDegree + maskRotation;


        fix_x = imageModel.getFocusX();
        fix_y = imageModel.getFocusY();


        clipping = new CohenSutherlandClipping(mask);
        Matrix matrix = new Matrix();
        matrix.postScale(imageModel.getScaleFactor(), imageModel.getScaleFactor());
        matrix.postRotate(imageModel.getRotationDegrees(), (float) newWidth, (float) newHeight);
        matrix.postTranslate(imageModel.getFocusX() - (float) newWidth, imageModel.getFocusY() - (float) newHeight);


        //image corner points
        imagePoints = new float[8];
        imagePoints[0] = 0f;
        imagePoints[1] = 0f;

        imagePoints[2] = bitmap.getWidth();
        imagePoints[3] = 0f;

        imagePoints[4] = bitmap.getWidth();
        imagePoints[5] = bitmap.getHeight();

        imagePoints[6] = 0f;
        imagePoints[7] = bitmap.getHeight();


        mask1Point = new PointF(mask.left, mask.top);
        mask2Point = new PointF(mask.right, mask.top);
        mask3Point = new PointF(mask.right, mask.bottom);
        mask4Point = new PointF(mask.left, mask.bottom);
        imageView.setMaskRect(mask);
        imageView.setImageMatrix(matrix);
        imageModel.setMatrix(matrix);
        imageView.setAlpha(imageModel.getAlpha());
        imageView.setImageBitmap(bitmap);
    }


    /**
     * Only the focus moves back to the ImageUtils centre; scale and rotation stay, and
     * onTouchEvent restores buttonCopy if the move would uncover the mask.
     */
    public void resetTransformation() {
        buttonCopy = imageModel.copy();
        imageModel.setFocusX(ImageUtils.getInstance().getFocusX());
        imageModel.setFocusY(ImageUtils.getInstance().getFocusY());

        onTouchEvent(null);
    }

    public void scaleInByFactor(float scaleFactor) {
        buttonCopy = imageModel.copy();
        imageModel.setScaleFactor(imageModel.getScaleFactor() + scaleFactor);
        // Clamped to 0.1–3.0, e.g. 2.8 + 0.5 = 3.3 becomes 3.0.
        imageModel.setScaleFactor(Math.max(0.1f, Math.min(imageModel.getScaleFactor(), 3.0f)));
        onTouchEvent(null);
    }

    /**
     * No 0.1–3.0 clamp is applied here; only the mask edge check in onTouchEvent can reject the
     * smaller scale.
     */
    public void scaleOutByFactor(float scaleFactor) {
        buttonCopy = imageModel.copy();
        imageModel.setScaleFactor(imageModel.getScaleFactor() - scaleFactor);
        scale_offset = scaleFactor;
        onTouchEvent(null);

    }

    /**
     * Replaces any free rotation from gestures with hard_rotation minus 90; this path skips the
     * mask edge check and rollback.
     */
    public void rotateLeft() {
        hard_rotation = hard_rotation - 90f;
        imageModel.setRotationDegrees(hard_rotation);
        applyRotation();
    }


    public void rotateRight() {
        hard_rotation = hard_rotation + 90f;
        imageModel.setRotationDegrees(hard_rotation);
        applyRotation();
    }

    //TODO: FIX IT OR USE THIS ONLY FOR CHANGING ORIENTATION
    private float getAbsRotation(ImageModel image) {
        float rotation = Math.abs(imageModel.getRotationDegrees());
        rotation = rotation % 360;
        return rotation;
    }

    private float getAbsRotation(float rotation) {
        rotation = Math.abs(rotation);
        rotation = rotation % 360;
        return rotation;
    }

    /**
     * Snaps to the nearest multiple of 90, e.g. −50 → −0.56 → −1 → −90.
     */
    private float roundRotationDegree(float hard_rotation) {
        hard_rotation /= 90f;
        hard_rotation = (float) Math.round(hard_rotation);
        hard_rotation *= 90f;
        return hard_rotation;
    }

    /**
     * Picks a scale for the new rotation, then recenters at the ImageUtils focus and stores the
     * matrix and focus in the model.
     */
    private void applyRotation() {


        float rotation = getAbsRotation(imageModel);
        float mask_rotation1 = getAbsRotation(rotation_offset);
        float mask_rotation2 = getAbsRotation(mask_rotation1 + 90f);
        float mask_rotation3 = getAbsRotation(mask_rotation1 + 270f);

        float mask_width = mask2Point.x - mask1Point.x;
        float mask_height = mask4Point.y - mask1Point.y;


        // The ImageSize is built from the bitmap width and height (corner 2 x and corner 3 y) and
        // the current rotation.
        ImageSize imageSize = new ImageSize((int) imagePoints[2], (int) imagePoints[5], (int) rotation);


        // Sideways case: if the mask is larger than the image, the scale becomes the larger ratio,
        // e.g. a 1000x800 mask over 800x600 gives max(1.25, 1.33) = 1.33.
        if (rotation == mask_rotation2 || rotation == mask_rotation3) {
            float scaleFactor = initial_scaleFactor;
            //does we need to rescale?
            if (mask_width > imageSize.getWidth() || mask_height > imageSize.getHeight()) {
                //get scale factor
                float sx = mask_width / imageSize.getWidth();
                float sy = mask_height / imageSize.getHeight();
                float scale = Math.max(sx, sy);
                scaleFactor = scale;
            }


            imageModel.setScaleFactor(Math.max(0.1f, scaleFactor));
        } else {
            imageModel.setScaleFactor(Math.max(0.1f, initial_scaleFactor));
        }

        double newWidth = imageModel.getPreviewImageSize().getWidth() * imageModel.getScaleFactor();
        double newHeight = imageModel.getPreviewImageSize().getHeight() * imageModel.getScaleFactor();

        newWidth = newWidth / 2;
        newHeight = newHeight / 2;

        int cx = ImageUtils.getInstance().getFocusX();
        int cy = ImageUtils.getInstance().getFocusY();
        Matrix matrix = new Matrix();
        matrix.postScale(imageModel.getScaleFactor(), imageModel.getScaleFactor());
        matrix.postRotate(imageModel.getRotationDegrees(), (float) newWidth, (float) newHeight);
        matrix.postTranslate(cx - (float) newWidth, cy - (float) newHeight);
        //update focus x, y
        imageModel.setFocusX(cx);
        imageModel.setFocusY(cy);

        imageView.setImageMatrix(matrix);
        imageModel.setMatrix(matrix);

    }


    /**
     * Recycles the bitmap shown in the view, so the bitmap given to setNewImage cannot be drawn
     * afterwards; the cast needs the drawable to be a BitmapDrawable.
     */
    public void recycle() {


        if (imageView.getDrawable() != null
                && ((BitmapDrawable) imageView.getDrawable()).getBitmap() != null) {
            ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
        }


        imageView.setImageBitmap(null);
        imageView.setImageDrawable(null);

        if (backupBitmap != null) {//free memory from previous
            backupBitmap.recycle();
        }
    }

    public ImageView getImageView() {
        return imageView;
    }


    /**
     * A null event means a button call: no detectors run, and buttonCopy, if set, is the rollback
     * state.
     */
    public void onTouchEvent(MotionEvent event) {
        if (imageModel == null) {
            return;
        }

        // The snapshot is taken before the detectors or button methods change the model, so a
        // step that would uncover part of the mask can be undone by swapping this copy back in.
        final ImageModel copy = event == null && buttonCopy != null ? buttonCopy : imageModel.copy();
        // Cleared so a later null call cannot roll back to an old snapshot.
        buttonCopy = null;


        if (event != null) {
            // Each event goes to all three detectors, so one two-finger gesture can scale, rotate
            // and move in one step, each listener changing imageModel.
            mScaleDetector.onTouchEvent(event);
            rotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);


        }

        double newWidth = imageModel.getPreviewImageSize().getWidth() * imageModel.getScaleFactor();
        double newHeight = imageModel.getPreviewImageSize().getHeight() * imageModel.getScaleFactor();


        newWidth = newWidth / 2;
        newHeight = newHeight / 2;


        // Same scale, rotate-about-centre, translate-to-focus order as setNewImage, so the model's
        // matrix is always rebuilt from its scale, rotation and focus.
        Matrix matrix = new Matrix();
        matrix.postScale(imageModel.getScaleFactor(), imageModel.getScaleFactor());
        matrix.postRotate(imageModel.getRotationDegrees(), (float) newWidth, (float) newHeight);

        //set new position
        matrix.postTranslate(imageModel.getFocusX() - (float) newWidth, imageModel.getFocusY() - (float) newHeight);

        // The corners are mapped with the new matrix; the check compares them with the mask in
        // view coordinates.
        float[] transformed = new float[8];
        matrix.mapPoints(transformed, imagePoints);


        //update image
        imageView.setImageMatrix(matrix);
        imageModel.setMatrix(matrix);


        //--------------check here if we have a wrong scaling or rotation--------------------------------
        PointF p1 = getFirstImagePoint(transformed);
        PointF p2 = getSecondImagePoint(transformed);
        PointF p3 = getThirdImagePoint(transformed);
        PointF p4 = getFourthImagePoint(transformed);


        boolean black_area = false;

        // An edge counts when clipping.clip returns true for it against the mask rectangle.
        if (maskContainsLine(p1, p2) || maskContainsLine(p2, p3) || maskContainsLine(p3, p4) || maskContainsLine(p4, p1)) {
            black_area = true;
        }


        //we got outside the image
        if (black_area) {
            // The snapshot carries its own matrix, so restoring it undoes the view and every model
            // field at once.
            imageView.setImageMatrix(copy.getMatrix());
            this.imageModel = copy;
        }


    }

    /**
     * The bounds are inclusive, and the mask corners must be stored clockwise from top-left as
     * setNewImage stores them.
     */
    private boolean maskContainsPoint(PointF point) {
        float minX = mask1Point.x;
        float maxX = mask2Point.x;

        float minY = mask1Point.y;
        float maxY = mask4Point.y;

        return (point.x >= minX && point.x <= maxX) && (point.y >= minY && point.y <= maxY);
    }

    private boolean maskContainsLine(PointF p1, PointF p2) {
        return clipping.clip(p1, p2);

    }


    /**
     * Solves p1 + t(p2−p1) = q1 + u(q2−q1) by Cramer's rule; a zero determinant (parallel or
     * collinear) gives false, and t and u in [0,1] mean the segments meet, endpoints included.
     */
    private boolean lineIntersectsLine(PointF p1, PointF p2, PointF q1, PointF q2) {
        float result;

        float a1 = p2.x - p1.x;
        float b1 = q1.x - q2.x;
        float c1 = q1.x - p1.x;
        float a2 = p2.y - p1.y;
        float b2 = q1.y - q2.y;
        float c2 = q1.y - p1.y;

        result = a1 * b2 - a2 * b1;

        if (result == 0) {
            return false;
        }

        float t = c1 * b2 - c2 * b1;
        t /= result;
        float u = a1 * c2 - a2 * c1;
        u /= result;


        return !(t < 0) && !(t > 1) && !(u < 0) && !(u > 1);

    }

    /**
     * The four getters read the x,y pairs at indices 0–1, 2–3, 4–5 and 6–7, the same order as
     * imagePoints.
     */
    private PointF getFirstImagePoint(float[] points) {
        return new PointF(points[0], points[1]);
    }

    private PointF getSecondImagePoint(float[] points) {
        return new PointF(points[2], points[3]);
    }

    private PointF getThirdImagePoint(float[] points) {
        return new PointF(points[4], points[5]);
    }

    private PointF getFourthImagePoint(float[] points) {
        return new PointF(points[6], points[7]);
    }

    @Override
    public String toString() {
        return "mImageHeight:" + imageModel.getPreviewImageSize().getHeight() + ",mImageWidth:" + imageModel.getPreviewImageSize().getWidth() + ",mRotationDegrees:" + imageModel.getRotationDegrees();
    }


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies by the factor of this one event, then clamps, e.g. 2.5 × 1.4 = 3.5
            // becomes 3.0.
            imageModel.setScaleFactor(imageModel.getScaleFactor()
                    * detector.getScaleFactor());

            // Don't let the object get too small or too large.
            imageModel.setScaleFactor(Math.max(0.1f, Math.min(imageModel.getScaleFactor(), 3.0f)));

            return true;
        }

    }

    private class RotationListener implements RotationGestureDetector.OnRotationGestureListener {
        @Override
        public boolean OnRotation(RotationGestureDetector rotationDetector) {
            // The angle from the detector is subtracted on every callback, so rotation builds up
            // over the whole gesture.
            imageModel.setRotationDegrees(imageModel.getRotationDegrees()

                    - rotationDetector.getAngle());

            return true;
        }

    }

    private class MoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();

            // Adds the focus shift since the last event to the focus, so the translate step in
            // onTouchEvent follows the fingers.
            imageModel.setFocusX(imageModel.getFocusX() + d.x);
            imageModel.setFocusY(imageModel.getFocusY() + d.y);

            return true;
        }
    }


}
