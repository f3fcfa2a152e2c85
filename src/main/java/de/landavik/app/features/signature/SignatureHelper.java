/*
 * Renders recorded signature strokes into a new bitmap of a requested size, stretching each stroke
 * to fit and optionally rotating the result. The four-argument method does the work; the
 * three-argument one is the same with no rotation.
 */
package de.landavik.app.features.signature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import de.landavik.app.data.ImageController;

import javax.annotation.Nullable;

public class SignatureHelper {
    private SignatureHelper() {
    }

    @Nullable
    public static Bitmap generateSignature(int newWidth, int newHeight, SignatureData signatureData, float rotate) {
        // Returns null when there is no data or the data reports it is not generatable.
        if(signatureData != null && signatureData.isGeneratable()) {
            int oldWidth = signatureData.getOriginalWidth();
            int oldHeight = signatureData.getOriginalHeight();
            Bitmap outputBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(outputBitmap);

            // The axes scale independently: 400x200 recorded into 200x200 gives scaleX 0.5 and
            // scaleY 1.
            float scaleX = (float) newWidth / oldWidth;
            float scaleY = (float) newHeight / oldHeight;
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);

            for (int i = 0; i < signatureData.getHistoryPointer(); i++) {
                // Copies are transformed so the recorded paths and paints stay unchanged; only the
                // first getHistoryPointer entries are drawn, so undone strokes are skipped.
                Path newPath = new Path(signatureData.getPathLists().get(i));
                Paint newPaint = new Paint(signatureData.getPaintLists().get(i));
                // Width uses the smaller factor, so in the example above a width of 6 becomes 3.
                newPaint.setStrokeWidth(newPaint.getStrokeWidth() * Math.min(scaleX, scaleY));
                newPath.transform(matrix);
                tempCanvas.drawPath(newPath, newPaint);
            }

            if(rotate != 0) {
                return ImageController.getInstance().rotateBmp(outputBitmap, rotate, Bitmap.Config.ARGB_8888);
            } else {
                return outputBitmap;
            }
        }

        return null;
    }

    @Nullable
    public static Bitmap generateSignature(int newWidth, int newHeight, SignatureData signatureData) {
        return generateSignature(newWidth, newHeight, signatureData, 0);
    }
}
