// Stand-in for ly.img.android.pesdk.ui.widgets.ImageSourceView (img.ly SDK), written from the
// app's callers: an ImageView that shows an ImageSource.
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import ly.img.android.pesdk.backend.decoder.ImageSource;

public class ImageSourceView extends AppCompatImageView {
  public ImageSourceView(Context context) {
    super(context);
  }

  public ImageSourceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setImageSource(ImageSource source) {
    if (source == null) {
      setImageDrawable(null);
    } else {
      source.applyTo(this);
    }
  }
}
