// Stand-in for ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton (img.ly SDK),
// written from the app's callers: an image button that opens the gallery.
package ly.img.android.pesdk.ui.activity.widgets.buttons;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageButton;

public class GalleryButton extends AppCompatImageButton {
  public GalleryButton(Context context) {
    super(context);
  }

  public GalleryButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
