// Stand-in for ly.img.android.pesdk.backend.model.chunk.MultiRect (img.ly SDK), written from the
// app's callers: a RectF with factory helpers.
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.RectF;

public class MultiRect extends RectF {
  public MultiRect(float left, float top, float right, float bottom) {
    super(left, top, right, bottom);
  }

  public static MultiRect obtain(int left, int top, int right, int bottom) {
    return new MultiRect(left, top, right, bottom);
  }

  /**
   * The largest rect of the image's aspect ratio that fits into the view, centred in it.
   * For example a 1920x1080 image in a 1080x1920 view gives (0, 656.25, 1080, 1263.75).
   */
  public static MultiRect generateCenteredRect(double imageWidth, double imageHeight,
      double viewWidth, double viewHeight) {
    double scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
    double width = imageWidth * scale;
    double height = imageHeight * scale;
    double left = (viewWidth - width) / 2.0;
    double top = (viewHeight - height) / 2.0;
    return new MultiRect((float) left, (float) top, (float) (left + width), (float) (top + height));
  }

  /** Rects are not pooled by this stand-in, so there is nothing to give back. */
  public void recycle() {
  }
}
