// Stand-in for ly.img.android.pesdk.backend.decoder.ImageSource (img.ly SDK), written from the
// app's callers: an image given as a drawable resource or a Uri.
package ly.img.android.pesdk.backend.decoder;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import ly.img.android.PESDK;

public class ImageSource {
  private final int resourceId;
  private final Uri uri;

  private ImageSource(int resourceId, Uri uri) {
    this.resourceId = resourceId;
    this.uri = uri;
  }

  public static ImageSource create(int resourceId) {
    return new ImageSource(resourceId, null);
  }

  public static ImageSource create(Uri uri) {
    return new ImageSource(0, uri);
  }

  /** Whether the source can be decoded as an image (read from its header). */
  public boolean isSupportedImage() {
    Context context = PESDK.getAppContext();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    if (uri == null) {
      if (resourceId == 0) {
        return false;
      }
      BitmapFactory.decodeResource(context.getResources(), resourceId, options);
      return options.outWidth > 0 && options.outHeight > 0;
    }
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      if (in == null) {
        return false;
      }
      BitmapFactory.decodeStream(in, null, options);
      return options.outWidth > 0 && options.outHeight > 0;
    } catch (IOException | SecurityException e) {
      return false;
    }
  }

  /** Shows this source in the view. */
  public void applyTo(ImageView view) {
    if (uri != null) {
      view.setImageURI(uri);
    } else {
      view.setImageResource(resourceId);
    }
  }
}
